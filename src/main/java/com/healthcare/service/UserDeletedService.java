/*
 * Stores and queries UserInfoDeletedBean rows through an ORMLite Dao with Integer ids, turning the
 * String ids of BaseService into Integers. Besides plain CRUD it builds filtered queries with
 * QueryBuilder and Where: guest rows by usergroup "9", and rows by ucode, by usergroup plus
 * macaddress, and by issync 0. createGuest writes usergroup "9" with issync 1, so queryGuest finds
 * that row and queryUnSyncUsers skips it.
 */
package com.healthcare.service;

import com.healthcare.constants.UtilConstants;
import com.healthcare.model.RegisterBean;
import com.healthcare.model.UserInfoDeletedBean;
import com.healthcare.util.StringUtils;
import com.healthcare.util.UID;
import com.healthcare.util.UtilTooth;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

public class UserDeletedService implements BaseService<UserInfoDeletedBean> {
	private static final String TAG = UserDeletedService.class.getSimpleName();
	private Dao<UserInfoDeletedBean, Integer> userdeleteddao = null;

	public UserDeletedService(Dao<UserInfoDeletedBean, Integer> userdeleteddao) {
		this.userdeleteddao = userdeleteddao;
	}

	@Override
	public int add(UserInfoDeletedBean t) throws SQLException {
		return userdeleteddao.create(t);
	}

	@Override
	public List<UserInfoDeletedBean> queryAll() throws SQLException {
		return userdeleteddao.queryForAll();
	}

	@Override
	public int update(UserInfoDeletedBean t) throws SQLException {
		return userdeleteddao.update(t);
	}

	@Override
	public int delete(UserInfoDeletedBean t) throws SQLException {
		return userdeleteddao.delete(t);
	}

	/**
	 * When StringUtils.isNumeric rejects the id, 0 is returned without touching the database, the
	 * same count as deleting nothing.
	 */
	@Override
	public int deleteById(String id) throws SQLException {
		if (!StringUtils.isNumeric(id)) {
			return 0;
		} else {
			return userdeleteddao.deleteById(Integer.parseInt(id));
		}

	}

	/**
	 * Only a null or blank id short-circuits to null; any other id goes to Integer.parseInt before
	 * the lookup.
	 */
	@Override
	public UserInfoDeletedBean queryById(String id) throws SQLException {
		// 判断有效字段
		if (id == null || "".equals(id.trim())) {
			return null;
		} else {
			return userdeleteddao.queryForId(Integer.parseInt(id));

		}
	}

	/**
	 * Returns the first row whose usergroup equals "9", or null when the query finds none.
	 */
	public UserInfoDeletedBean queryGuest() throws SQLException {
		UserInfoDeletedBean user = null;
		QueryBuilder<UserInfoDeletedBean, Integer> qb = userdeleteddao.queryBuilder();
		Where<UserInfoDeletedBean, Integer> where = qb.where();
		where.eq("usergroup", "9");
		qb.limit(1L);
		PreparedQuery<UserInfoDeletedBean> preparedQuery = qb.prepare();

		List<UserInfoDeletedBean> ls = userdeleteddao.query(preparedQuery);

		if (ls != null && ls.size() != 0) {
			user = ls.get(0);
		}

		return user;

	}

	/**
	 * Builds a row with the fixed guest id and defaults, a fresh userno from UID, and bind and
	 * update times from the current date. It then inserts the row and returns the same bean.
	 */
	public UserInfoDeletedBean createGuest() throws SQLException {
		UserInfoDeletedBean bean = new UserInfoDeletedBean();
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

		userdeleteddao.create(bean);

		return bean;
	}

	public List<UserInfoDeletedBean> queryGuests() throws SQLException {

		QueryBuilder<UserInfoDeletedBean, Integer> qb = userdeleteddao.queryBuilder();
		Where<UserInfoDeletedBean, Integer> where = qb.where();
		where.eq("usergroup", "9");
		// The limit keeps the list to at most one row, so with three guest rows stored it still
		// holds one.
		qb.limit(1L);
		PreparedQuery<UserInfoDeletedBean> preparedQuery = qb.prepare();

		return userdeleteddao.query(preparedQuery);
	}

