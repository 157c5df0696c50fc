/*
 * Reads and writes string and boolean values in private SharedPreferences files, named by file and
 * key. The held Context opens the file again on every call, so callers need no other setup.
 */
package com.healthcare.util;

import android.content.Context;

/**
 * 轻量级存储
 */
public class SharedPreferencesUtil {
	private Context context;

	public SharedPreferencesUtil(Context context) {
		this.context = context;
	}

	/**
	 * commit() writes to storage synchronously, so the value is saved before this method returns.
	 */
	public void editSharedPreferences(String file, String key, String value) {
		context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	public void editSharedPreferences(String file, String key, boolean value) {
		context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
	}

	public String readSharedPreferences(String file, String key, String defValue) {
		// Returns defValue when the file has no entry for the key.
		return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defValue);
	}

	public boolean readSharedPreferences(String file, String key, boolean defValue) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, defValue);
	}
}
