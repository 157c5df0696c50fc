/*
 * Turns the two hex-string packets of one scale measurement into a UserWeightRecordBean. Both
 * methods cut the same fixed character ranges from data1 (weight, body fat, water) and data2
 * (muscle, bone, BMR, subcutaneous fat, visceral fat, body age). They replace empty fields with
 * defaults, scale the raw integers and compute BMI from the user's height. parseWeightRecord
 * handles a live reading, taking the user from the shared UtilConstants.CURRENT_USER and the time
 * from the clock; parseHistoryWeightRecord takes both as arguments and also reads an AMR field.
 * Records leave with issync set to 0.
 */
package com.healthcare.bluetooth.ble;

import com.healthcare.constants.UtilConstants;
import com.healthcare.model.UserInfoBean;
import com.healthcare.model.UserWeightRecordBean;
import com.healthcare.util.StringUtils;
import com.healthcare.util.ToolUtil;
import com.healthcare.util.UtilTooth;

import java.util.Date;

/**
 *
 * @description 白底款数据解析
 */
public class ParseDateHelper {

    public ParseDateHelper() {

    }

    /**
     *
     * @Description 解析当前的没有历史的测量记录数据
     */
    public static UserWeightRecordBean parseWeightRecord(String data1, String data2) {
        // Stays null when no user is selected, so callers must check for null; no field is parsed
        // then.
        UserWeightRecordBean usrecord = null;
        if (UtilConstants.CURRENT_USER != null) {
            usrecord = new UserWeightRecordBean();
            data1.substring(14, 22);
            // Offsets count hex characters, two per byte, so characters 22–26 are bytes 11–12 of
            // the packet; data1 needs at least 34 characters and data2 at least 32, or substring
            // throws StringIndexOutOfBoundsException.
            String sweight = data1.substring(22, 26);
            String sbf = data1.substring(26, 30);
            String swater = data1.substring(30, 34);
            String smuscale = data2.substring(14, 18);
            String sbone = data2.substring(18, 20);
            String sbmr = data2.substring(20, 24);
            String sfat = data2.substring(24, 28);
            String sinfat = data2.substring(28, 30);
            String sbodyage = data2.substring(30, 32);
            if (sweight == null || "".equals(sweight)) {
                sweight = "0.0";
            }
            if (sbf == null || "".equals(sbf)) {
                sbf = "0.0";
            }
            if (swater == null || "".equals(swater)) {
                swater = "0.0";
            }
            if (smuscale == null || "".equals(smuscale)) {
                smuscale = "0.0";
            }
            if (sbone == null || "".equals(sbone)) {
                sbone = "0.0";
            }
            if (sbmr == null || "".equals(sbmr)) {
                sbmr = "0";
            }
            if (sfat == null || "".equals(sfat)) {
                sfat = "0.0";
            }
            if (sinfat == null || "".equals(sinfat)) {
                sinfat = "0";
            }
            if (sbodyage == null || "".equals(sbodyage)) {
                sinfat = "0";
            }

            // The live packet carries no AMR field at these offsets, so AMR is fixed to the
            // conversion of "0".
            usrecord.setAmr(StringUtils.hexToTen("0"));
            usrecord.setRbodyage(StringUtils.hexToTen(sbodyage));
            usrecord.setRifat(ToolUtil.changeOnePoint(StringUtils.hexToTen(sinfat), 1));
            usrecord.setRbmr(StringUtils.hexToTen(sbmr));
            // Fat, water, bone, muscle and subcutaneous fat arrive in tenths: a raw 0x00C8 (200)
            // becomes 20.0. Visceral fat, BMR and body age are stored unscaled.
            usrecord.setRbodyfat(ToolUtil.changeOnePoint(StringUtils.hexToTen(sbf) * 0.1f, 1));
            usrecord.setRbodywater(ToolUtil.changeOnePoint(StringUtils.hexToTen(swater) * 0.1f, 1));
            usrecord.setRbone(ToolUtil.changeOnePoint(StringUtils.hexToTen(sbone) * 0.1f, 1));
            usrecord.setRmuscale(ToolUtil.changeOnePoint(StringUtils.hexToTen(smuscale) * 0.1f, 1));
            // Weight uses steps of 0.005 and passes 2 rather than 1 as the rounding argument: a
            // raw 0x3A98 (15000) gives 75.0.
            usrecord.setRweight(ToolUtil.changeOnePoint(StringUtils.hexToTen(sweight) * 0.005f, 2));
            usrecord.setRsfat(ToolUtil.changeOnePoint(StringUtils.hexToTen(sfat) * 0.1f, 1));
            usrecord.setUcode(UtilConstants.CURRENT_USER.getUcode());
            usrecord.setUserno(UtilConstants.CURRENT_USER.getUserno());
            // Height is stored in centimetres and passed in metres, so a height of 170 becomes
            // 1.7f; BMI is computed from the already rounded weight.
            usrecord.setRbmi(ToolUtil.changeOnePoint(
                    ToolUtil.countBMI2(usrecord.getRweight(), (float) (UtilConstants.CURRENT_USER.getHeight() * 0.01)), 1));
            // The time is taken at parse time, not from the packet, so a delayed call stamps a
            // later time.
            usrecord.setMeasuretime(UtilTooth.dateTimeChange((new Date())));
            usrecord.setIssync(0);
        }
        return usrecord;
    }

