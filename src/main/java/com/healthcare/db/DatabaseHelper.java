/*
 * Opens the scale.db SQLite database through OrmLite and hands out one DAO per table: registered
 * accounts, users, deleted users and weight records. onCreate builds the four tables on first
 * open, and onUpgrade drops and rebuilds them when DATABASE_VERSION rises. Each getter creates its
 * DAO on its first call and returns that same instance afterwards.
 */
package com.healthcare.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.healthcare.model.RegisterBean;
import com.healthcare.model.UserInfoBean;
import com.healthcare.model.UserInfoDeletedBean;
import com.healthcare.model.UserWeightRecordBean;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 *共享SQLite数据库的实体
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    // 数据库的文件名
    private static final String DATABASE_NAME = "scale.db";
    // 数据库的版本便于更新
    private static final int DATABASE_VERSION = 1;

    /**
     * The DAO caches start null and are filled lazily by their getters; RegisterBean is keyed by
     * String, the other three by Integer.
     */
    private Dao<RegisterBean, String> regsiterDao;

    private Dao<UserInfoBean, Integer> userinfoDao;

    private Dao<UserInfoDeletedBean, Integer> userinfodeletedDao;

    private Dao<UserWeightRecordBean, Integer> recordDao;

    /**
     * The null argument selects the default cursor factory; raising DATABASE_VERSION is what
     * triggers onUpgrade on existing installs.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the database file does not exist yet.
     */
    @Override
    public void onCreate(SQLiteDatabase sqliteDatabase, ConnectionSource connectionSource) {
        try {
            //注册账户
            TableUtils.createTable(connectionSource, RegisterBean.class);
            //用户
            TableUtils.createTable(connectionSource, UserInfoBean.class);
            // 已删除用户
            TableUtils.createTable(connectionSource, UserInfoDeletedBean.class);
            // 用户记录
            TableUtils.createTable(connectionSource, UserWeightRecordBean.class);
        } catch (SQLException e) {
            // A failed create is only logged, so the app carries on and later DAO calls meet
            // missing tables; any tables created before the failure remain.
            Log.e(DatabaseHelper.class.getName(), "Unable to create datbases", e);
        }
    }
    
    /**
     * Every table is dropped, so all stored accounts, users and records are lost on upgrade;
     * passing true makes dropTable ignore errors such as a table that does not exist.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqliteDatabase, ConnectionSource connectionSource, int oldVer, int newVer) {
        try {
            //注册账户
            TableUtils.dropTable(connectionSource, RegisterBean.class, true);
            //用户
            TableUtils.dropTable(connectionSource, UserInfoBean.class, true);
            // 已删除用户
            TableUtils.dropTable(connectionSource, UserInfoDeletedBean.class, true);
            // 用户记录
            TableUtils.dropTable(connectionSource, UserWeightRecordBean.class, true);
            // 重新初始化表格
            onCreate(sqliteDatabase, connectionSource);
        } catch (SQLException e) {
            // Logged without rethrowing, which can leave the database with some tables dropped.
            Log.e(DatabaseHelper.class.getName(), "Unable to upgrade database from version " + oldVer + " to new "
                    + newVer, e);
        }
    }
    /**
     * @Description 返回注册的类Dao服务
     */
    public Dao<RegisterBean, String> getRegsiterDao() throws SQLException {
        // getDao runs only once per helper instance; later calls return the cached DAO.
        if (regsiterDao == null) {
            regsiterDao = getDao(RegisterBean.class);
        }
        return regsiterDao;
    }
    /**
     * @Description 返回用户信息表的Dao服务
     */
    public Dao<UserInfoBean, Integer> getUserinfoDao() throws SQLException {
        if (userinfoDao == null) {
            userinfoDao = getDao(UserInfoBean.class);
        }
        return userinfoDao;
    }
    
    /**
     * @Description 返回用户软件删除数据表的服务
     */
    public Dao<UserInfoDeletedBean, Integer> getUserinfodeletedDao() throws SQLException {
        if (userinfodeletedDao == null) {
            userinfodeletedDao = getDao(UserInfoDeletedBean.class);
        }
        return userinfodeletedDao;
    }
    
    /**
     * @Description 返回称的历史记录数据表的服务
     */
    public Dao<UserWeightRecordBean, Integer> getRecordDao() throws SQLException {
        if (recordDao == null) {
            recordDao = getDao(UserWeightRecordBean.class);
        }
        return recordDao;
    }
}
