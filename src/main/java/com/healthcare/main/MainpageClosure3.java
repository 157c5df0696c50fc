/*
 * Runnable that sends a user-selection command to the scale over BLE. It builds a hex command
 * string from the current user and the stored device address, logs it, and converts it to bytes.
 * It then writes those bytes through the shared BLE service using the shared select
 * characteristic, both of which must be set before it runs.
 */
package com.healthcare.main;

import android.util.Log;

import com.healthcare.bluetooth.ble.BlEProxHelper;
import com.healthcare.bluetooth.ble.BluetoothConstant;
import com.healthcare.constants.UtilConstants;
import com.healthcare.util.StringUtils;

class MainpageClosure3 implements Runnable{
  final Mainpage mainpage;

  MainpageClosure3(final Mainpage mainpage){
    this.mainpage = mainpage;
  }
  @Override
  public void run() {
    String cmd = BlEProxHelper.choiceUserForScale(UtilConstants.CURRENT_USER,BluetoothConstant.mDeviceAddress);
    Log.e(Mainpage.TAG, "绑定称发送指令::"+cmd);
    byte[] data = StringUtils.hexStringToByteArray(cmd);
    BluetoothConstant.selectCharacteristic.setValue(data);
    BluetoothConstant.mBluetoothLeService.writeCharacteristic(BluetoothConstant.selectCharacteristic);
  }
}
