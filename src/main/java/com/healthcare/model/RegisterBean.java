/*
 * Holds one account's registration and login data, both as an ORMLite-mapped row of table
 * t_register and as a Serializable object. Fields marked DatabaseField are persisted, while
 * confirmpass, newpass and verifycode have no annotation and live only on the object and in its
 * serialized form. Apart from toString, every method is a plain getter or setter that does no
 * checking.
 */
package com.healthcare.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

@DatabaseTable(tableName = "t_register")
public class RegisterBean implements Serializable {
	/**
	 * Fixing this value keeps instances serialized earlier readable after compatible changes to
	 * the class.
	 */
	private static final long serialVersionUID = -6969597250767012886L;
	/**
	 * This is the table's primary key, at most 32 characters, and ORMLite finds and updates the
	 * row by it.
	 */
	@DatabaseField(dataType = DataType.STRING, id = true, width = 32 )
	private String ucode;
	/**
	 * The column forbids null, so email must be set before the row is written.
	 */
	@DatabaseField(dataType = DataType.STRING, width = 50, canBeNull = false )
	private String email;
	/**
	 * Starting as an empty string lets the non-null column be satisfied when no mobile number is
	 * given.
	 */
	@DatabaseField(dataType = DataType.STRING, width = 50,  canBeNull = false )
	private String mobile = "";
	/**
	 * Like email, the column is non-null, and it allows at most 20 characters.
	 */
	@DatabaseField(dataType = DataType.STRING, width = 20,  canBeNull = false )
	private String pass;
	@DatabaseField(dataType = DataType.STRING, width = 2, defaultValue = "N" )
	private String needvalidate = "N";
	@DatabaseField(dataType = DataType.STRING, width = 2, defaultValue = "Y"  )
	private String isvalidate = "N";
	@DatabaseField(dataType = DataType.STRING, width = 50 )
	private String regtime;
	@DatabaseField(dataType = DataType.STRING, width = 50 )
	private String lastlogintime;
	@DatabaseField(dataType = DataType.STRING, width = 50 )
	private String regions;
	@DatabaseField(dataType = DataType.STRING, width = 20 )
	private String platform = "android";
	@DatabaseField(dataType = DataType.STRING, width = 20 ) 
	private String appname = "xuntuo";
	@DatabaseField(dataType = DataType.STRING ,  width = 32)
	private String appid;
	/**
	 * With no dataType given, ORMLite uses its default mapping for java.util.Date.
	 */
	@DatabaseField
	private Date mensestime;
	/**
	 * This is a plain int column that starts at 0 for new objects.
	 */
	@DatabaseField
	private int issync = 0;
	
	/**
	 * None of the three fields below is persisted to t_register.
	 */
	private String confirmpass;
	private String newpass;
	private String verifycode = "";
	
	
	public String getUcode() {
		return ucode;
	}

	public void setUcode(String ucode) {
		this.ucode = ucode;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPass() {
		return pass;
	}

	public void setPass(String pass) {
		this.pass = pass;
	}

	public String getNeedvalidate() {
		return needvalidate;
	}

	public void setNeedvalidate(String needvalidate) {
		this.needvalidate = needvalidate;
	}

	public String getIsvalidate() {
		return isvalidate;
	}

	public void setIsvalidate(String isvalidate) {
		this.isvalidate = isvalidate;
	}

	public String getRegtime() {
		return regtime;
	}

	public void setRegtime(String regtime) {
		this.regtime = regtime;
	}

	public String getLastlogintime() {
		return lastlogintime;
	}

	public void setLastlogintime(String lastlogintime) {
		this.lastlogintime = lastlogintime;
	}

	public String getRegions() {
		return regions;
	}

	public void setRegions(String regions) {
		this.regions = regions;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public String getAppname() {
		return appname;
	}

	public void setAppname(String appname) {
		this.appname = appname;
	}

	public String getConfirmpass() {
		return confirmpass;
	}

	public void setConfirmpass(String confirmpass) {
		this.confirmpass = confirmpass;
	}

	public String getNewpass() {
		return newpass;
	}

	public void setNewpass(String newpass) {
		this.newpass = newpass;
	}

	public String getVerifycode() {
		return verifycode;
	}

	public void setVerifycode(String verifycode) {
		this.verifycode = verifycode;
	}	

	public Date getMensestime() {
		return mensestime;
	}

	public void setMensestime(Date mensestime) {
		this.mensestime = mensestime;
	}

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public int getIssync() {
		return issync;
	}

	/**
	 * The Integer argument is unboxed, so passing null throws a NullPointerException.
	 */
	public void setIssync(Integer issync) {
		this.issync = issync;
	}

	@Override
	public String toString() {
		// The mobile, verifycode and issync fields are left out of this text.
		return "RegisterBean [ucode=" + ucode + ", email=" + email + ", pass="
				+ pass + ", needvalidate=" + needvalidate + ", isvalidate="
				+ isvalidate + ", regtime=" + regtime + ", lastlogintime="
				+ lastlogintime + ", regions=" + regions + ", platform="
				+ platform + ", appname=" + appname + ", confirmpass="
				+ confirmpass + ", newpass=" + newpass + ", mensestime=" + mensestime
				+ ", appid=" + appid + "]";
	}
}
