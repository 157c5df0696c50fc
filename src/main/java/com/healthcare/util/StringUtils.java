/*
 * Converts between hex text, ints and bytes, and tests for strings made only of digits.
 */
package com.healthcare.util;

public class StringUtils {

	/**
	 * 十六进制字符串转十进制，不是十六进制时返回0
	 */
	public static int hexToTen(String hex) {
		try {
			// "1F" gives 31. A null or non-hex string throws NumberFormatException here and so
			// gives 0.
			return Integer.parseInt(hex, 16);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static byte[] hexStringToByteArray(String hex) {
		// Each pair of characters becomes one byte, so "0AFF" gives {0x0A, (byte) 0xFF}. A final
		// odd character is skipped.
		byte[] data = new byte[hex.length() / 2];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
		}
		return data;
	}

	public static String bytesToHexString(byte[] data) {
		StringBuilder sb = new StringBuilder();
		for (byte b : data) {
			// Masking with 0xff turns a negative byte into two digits, so -1 gives "FF".
			sb.append(String.format("%02X", b & 0xff));
		}
		return sb.toString();
	}

	public static boolean isNumeric(String str) {
		// An empty string fails, because the pattern needs at least one ASCII digit.
		return str != null && str.matches("[0-9]+");
	}
}
