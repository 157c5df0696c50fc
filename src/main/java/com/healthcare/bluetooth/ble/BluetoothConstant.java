/*
 * Holds the scale's GATT UUIDs and the process-wide Bluetooth state that BluetoothLeService,
 * Mainpage and Fragmentone share through static fields.
 */
package com.healthcare.bluetooth.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.UUID;

/**
 * 秤的蓝牙服务、特征值，以及当前连接的秤
 */
public class BluetoothConstant {
	public static final UUID SERVICE_UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
	// 写指令
	public static final UUID WRITE_UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
	// 秤的通知（测量数据）
	public static final UUID NOTIFY_UUID = UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb");
	/**
	 * The standard Client Characteristic Configuration descriptor, written so the scale actually
	 * sends notifications.
	 */
	public static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

	// 当前连接的秤的地址
	public static String mDeviceAddress = null;
	// 写指令的特征值，连上秤并找到服务后才有
	public static BluetoothGattCharacteristic selectCharacteristic = null;
	/**
	 * Set and cleared by Mainpage's service connection.
	 */
	public static BluetoothLeService mBluetoothLeService = null;
}
