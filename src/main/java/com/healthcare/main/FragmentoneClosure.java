/*
 * Runnable that builds a user-selection command for the bound scale from the current user and
 * device address, turns the hex string into bytes and writes them to the selected BLE
 * characteristic.
 */
package com.healthcare.main;

import android.util.Log;

import com.healthcare.bluetooth.ble.BlEProxHelper;
import com.healthcare.bluetooth.ble.BluetoothConstant;
import com.healthcare.constants.UtilConstants;
import com.healthcare.util.StringUtils;

class FragmentoneClosure implements Runnable {
	final Fragmentone outer;

	FragmentoneClosure(Fragmentone outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		String cmds = BlEProxHelper.choiceUserForScale(UtilConstants.CURRENT_USER, BluetoothConstant.mDeviceAddress);
		Log.e("Fragmentone", "绑定称发送指令::" + cmds);
		byte[] dataArray = StringUtils.hexStringToByteArray(cmds);
		// The value has to be set on the characteristic before writeCharacteristic sends it.
		BluetoothConstant.selectCharacteristic.setValue(dataArray);
		BluetoothConstant.mBluetoothLeService.writeCharacteristic(BluetoothConstant.selectCharacteristic);
	}
}
