/*
 * Shows one week's Sunday–Saturday range with previous, current and next buttons. The static index
 * is the week offset from now, and the static tv is the title view; both are shared by the
 * fragment and the three listeners built with it. Being static, index outlives the activity and tv
 * refers to the most recently created view.
 */
package com.healthcare.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.healthcare.util.DateUtils;

/**
 * 按周翻看的日期导航
 */
public class TestActivity extends FragmentActivity {
	static int index = 0;
	static TextView tv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test);
		// Only on first creation; after recreation the FragmentManager restores the fragment, and
		// adding it again would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.container, new PlaceholderFragment()).commit();
		}
	}

	/**
	 * 本周的标题和上一周、本周、下一周三个按钮
	 */
	public static class PlaceholderFragment extends Fragment {

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View view = inflater.inflate(R.layout.fragment_test, container, false);
			tv = (TextView) view.findViewById(R.id.textView1);
			// Index 0 is the current week and −1 the week before.
			tv.setText(DateUtils.getSundayToSaturdayTitle(index));
			view.findViewById(R.id.button1).setOnClickListener(new PreviousWeekListener(this));
			view.findViewById(R.id.button2).setOnClickListener(new CurrentWeekListener(this));
			view.findViewById(R.id.button3).setOnClickListener(new NextWeekListener(this));
			return view;
		}
	}
}
