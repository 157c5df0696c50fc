/*
 * Shows the help screen: it sets the help layout, fills its expandable list from a
 * HelpExpandableListAdapter and gives the back button a HelpClosure bound to this activity.
 */
package com.healthcare.main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ExpandableListView;

/**
 * 帮助：常见问题，点开看答案
 */
public class Help extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		((ExpandableListView) findViewById(R.id.listview)).setAdapter(new HelpExpandableListAdapter(this));
		findViewById(R.id.back).setOnClickListener(new HelpClosure(this));
	}
}
