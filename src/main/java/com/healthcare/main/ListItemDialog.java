/*
 * Shows every field of one weight record passed as a serializable extra under
 * DummyFragment.SER_KEY: weight and bone converted to the current user's unit with its name,
 * percentages and other values to one decimal, BMR in kcal and body age as a whole number. The
 * close image finishes the activity.
 */
package com.healthcare.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.healthcare.constants.UtilConstants;
import com.healthcare.model.UserWeightRecordBean;
import com.healthcare.util.UnitTools;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 一条测量记录的详细数据
 */
public class ListItemDialog extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listitemdialog);
		// The caller must supply the record; every field below reads from it.
		UserWeightRecordBean record = (UserWeightRecordBean) getIntent().getSerializableExtra(DummyFragment.SER_KEY);
		String unit = UtilConstants.CURRENT_USER.getUnit();
		// The unit name is resolved once and appended to both weight and bone.
		String unitName = getString(UnitTools.unitName(unit));
		setText(R.id.time_tv, record.getMeasuretime());
		setText(R.id.weight_tv, UnitTools.weightInUnit(record.getRweight(), unit) + unitName);
		setText(R.id.bmi_tv, UnitTools.formatToOneDecimalString(record.getRbmi()));
		setText(R.id.fat_tv, UnitTools.formatToOneDecimalString(record.getRbodyfat()) + "%");
		setText(R.id.muscle_tv, UnitTools.formatToOneDecimalString(record.getRmuscale()) + "%");
		setText(R.id.bone_tv, UnitTools.weightInUnit(record.getRbone(), unit) + unitName);
		setText(R.id.water_tv, UnitTools.formatToOneDecimalString(record.getRbodywater()) + "%");
		setText(R.id.bmr_tv, record.getRbmr() + "kcal");
		setText(R.id.viscfat_tv, UnitTools.formatToOneDecimalString(record.getRifat()));
		setText(R.id.age_tv, "" + record.getRbodyage());
		setText(R.id.tissue_tv, UnitTools.formatToOneDecimalString(record.getRsfat()) + "%");
		findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				finish();
			}
		});
	}

	private void setText(int id, String text) {
		((TextView) findViewById(id)).setText(text);
	}
}
