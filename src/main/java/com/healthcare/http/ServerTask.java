/*
 * Posts a bean as JSON to a server endpoint off the UI thread while a progress dialog shows.
 * onPreExecute opens the dialog, doInBackground sends the request and turns any exception into
 * null, and onPostExecute closes the dialog and routes the reply: null shows the network-failure
 * text, an unsuccessful reply shows the server's message, and a successful one goes to onSuccess,
 * which subclasses override.
 */
package com.healthcare.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.healthcare.constants.HttpUrlHelper;
import com.healthcare.main.R;
import com.healthcare.model.Json;

/**
 * 在后台把 bean 以 json 提交到服务器的 url，等待时显示进度框；成功的答复交给 onSuccess，
 * 否则显示服务器的说明（网络失败时显示网络失败）
 */
public class ServerTask extends AsyncTask<Void, Integer, Json> {
	private static final String TAG = ServerTask.class.getSimpleName();
	private Activity activity;
	private String url;
	private Object bean;
	/**
	 * String resource id of the text shown in the progress dialog.
	 */
	private int waiting;
	private ProgressDialog dialog;

	public ServerTask(Activity activity, String url, Object bean, int waiting) {
		this.activity = activity;
		this.url = url;
		this.bean = bean;
		this.waiting = waiting;
	}

	@Override
	protected void onPreExecute() {
		dialog = ProgressDialog.show(activity, null, activity.getString(waiting));
	}

	@Override
	protected Json doInBackground(Void... params) {
		try {
			return HttpService.httpParamSend(HttpUrlHelper.getRequestUrl(url), JSON.toJSONString(bean), "json");
		} catch (Exception e) {
			Log.e(TAG, url + " failed:" + e.getMessage());
			// Returning null instead of throwing lets onPostExecute report the failure on the UI
			// thread.
			return null;
		}
	}

	@Override
	protected void onPostExecute(Json json) {
		dialog.dismiss();
		if (json == null) {
			Toast.makeText(activity, R.string.networkfail, Toast.LENGTH_SHORT).show();
		} else if (!json.isSuccess()) {
			Toast.makeText(activity, json.getMsg(), Toast.LENGTH_SHORT).show();
		} else {
			onSuccess(json);
		}
	}

	/**
	 * 默认显示服务器的答复
	 */
	protected void onSuccess(Json json) {
		Toast.makeText(activity, json.getMsg(), Toast.LENGTH_SHORT).show();
	}
}
