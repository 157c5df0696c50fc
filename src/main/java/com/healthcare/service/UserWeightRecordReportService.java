/*
 * Reads a user's weight measurements from t_userweight_record with raw SQL and turns them into
 * per-period averages, one UserWeightRecordBean per day or per month. The DatabaseHelper is
 * created once in the constructor and shared by all three queries. Each query opens a readable
 * database into dbs, walks the cursor into a new list, and closes both the cursor and the database
 * before returning. closeDB releases the helper, so it must come after the last query call. The
 * three methods differ only in the grouping key that ends up in the bean's measuretime.
 */
package com.healthcare.service;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.healthcare.db.DatabaseHelper;
import com.healthcare.model.UserWeightRecordBean;

import java.util.ArrayList;
import java.util.List;

public class UserWeightRecordReportService {
	/**
	 * Owned by this service and set to null by closeDB, after which any query method fails on
	 * dbHelper.getReadableDatabase.
	 */
	private DatabaseHelper dbHelper = null;
	/**
	 * Every query reassigns it and closes it at the end, so no connection stays open between
	 * calls.
	 */
	private SQLiteDatabase dbs;

	/**
	 * A second call does nothing, because the null check skips the close.
	 */
	public void closeDB(){
		if (dbHelper != null) {
			dbHelper.close();
			dbHelper = null;
		}
	}
	public UserWeightRecordReportService(Context context) {
		dbHelper = new DatabaseHelper(context);
	}
	
	/**
	 * begDate and endDate are compared to measuretime as text, so they must use the same format as
	 * the stored values; a bare day string given as endDate sorts before every time on that day
	 * and so excludes that day.
	 */
	public List<UserWeightRecordBean> getRecordsAvg(String begDate,
			String endDate, String uno) {
		dbs = dbHelper.getReadableDatabase();
		// date(measuretime) cuts each timestamp to its YYYY-MM-DD day, so group by dt yields one
		// row per day that has data, and days without measurements are absent. id, ucode, userno
		// and measuretime are bare columns, so SQLite takes their values from one row of each
		// group.
		String sql = "SELECT id,ucode,userno,measuretime,date(measuretime) dt , avg(rweight) avweight, avg(rbone) avbone, "
				+ "avg(rbmi) avbmi, avg(rbodyfat) avbodyfat, avg(rbodywater) avbodywater, avg(rmuscale) avmuscale, "
				+" avg(rbodyage) avbodyage, avg(rvisceralfat) avvisfat, avg(rbmr) avbmr, avg(rsfat) avsfat, avg(rifat) avifat, avg(amr) avamr"
				+ " from t_userweight_record where userno=? and measuretime>=? and measuretime<=? group by dt";
		Cursor cursor = dbs.rawQuery(sql, new String[] { uno, begDate, endDate });
		List<UserWeightRecordBean>  pes=new ArrayList<UserWeightRecordBean>();
		while(cursor.moveToNext()){
			int id=cursor.getInt(cursor.getColumnIndex("id"));
			String ucode=cursor.getString(cursor.getColumnIndex("ucode"));
			String userno=cursor.getString(cursor.getColumnIndex("userno"));
			// The bean's measuretime receives the day key dt rather than a raw timestamp.
			String measuretime=cursor.getString(cursor.getColumnIndex("dt"));
			float rweight=cursor.getFloat(cursor.getColumnIndex("avweight"));
			float rbmi=cursor.getFloat(cursor.getColumnIndex("avbmi"));
			float rbone=cursor.getFloat(cursor.getColumnIndex("avbone"));
			float rbodyfat=cursor.getFloat(cursor.getColumnIndex("avbodyfat"));
			float rmuscle=cursor.getFloat(cursor.getColumnIndex("avmuscale"));
			float rbodywater=cursor.getFloat(cursor.getColumnIndex("avbodywater"));
			// getInt truncates the averaged REAL value: readings of 7 and 8 average to 7.5 and
			// become 7. The same applies to bmr, body age and amr.
			int rvisceralfat=cursor.getInt(cursor.getColumnIndex("avvisfat"));
			int rbmr=cursor.getInt(cursor.getColumnIndex("avbmr"));
			int rbodyage= cursor.getInt(cursor.getColumnIndex("avbodyage"));
			float rsfat= cursor.getFloat(cursor.getColumnIndex("avsfat"));
			float rifat=cursor.getFloat(cursor.getColumnIndex("avifat"));
			int  amr=cursor.getInt(cursor.getColumnIndex("avamr"));
			// Arguments follow the bean constructor's parameter order, which differs from the read
			// order above (bone before bmi, body age last), so keep that order when adding fields.
			UserWeightRecordBean record =new UserWeightRecordBean( id, measuretime,  ucode,
					 userno, rweight, rbone,rbmi, rbodyfat,rbodywater, rmuscle,rvisceralfat,rbmr, rsfat, rifat, amr,rbodyage);
			pes.add(record);
		}
		// The list is empty when no row falls inside the range.
		cursor.close();
		dbs.close();
		return pes;
	}
	
