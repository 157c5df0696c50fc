package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the umeng social SDK's WeChat callback activity. WeChat sign-in and sharing are a
 * service this build does not have: the callback has nothing to hand on and closes at once.
 */
public class WXCallbackActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
