/*
 * Keeps UserInfoBean rows in an ORMLite Dao with Integer ids, offering CRUD plus guest, ucode,
 * group-and-mac, unsynced and reset queries built with QueryBuilder. addUserList merges an
 * incoming list with what is stored: it reads the stored rows for a ucode once, then for each
 * incoming user either inserts it or copies its fields onto the stored row with the same userno.
 * Both paths set issync to 1, so merged rows drop out of queryUnSyncUsers.
 */
package com.healthcare.service;

import android.util.Log;

import com.healthcare.constants.UtilConstants;
import com.healthcare.model.RegisterBean;
import com.healthcare.model.UserInfoBean;
import com.healthcare.util.StringUtils;
import com.healthcare.util.UID;
import com.healthcare.util.UnitTools;
import com.healthcare.util.UtilTooth;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserService implements BaseService<UserInfoBean> {
	private static final String TAG = UserService.class.getSimpleName();
	private Dao<UserInfoBean, Integer> userdao = null;

	public UserService(Dao<UserInfoBean, Integer> userdao) {
		this.userdao = userdao;
	}

	@Override
	public int add(UserInfoBean t) throws SQLException {
		return userdao.create(t);
	}

	@Override
	public List<UserInfoBean> queryAll() throws SQLException {
		return userdao.queryForAll();
	}

	@Override
	public int update(UserInfoBean t) throws SQLException {
		return userdao.update(t);
	}

	@Override
	public int delete(UserInfoBean t) throws SQLException {
		return userdao.delete(t);
	}

	/**
	 * When StringUtils.isNumeric rejects the id, 0 is returned without touching the database,
	 * matching the count for no rows deleted.
	 */
	@Override
	public int deleteById(String id) throws SQLException {
		if (!StringUtils.isNumeric(id)) {
			return 0;
		} else {
			return userdao.deleteById(Integer.parseInt(id));
		}

	}

	/**
	 * Only a null or blank id returns null early; any other id goes to Integer.parseInt.
	 */
	@Override
	public UserInfoBean queryById(String id) throws SQLException {
		// 判断有效字段
		if (id == null || "".equals(id.trim())) {
			return null;
		} else {
			return userdao.queryForId(Integer.parseInt(id));

		}
	}

	/**
	 * Returns the first row with usergroup "9", the value createGuest stores, or null when none
	 * exists.
	 */
	public UserInfoBean queryGuest() throws SQLException {
		UserInfoBean user = null;
		QueryBuilder<UserInfoBean, Integer> qb = userdao.queryBuilder();
		Where<UserInfoBean, Integer> where = qb.where();
		where.eq("usergroup", "9");
		qb.limit(1L);
		PreparedQuery<UserInfoBean> preparedQuery = qb.prepare();

		List<UserInfoBean> ls = userdao.query(preparedQuery);

		if (ls != null && ls.size() != 0) {
			user = ls.get(0);
		}

		return user;

	}

	/**
	 * Inserts a guest with UtilConstants.GUEST_ID, fixed defaults, a new userno from UID and both
	 * times from the current date. bingtime and lastuptime come from two separate Date objects.
	 */
	public UserInfoBean createGuest() throws SQLException {
		UserInfoBean bean = new UserInfoBean();
		bean.setId(UtilConstants.GUEST_ID);
		bean.setAge(30);
		bean.setSex(0);
		bean.setIssync(1);
		bean.setUsergroup("9");
		bean.setHeight(170);
		bean.setUnit("kg");
		bean.setLevel(0);

		bean.setUsername("Guest");
		bean.setUserno(UID.geUserID());
		bean.setBingtime(UtilTooth.dateTimeChange(new Date()));
		bean.setLastuptime(UtilTooth.dateTimeChange(new Date()));
		bean.setBirthday("1985-5-12");

		userdao.create(bean);

		return bean;
	}

	public List<UserInfoBean> queryGuests() throws SQLException {

		QueryBuilder<UserInfoBean, Integer> qb = userdao.queryBuilder();
		Where<UserInfoBean, Integer> where = qb.where();
		where.eq("usergroup", "9");
		// Caps the list at one row, so with three guests stored the result still holds one.
		qb.limit(1L);
		PreparedQuery<UserInfoBean> preparedQuery = qb.prepare();

		return userdao.query(preparedQuery);
	}

	/**
	 * A null ucode returns null; unlike queryUsersWithGroupAndMacaddress, the rows are not
	 * ordered.
	 */
	public List<UserInfoBean> queryRegUsers(String ucode) throws SQLException {
		if (ucode == null) {
			return null;
		} else {
			QueryBuilder<UserInfoBean, Integer> qb = userdao.queryBuilder();
			Where<UserInfoBean, Integer> where = qb.where();
			where.eq("ucode", ucode);
			PreparedQuery<UserInfoBean> preparedQuery = qb.prepare();

			return userdao.query(preparedQuery);
		}
	}

	/**
	 * Both arguments must be non-null to query. Otherwise null comes back, or else rows matching
	 * both columns, newest lastuptime first.
	 */
	public List<UserInfoBean> queryUsersWithGroupAndMacaddress(String group, String macaddress) throws SQLException {

		List<UserInfoBean> list = null;
		if (group != null && macaddress != null) {
			QueryBuilder<UserInfoBean, Integer> qb = userdao.queryBuilder();
			Where<UserInfoBean, Integer> where = qb.where();
			where.eq("usergroup", group).and().eq("macaddress", macaddress);
			qb.orderBy("lastuptime", false);
			PreparedQuery<UserInfoBean> preparedQuery = qb.prepare();

			list = userdao.query(preparedQuery);

		}

		return list;
	}

	/**
	 * Selects rows with issync 0, limited to reg's ucode when reg is non-null, at most 5 per call.
	 */
	public List<UserInfoBean> queryUnSyncUsers(RegisterBean reg) throws SQLException {
		QueryBuilder<UserInfoBean, Integer> qb = userdao.queryBuilder();

		Where<UserInfoBean, Integer> where = qb.where();
		if (reg != null) {
			where.eq("issync", 0).and().eq("ucode", reg.getUcode());
		} else {
			where.eq("issync", 0);
		}
		qb.limit(5L);
		PreparedQuery<UserInfoBean> preparedQuery = qb.prepare();

		return userdao.query(preparedQuery);
	}

	/**
	 * Scans all rows in memory with a case-insensitive mac match, clears usergroup and macaddress
	 * on each match and updates it. A null argument changes nothing, since equalsIgnoreCase
	 * returns false for null.
	 */
	public void restAllUser(String strMacAddress) throws SQLException {
		List<UserInfoBean> users = queryAll();
		if (users != null && users.size() > 0) {
			for (UserInfoBean userInfoBean : users) {
				if (userInfoBean.getMacaddress()!=null && userInfoBean.getMacaddress().equalsIgnoreCase(strMacAddress)) {
					userInfoBean.setUsergroup("");
					userInfoBean.setMacaddress("");
					update(userInfoBean);
				}
			}
		}
	}

	/**
	 * Returns null when ls is null or empty. Otherwise it returns a list of every incoming bean in
	 * input order. Stored rows are looked up once by the ucode argument, not by each bean's own
	 * ucode, and are matched by userno.
	 */
	public List<UserInfoBean> addUserList(List<UserInfoBean> ls, String ucode) throws SQLException {
		List<UserInfoBean> addList = null;
		List<UserInfoBean> hasls = queryRegUsersByUcode(ucode);
		UserInfoBean lastUserInfo = null;

		if (ls != null && ls.size() > 0) {
			addList = new ArrayList<UserInfoBean>();
			for (UserInfoBean userInfoBean : ls) {
				boolean has = false;
				for (UserInfoBean userInfo : hasls) {
					if (userInfo.getUserno().equals(userInfoBean.getUserno())) {
						lastUserInfo = userInfo;
						has = true;
					
						break;
					}

				}
				//the DB don't contain the user ,add it!
				if (!has) {
					// Before the insert, the pound and stone target weights are derived from the
					// kilogram target weight, and issync 1 marks the row as synced.
					userInfoBean.setTargetweightlb(UnitTools.kgToLb(userInfoBean.getTargetweight()));
					userInfoBean.setTargetweightst(UnitTools.kgToSt(userInfoBean.getTargetweight()));
					userInfoBean.setIssync(1);
					userdao.create(userInfoBean);
					Log.e(TAG, "同步用户数据，添加用户数据成功:" + userInfoBean.getUsername());
				} else {
					// Update the local Db data
					lastUserInfo.setUserno(userInfoBean.getUserno());
					lastUserInfo.setUcode(userInfoBean.getUcode());
					lastUserInfo.setUsername(userInfoBean.getUsername());
					lastUserInfo.setSex(userInfoBean.getSex());
					lastUserInfo.setLevel(userInfoBean.getLevel());
					lastUserInfo.setAge(userInfoBean.getAge());
					lastUserInfo.setHeight(userInfoBean.getHeight());
					lastUserInfo.setWeight(userInfoBean.getWeight());
					lastUserInfo.setTargetweight(userInfoBean.getTargetweight());
					lastUserInfo.setTargetweightlb(UnitTools.kgToLb(userInfoBean.getTargetweight()));
					lastUserInfo.setTargetweightst(UnitTools.kgToSt(userInfoBean.getTargetweight()));
					lastUserInfo.setBirthday(userInfoBean.getBirthday());
					lastUserInfo.setLastuptime(userInfoBean.getLastuptime());

					lastUserInfo.setIssync(1);
					lastUserInfo.setUsergroup(userInfoBean.getUsergroup());
					lastUserInfo.setMacaddress(userInfoBean.getMacaddress());
					lastUserInfo.setPhoto(userInfoBean.getPhoto());
					lastUserInfo.setUnit(userInfoBean.getUnit());
					lastUserInfo.setBingtime(userInfoBean.getBingtime());

					// The stored row keeps its own id and any fields not copied above, so this
					// update rewrites that row in place instead of adding one.
					userdao.update(lastUserInfo);

				}

				// The incoming bean is added in the merge case too, so callers get the input
				// objects, not the stored rows that were written.
				addList.add(userInfoBean);
			}

		}

		return addList;
	}

	public List<UserInfoBean> queryRegUsersByUcode(String ucode) throws SQLException {
		QueryBuilder<UserInfoBean, Integer> qb = userdao.queryBuilder();
		Where<UserInfoBean, Integer> where = qb.where();

		where.eq("ucode", ucode);

		PreparedQuery<UserInfoBean> preparedQuery = qb.prepare();
		List<UserInfoBean> users = userdao.query(preparedQuery);
		return users;
	}

}
