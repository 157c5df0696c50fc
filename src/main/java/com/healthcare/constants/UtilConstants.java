/*
 * Application-wide constants plus mutable static state shared by every class that uses it: the
 * current user and its index, the database helper, stored preferences, login and binding details,
 * and registration input. Nothing here is synchronised or reset, so each value lives until it is
 * reassigned. For example, ParseDateHelper.parseWeightRecord returns null while CURRENT_USER is
 * still null.
 */
package com.healthcare.constants;

import com.healthcare.db.DatabaseHelper;
import com.healthcare.main.Mainpage;
import com.healthcare.model.RegisterBean;
import com.healthcare.model.UserInfoBean;
import com.healthcare.util.SharedPreferencesUtil;

/**
 *         项目常量
 */
public class UtilConstants {

    // 应用程序下载路径
    public static final String APPLICATION_PATH = "Healthcare/";
    // 应用程序前后台服务启动广播
    public static final String APP_STATE_ONFOREGROUND = "com.example.appstate.APP_STATE_ONFOREGROUND";
    /**
     * Paired with APP_STATE_ONFOREGROUND as the action strings of the foreground and background
     * broadcasts.
     */
    public static final String APP_STATE_ONBACKGROUND = "com.example.appstate.APP_STATE_ONBACKGROUND";

    // 手机SDCARD的根目录常量
    public static final String SDCARD_ROOT_PATH = "/mnt/sdcard/";

    // 应用程序缓存相关路径
    public static final String IMAGE_CACHE_PATH = "Photos";
    /**
     * A relative folder name, whereas USER_HEADER_SHOT_PATH below is an absolute path.
     */
    public static final String USER_HEADER_CACHE_PATH = "/userimage/";
    public static final String USER_HEADER_SHOT_PATH = "/sdcard/userimage/";

    //切换用户的广播参数
    public static final String SELECT_USERLIST = "com.health.main.selectuser";
    //更新用户的参数
    public static final String UPDATE_USERLIST = "com.health.main.updateuser";

    // APP的代号
    public static final String APP_CODE_NAME = "xuntuo";
    
    // 默认选择的单位代码
    public static String CHOICE_DANWEI_DAIMA = "01";
    // 判断是否是英文模式
    public static boolean IS_EN_LANGUAGE = false;

    // 默认选择的单位 默认是KG
    public static String CHOICE_DANWEI = "kg";
    /**
     * Unit codes compared with CHOICE_DANWEI_DAIMA, whose default "01" matches the KG code; these
     * are separate strings, so changing one does not update the other.
     */
    public static String KG_DANWEI_CODE = "01";
    public static String LB_DANWEI_CODE = "02";
    public static String ST_DANWEI_CODE = "04";
    
    
    
    // 数据库管理员 包含了表出来的相关类
    public static DatabaseHelper dbHelper = null;
    // 注册数据
    public static RegisterBean REGISTER = null;
    // 当前用户是否是邮箱登陆的
    public static boolean isemaillogin = true;
    // 管理当前操作的用户对象
    public static UserInfoBean CURRENT_USER = null;
    // 管理当前用户的角标值
    public static int CURRENT_USER_INDEX = -1;
    // 管理当前的轻量级存储的信息
    public static SharedPreferencesUtil su = null;
    // 上次登陆用户的id
    public static int LAST_USER_ID = 0;
    // GUEST的id默认是999
    public static int GUEST_ID = 999;
    // 判断是否是客户端连接模式
    public static boolean IS_CLIENT_MODEL = false;
    // 判断是否是数据同步的过程
    public static boolean IS_IN_DATAUPDATE = false;

    // 获取当前ble是否已经绑定并记住的mac地址
    public static String BLE_MAC = "";

    // 获取当前ble是否已经绑定并记住的 绑定的年月日
    public static String BLE_BINGTIME = "";

    // 当前的登陆的邮箱账号
    public static String LAST_LOGIN_ACCOUNT = "";
    // 当前的登陆的邮箱账号的密码
    public static String LAST_LOGIN_PASS = "";
    // 当前的登陆的appid
    public static String APPID = "";

    /**
     * 本地的全局mainpage
     */
    public static Mainpage ownMainPage = null;

    // 注册信息
    public static int register_sex = 0;
    /**
     * Registration inputs start at 0 or empty and hold what the user entered until they are
     * reassigned.
     */
    public static int register_height = 0;
    public static String register_name = "";
    public static String register_birthday = "";
}
