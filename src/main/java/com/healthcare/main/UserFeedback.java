/*
 * Feedback screen with a text field. Back reports the click to NBSEventTrace and then finishes,
 * and a Timer task built with this activity runs once after 500 ms, off the UI thread.
 */
package com.healthcare.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.Timer;

/**
 * 用户反馈：打开时弹出键盘
 */
public class UserFeedback extends Activity {
	EditText text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userfeedback);
		text = (EditText) findViewById(R.id.feedback_text);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				finish();
			}
		});
		new Timer().schedule(new UserFeedbackKeyboardTask(this), 500);
	}
}
