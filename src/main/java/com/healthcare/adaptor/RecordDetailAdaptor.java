/*
 * Adapts a list of weight records for a ListView, one row per record showing its measurement time
 * and its weight converted to the current user's unit. getCount, getItem and getItemId all index
 * the same list, and getItemId returns the record's own id rather than its position.
 */
package com.healthcare.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.healthcare.constants.UtilConstants;
import com.healthcare.main.R;
import com.healthcare.model.UserWeightRecordBean;
import com.healthcare.util.UnitTools;

import java.util.List;

/**
 * 历史记录列表：每行一条测量记录（时间、体重）
 */
public class RecordDetailAdaptor extends BaseAdapter {
	private Context context;
	private List<UserWeightRecordBean> records;
	private int layout;

	public RecordDetailAdaptor(Context context, List<UserWeightRecordBean> records, ListView listView, int layout) {
		this.context = context;
		this.records = records;
		this.layout = layout;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return records.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the recycled row when the list hands one back; otherwise inflates the
		// constructor's layout without attaching it, as ListView expects.
		View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
		UserWeightRecordBean record = records.get(position);
		// The unit is read each time a row is bound, so after the user's unit changes a
		// notifyDataSetChanged redraws every row in the new unit.
		String unit = UtilConstants.CURRENT_USER.getUnit();
		((TextView) view.findViewById(R.id.time_tv)).setText(record.getMeasuretime());
		((TextView) view.findViewById(R.id.weight_tv)).setText(UnitTools.weightInUnit(record.getRweight(), unit) + " "
				+ context.getString(UnitTools.unitName(unit)));
		return view;
	}
}
