/*
 * ORMLite mapping of one user profile to the t_userinfo table, with every annotated field stored
 * as a column. The target weight is kept in three forms, kg and lb as floats and stone as a
 * string, which Setting writes together from a single kg value. RegisterPage fills a new row from
 * the account and the wizard values; Setting updates the targets and issync.
 */
package com.healthcare.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Table name used by every DAO built on this class.
 */
@DatabaseTable(tableName = "t_userinfo")
public class UserInfoBean implements Serializable {
	/**
	 * Fixed so serialized instances stay readable across builds; changing it makes older
	 * serialized forms fail to load.
	 */
	private static final long serialVersionUID = 5126830283129366051L;

	/**
	 * generatedId lets the database assign the id on create; allowGeneratedIdInsert lets a nonzero
	 * id set beforehand be inserted as it is.
	 */
	@DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
	private int id;
	/**
	 * Account code; RegisterPage copies it from UtilConstants.REGISTER, tying the user to that
	 * account. width is the declared column size.
	 */
	@DatabaseField(dataType = DataType.STRING, width = 64)
	private String ucode;
	/**
	 * Per-user number; RegisterPage takes it from UID.geUserID.
	 */
	@DatabaseField(dataType = DataType.STRING, width = 64)
	private String userno;
	@DatabaseField(dataType = DataType.STRING, width = 50)
	private String username;
	@DatabaseField
	private int sex;
	@DatabaseField
	private int level;
	/**
	 * RegisterPage stores the current year minus the birth year, so before the birthday this is
	 * one year above the exact age.
	 */
	@DatabaseField
	private int age;
	@DatabaseField
	private int height;
	@DatabaseField
	private float weight;
	/**
	 * Target in kilograms; targetweightlb and targetweightst hold the same target converted.
	 */
	@DatabaseField
	private float targetweight;
	@DatabaseField
	private float targetweightlb;
	/**
	 * Stone value as text, up to 20 characters; Setting fills it from the kg value when it is
	 * null.
	 */
	@DatabaseField(dataType = DataType.STRING, width = 20)
	private String targetweightst;
	/**
	 * RegisterPage reads the year as the part before the first '-'.
	 */
	@DatabaseField(dataType = DataType.STRING, width = 20)
	private String birthday;
	@DatabaseField(dataType = DataType.STRING, width = 50)
	private String lastuptime;
	@DatabaseField(dataType = DataType.STRING, width = 50)
	private String bingtime;
	/**
	 * Setting writes 0 here whenever the target changes.
	 */
	@DatabaseField
	private int issync;
	@DatabaseField(dataType = DataType.STRING, width = 10)
	private String usergroup;
	@DatabaseField(dataType = DataType.STRING, width = 50)
	private String macaddress;
	/**
	 * No width given, so ORMLite's default string column size applies.
	 */
	@DatabaseField(dataType = DataType.STRING)
	private String photo;
	/**
	 * Unit code; new users get UtilConstants.KG_DANWEI_CODE, and Setting maps it through
	 * UnitTools.unitName.
	 */
	@DatabaseField(dataType = DataType.STRING, width = 5)
	private String unit;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUcode() {
		return ucode;
	}

	public void setUcode(String ucode) {
		this.ucode = ucode;
	}

	public String getUserno() {
		return userno;
	}

	public void setUserno(String userno) {
		this.userno = userno;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public float getWeight() {
		return weight;
	}

	public void setWeight(float weight) {
		this.weight = weight;
	}

	public float getTargetweight() {
		return targetweight;
	}

	public void setTargetweight(float targetweight) {
		this.targetweight = targetweight;
	}

	public float getTargetweightlb() {
		return targetweightlb;
	}

	public void setTargetweightlb(float targetweightlb) {
		this.targetweightlb = targetweightlb;
	}

	public String getTargetweightst() {
		return targetweightst;
	}

	public void setTargetweightst(String targetweightst) {
		this.targetweightst = targetweightst;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getLastuptime() {
		return lastuptime;
	}

	public void setLastuptime(String lastuptime) {
		this.lastuptime = lastuptime;
	}

	public String getBingtime() {
		return bingtime;
	}

	public void setBingtime(String bingtime) {
		this.bingtime = bingtime;
	}

	public int getIssync() {
		return issync;
	}

	public void setIssync(int issync) {
		this.issync = issync;
	}

	public String getUsergroup() {
		return usergroup;
	}

	public void setUsergroup(String usergroup) {
		this.usergroup = usergroup;
	}

	public String getMacaddress() {
		return macaddress;
	}

	public void setMacaddress(String macaddress) {
		this.macaddress = macaddress;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
