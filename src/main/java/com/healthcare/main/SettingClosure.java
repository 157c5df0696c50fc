/*
 * Unit spinner listener for Setting. Positions 0, 1 and 2 show the target weight in kg, lb or st
 * and set setting.unit to the matching code. The weight array is then rebuilt, and the unit is
 * saved to the database when UtilConstants.CURRENT_USER is set. The DAO is fetched once and cached
 * on setting.
 */
package com.healthcare.main;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.healthcare.constants.UtilConstants;
import com.healthcare.util.UnitTools;

import java.sql.SQLException;

class SettingClosure implements AdapterView.OnItemSelectedListener{
       final Setting setting;
       
       SettingClosure(Setting setting) {
		this.setting = setting;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		Log.e("wistron", position + " selected++++++++++");
		if (position == 0) {
			setting.weightTX.setText(UnitTools.formatToOneDecimalString(setting.targetweightkg)
					+ " " + setting.getString(R.string.unit_kg));
			setting.unit = UtilConstants.KG_DANWEI_CODE;
		} else if (position == 1) {
			setting.weightTX.setText(UnitTools.formatToOneDecimalString(setting.targetweightlb)
					+ " " + setting.getString(R.string.unit_lb));
			setting.unit = UtilConstants.LB_DANWEI_CODE;
		} else if (position == 2) {
			// The st value is appended as it is, without the one-decimal formatting used for kg
			// and lb.
			setting.weightTX.setText(setting.targetweightst + " "
					+ setting.getString(R.string.unit_st));
			setting.unit = UtilConstants.ST_DANWEI_CODE;
		}
		// Runs for any position, including ones outside 0 to 2 that leave the text and unit
		// unchanged.
		setting.ininWeightArray(); // 按当前单位重新初始化体重数组
		try {
			if (UtilConstants.CURRENT_USER != null) {// 保存单位设置并标记需要刷新UI
				if (setting.userdao == null) {
					setting.userdao = UtilConstants.dbHelper.getUserinfoDao();
				}
				UtilConstants.CURRENT_USER.setUnit(setting.unit);
				UtilConstants.CURRENT_USER.setIssync(0);
				setting.userdao.update(UtilConstants.CURRENT_USER);
				// Set only after update returns. On SQLException, the unit on setting and
				// CURRENT_USER has already changed in memory, but this flag keeps its old value.
				setting.isNeedUpdateUI = true;
			}
		} catch (SQLException e) {
			Log.e("Setting", "用户更新设置成功,但更新数据库失败");
		}
	} 

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {		
	}	
  }
