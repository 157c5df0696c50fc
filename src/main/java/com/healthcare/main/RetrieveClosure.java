/*
 * Click handler that records the click with NBSEventTrace and then finishes the Retrieve activity
 * it holds.
 */
package com.healthcare.main;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class RetrieveClosure implements View.OnClickListener{
	final Retrieve retrieve;

	RetrieveClosure(Retrieve retrieve) {
		this.retrieve = retrieve;
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		retrieve.finish();
	}

}
