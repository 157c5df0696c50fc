/*
 * Height step of registration. Two wheels pick a metre digit and a two-digit centimetre part, and
 * any change to either wheel stores their concatenation as an integer in
 * UtilConstants.register_height. The next button opens Register_Age over this screen, and back
 * finishes it. onClick maps help, feedback and about view ids to their screens, and the log-off id
 * to result code 888.
 */
package com.healthcare.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.healthcare.constants.UtilConstants;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.widget.OnWheelChangedListener;
import com.widget.WheelView;
import com.widget.adpter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class Register_Height extends Activity implements View.OnClickListener,OnWheelChangedListener {

	private WheelView mian_wheel_one;
	private WheelView mian_wheel_two;

	/**
	 * Holds "1" and "2"; combined with list_centimetre, the wheels can express 100 to 299.
	 */
	private List<String> list_metre = new ArrayList<String>();
	private List<String> list_centimetre = new ArrayList<String>();
	ImageButton back;
	private Button btn_next;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_height);
	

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
				Intent intent = new Intent(Register_Height.this,Register_Age.class);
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
		mian_wheel_one.addChangingListener(this);
		
		mian_wheel_two = (WheelView)findViewById(R.id.mian_wheel_two);
		mian_wheel_two.addChangingListener(this);
		
		for (int i = 1; i <3; i++) {
			list_metre.add(""+i);
		}
		
		// Values below 10 are padded to two digits so concatenation keeps place value: 1 metre and
		// 5 gives "105", not "15".
		for (int i = 0; i < 100; i++) {
			if (i<10) {
				list_centimetre.add("0"+i);
			} else {
				list_centimetre.add(""+i);
			}
		}
		
		mian_wheel_one.setViewAdapter(new ArrayWheelAdapter<String>(this, list_metre));
		mian_wheel_two.setVisibility(View.VISIBLE);
		mian_wheel_two.setViewAdapter(new ArrayWheelAdapter<String>(this, list_centimetre));
		mian_wheel_one.setCurrentItem(0);
		// Defaults to index 0 and index 70, i.e. "1" and "70", a preset of 170.
		mian_wheel_two.setCurrentItem(70);
	}

	@Override
	public void onClick(View v) {
		Intent tent = null;
		switch (v.getId()) {
		case R.id.frame_help:
			tent = new Intent(this, Help.class);
			startActivity(tent);
			break;
		case R.id.frame_respond:
			tent = new Intent(this, UserFeedback.class);
			startActivity(tent);
			break;
		case R.id.frame_about:
			tent = new Intent(this, AboutUs.class);
			startActivity(tent);
			break;
		case R.id.frame_logoff:
			// Result code 888 reports the log-off choice to whichever activity started this one
			// for a result.
			setResult(888);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Both wheels are read afresh whichever one moved, so the stored value matches both
		// wheels. For example, indexes 1 and 5 give "2" + "05" = 205.
		UtilConstants.register_height = Integer.parseInt(list_metre.get(mian_wheel_one.getCurrentItem())+list_centimetre.get(mian_wheel_two.getCurrentItem()));
		
	}
}
