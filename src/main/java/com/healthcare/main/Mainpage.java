/*
 * Main screen and hub of the scale flow. onCreate loads the database, preferences, bound scale
 * address and current user into UtilConstants, sets up a two-page pager, registers for
 * BluetoothLeService broadcasts and binds the service. Once bound it starts a BLE scan;
 * onScaleFound connects to the bound scale or binds the first one found, service discovery posts
 * MainpageClosure3, and data notifications are paired by onScaleData into a record, saved and
 * shown through refresh. onDestroy stops the scan, unregisters and unbinds.
 */
package com.healthcare.main;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.healthcare.bluetooth.ble.BluetoothConstant;
import com.healthcare.bluetooth.ble.BluetoothLeService;
import com.healthcare.bluetooth.ble.ParseDateHelper;
import com.healthcare.constants.UtilConstants;
import com.healthcare.db.DatabaseHelper;
import com.healthcare.model.RegisterBean;
import com.healthcare.model.UserInfoBean;
import com.healthcare.model.UserWeightRecordBean;
import com.healthcare.service.RegisterService;
import com.healthcare.service.UserService;
import com.healthcare.service.UserWeightRecordService;
import com.healthcare.util.SharedPreferencesUtil;
import com.healthcare.util.UtilTooth;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

/**
 * 主界面：测量页和报表页，底部的标签切换；连接秤，把测量数据存为记录
 */
public class Mainpage extends FragmentActivity implements View.OnClickListener {
	static String TAG = "Mainpage";

	RadioGroup main_tab_group;
	ViewPager mViewPager;
	Fragmentone fragmentone;
	Fragmenttwo fragmenttwo;
	private final Handler mHandler = new Handler();
	private BluetoothAdapter mBluetoothAdapter;
	/**
	 * True only while a scan started by scanLeDevice runs; onScaleFound and onDestroy use it to
	 * stop the scan only once.
	 */
	private boolean mScanning = false;
	// 一次测量由两个通知组成，这是第一个
	private String firstPacket = null;

