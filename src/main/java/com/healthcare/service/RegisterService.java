/*
 * Wraps an ORMLite Dao keyed by String to store RegisterBean rows. Each BaseService call goes
 * straight to the matching Dao method, and two extra lookups, by mobile and by mobile plus pass,
 * return the first match or null.
 */
package com.healthcare.service;

import com.healthcare.model.RegisterBean;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

public class RegisterService implements BaseService<RegisterBean> {

	/**
	 * Set once by the constructor; every method reads it, so a null Dao passed in fails on first
	 * use.
	 */
	Dao<RegisterBean, String> dao = null;

	public RegisterService(Dao<RegisterBean, String> dao) {
		this.dao = dao;
	}

	@Override
	public int add(RegisterBean t) throws SQLException {
		return dao.create(t);
	}

	@Override
	public List<RegisterBean> queryAll() throws SQLException {
		return dao.queryForAll();
	}

	@Override
	public int update(RegisterBean t) throws SQLException {
		return dao.update(t);
	}

	@Override
	public int delete(RegisterBean t) throws SQLException {
		return dao.delete(t);
	}

	@Override
	public int deleteById(String id) throws SQLException {
		return dao.deleteById(id);
	}

	@Override
	public RegisterBean queryById(String id) throws SQLException {
		return dao.queryForId(id);
	}

	/**
	 * Returns null without querying when mobile is null or empty. Otherwise it asks for rows whose
	 * mobile column equals it, limited to one, and returns that row, or null when none match.
	 */
	public RegisterBean queryByMobile(String mobile) throws SQLException {
		RegisterBean bean = null;
		if (mobile != null && !"".equals(mobile)) {
			QueryBuilder<RegisterBean, String> qb = dao.queryBuilder();
			Where<RegisterBean, String> where = qb.where();
			where.eq("mobile", mobile);
			qb.limit(1L);
			PreparedQuery<RegisterBean> preparedQuery = qb.prepare();

			List<RegisterBean> ls = dao.query(preparedQuery);

			if (ls != null && ls.size() > 0) {
				bean = ls.get(0);
			}

		}
		return bean;

	}

	/**
	 * Same flow as queryByMobile with pass joined by and(), so a row comes back only when both
	 * columns match; only mobile is checked for null or empty before querying.
	 */
	public RegisterBean queryByMobileAndPass(String mobile, String pass) throws SQLException {
		RegisterBean bean = null;
		if (mobile != null && !"".equals(mobile)) {
			QueryBuilder<RegisterBean, String> qb = dao.queryBuilder();
			Where<RegisterBean, String> where = qb.where();
			where.eq("mobile", mobile).and().eq("pass", pass);
			qb.limit(1L);
			PreparedQuery<RegisterBean> preparedQuery = qb.prepare();

			List<RegisterBean> ls = dao.query(preparedQuery);

			if (ls != null && ls.size() > 0) {
				bean = ls.get(0);
			}

		}
		return bean;

	}

}