	/**
	 * strftime('%m') groups by the two-digit month number '01' to '12' alone, so readings from the
	 * same month in different years are averaged together and at most twelve beans come back.
	 */
	public List<UserWeightRecordBean> getRecordsAvgBySean(String begDate,String endDate,String uno) {
		dbs = dbHelper.getReadableDatabase();
		String sql = "SELECT id,ucode,userno,measuretime,strftime('%m',measuretime) dt , avg(rweight) avweight, avg(rbone) avbone, "
				+ "avg(rbmi) avbmi, avg(rbodyfat) avbodyfat, avg(rbodywater) avbodywater, avg(rmuscale) avmuscale,"
				+"avg(rbodyage) avbodyage, avg(rvisceralfat) avvisfat, avg(rbmr) avbmr, avg(rsfat) avsfat, avg(rifat) avifat, avg(amr) avamr"
				+ " from t_userweight_record where userno=? and measuretime>=? and measuretime<=? group by dt";
		Cursor cursor = dbs.rawQuery(sql, new String[] { uno, begDate, endDate });
		List<UserWeightRecordBean>  pes=new ArrayList<UserWeightRecordBean>();
		while(cursor.moveToNext()){
			int id=cursor.getInt(cursor.getColumnIndex("id"));
			String ucode=cursor.getString(cursor.getColumnIndex("ucode"));
			String userno=cursor.getString(cursor.getColumnIndex("userno"));
			// Here measuretime carries only the month number, such as '03', not a date.
			String measuretime=cursor.getString(cursor.getColumnIndex("dt"));
			float rweight=cursor.getFloat(cursor.getColumnIndex("avweight"));
			float rbmi=cursor.getFloat(cursor.getColumnIndex("avbmi"));
			float rbone=cursor.getFloat(cursor.getColumnIndex("avbone"));
			float rbodyfat=cursor.getFloat(cursor.getColumnIndex("avbodyfat"));
			float rmuscle=cursor.getFloat(cursor.getColumnIndex("avmuscale"));
			float rbodywater=cursor.getFloat(cursor.getColumnIndex("avbodywater"));
			int rvisceralfat=cursor.getInt(cursor.getColumnIndex("avvisfat"));
			int rbmr=cursor.getInt(cursor.getColumnIndex("avbmr"));
			int rbodyage= cursor.getInt(cursor.getColumnIndex("avbodyage"));
			float rsfat= cursor.getFloat(cursor.getColumnIndex("avsfat"));
			float rifat=cursor.getFloat(cursor.getColumnIndex("avifat"));
			int  amr=cursor.getInt(cursor.getColumnIndex("avamr"));
			UserWeightRecordBean record =new UserWeightRecordBean( id,  measuretime,  ucode,
					 userno, rweight, rbone, rbmi, rbodyfat,rbodywater,  rmuscle,rvisceralfat
					,rbmr, rsfat, rifat, amr, rbodyage);
			pes.add(record);
		}
		cursor.close();
		dbs.close();
		return pes;
	}
	/**
	 * Uses the same month-number grouping as getRecordsAvgBySean, so both return the same beans
	 * for the same arguments.
	 */
	public List<UserWeightRecordBean> getRecordsAvgByYear(String begDate,String endDate,String uno) {
		dbs = dbHelper.getReadableDatabase();
		String sql = "SELECT id,ucode,userno,measuretime,strftime('%m',measuretime) dt , avg(rweight) avweight, avg(rbone) avbone, "
				+ "avg(rbmi) avbmi, avg(rbodyfat) avbodyfat, avg(rbodywater) avbodywater, avg(rmuscale) avmuscale,"
				+"avg(rbodyage) avbodyage, avg(rvisceralfat) avvisfat, avg(rbmr) avbmr, avg(rsfat) avsfat, avg(rifat) avifat, avg(amr) avamr"
				+ " from t_userweight_record where userno=? and measuretime>=? and measuretime<=? group by dt";
		Cursor cursor = dbs.rawQuery(sql, new String[] { uno, begDate, endDate });
		List<UserWeightRecordBean>  pes=new ArrayList<UserWeightRecordBean>();
		while(cursor.moveToNext()){
			int id=cursor.getInt(cursor.getColumnIndex("id"));
			String ucode=cursor.getString(cursor.getColumnIndex("ucode"));
			String userno=cursor.getString(cursor.getColumnIndex("userno"));
			String measuretime=cursor.getString(cursor.getColumnIndex("dt"));
			float rweight=cursor.getFloat(cursor.getColumnIndex("avweight"));
			float rbmi=cursor.getFloat(cursor.getColumnIndex("avbmi"));
			float rbone=cursor.getFloat(cursor.getColumnIndex("avbone"));
			float rbodyfat=cursor.getFloat(cursor.getColumnIndex("avbodyfat"));
			float rmuscle=cursor.getFloat(cursor.getColumnIndex("avmuscale"));
			float rbodywater=cursor.getFloat(cursor.getColumnIndex("avbodywater"));
			int rvisceralfat=cursor.getInt(cursor.getColumnIndex("avvisfat"));
			int rbmr=cursor.getInt(cursor.getColumnIndex("avbmr"));
			int rbodyage= cursor.getInt(cursor.getColumnIndex("avbodyage"));
			float rsfat= cursor.getFloat(cursor.getColumnIndex("avsfat"));
			float rifat=cursor.getFloat(cursor.getColumnIndex("avifat"));
			int  amr=cursor.getInt(cursor.getColumnIndex("avamr"));
			UserWeightRecordBean record =new UserWeightRecordBean( id,  measuretime,  ucode,
					 userno, rweight, rbone, rbmi, rbodyfat,rbodywater,  rmuscle,rvisceralfat
					,rbmr, rsfat, rifat, amr, rbodyage);
			pes.add(record);
		}
		cursor.close();
		dbs.close();
		return pes;
	}
}
