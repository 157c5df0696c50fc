/*
 * Checks that ParseDateHelper turns a pair of history packets into a weight record for the given
 * user at the given time. It also checks that a null user yields null. ScaleLinkTest sends the
 * same two packets as live notifications.
 */
package com.healthcare.bluetooth.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.healthcare.model.UserInfoBean;
import com.healthcare.model.UserWeightRecordBean;

import org.junit.Test;

import java.util.Date;

public class ParseDateHelperTest {
	// header, time, weight 0x3318 * 0.005 kg, fat 0x00E1 / 10 %, water 0x0226 / 10 %
	static final String DATA1 = "AA000000000000" + "00000000" + "3318" + "00E1" + "0226";
	// header, muscle 0x0190, bone 0x1C, bmr 0x05DC, subcutaneous fat 0x00B4, visceral fat 0x08, body age 0x1E, amr 0x07D0
	static final String DATA2 = "AB000000000000" + "0190" + "1C" + "05DC" + "00B4" + "08" + "1E" + "07D0";

	@Test
	public void historyPacketsMakeTheUsersRecordAtItsTime() {
		UserInfoBean user = new UserInfoBean();
		user.setUcode("U1");
		user.setUserno("N1");
		user.setHeight(170);

		UserWeightRecordBean r = ParseDateHelper.parseHistoryWeightRecord(DATA1, DATA2, user, new Date(0));

		// 0x3318 is 13080, and 13080 × 0.005 gives 65.4 kg. Fat 0x00E1 is 225, giving 22.5%. Water
		// 0x0226 is 550, giving 55.0%.
		assertEquals(65.4f, r.getRweight(), 0.001f);
		assertEquals(22.5f, r.getRbodyfat(), 0.001f);
		assertEquals(55.0f, r.getRbodywater(), 0.001f);
		// From the second packet: muscle 0x0190 = 400 → 40.0, bone 0x1C = 28 → 2.8, BMR 0x05DC =
		// 1500, subcutaneous fat 0x00B4 = 180 → 18.0, visceral fat 8, body age 0x1E = 30 and AMR
		// 0x07D0 = 2000.
		assertEquals(40.0f, r.getRmuscale(), 0.001f);
		assertEquals(2.8f, r.getRbone(), 0.001f);
		assertEquals(1500, r.getRbmr());
		assertEquals(18.0f, r.getRsfat(), 0.001f);
		assertEquals(8.0f, r.getRifat(), 0.001f);
		assertEquals(30, r.getRbodyage());
		assertEquals(2000, r.getAmr());
		// BMI comes from the weight and the user's 170 cm height. 65.4 / 1.7² = 22.63, and the
		// assertion expects 22.6 to within 0.001.
		assertEquals(22.6f, r.getRbmi(), 0.001f);
		assertEquals("N1", r.getUserno());
		// A parsed record starts with issync 0.
		assertEquals(0, r.getIssync());
		// The measure time is the Date argument, formatted by UtilTooth.dateTimeChange.
		assertEquals(com.healthcare.util.UtilTooth.dateTimeChange(new Date(0)), r.getMeasuretime());
	}

	@Test
	public void noUserNoRecord() {
		assertNull(ParseDateHelper.parseHistoryWeightRecord(DATA1, DATA2, null, new Date()));
	}
}