	/**
	 * A null ucode returns null rather than an empty list. Otherwise matching rows come back
	 * newest first, because the ascending flag passed to orderBy for lastuptime is false.
	 */
	public List<UserInfoDeletedBean> queryRegUsers(String ucode) throws SQLException {
		if (ucode == null) {
			return null;
		} else {
			QueryBuilder<UserInfoDeletedBean, Integer> qb = userdeleteddao.queryBuilder();
			Where<UserInfoDeletedBean, Integer> where = qb.where();
			where.eq("ucode", ucode);
			qb.orderBy("lastuptime", false);
			PreparedQuery<UserInfoDeletedBean> preparedQuery = qb.prepare();

			return userdeleteddao.query(preparedQuery);
		}
	}

	/**
	 * If either argument is null the method returns null. Otherwise it returns rows matching both
	 * columns, newest lastuptime first.
	 */
	public List<UserInfoDeletedBean> queryUsersWithGroupAndMacaddress(String group, String macaddress)
			throws SQLException {

		List<UserInfoDeletedBean> list = null;
		if (group != null && macaddress != null) {
			QueryBuilder<UserInfoDeletedBean, Integer> qb = userdeleteddao.queryBuilder();
			Where<UserInfoDeletedBean, Integer> where = qb.where();
			where.eq("usergroup", group).and().eq("macaddress", macaddress);
			qb.orderBy("lastuptime", false);
			PreparedQuery<UserInfoDeletedBean> preparedQuery = qb.prepare();

			list = userdeleteddao.query(preparedQuery);

		}

		return list;
	}

	/**
	 * Picks rows with issync 0, narrowed to reg's ucode when reg is given, at most 5 per call.
	 */
	public List<UserInfoDeletedBean> queryUnSyncUsers(RegisterBean reg) throws SQLException {
		QueryBuilder<UserInfoDeletedBean, Integer> qb = userdeleteddao.queryBuilder();

		Where<UserInfoDeletedBean, Integer> where = qb.where();
		if (reg != null) {
			where.eq("issync", 0).and().eq("ucode", reg.getUcode());
		} else {
			where.eq("issync", 0);
		}
		qb.limit(5L);
		PreparedQuery<UserInfoDeletedBean> preparedQuery = qb.prepare();

		return userdeleteddao.query(preparedQuery);
	}

	/**
	 * Loads every row and matches macaddress case-insensitively in memory. Each match gets
	 * usergroup and macaddress set to empty strings and is saved with its own update. A null
	 * strMacAddress matches nothing, because equalsIgnoreCase returns false for null.
	 */
	public void restAllUser(String strMacAddress) throws SQLException {
		List<UserInfoDeletedBean> users = queryAll();
		if (users != null && users.size() > 0) {
			for (UserInfoDeletedBean userInfoDeleted : users) {
				if (userInfoDeleted.getMacaddress() != null && userInfoDeleted.getMacaddress().equalsIgnoreCase(strMacAddress)) {
					userInfoDeleted.setUsergroup("");
					userInfoDeleted.setMacaddress("");
					update(userInfoDeleted);
				}
			}
		}
	}

	/**
	 * Unlike queryRegUsers, ucode is not checked for null and no ordering is applied.
	 */
	public List<UserInfoDeletedBean> queryRegUsersByUcode(String ucode) throws SQLException {
		QueryBuilder<UserInfoDeletedBean, Integer> qb = userdeleteddao.queryBuilder();
		Where<UserInfoDeletedBean, Integer> where = qb.where();

		where.eq("ucode", ucode);

		PreparedQuery<UserInfoDeletedBean> preparedQuery = qb.prepare();
		List<UserInfoDeletedBean> users = userdeleteddao.query(preparedQuery);
		return users;
	}

}
