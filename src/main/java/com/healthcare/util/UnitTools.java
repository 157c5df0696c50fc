/*
 * Converts weights held in kilograms into pounds or stones and formats them with one decimal.
 * weightInUnit and unitName test the same unit codes, so a shown value and its unit label always
 * agree.
 */
package com.healthcare.util;

import com.healthcare.main.R;

import java.util.Locale;

/**
 * 重量单位换算：kg、lb、st
 */
public class UnitTools {
	private static final float LB_PER_KG = 2.2046226f;
	private static final float KG_PER_ST = 6.3502932f;

	public static float kgToLb(float kg) {
		// 70 kg is 154.32 lb, which rounds here to 154.3.
		return ToolUtil.changeOnePoint(kg * LB_PER_KG, 1);
	}

	public static String kgToSt(float kg) {
		// Locale.US keeps the decimal separator a dot. 70 kg gives "11.0".
		return String.format(Locale.US, "%.1f", kg / KG_PER_ST);
	}

	public static float formatToOneDecimalValue(float value) {
		return ToolUtil.changeOnePoint(value, 1);
	}

	/**
	 * 保留一位小数的绝对值，正负号由调用者加
	 */
	public static String formatToOneDecimalString(float value) {
		// -1.26 rounds half-up to -1.3 and is shown as "1.3".
		return String.format(Locale.US, "%.1f", Math.abs(formatToOneDecimalValue(value)));
	}

	/**
	 * 按用户的单位代码（02 lb，04 st，其余 kg）显示重量
	 */
	public static String weightInUnit(float kg, String unit) {
		// Codes are accepted with or without a leading zero. Null and any other code fall through
		// to kilograms.
		if ("02".equals(unit) || "2".equals(unit)) {
			return formatToOneDecimalString(kgToLb(kg));
		} else if ("04".equals(unit) || "4".equals(unit)) {
			return kgToSt(kg);
		}
		return formatToOneDecimalString(kg);
	}

	public static int unitName(String unit) {
		if ("02".equals(unit) || "2".equals(unit)) {
			return R.string.unit_lb;
		} else if ("04".equals(unit) || "4".equals(unit)) {
			return R.string.unit_st;
		}
		return R.string.unit_kg;
	}
}
