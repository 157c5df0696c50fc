/*
 * Wraps an ORMLite Dao for UserWeightRecordBean, providing the generic CRUD methods of BaseService
 * plus per-user queries keyed on userno and ordered by measuretime. Sync state lives in issync:
 * queryUnSyncRecords fetches unsynced rows in small batches, and addSyncRecords stores incoming
 * rows flagged as synced, using megerRecord to skip any user/time pair already stored.
 */
package com.healthcare.service;

import android.util.Log;

import com.healthcare.model.UserWeightRecordBean;
import com.healthcare.util.StringUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public class UserWeightRecordService implements BaseService<UserWeightRecordBean>{
	private static final String TAG = UserWeightRecordService.class
			.getSimpleName();
	private Dao<UserWeightRecordBean, Integer> dao = null;
	public UserWeightRecordService(Dao<UserWeightRecordBean, Integer> dao){
		this.dao=dao;
	}
	@Override
	public int add(UserWeightRecordBean t) throws SQLException {
		return dao.create(t);
	}

	@Override
	public List<UserWeightRecordBean> queryAll() throws SQLException {
		return dao.queryForAll();
	}

	@Override
	public int update(UserWeightRecordBean t) throws SQLException {
		return dao.update(t);
	}

	@Override
	public int delete(UserWeightRecordBean t) throws SQLException {
		return dao.delete(t);
	}
	
	@Override
	public int deleteById(String id) throws SQLException {
		// A non-numeric id deletes nothing and returns 0 instead of raising a parse error.
		if(!StringUtils.isNumeric(id)){
			return 0;
		}
		return dao.deleteById(Integer.parseInt(id));
	}

	@Override
	public UserWeightRecordBean queryById(String id) throws SQLException {
		// Only null or blank ids are screened here; any other non-numeric text makes
		// Integer.parseInt throw NumberFormatException.
		if (id == null || "".equals(id.trim())) {
			return null;
		}
		return dao.queryForId(Integer.parseInt(id));
	}

	/**
	 * Returns all of the user's records newest first, or null rather than an empty list when
	 * userno is null or empty.
	 */
	public List<UserWeightRecordBean> queryUserRecords(String userno) throws SQLException {
		List<UserWeightRecordBean> ls=null;
		if(userno!=null&&!"".equals(userno)){
			QueryBuilder<UserWeightRecordBean, Integer> qb=dao.queryBuilder();
        	qb.where().eq("userno", userno);
        	// false means descending order, so index 0 is the latest measurement.
        	qb.orderBy("measuretime", false);
        	PreparedQuery<UserWeightRecordBean> preparedQuery = qb.prepare();
        	ls=dao.query(preparedQuery);
		}
        return ls;		
	}
	public UserWeightRecordBean queryUserLastRecord(String userno) throws SQLException {
		UserWeightRecordBean bean=null;
		if(userno!=null&&!"".equals(userno)){
			QueryBuilder<UserWeightRecordBean, Integer> qb=dao.queryBuilder();
        	qb.where().eq("userno", userno);
        	qb.orderBy("measuretime",false);
        	qb.limit(1L);
        	PreparedQuery<UserWeightRecordBean> preparedQuery = qb.prepare();
        	List<UserWeightRecordBean> ls=dao.query(preparedQuery);
        	if(ls!=null&&ls.size()>0){
        		bean=ls.get(0);
        	}
		}
        return bean;
	}
	
	/**
	 * Fetches the two newest records and returns the older of them, which is the measurement
	 * before the latest one; returns null when the user has fewer than two.
	 */
	public UserWeightRecordBean queryUserLastSecondRecord(String userno) throws SQLException {
		UserWeightRecordBean bean=null;
		if(userno!=null&&!"".equals(userno)){
			QueryBuilder<UserWeightRecordBean, Integer> qb=dao.queryBuilder();
        	qb.where().eq("userno", userno);
        	qb.orderBy("measuretime",false);
        	qb.limit(2L);
        	PreparedQuery<UserWeightRecordBean> preparedQuery = qb.prepare();
        	List<UserWeightRecordBean> ls=dao.query(preparedQuery);
        	if(ls!=null&&ls.size()>1){
        		bean=ls.get(1);
        	}
		}
        return bean;
	}
	/**
	 * Returns at most ten rows with issync 0, in no set order; repeated calls return the same rows
	 * until their issync changes.
	 */
	public List<UserWeightRecordBean> queryUnSyncRecords() throws SQLException {
		QueryBuilder<UserWeightRecordBean, Integer> qb=dao.queryBuilder();
    	qb.where().eq("issync", 0);
    	qb.limit(10L);
    	PreparedQuery<UserWeightRecordBean> preparedQuery = qb.prepare();
    	return dao.query(preparedQuery);
	}
	public UserWeightRecordBean queryRecordByUsnoAndTime(String userno,String measuretime) throws SQLException {
		UserWeightRecordBean bean=null;
		if(userno!=null&&!"".equals(userno)){
			QueryBuilder<UserWeightRecordBean, Integer> qb=dao.queryBuilder();
        	// measuretime must match the stored text exactly, so the same instant written in
        	// another format does not count as a duplicate.
        	qb.where().eq("userno", userno).and().eq("measuretime", measuretime);
        	qb.limit(1L);
        	PreparedQuery<UserWeightRecordBean> preparedQuery = qb.prepare();
        	List<UserWeightRecordBean> ls=dao.query(preparedQuery);
        	if(ls!=null&&ls.size()>0){
        		bean=ls.get(0);
        	}
		}
        return bean;
	}
	
	// Inserts the record only when none exists yet for the same user and measure time.
	public int megerRecord(UserWeightRecordBean record) throws SQLException {
		// count stays 0 for a null record or an existing match; otherwise it holds the row count
		// that dao.create returns.
		int count=0;
		if(record!=null){
			UserWeightRecordBean recordDB=queryRecordByUsnoAndTime(record.getUserno(), record.getMeasuretime());
			if(recordDB==null){
				count=dao.create(record);
				// The success message is written at error level.
				Log.e(TAG, "同步用户测量记录数据，添加用户测量数据成功:"+record.getRweight());
			}
		}
		return count;
	}
	
	
	public void addSyncRecords(List<UserWeightRecordBean> resords) throws SQLException {
		if(resords!=null&&resords.size()>0){
			for(UserWeightRecordBean userWeightRecordBean:resords){
				// The flag is set on the caller's objects before the duplicate check, so records
				// skipped as duplicates also come back marked as synced.
				userWeightRecordBean.setIssync(1);
				megerRecord(userWeightRecordBean);
				
			}
		}
		
	}
    
}
