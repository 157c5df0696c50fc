/*
 * Writes files under the external storage root. The constructor fixes that root with a trailing
 * slash. isFileExist checks a relative name against the root. write2SDFromInput creates the
 * directory and copies a stream into a file there.
 */
package com.healthcare.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * SD卡文件读写
 */
public class FileUtils {
	private String SDPATH;

	public FileUtils() {
		SDPATH = Environment.getExternalStorageDirectory() + "/";
	}

	public boolean isFileExist(String fileName) {
		return new File(SDPATH + fileName).exists();
	}

	/**
	 * 把输入流写到SD卡 path 目录下的 fileName，失败返回null
	 */
	public File write2SDFromInput(String path, String fileName, InputStream input) {
		File file = null;
		OutputStream output = null;
		try {
			new File(SDPATH + path).mkdirs();
			// path and fileName are joined with no separator, so path must be empty or end in "/".
			// For example, "Healthcare/" + "a.txt" gives "Healthcare/a.txt".
			file = new File(SDPATH + path + fileName);
			output = new FileOutputStream(file);
			byte[] buffer = new byte[4 * 1024];
			int len;
			while ((len = input.read(buffer)) != -1) {
				output.write(buffer, 0, len);
			}
			output.flush();
		} catch (Exception e) {
			e.printStackTrace();
			// If opening or copying fails, the method returns null. A partly written file is not
			// deleted.
			file = null;
		} finally {
			try {
				if (output != null) {
					output.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return file;
	}
}
