/*
 * Holds the server host, the port and the relative path of each remote action, and builds full
 * HTTPS addresses from them. Every path is DONAME_PATH plus a fixed action path; getRequestUrl
 * adds the scheme, host and port at call time.
 */
package com.healthcare.constants;

/**
* @description  Url的维护列表
 */
public class HttpUrlHelper {
    /**
     * Public and non-final, so reassigning the host or port changes every address that
     * getRequestUrl builds afterwards.
     */
    public static String SERVICE_IP = "203.0.113.10";
    public static String SERVICE_PORT = "8580";
    /**
     * The path constants below are concatenated once, at class initialisation, so later changes to
     * DONAME_PATH do not reach them.
     */
    public static String DONAME_PATH= "xuntuosemp";
    
    // 注册
    public static String REGISTER_URL = DONAME_PATH+"/struts/regist/regist_regist.do";
    // 登录
    public static String LOGIN_URL =  DONAME_PATH+"/struts/regist/regist_land.do";
    //验证手机号码
    public static String VERIFYMOBILE_URL = DONAME_PATH+"/struts/regist/regist_isCanRegister.do";
    //重置密码
    public static String RESETPASS_URL = DONAME_PATH+"/struts/regist/regist_resetPassByMobile.do";
    //获取验证码
    public static String REQUESTSMS_URL = DONAME_PATH+"/struts/regist/regist_getVerifyCode.do";
    //更新AppId
    public static String UPDATE_APPID_URL = DONAME_PATH+"/struts/regist/regist_modifyappid.do";
    //修改密码
    public static String MODIFYPASS_URL = DONAME_PATH+"/struts/regist/regist_modifyPass.do";
    //邮箱找回密码
    public static String GETPASS_URL=DONAME_PATH+"/struts/regist/regist_getPassBackByEmail.do";
    //重新获取用户账号信息
    public static String SYSREGISTER_URL = DONAME_PATH+"/struts/regist/regist_downloadRegister.do";
    //上传account至服务器处理
    public static String UPLOADREGISTER_URL = DONAME_PATH+"/struts/regist/regist_updateRegister.do";
    //请求用户的列表信息
    public static String SYSUSER_URL = DONAME_PATH+"/struts/user/user_downloadUser.do";
    //请求用户的历史记录信息
    public static String SYSUSER_RECORD_REQUEST_URL = DONAME_PATH+ "/struts/record/record_downloadRequest.do";
    //下载用户的历史记录数据
    public static String SYSUSER_RECORD_URL = DONAME_PATH+"/struts/record/record_downloadRecord.do";
    //上传未同步用户的信息
    public static String UPLOAD_USER_URL = DONAME_PATH+"/struts/user/user_syncUser.do";
    //用户被删除后上传给服务器端
    public static String DELETE_USER_URL = DONAME_PATH+"/struts/user/user_deleteUser.do";
    //连接server后请求同步数据，更新状态
    public static String REQUEST_SYNCSTATUS_URL = DONAME_PATH+"/struts/regist/regist_login.do";
    // 上传个User的测量记录（请求）
    public static String UPLOAD_RECORD_REQUEST_URL = DONAME_PATH+"/struts/record/record_syncRecords.do";

    public static String getRequestUrl(String url) {
        // A null path returns this empty string rather than a partial address.
        String u = "";
        if (url != null) {
            if (url.startsWith("/") || url.startsWith("\\")) {
                u = "https://" + SERVICE_IP + ":" + SERVICE_PORT + url;
            } else {
                u = "https://" + SERVICE_IP + ":" + SERVICE_PORT + "/" + url;
            }
        }
        return u;
    }
}
