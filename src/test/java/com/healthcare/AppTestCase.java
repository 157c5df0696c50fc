/*
 * Base for Robolectric tests. Before each test it resets the app's static fields and database, and
 * runs AsyncTask work inline. It also grants the Bluetooth permissions and registers a real
 * BluetoothLeService for binding. Subclasses then drive screens through helpers that click, type,
 * read view text and flush the main looper. useAccountServer is opt-in, and the After hook stops
 * the server only when a test started it.
 */
package com.healthcare;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import accountserver.AccountServer;

import com.healthcare.bluetooth.ble.BluetoothConstant;
import com.healthcare.bluetooth.ble.BluetoothLeService;
import com.healthcare.constants.HttpUrlHelper;
import com.healthcare.constants.UtilConstants;
import com.healthcare.db.DatabaseHelper;
import com.healthcare.main.Mainpage;
import com.healthcare.model.UserInfoBean;
import com.healthcare.model.UserWeightRecordBean;
import com.healthcare.service.UserService;
import com.healthcare.service.UserWeightRecordService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The app keeps its state in static fields, as a fresh process would start them; each test starts
 * from there, with an empty database.
 */
@RunWith(AppTestCase.Host.class)
public abstract class AppTestCase {
	/** android-all holds a few of Android's legacy org.apache.http classes; the app's HttpClient 4.5 takes its own */
	public static class Host extends RobolectricTestRunner {
		public Host(Class<?> test) throws InitializationError {
			super(test);
		}

		@Override
		protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
			// Robolectric's sandbox class loader leaves every class under org.apache.http. to the
			// parent loader. Those classes therefore come from the test classpath rather than from
			// android-all.
			return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("org.apache.http.").build();
		}
	}

	protected AccountServer accountServer;
	protected BluetoothLeService bleService;

	@Before
	public void freshProcess() {
		// A new helper over the new application runs before anything else. guest(), record() and
		// the screens then all reach the same database.
		UtilConstants.dbHelper = new DatabaseHelper(RuntimeEnvironment.getApplication());
		UtilConstants.su = null;
		UtilConstants.REGISTER = null;
		UtilConstants.CURRENT_USER = null;
		UtilConstants.IS_EN_LANGUAGE = false;
		UtilConstants.ownMainPage = null;
		UtilConstants.BLE_MAC = "";
		UtilConstants.BLE_BINGTIME = "";
		UtilConstants.register_sex = 0;
		UtilConstants.register_height = 0;
		UtilConstants.register_name = "";
		UtilConstants.register_birthday = "";
		BluetoothConstant.mDeviceAddress = null;
		BluetoothConstant.selectCharacteristic = null;
		BluetoothConstant.mBluetoothLeService = null;
		// AsyncTask background work now runs at once on the calling thread. Anything it posts to
		// the main looper still waits for idle().
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// as a device would: the app's permissions granted, and binding BluetoothLeService gives the service
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
		bleService = Robolectric.buildService(BluetoothLeService.class).create().get();
		// From here on, when the app binds BluetoothLeService it gets the binder of bleService.
		// The app and the tests therefore work on one service instance.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class), bleService.onBind(null));
	}

	/** the account server stand-in on a free loopback port, the app pointed at it */
	protected void useAccountServer() throws Exception {
		accountServer = new AccountServer();
		HttpUrlHelper.SERVICE_IP = "127.0.0.1";
		// start(0) asks for any free port and returns the port it got. SERVICE_PORT holds a
		// String, so the number is concatenated onto "".
		HttpUrlHelper.SERVICE_PORT = "" + accountServer.start(0);
	}

	@After
	public void stopAccountServer() {
		// JUnit makes a new instance for each test, so this field is null unless this test called
		// useAccountServer.
		if (accountServer != null) {
			accountServer.stop();
		}
	}

	protected static UserInfoBean guest() throws Exception {
		// Creates the guest user in this test's database through UserService and returns it.
		return new UserService(UtilConstants.dbHelper.getUserinfoDao()).createGuest();
	}

	/** a record of the user, measured at "yyyy-MM-dd HH:mm:ss" */
	protected static UserWeightRecordBean record(UserInfoBean user, String time, float weight, float fat) throws Exception {
		// Only time, weight and fat vary. The fixed values are what other tests read back: bone
		// 2.8, BMI 22.6, water 55, muscle 40, BMR 1500, subcutaneous fat 18, visceral fat 8 and
		// body age 30.
		UserWeightRecordBean r = new UserWeightRecordBean(0, time, user.getUcode(), user.getUserno(), weight, 2.8f, 22.6f, fat,
				55f, 40f, 0, 1500, 18f, 8f, 0, 30);
		// The record is written before returning, so a screen started afterwards can read it.
		new UserWeightRecordService(UtilConstants.dbHelper.getRecordDao()).add(r);
		return r;
	}

	protected static Mainpage startMainpage() {
		// setup() takes the activity through create, start, resume and visible. idle() then runs
		// what those steps posted.
		Mainpage page = Robolectric.buildActivity(Mainpage.class).setup().get();
		idle();
		return page;
	}

	protected static void idle() {
		// Runs every task queued on the paused main looper up to now. Posted UI updates appear
		// only after this call.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void click(Activity activity, int id) {
		// Each click is followed by idle(), so work posted by the click handler has run before the
		// caller asserts.
		activity.findViewById(id).performClick();
		idle();
	}

	/**
	 * Sets text without idling. Nothing reads the field until a later click.
	 */
	protected static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	protected static String text(Activity activity, int id) {
		// The Activity variant searches the whole window through its decor view.
		return text(activity.getWindow().getDecorView(), id);
	}
}
