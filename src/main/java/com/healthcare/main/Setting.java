/*
 * Edits the current user's display unit, target weight and reminder period. onCreate copies the
 * target weight in kg, lb and st from CURRENT_USER, selects the unit spinner entry, wires the
 * listeners and builds the target-weight choices in the current unit. showDailog turns the picked
 * index back into kg, derives lb and st, writes all three to CURRENT_USER and updates it through
 * the ORMLite DAO. finish refreshes the main page when isNeedUpdateUI is true.
 */
package com.healthcare.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.healthcare.constants.UtilConstants;
import com.healthcare.model.UserInfoBean;
import com.healthcare.util.UnitTools;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

/**
 * 单位、目标体重和提醒周期；单位改了时关闭后主界面按新单位显示
 */
public class Setting extends Activity {
	// 目标体重可选 30kg 起，每 0.5kg 一档，到 150kg
	private static final float MIN_KG = 30f;
	/**
	 * (150 − 30) / 0.5 = 240 steps plus the 30 kg start; index 240 gives 30 + 240 × 0.5 = 150 kg.
	 */
	private static final int STEPS = 241;

	TextView weightTX;
	float targetweightkg, targetweightlb;
	String targetweightst;
	String unit;
	Dao<UserInfoBean, Integer> userdao;
	/**
	 * Read only in finish; while false, closing skips the main-page refresh.
	 */
	boolean isNeedUpdateUI = false;
	Spinner spinner_unit, spinner_period;
	private String[] weightArray;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		UserInfoBean user = UtilConstants.CURRENT_USER;
		targetweightkg = user.getTargetweight();
		targetweightlb = user.getTargetweightlb();
		// Users stored without a stone string get one computed from the kg target.
		targetweightst = user.getTargetweightst() == null ? UnitTools.kgToSt(targetweightkg) : user.getTargetweightst();
		unit = user.getUnit();
		weightTX = (TextView) findViewById(R.id.weight);
		spinner_unit = spinner(R.id.unit, R.array.unit);
		spinner_period = spinner(R.id.period, R.array.period);
		// Maps the stored unit to a spinner position: lb to 1, st to 2, anything else, kg
		// included, to 0; this order must match R.array.unit.
		spinner_unit.setSelection(UnitTools.unitName(unit) == R.string.unit_lb ? 1 : UnitTools.unitName(unit) == R.string.unit_st ? 2 : 0);
		spinner_unit.setOnItemSelectedListener(new SettingClosure(this));
		findViewById(R.id.back).setOnClickListener(new SettingClosure2(this));
		findViewById(R.id.img_img1).setOnClickListener(new SettingClosure3(this));
		findViewById(R.id.img_img2).setOnClickListener(new SettingClosure4(this));
		findViewById(R.id.img_img3).setOnClickListener(new SettingClosure5(this));
		findViewById(R.id.img_img4).setOnClickListener(new SettingClosure6(this));
		// Built last, from the unit read above; after a unit change it has to be rebuilt, or the
		// dialog keeps listing the old unit.
		ininWeightArray();
	}

	private Spinner spinner(int id, int array) {
		Spinner spinner = (Spinner) findViewById(id);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getResources().getStringArray(array));
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		return spinner;
	}

	/**
	 * 按当前单位生成可选的目标体重
	 */
	void ininWeightArray() {
		weightArray = new String[STEPS];
		for (int i = 0; i < STEPS; i++) {
			// Each entry is computed from kg, so entry i always stands for 30 + i × 0.5 kg in any
			// display unit; i = 81 is 70.5 kg.
			weightArray[i] = UnitTools.weightInUnit(MIN_KG + i * 0.5f, unit);
		}
	}

	/**
	 * 选择目标体重，保存到当前用户
	 */
	void showDailog() {
		new AlertDialog.Builder(this).setTitle(R.string.plsselectyourtargetweight)
				.setItems(weightArray, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Same formula as ininWeightArray, so the two must change together: which
						// = 81 gives 70.5 kg.
						targetweightkg = MIN_KG + which * 0.5f;
						targetweightlb = UnitTools.kgToLb(targetweightkg);
						targetweightst = UnitTools.kgToSt(targetweightkg);
						weightTX.setText(weightArray[which] + " " + getString(UnitTools.unitName(unit)));
						try {
							// The DAO is fetched on the first save and reused afterwards.
							if (userdao == null) {
								userdao = UtilConstants.dbHelper.getUserinfoDao();
							}
							UtilConstants.CURRENT_USER.setTargetweight(targetweightkg);
							UtilConstants.CURRENT_USER.setTargetweightlb(targetweightlb);
							UtilConstants.CURRENT_USER.setTargetweightst(targetweightst);
							UtilConstants.CURRENT_USER.setIssync(0);
							userdao.update(UtilConstants.CURRENT_USER);
						} catch (SQLException e) {
							Log.e("Setting", "save target weight failed:" + e.getMessage());
						}
					}
				}).show();
	}

	@Override
	public void finish() {
		// ownMainPage is a global that can be null; the refresh is skipped then.
		if (isNeedUpdateUI && UtilConstants.ownMainPage != null) {
			UtilConstants.ownMainPage.refresh();
		}
		super.finish();
	}
}
