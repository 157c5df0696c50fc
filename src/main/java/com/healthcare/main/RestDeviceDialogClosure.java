/*
 * Click handler that sets result code 999 with no data intent and finishes RestDeviceDialog, so
 * the caller can tell this choice apart by the code alone.
 */
package com.healthcare.main;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class RestDeviceDialogClosure implements View.OnClickListener{
	final RestDeviceDialog restDeviceDialog;

	RestDeviceDialogClosure(RestDeviceDialog restDeviceDialog) {
		this.restDeviceDialog = restDeviceDialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		restDeviceDialog.setResult(999, null);
		restDeviceDialog.finish();
	}

}
