package com.healthcare.bluetooth.ble;

import com.healthcare.model.UserInfoBean;
import com.healthcare.util.StringUtils;

/**
 * 发给秤的指令
 */
public class BlEProxHelper {

	/**
	 * 在秤上选择用户的指令（十六进制字符串），共11字节：
	 * <pre>
	 * 字节0     FE 指令头
	 * 字节1-6   秤的蓝牙地址，AA:BB:CC:DD:EE:FF 依次
	 * 字节7     性别：00 男，01 女
	 * 字节8     年龄
	 * 字节9     身高（cm）
	 * 字节10    校验：字节1至9的异或
	 * </pre>
	 */
	public static String choiceUserForScale(UserInfoBean user, String address) {
		String body = (address.replace(":", "") + String.format("%02X%02X%02X", user.getSex(), user.getAge(), user.getHeight())).toUpperCase();
		int check = 0;
		for (byte b : StringUtils.hexStringToByteArray(body)) {
			check ^= b & 0xff;
		}
		return "FE" + body + String.format("%02X", check);
	}
}
