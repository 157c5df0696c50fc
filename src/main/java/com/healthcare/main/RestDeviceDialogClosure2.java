/*
 * Click handler that finishes RestDeviceDialog without setting a result, leaving the caller
 * RESULT_CANCELED instead of 999.
 */
package com.healthcare.main;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class RestDeviceDialogClosure2 implements View.OnClickListener{
	final RestDeviceDialog restDeviceDialog;

	RestDeviceDialogClosure2(RestDeviceDialog restDeviceDialog) {
		this.restDeviceDialog = restDeviceDialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		restDeviceDialog.finish();
	}

}
