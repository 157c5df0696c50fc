/*
 * Report page that swaps a DummyFragment child into its container, section 1 for the chart and 2
 * for the list, and remembers the choice so Mainpage.refresh can rebuild the same one. The header
 * buttons go to three closures.
 */
package com.healthcare.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 报表页：简报（图表）和所有数据（列表）两种显示
 */
public class Fragmenttwo extends Fragment {
	int intSelectedPos;
	TextView pagetwotitle;
	ImageView img_golistview;
	Button btn_golistview;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fargmenttwo, container, false);
		pagetwotitle = (TextView) view.findViewById(R.id.pagetwotitle);
		img_golistview = (ImageView) view.findViewById(R.id.img_golistview);
		btn_golistview = (Button) view.findViewById(R.id.btn_golistview);
		view.findViewById(R.id.back).setOnClickListener(new FragmenttwoClosure(this));
		view.findViewById(R.id.btn_goaction).setOnClickListener(new FragmenttwoClosure2(this));
		btn_golistview.setOnClickListener(new FragmenttwoClosure3(this));
		name(1);
		return view;
	}

	/**
	 * 显示第 pos 种报表：1 图表，2 列表
	 */
	void name(int pos) {
		DummyFragment fragment = new DummyFragment();
		Bundle args = new Bundle();
		args.putInt(DummyFragment.ARG_SECTION_NUMBER, pos);
		fragment.setArguments(args);
		// commitAllowingStateLoss lets the swap run even after state has been saved, as can happen
		// when refresh is driven by a scale broadcast.
		getChildFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
		intSelectedPos = pos;
	}
}