    /**
     * 解析返回历史重量记录
     */
    public static UserWeightRecordBean parseHistoryWeightRecord(String data1, String data2, UserInfoBean objUserBean, Date objMeasureTime) {
        // Mirrors parseWeightRecord, but the user and measurement time come from the caller, so
        // records can be built for someone other than the current user.
        UserWeightRecordBean usrecord = null;
        if (objUserBean != null) {
            usrecord = new UserWeightRecordBean();
            data1.substring(14, 22);// 时间

            String sweight = data1.substring(22, 26);// 重量
            String sbf = data1.substring(26, 30);// 脂肪
            String swater = data1.substring(30, 34);// 水分
            String smuscale = data2.substring(14, 18);// 肌肉
            String sbone = data2.substring(18, 20);// 骨量
            String sbmr = data2.substring(20, 24);// bmr
            String sfat = data2.substring(24, 28);// 皮下脂肪
            String sinfat = data2.substring(28, 30);// 内脏脂肪
            String sbodyage = data2.substring(30, 32);// 身体年龄
            // Only this method reads AMR, so here data2 must hold at least 36 characters.
            String samr = data2.substring(32, 36);// amr
            if (sweight == null || "".equals(sweight)) {
                sweight = "0.0";
            }
            if (sbf == null || "".equals(sbf)) {
                sbf = "0.0";
            }
            if (swater == null || "".equals(swater)) {
                swater = "0.0";
            }
            if (smuscale == null || "".equals(smuscale)) {
                smuscale = "0.0";
            }
            if (sbone == null || "".equals(sbone)) {
                sbone = "0.0";
            }
            if (sbmr == null || "".equals(sbmr)) {
                sbmr = "0";
            }
            if (sfat == null || "".equals(sfat)) {
                sfat = "0.0";
            }
            if (sinfat == null || "".equals(sinfat)) {
                sinfat = "0";
            }
            if (sbodyage == null || "".equals(sbodyage)) {
                sinfat = "0";
            }
            if (samr == null || "".equals(samr)) {
                samr = "0";
            }

            usrecord.setAmr(StringUtils.hexToTen(samr));
            usrecord.setRbodyage(StringUtils.hexToTen(sbodyage));
            usrecord.setRifat(ToolUtil.changeOnePoint(StringUtils.hexToTen(sinfat), 1));
            usrecord.setRbmr(StringUtils.hexToTen(sbmr));
            usrecord.setRbodyfat(ToolUtil.changeOnePoint(StringUtils.hexToTen(sbf) * 0.1f, 1));
            usrecord.setRbodywater(ToolUtil.changeOnePoint(StringUtils.hexToTen(swater) * 0.1f, 1));
            usrecord.setRbone(ToolUtil.changeOnePoint(StringUtils.hexToTen(sbone) * 0.1f, 1));
            usrecord.setRmuscale(ToolUtil.changeOnePoint(StringUtils.hexToTen(smuscale) * 0.1f, 1));
            usrecord.setRweight(ToolUtil.changeOnePoint(StringUtils.hexToTen(sweight) * 0.005f, 2));
            usrecord.setRsfat(ToolUtil.changeOnePoint(StringUtils.hexToTen(sfat) * 0.1f, 1));
            usrecord.setUcode(objUserBean.getUcode());
            usrecord.setUserno(objUserBean.getUserno());
            usrecord.setRbmi(ToolUtil.changeOnePoint(ToolUtil.countBMI2(usrecord.getRweight(), (float) (objUserBean.getHeight() * 0.01)), 1));
            // Stamped with the caller's time rather than the current clock, so the history entry
            // keeps the measurement time it was given.
            usrecord.setMeasuretime(UtilTooth.dateTimeChange(objMeasureTime));
            usrecord.setIssync(0);
        }
        return usrecord;
    }

    public static void main(String[] args) {

    }
}
