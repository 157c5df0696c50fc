/*
 * Builds random identifiers: alphanumeric strings of a chosen length drawn from one shared Random,
 * and user IDs made from UUIDs.
 */
package com.healthcare.util;

import java.util.Random;
import java.util.UUID;

public class UID {
	private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
	private static final Random RANDOM = new Random();

	public static String getRandomString(int length) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < length; i++) {
			sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
		}
		return sb.toString();
	}

	/**
	 * 新的唯一用户编号
	 */
	public static String geUserID() {
		// Removing the dashes leaves 32 lowercase hex characters.
		return UUID.randomUUID().toString().replace("-", "");
	}
}
