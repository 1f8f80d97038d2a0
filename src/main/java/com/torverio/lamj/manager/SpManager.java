/*
 * Typed accessors over SpUtils for the signed-in user, the login and test flags, search history
 * and the first-open flag. The user is stored as a JSON string, and membership is worked out from
 * the stored user rather than saved separately.
 */
package com.torverio.lamj.manager;

import android.text.TextUtils;

import com.torverio.lamj.bean.UserInfoBean;
import com.torverio.lamj.utils.JsonUtil;
import com.torverio.lamj.utils.SpUtils;

public class SpManager {
    public static final String SP_USER = "sp_user";
    public static final String SP_IS_LOGIN = "sp_is_login";
    public static final String SP_IS_TEST = "SP_OFF_TEST";
    private static final String SEARCH_HISTORY = "search_history";
    private static final String OPEN_FIRST = "first_open";

    public static void setUserInfo(UserInfoBean user) {
        // A null user is ignored, so this method cannot clear the stored record.
        if (user == null)return;
        String userStr = JsonUtil.toJsonString(user);
        SpUtils.getInstance().saveValue(SP_USER, userStr);
    }

    public static UserInfoBean getUserInfo() {
        String uesrStr =  SpUtils.getInstance().getValue(SP_USER, "");
        if (!TextUtils.isEmpty(uesrStr)){
            return JsonUtil.fromJsonString(uesrStr, UserInfoBean.class);

        }
        // When nothing is stored, a new UserInfoBean is returned rather than null.
        return new UserInfoBean();
    }




    public static boolean getIsTest() {
        return SpUtils.getInstance().getValue(SP_IS_TEST, false);
    }

    public static void setTest(boolean isTest) {
        SpUtils.getInstance().saveValue(SP_IS_TEST, isTest);
    }

    public static void setIsLogin(boolean isLogin) {
        SpUtils.getInstance().saveValue(SP_IS_LOGIN, isLogin);
    }

    public static boolean getIsLogin() {
        return SpUtils.getInstance().getValue(SP_IS_LOGIN, false);
    }
    public static boolean isVip() {
        // VIP means a user level above zero: level 0 gives false, level 2 gives true.
        int  flag = getUserInfo().getUser_level();
        return flag > 0;
    }

    public static void setSearchHistory(String str) {
        SpUtils.getInstance().saveValue(SEARCH_HISTORY, str);
    }

    public static String getSearchHistory() {
        // Returns null, not an empty string, when no history has been saved.
        return SpUtils.getInstance().getValue(SEARCH_HISTORY, null);
    }

    public static boolean getOpenFirst() {
        // Reads true until setOpenFirst(false) has been saved.
        return SpUtils.getInstance().getValue(OPEN_FIRST, true);
    }

    public static void setOpenFirst(boolean flag) {
        SpUtils.getInstance().saveValue(OPEN_FIRST,flag);
    }

}