	private final ServiceConnection mServiceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			BluetoothConstant.mBluetoothLeService = ((BluetoothLeService.LocalBinder) service).getService();
			// Scanning waits for the service, because a found scale is handed straight to its
			// connect.
			scanLeDevice();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			BluetoothConstant.mBluetoothLeService = null;
		}
	};

	private final BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
		@Override
		public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
			// Scan results arrive off the main thread; moving to the UI thread keeps mScanning and
			// the shared fields on one thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					onScaleFound(device.getAddress());
				}
			});
		}
	};

	private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (BluetoothLeService.ACTION_GATT_SERVICES_DISCOVERED.equals(intent.getAction())) {
				mHandler.post(new MainpageClosure3(Mainpage.this));
			} else if (BluetoothLeService.ACTION_DATA_AVAILABLE.equals(intent.getAction())) {
				onScaleData(intent.getStringExtra(BluetoothLeService.EXTRA_DATA));
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainpage);
		if (UtilConstants.dbHelper == null) {
			UtilConstants.dbHelper = new DatabaseHelper(getApplicationContext());
		}
		// Replaced on each creation here, while other screens create one only when missing.
		UtilConstants.su = new SharedPreferencesUtil(this);
		UtilConstants.BLE_MAC = UtilConstants.su.readSharedPreferences("healscale", "blemac", "");
		UtilConstants.BLE_BINGTIME = UtilConstants.su.readSharedPreferences("healscale", "blebingtime", "");
		UtilConstants.ownMainPage = this;
		if (UtilConstants.CURRENT_USER == null) {
			// The user is chosen once per process; later creations keep the user already set.
			initUser();
		}

		main_tab_group = (RadioGroup) findViewById(R.id.main_tab_group);
		findViewById(R.id.main_tab_determine).setOnClickListener(this);
		findViewById(R.id.main_tab_gym).setOnClickListener(this);
		findViewById(R.id.main_tab_setting).setOnClickListener(this);
		mViewPager = (ViewPager) findViewById(R.id.vPager);
		mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				if (position == 0) {
					return new Fragmentone();
				}
				return new Fragmenttwo();
			}

			// FragmentPagerAdapter reuses fragments already held by the manager and calls getItem
			// only for missing ones, so references are captured here, where both cases pass.
			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				Object page = super.instantiateItem(container, position);
				if (position == 0) {
					fragmentone = (Fragmentone) page;
				} else {
					fragmenttwo = (Fragmenttwo) page;
				}
				return page;
			}

			@Override
			public int getCount() {
				return 2;
			}
		});

		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		IntentFilter filter = new IntentFilter(BluetoothLeService.ACTION_GATT_SERVICES_DISCOVERED);
		filter.addAction(BluetoothLeService.ACTION_DATA_AVAILABLE);
		registerReceiver(mGattUpdateReceiver, filter);
		// BIND_AUTO_CREATE starts the service if needed; scanning begins in onServiceConnected.
		bindService(new Intent(this, BluetoothLeService.class), mServiceConnection, BIND_AUTO_CREATE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mScanning) {
			mBluetoothAdapter.stopLeScan(mLeScanCallback);
		}
		unregisterReceiver(mGattUpdateReceiver);
		unbindService(mServiceConnection);
	}

	private void scanLeDevice() {
		if (mBluetoothAdapter != null) {
			mScanning = mBluetoothAdapter.startLeScan(mLeScanCallback);
		}
	}

	/**
	 * 找到绑定的秤（还没绑定时是找到的第一台，记下它的地址和绑定时间）就连接它
	 */
	private void onScaleFound(String address) {
		// Ignores results once the scan has stopped and, when a scale is bound, any other address,
		// compared without case. With no bound scale the first device reported is taken.
		if (!mScanning || !("".equals(UtilConstants.BLE_MAC) || UtilConstants.BLE_MAC.equalsIgnoreCase(address))) {
			return;
		}
		// Cleared before stopping, so results already queued on the UI thread fail the check
		// above.
		mScanning = false;
		mBluetoothAdapter.stopLeScan(mLeScanCallback);
		// First bind: the address and time go into memory and preferences so later starts look
		// only for this scale.
		if ("".equals(UtilConstants.BLE_MAC)) {
			UtilConstants.BLE_MAC = address;
			UtilConstants.BLE_BINGTIME = UtilTooth.dateTimeChange(new Date());
			UtilConstants.su.editSharedPreferences("healscale", "blemac", UtilConstants.BLE_MAC);
			UtilConstants.su.editSharedPreferences("healscale", "blebingtime", UtilConstants.BLE_BINGTIME);
		}
		BluetoothConstant.mDeviceAddress = address;
		BluetoothConstant.mBluetoothLeService.connect(address);
	}

	/**
	 * 两个通知组成一次测量，存为当前用户的记录并刷新页面
	 */
	private void onScaleData(String data) {
		// Notifications alternate: the first is held and the next one completes the pair.
		if (firstPacket == null) {
			firstPacket = data;
			return;
		}
		UserWeightRecordBean record = ParseDateHelper.parseWeightRecord(firstPacket, data);
		// Reset before saving, so the next measurement starts a fresh pair even if saving fails.
		firstPacket = null;
		try {
			new UserWeightRecordService(UtilConstants.dbHelper.getRecordDao()).add(record);
		} catch (SQLException e) {
			Log.e(TAG, "save record failed:" + e.getMessage());
		}
		// Runs even when the save failed.
		refresh();
	}

	/**
	 * 测量页和报表页按当前数据重新显示
	 */
	void refresh() {
		// Views are checked because a pager page may not be created yet or may be destroyed off
		// screen.
		if (fragmentone != null && fragmentone.getView() != null) {
			fragmentone.refreshData();
		}
		if (fragmenttwo != null && fragmenttwo.getView() != null) {
			fragmenttwo.name(fragmenttwo.intSelectedPos);
		}
	}

	/**
	 * 当前账号取本地保存的账号，当前用户取该账号的第一个用户，否则取游客
	 */
	private void initUser() {
		try {
			List<RegisterBean> registers = new RegisterService(UtilConstants.dbHelper.getRegsiterDao()).queryAll();
			// The last account in the stored list is taken as the current one.
			UtilConstants.REGISTER = registers.isEmpty() ? null : registers.get(registers.size() - 1);
			UserService userService = new UserService(UtilConstants.dbHelper.getUserinfoDao());
			if (UtilConstants.REGISTER != null) {
				List<UserInfoBean> users = userService.queryRegUsers(UtilConstants.REGISTER.getUcode());
				if (!users.isEmpty()) {
					UtilConstants.CURRENT_USER = users.get(0);
				}
			}
			// Guest fallbacks run when there is no account or it has no users; an existing guest
			// is reused before a new one is created.
			if (UtilConstants.CURRENT_USER == null) {
				UtilConstants.CURRENT_USER = userService.queryGuest();
			}
			if (UtilConstants.CURRENT_USER == null) {
				UtilConstants.CURRENT_USER = userService.createGuest();
			}
		} catch (SQLException e) {
			Log.e(TAG, "init user failed:" + e.getMessage());
		}
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.main_tab_determine:
			mViewPager.setCurrentItem(0);
			break;
		case R.id.main_tab_gym:
			mViewPager.setCurrentItem(1);
			// Opening the report page also hides the bottom tab bar.
			main_tab_group.setVisibility(View.GONE);
			break;
		case R.id.main_tab_setting:
			startActivityForResult(new Intent(this, Activity_Setting.class), 0);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 注销
		if (resultCode == 888) {
			// 888 comes from Activity_Setting's log-off row, so logging off closes the main screen
			// too.
			finish();
		}
	}
}
