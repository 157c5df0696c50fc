/*
 * Measurement page. refreshData reads the current user's last two records and fills the weight,
 * BMI, fat, muscle, bone and water views plus seven rows of the expandable list, with weights in
 * the user's unit; with no record every field shows "-.-". The change since the previous weighing
 * appears only when a second record exists. The bind button posts FragmentoneClosure when
 * BluetoothLeService has found the scale's write characteristic and opens BindDialog otherwise;
 * Mainpage calls refreshData after each saved measurement.
 */
package com.healthcare.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.healthcare.bluetooth.ble.BluetoothConstant;
import com.healthcare.constants.UtilConstants;
import com.healthcare.model.UserWeightRecordBean;
import com.healthcare.service.UserWeightRecordService;
import com.healthcare.util.UnitTools;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.sql.SQLException;

/**
 * 测量页：当前用户的最后一次测量及与上一次的比较，七项身体参数；绑定按钮在连上秤时重新选择秤上的用户
 */
public class Fragmentone extends Fragment {
	private static final String NONE = "-.-";

	private TextView weight_tv, weight_tv_danwei, bmi_tv, fatrate_tv, compare_tv, muscle_tv, bone_tv, water_tv;
	private MyExpandableListAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fargmentone, container, false);
		weight_tv = (TextView) view.findViewById(R.id.weight_tv);
		weight_tv_danwei = (TextView) view.findViewById(R.id.weight_tv_danwei);
		bmi_tv = (TextView) view.findViewById(R.id.bmi_tv);
		fatrate_tv = (TextView) view.findViewById(R.id.fatrate_tv);
		compare_tv = (TextView) view.findViewById(R.id.compare_tv);
		muscle_tv = (TextView) view.findViewById(R.id.muscle_tv);
		bone_tv = (TextView) view.findViewById(R.id.bone_tv);
		water_tv = (TextView) view.findViewById(R.id.water_tv);
		adapter = new MyExpandableListAdapter(getActivity());
		((ExpandableListView) view.findViewById(R.id.SettingContent)).setAdapter(adapter);
		view.findViewById(R.id.bind).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				// BluetoothLeService sets this after service discovery and clears it on
				// disconnect, so it marks a connected scale.
				if (BluetoothConstant.selectCharacteristic != null) {
					new Handler().post(new FragmentoneClosure(Fragmentone.this));
				} else {
					startActivity(new Intent(getActivity(), BindDialog.class));
				}
			}
		});
		refreshData();
		return view;
	}

	/**
	 * 按当前用户的最后两条记录刷新页面
	 */
	void refreshData() {
		UserWeightRecordBean last = null, before = null;
		// A database error leaves both records null, so the page falls back to the empty display
		// instead of failing.
		try {
			UserWeightRecordService service = new UserWeightRecordService(UtilConstants.dbHelper.getRecordDao());
			last = service.queryUserLastRecord(UtilConstants.CURRENT_USER.getUserno());
			before = service.queryUserLastSecondRecord(UtilConstants.CURRENT_USER.getUserno());
		} catch (SQLException e) {
			Log.e("Fragmentone", "query records failed:" + e.getMessage());
		}
		String unit = UtilConstants.CURRENT_USER.getUnit();
		weight_tv_danwei.setText(UnitTools.unitName(unit));
		adapter.setWeightRecordBean(last);
		if (last == null) {
			for (TextView tv : new TextView[] { weight_tv, bmi_tv, fatrate_tv, compare_tv, muscle_tv, bone_tv, water_tv }) {
				tv.setText(NONE);
			}
			adapter.setArmTypes_percent(new String[] { NONE, NONE, NONE, NONE, NONE, NONE, NONE });
		} else {
			String bone = UnitTools.weightInUnit(last.getRbone(), unit);
			weight_tv.setText(UnitTools.weightInUnit(last.getRweight(), unit));
			bmi_tv.setText(UnitTools.formatToOneDecimalString(last.getRbmi()));
			fatrate_tv.setText(UnitTools.formatToOneDecimalString(last.getRbodyfat()) + "%");
			muscle_tv.setText(UnitTools.formatToOneDecimalString(last.getRmuscale()) + "%");
			bone_tv.setText(bone);
			water_tv.setText(UnitTools.formatToOneDecimalString(last.getRbodywater()) + "%");
			if (before == null) {
				compare_tv.setText(NONE);
			} else {
				// The difference is taken between the values as shown in the user's unit, so it
				// matches what the user reads: 71.2 after 70.5 gives 0.7 with a "+" prefix, and
				// equal weights get no sign.
				float compare = Float.parseFloat(UnitTools.weightInUnit(last.getRweight(), unit))
						- Float.parseFloat(UnitTools.weightInUnit(before.getRweight(), unit));
				compare_tv.setText((compare > 0 ? "+" : compare < 0 ? "-" : "") + UnitTools.formatToOneDecimalString(compare));
			}
			// Reuses the already formatted muscle and water texts, then BMR in kcal, bone with its
			// unit name, body age, and the getRifat and getRsfat values, in this fixed order.
			adapter.setArmTypes_percent(new String[] { muscle_tv.getText().toString(), water_tv.getText().toString(),
					last.getRbmr() + "kcal", bone + getString(UnitTools.unitName(unit)), "" + last.getRbodyage(),
					UnitTools.formatToOneDecimalString(last.getRifat()), UnitTools.formatToOneDecimalString(last.getRsfat()) + "%" });
		}
		// The adapter's data changed through setters, so the list must be told to redraw.
		adapter.notifyDataSetChanged();
	}
}
