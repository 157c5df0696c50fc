/*
 * Age step of registration. A wheel offers ages 10 to 60, and each wheel change turns the selected
 * age into a birthday string stored in UtilConstants.register_birthday. The back button finishes
 * the screen, and the next button opens RegisterPage on top of it.
 */
package com.healthcare.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.healthcare.constants.UtilConstants;
import com.healthcare.sms.RegisterPage;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.widget.OnWheelChangedListener;
import com.widget.WheelView;
import com.widget.adpter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Register_Age extends Activity implements View.OnClickListener, OnWheelChangedListener{
	private WheelView mian_wheel_one;

	/**
	 * Index i holds the age 10 + i, so the 51 entries run from "10" at index 0 to "60" at index
	 * 50, and setCurrentItem(10) preselects "20".
	 */
	private List<String> list_age = new ArrayList<String>();
	ImageButton back;
	private Button btn_next;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_age);
	

        back = (ImageButton) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				finish();
				
			}
		});
        btn_next = (Button) findViewById(R.id.btn_next);
        btn_next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				Intent intent = new Intent(Register_Age.this,RegisterPage.class);
				startActivity(intent);
				
			}
		});
		initView();
	}
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
        
    }
	
	private void initView() {
		
		mian_wheel_one = (WheelView)findViewById(R.id.mian_wheel_one);
		// The listener is added before setCurrentItem(10) below. If WheelView notifies listeners
		// on that call, the default age also sets the birthday.
		mian_wheel_one.addChangingListener(this);
		
		for (int i = 10; i <= 60; i++) {
			list_age.add(""+i);
		}

		mian_wheel_one.setViewAdapter(new ArrayWheelAdapter<String>(this, list_age));
		mian_wheel_one.setCurrentItem(10);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.YEAR, 0);
		// The subtraction runs as int arithmetic before the string is appended. In year Y with age
		// 20, the result is (Y - 20) followed by "-01-01", so the month and day are always January
		// 1.
		UtilConstants.register_birthday = c.get(Calendar.YEAR)-Integer.parseInt(list_age.get(mian_wheel_one.getCurrentItem()))+"-01-01";
		
	}
}
