/*
 * Declares the generic CRUD contract each service implements, keyed by String ids; every operation
 * may throw SQLException.
 */
package com.healthcare.service;

import java.sql.SQLException;
import java.util.List;

public interface BaseService<T> {

	public int add(T t) throws SQLException;

	public List<T> queryAll() throws SQLException;

	public int update(T t) throws SQLException;

	public int delete(T t) throws SQLException;

	public int deleteById(String id) throws SQLException;

	public T queryById(String id) throws SQLException;

}
