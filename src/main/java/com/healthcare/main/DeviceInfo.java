/*
 * Shows the bound scale's address and bind time as Mainpage keeps them in UtilConstants; both are
 * empty strings when no scale is bound or after a reset.
 */
package com.healthcare.main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.healthcare.constants.UtilConstants;

/**
 * 设备信息：绑定的秤的地址和绑定时间
 */
public class DeviceInfo extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deviceinfo);
		((TextView) findViewById(R.id.mac_tv)).setText(UtilConstants.BLE_MAC);
		((TextView) findViewById(R.id.bing_tv)).setText(UtilConstants.BLE_BINGTIME);
		findViewById(R.id.back).setOnClickListener(new DeviceInfoClosure(this));
	}
}
