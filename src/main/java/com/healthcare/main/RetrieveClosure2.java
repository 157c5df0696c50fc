/*
 * Submit handler for Retrieve. It trims the entered email and shows a short toast if the email is
 * empty or fails ToolUtil.isEmail. Otherwise it starts Retrieve's ProgressBarAsyncTask with the
 * trimmed address. Emptiness is checked first, so a blank field never reaches the format check.
 */
package com.healthcare.main;

import android.view.View;
import android.widget.Toast;

import com.healthcare.util.ToolUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class RetrieveClosure2 implements View.OnClickListener{
	final Retrieve retrieve;

	RetrieveClosure2(Retrieve retrieve) {
		this.retrieve = retrieve;
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		String email = retrieve.account.getText().toString().trim();

		if ("".equals(email.trim())) {
			Toast.makeText(retrieve, retrieve.getText(R.string.email_not_empty_error).toString(), Toast.LENGTH_SHORT).show();
		} else if (!ToolUtil.isEmail(email)) {
			Toast.makeText(retrieve, retrieve.getText(R.string.email_format_error).toString(), Toast.LENGTH_SHORT).show();
		}else{
			retrieve.new ProgressBarAsyncTask(email).execute();
		}

	}

}
