/*
 * Drives the app's BLE path through Robolectric's Bluetooth shadows: a scan result, then a GATT
 * connection whose discovery finds the scale's write and notify characteristics, then
 * notifications carrying measurement packets. Along the way it checks the MAC binding, the bytes
 * written to the scale, the main page text and the stored record. It also covers a scale already
 * bound in preferences and the format of the select-user command.
 */
package com.healthcare.bluetooth.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;

import com.healthcare.AppTestCase;
import com.healthcare.constants.UtilConstants;
import com.healthcare.main.BindDialog;
import com.healthcare.main.Mainpage;
import com.healthcare.main.R;
import com.healthcare.model.UserInfoBean;
import com.healthcare.service.UserWeightRecordService;
import com.healthcare.util.StringUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class ScaleLinkTest extends AppTestCase {
	/**
	 * The scale's MAC. Its six bytes reappear inside the select-user command checked in the last
	 * test.
	 */
	static final String SCALE = "C8:FD:19:0A:0B:0C";
	private BluetoothAdapter adapter;
	private BluetoothLeService service;

	@Before
	public void bluetoothOn() {
		adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		// JUnit runs the superclass's Before first, so bleService already exists here.
		service = bleService;
	}

	/** the scale answers the connection with its service: a write and a notify characteristic */
	private BluetoothGattCharacteristic connectScale() {
		// Uses the GATT the service opened for the scanned scale, so a scan that reached the scale
		// must come first.
		BluetoothGatt gatt = service.mBluetoothGatt;
		BluetoothGattService scale = new BluetoothGattService(BluetoothConstant.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
		scale.addCharacteristic(new BluetoothGattCharacteristic(BluetoothConstant.WRITE_UUID,
				BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
		BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(BluetoothConstant.NOTIFY_UUID,
				BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
		scale.addCharacteristic(notify);
		shadowOf(gatt).addDiscoverableService(scale);
		shadowOf(gatt).allowCharacteristicNotification(notify);
		// Reports the connection to the app's GATT callback. idle() then runs the app's response,
		// including the discovery of the service added above.
		shadowOf(gatt).notifyConnection(SCALE);
		idle();
		return notify;
	}

	private void scaleNotifies(BluetoothGattCharacteristic notify, String hex) {
		notify.setValue(StringUtils.hexStringToByteArray(hex));
		// Calls the app's GATT callback directly, as an incoming notification would, then flushes
		// the looper.
		shadowOf(service.mBluetoothGatt).getGattCallback().onCharacteristicChanged(service.mBluetoothGatt, notify);
		idle();
	}

	private byte[] written() {
		// Only the latest write is kept, so checks read it right after the action that sends it.
		return shadowOf(service.mBluetoothGatt).getLatestWrittenBytes();
	}

	@Test
	public void theFirstScaleFoundIsBoundAndItsMeasurementBecomesARecord() throws Exception {
		UserInfoBean guest = guest();
		Mainpage page = startMainpage();
		// The single registered LE scan callback sees the scale with RSSI -40 and an empty scan
		// record.
		shadowOf(adapter).getSingleLeScanCallback().onLeScan(adapter.getRemoteDevice(SCALE), -40, new byte[0]);
		idle();
		assertEquals(SCALE, UtilConstants.BLE_MAC);
		assertEquals(SCALE, UtilConstants.su.readSharedPreferences("healscale", "blemac", ""));

		BluetoothGattCharacteristic notify = connectScale();
		// By the select-user layout checked in the last test, index 7 is sex, 8 is age and 9 is
		// height. The guest is therefore sent as sex 0, age 30 and height 170 (0xAA).
		assertArrayEquals(new byte[] { 0, 30, (byte) 170 }, Arrays.copyOfRange(written(), 7, 10));

		scaleNotifies(notify, ParseDateHelperTest.DATA1);
		// After the first packet alone the page still shows "-.-". The values appear only once the
		// second packet has arrived.
		assertEquals("-.-", text(page, R.id.weight_tv));
		scaleNotifies(notify, ParseDateHelperTest.DATA2);
		// The figures shown are the ones ParseDateHelperTest derives from the same two packets.
		assertEquals("65.4", text(page, R.id.weight_tv));
		assertEquals("22.5%", text(page, R.id.fatrate_tv));
		assertEquals("65.4", text(page, R.id.txt_avgweight));
		assertEquals(40f, new UserWeightRecordService(UtilConstants.dbHelper.getRecordDao())
				.queryUserLastRecord(guest.getUserno()).getRmuscale(), 0f);

		// With a scale bound, pressing bind after the age change writes a new command. Byte 8, the
		// age, is now 31.
		UtilConstants.CURRENT_USER.setAge(31);
		click(page, R.id.bind);
		assertEquals(31, written()[8]);
	}

	@Test
	public void aBoundScaleIsTheOnlyOneConnected() throws Exception {
		// Puts a bound MAC in the "healscale" preferences under "blemac" before the page starts.
		RuntimeEnvironment.getApplication().getSharedPreferences("healscale", 0).edit().putString("blemac", SCALE).commit();
		startMainpage();
		BluetoothAdapter.LeScanCallback scan = shadowOf(adapter).getSingleLeScanCallback();
		scan.onLeScan(adapter.getRemoteDevice("00:11:22:33:44:55"), -40, new byte[0]);
		idle();
		// A device with another address gets no GATT connection.
		assertNull(service.mBluetoothGatt);
		scan.onLeScan(adapter.getRemoteDevice(SCALE), -40, new byte[0]);
		idle();
		assertEquals(SCALE, service.mBluetoothGatt.getDevice().getAddress());
		// Once the bound scale is found, scanning stops and no scan callback remains.
		assertTrue(shadowOf(adapter).getLeScanCallbacks().isEmpty());
	}

	@Test
	public void bindingWithoutAScaleExplainsHow() {
		Mainpage page = startMainpage();
		// With no scale bound, the bind button opens BindDialog, and its iknow button closes it.
		click(page, R.id.bind);
		Intent next = shadowOf(page).getNextStartedActivity();
		assertEquals(BindDialog.class.getName(), next.getComponent().getClassName());
		BindDialog dialog = Robolectric.buildActivity(BindDialog.class, next).setup().get();
		click(dialog, R.id.iknow);
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void selectUserCommandCarriesAddressUserAndChecksum() {
		UserInfoBean user = new UserInfoBean();
		user.setSex(1);
		user.setAge(25);
		user.setHeight(165);
		// 0x19 occurs both in the address and as age 25, so the two cancel. The full XOR is 0x9C,
		// and the expected string is "FEC8FD190A0B0C0119A59C". The lowercase colon-separated
		// address comes out as uppercase hex with no colons.
		int check = 0xC8 ^ 0xFD ^ 0x19 ^ 0x0A ^ 0x0B ^ 0x0C ^ 0x01 ^ 0x19 ^ 0xA5;
		// FE, address, sex 01, age 0x19, height 0xA5, xor of bytes 1..9
		assertEquals("FE" + "C8FD190A0B0C" + "01" + "19" + "A5" + String.format("%02X", check),
				BlEProxHelper.choiceUserForScale(user, "c8:fd:19:0a:0b:0c"));
	}
}
