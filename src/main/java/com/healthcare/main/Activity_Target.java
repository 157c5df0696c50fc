/*
 * Picks a target weight with two wheels, whole kilograms from 30 to 150 and a tenth digit from 0
 * to 9. onCreate places the wheels on the current target, or on 60 kg when none is set, and every
 * wheel change recomputes the kg, lb and st values and shows all three; saving is handed to
 * ActivityTargetClosure2.
 */
package com.healthcare.main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.healthcare.constants.UtilConstants;
import com.healthcare.model.UserInfoBean;
import com.healthcare.util.UnitTools;
import com.j256.ormlite.dao.Dao;
import com.widget.OnWheelChangedListener;
import com.widget.WheelView;
import com.widget.adpter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 目标体重：整数和小数两个滚轮，保存时存 kg、lb、st
 */
public class Activity_Target extends Activity implements OnWheelChangedListener {
	// 整数滚轮从 30kg 到 150kg
	private static final int MIN_KG = 30;

	Dao<UserInfoBean, Integer> userdao;
	float targetweightkg, targetweightlb;
	String targetweightst;
	private WheelView wheel_kg, wheel_decimal;
	private TextView txt_nowweight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_target);
		txt_nowweight = (TextView) findViewById(R.id.txt_nowweight);
		wheel_kg = wheel(R.id.mian_wheel_one, MIN_KG, 150);
		wheel_decimal = wheel(R.id.mian_wheel_two, 0, 9);
		float target = UtilConstants.CURRENT_USER.getTargetweight() > 0 ? UtilConstants.CURRENT_USER.getTargetweight() : 60f;
		// Rounding to tenths first keeps float error out of the split: 72.46 becomes 725, giving
		// kg item 42 (72 minus 30) and tenth 5, that is 72.5.
		int tenths = Math.round(target * 10);
		wheel_kg.setCurrentItem(tenths / 10 - MIN_KG);
		wheel_decimal.setCurrentItem(tenths % 10);
		findViewById(R.id.back).setOnClickListener(new ActivityTargetClosure(this));
		findViewById(R.id.save).setOnClickListener(new ActivityTargetClosure2(this));
	}

	private WheelView wheel(int id, int from, int to) {
		List<String> items = new ArrayList<String>();
		for (int i = from; i <= to; i++) {
			items.add("" + i);
		}
		WheelView wheel = (WheelView) findViewById(id);
		wheel.setViewAdapter(new ArrayWheelAdapter<String>(this, items));
		// Both wheels share this listener, so onChanged reads both wheels whichever one moved.
		wheel.addChangingListener(this);
		return wheel;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// The item index is offset by MIN_KG: item 42 with tenth 5 gives 30 + 42 + 0.5 = 72.5 kg.
		targetweightkg = MIN_KG + wheel_kg.getCurrentItem() + wheel_decimal.getCurrentItem() / 10f;
		targetweightlb = UnitTools.kgToLb(targetweightkg);
		targetweightst = UnitTools.kgToSt(targetweightkg);
		txt_nowweight.setText(UnitTools.formatToOneDecimalString(targetweightkg) + getString(R.string.unit_kg) + " / "
				+ UnitTools.formatToOneDecimalString(targetweightlb) + getString(R.string.unit_lb) + " / " + targetweightst
				+ getString(R.string.unit_st));
	}
}
