/*
 * Stores one measurement as a row of table t_userweight_record, mapped by ORMLite and also
 * Serializable. Each reading is its own float or int column, and issync is a plain int flag. The
 * sixteen-argument constructor fills every persisted field except comparelast, scaletype and
 * issync, which keep their initial values 0, "cf" and 0 unless set through their setters. All
 * other methods are plain getters and setters with no checks.
 */
package com.healthcare.model;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "t_userweight_record")
public class UserWeightRecordBean implements Serializable {
	private static final long serialVersionUID = 4835852356980398890L;
	
	/**
	 * ORMLite has the database generate this key on create and writes it back into the field.
	 */
	@DatabaseField(generatedId = true )
	private int id;
	
	/**
	 * The time is kept as free text; nothing here parses or checks its format.
	 */
	@DatabaseField
	private String measuretime;
	/**
	 * ucode and userno each allow up to 64 characters.
	 */
	@DatabaseField(dataType=DataType.STRING, width = 64)
	private String ucode;	
	@DatabaseField(dataType=DataType.STRING, width = 64)	
	private String userno;
	
	/**
	 * The 0f initial values mean an unset reading is stored as zero, not as a missing value.
	 */
	@DatabaseField
	private float rweight = 0f;
	@DatabaseField
	private float rbone = 0f;

	@DatabaseField
	private float rbmi = 0f;
	@DatabaseField
	private float rbodyfat = 0f;
	@DatabaseField
	private float rbodywater = 0f;
	@DatabaseField
	private float rmuscale = 0f;
	
	/**
	 * The constructor never sets this, so it stays 0 until setComparelast is called.
	 */
	@DatabaseField
	private float comparelast = 0f;
	
	/**
	 * These int and float readings default to 0 when a field is not assigned.
	 */
	@DatabaseField
	private int rvisceralfat;
    
   @DatabaseField
    private int rbmr;
    
    @DatabaseField
    private float rsfat;
    
    @DatabaseField
    private float rifat;
    
    @DatabaseField
    private int amr;
    
    @DatabaseField
    private int rbodyage;
	
	/**
	 * The column holds at most 5 characters and starts as "cf".
	 */
	@DatabaseField(dataType=DataType.STRING, width = 5 )
	private String scaletype = "cf";
	
	@DatabaseField
	private int issync = 0;

	/**
	 * ORMLite needs this no-argument constructor to build objects before it fills fields from a
	 * row.
	 */
	public UserWeightRecordBean() {
	}

	/**
	 * Most neighbouring parameters share the float or int type, so a swapped pair still compiles
	 * and ends up in the wrong column; keep the order exact.
	 */
	public UserWeightRecordBean(int id, String measuretime, String ucode,
			String userno, float rweight, float rbone,
			float rbmi, float rbodyfat, float rbodywater,
			float rmuscale, int rvisceralfat, int rbmr,
			float rsfat, float rifat, int amr,int rbodyage) {
		super();
		this.id = id;
		this.measuretime = measuretime;
		this.ucode = ucode;
		this.userno = userno;
		this.rweight = rweight;
		this.rbone = rbone;
		this.rbmi = rbmi;
		this.rbodyfat = rbodyfat;
		this.rbodywater = rbodywater;
		this.rmuscale = rmuscale;
		this.rvisceralfat = rvisceralfat;
		this.rbmr = rbmr;
		this.rsfat = rsfat;
		this.rifat = rifat;
		this.amr = amr;
		this.rbodyage = rbodyage;
	}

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

	public float getRweight() {
		return rweight;
	}

	public void setRweight(float rweight) {
		this.rweight = rweight;
	}

	public float getRbone() {
		return rbone;
	}

	public void setRbone(float rbone) {
		this.rbone = rbone;
	}

	public float getRbmi() {
		return rbmi;
	}

	public void setRbmi(float rbmi) {
		this.rbmi = rbmi;
	}

	public float getRbodyfat() {
		return rbodyfat;
	}

	public void setRbodyfat(float rbodyfat) {
		this.rbodyfat = rbodyfat;
	}

	public float getRbodywater() {
		return rbodywater;
	}

	public void setRbodywater(float rbodywater) {
		this.rbodywater = rbodywater;
	}

	public float getRmuscale() {
		return rmuscale;
	}

	public void setRmuscale(float rmuscale) {
		this.rmuscale = rmuscale;
	}

	public float getComparelast() {
		return comparelast;
	}

	public void setComparelast(float comparelast) {
		this.comparelast = comparelast;
	}

	public int getRvisceralfat() {
		return rvisceralfat;
	}

	public void setRvisceralfat(int rvisceralfat) {
		this.rvisceralfat = rvisceralfat;
	}

	public int getRbmr() {
		return rbmr;
	}

	public void setRbmr(int rbmr) {
		this.rbmr = rbmr;
	}

	public String getScaletype() {
		return scaletype;
	}

	public void setScaletype(String scaletype) {
		this.scaletype = scaletype;
	}

	public int getIssync() {
		return issync;
	}

	public void setIssync(int issync) {
		this.issync = issync;
	}

	public String getUserno() {
		return userno;
	}

	/**
	 * The value is stored exactly as given, with no trimming or check.
	 */
	public void setUserno(String pUserno) {
		this.userno = pUserno;
	}

	public String getMeasuretime() {
		return measuretime;
	}

	public void setMeasuretime(String measuretime) {
		this.measuretime = measuretime;
	}

	public float getRsfat() {
		return rsfat;
	}

	public void setRsfat(float rsfat) {
		this.rsfat = rsfat;
	}

	public float getRifat() {
		return rifat;
	}

	public void setRifat(float rifat) {
		this.rifat = rifat;
	}

	public int getRbodyage() {
		return rbodyage;
	}

	public void setRbodyage(int rbodyage) {
		this.rbodyage = rbodyage;
	}

	/**
	 * Like the other reading accessors, this returns the stored value as is.
	 */
	public int getAmr() {
		return amr;
	}

	public void setAmr(int amr) {
		this.amr = amr;
	}
}
