/*
 * Holds small helpers for decimal rounding, BMI, an email format check and a Chinese-locale test.
 */
package com.healthcare.util;

import java.math.BigDecimal;
import java.util.Locale;

public class ToolUtil {

	/**
	 * 四舍五入保留 digits 位小数
	 */
	public static float changeOnePoint(float value, int digits) {
		// Going through Float.toString rounds the decimal as it is shown. With digits 2, 1.005f
		// gives 1.01 rather than the 1.00 its binary value would give.
		return new BigDecimal(Float.toString(value)).setScale(digits, BigDecimal.ROUND_HALF_UP).floatValue();
	}

	/**
	 * BMI = 体重(kg) / 身高(m)²
	 */
	public static float countBMI2(float weight, float height) {
		// A zero or negative height gives 0 instead of a division by zero. Height is in metres, so
		// 70 kg at 1.75 gives about 22.9.
		if (height <= 0) {
			return 0;
		}
		return weight / (height * height);
	}

	public static boolean isEmail(String email) {
		return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}

	public static boolean isZh() {
		return "zh".equals(Locale.getDefault().getLanguage());
	}
}
