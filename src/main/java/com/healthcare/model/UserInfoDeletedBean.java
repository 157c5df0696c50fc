/*
 * ORMLite mapping for table t_userinfo_deleted, with the same columns as UserInfoBean except
 * weight, the three target weights and photo. Apart from the MAC address, the class has only
 * setters, so from code it is written field by field and only the MAC address can be read back;
 * ORMLite itself fills and reads the fields.
 */
package com.healthcare.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A separate table from t_userinfo, so these rows never mix with live users.
 */
@DatabaseTable(tableName = "t_userinfo_deleted")
public class UserInfoDeletedBean implements Serializable {
	/**
	 * Fixed so serialized instances stay loadable across builds.
	 */
	private static final long serialVersionUID = -2874561029937718134L;

	/**
	 * The database assigns the id on create unless a nonzero id was set beforehand, which
	 * allowGeneratedIdInsert lets through.
	 */
	@DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
	private int id;
	@DatabaseField(dataType = DataType.STRING, width = 64)
	private String ucode;
	@DatabaseField(dataType = DataType.STRING, width = 64)
	private String userno;
	@DatabaseField(dataType = DataType.STRING, width = 50)
	private String username;
	@DatabaseField
	private int sex;
	@DatabaseField
	private int level;
	@DatabaseField
	private int age;
	@DatabaseField
	private int height;
	@DatabaseField(dataType = DataType.STRING, width = 20)
	private String birthday;
	@DatabaseField(dataType = DataType.STRING, width = 50)
	private String lastuptime;
	@DatabaseField(dataType = DataType.STRING, width = 50)
	private String bingtime;
	@DatabaseField
	private int issync;
	@DatabaseField(dataType = DataType.STRING, width = 10)
	private String usergroup;
	@DatabaseField(dataType = DataType.STRING, width = 50)
	private String macaddress;
	/**
	 * Five characters at most, as in UserInfoBean.
	 */
	@DatabaseField(dataType = DataType.STRING, width = 5)
	private String unit;

	public void setId(int id) {
		this.id = id;
	}

	public void setUserno(String userno) {
		this.userno = userno;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setLastuptime(String lastuptime) {
		this.lastuptime = lastuptime;
	}

	public void setBingtime(String bingtime) {
		this.bingtime = bingtime;
	}

	public void setIssync(int issync) {
		this.issync = issync;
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

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
