/*
 * Bound service that owns the GATT connection to the scale. connect opens it; once connected, the
 * callback discovers services, stores the write characteristic in BluetoothConstant, enables
 * notifications on the notify characteristic and broadcasts ACTION_GATT_SERVICES_DISCOVERED. Each
 * later notification is turned into a hex string and broadcast as ACTION_DATA_AVAILABLE under
 * EXTRA_DATA, which Mainpage receives. On disconnect the shared write characteristic is cleared,
 * so a non-null value marks a usable connection.
 */
package com.healthcare.bluetooth.ble;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.healthcare.util.StringUtils;

/**
 * 与秤的蓝牙连接：连上后查找服务、打开通知，找到服务和每个通知都以广播告知
 */
public class BluetoothLeService extends Service {
	private static final String TAG = BluetoothLeService.class.getSimpleName();
	public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.healthcare.bluetooth.ble.ACTION_GATT_SERVICES_DISCOVERED";
	public static final String ACTION_DATA_AVAILABLE = "com.healthcare.bluetooth.ble.ACTION_DATA_AVAILABLE";
	// 通知的数据，十六进制字符串
	public static final String EXTRA_DATA = "com.healthcare.bluetooth.ble.EXTRA_DATA";

	BluetoothGatt mBluetoothGatt;
	private final IBinder mBinder = new LocalBinder();

	public class LocalBinder extends Binder {
		public BluetoothLeService getService() {
			return BluetoothLeService.this;
		}
	}

	private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			if (newState == BluetoothProfile.STATE_CONNECTED) {
				Log.i(TAG, "Connected to GATT server, discovering services");
				// Characteristics can only be looked up after discovery; the result arrives in
				// onServicesDiscovered.
				gatt.discoverServices();
			} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
				Log.i(TAG, "Disconnected from GATT server");
				// With this cleared, Fragmentone's bind button opens BindDialog until services are
				// found again.
				BluetoothConstant.selectCharacteristic = null;
			}
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			BluetoothGattService service = gatt.getService(BluetoothConstant.SERVICE_UUID);
			if (status != BluetoothGatt.GATT_SUCCESS || service == null) {
				Log.w(TAG, "scale service not found: " + status);
				return;
			}
			BluetoothConstant.selectCharacteristic = service.getCharacteristic(BluetoothConstant.WRITE_UUID);
			BluetoothGattCharacteristic notify = service.getCharacteristic(BluetoothConstant.NOTIFY_UUID);
			// This only enables delivery on the phone side; the descriptor write below is what
			// tells the scale to send. If the descriptor is missing, only this local flag is set.
			gatt.setCharacteristicNotification(notify, true);
			BluetoothGattDescriptor config = notify.getDescriptor(BluetoothConstant.CLIENT_CHARACTERISTIC_CONFIG);
			if (config != null) {
				config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
				gatt.writeDescriptor(config);
			}
			sendBroadcast(new Intent(ACTION_GATT_SERVICES_DISCOVERED));
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
			Intent intent = new Intent(ACTION_DATA_AVAILABLE);
			// Raw bytes become a hex string so the value travels in the Intent as text; the
			// receiver does the parsing.
			intent.putExtra(EXTRA_DATA, StringUtils.bytesToHexString(characteristic.getValue()));
			sendBroadcast(intent);
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		// Unbinding closes the connection, so it lives only while a client such as Mainpage stays
		// bound.
		if (mBluetoothGatt != null) {
			mBluetoothGatt.close();
			mBluetoothGatt = null;
		}
		return super.onUnbind(intent);
	}

	public boolean connect(String address) {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		if (adapter == null || address == null) {
			return false;
		}
		// The previous connection is closed first, so calling connect again replaces it rather
		// than adding a second one.
		if (mBluetoothGatt != null) {
			mBluetoothGatt.close();
		}
		// autoConnect false asks for a direct connection attempt now instead of waiting for the
		// device to show up.
		mBluetoothGatt = adapter.getRemoteDevice(address).connectGatt(this, false, mGattCallback);
		return mBluetoothGatt != null;
	}

	public void writeCharacteristic(BluetoothGattCharacteristic characteristic) {
		if (mBluetoothGatt != null) {
			mBluetoothGatt.writeCharacteristic(characteristic);
		}
	}
}
