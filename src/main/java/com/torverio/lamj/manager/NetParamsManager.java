/*
 * Builds the HttpParams for each request the app sends. No method does any I/O, and each returns a
 * new object. Most product and search builders add a fixed "gender" of 2 and send numbers as
 * decimal strings, while the earlier builders put raw ints and doubles.
 */
package com.torverio.lamj.manager;

import com.lzy.okgo.model.HttpParams;
import com.torverio.lamj.utils.DeviceUtil;
import com.torverio.lamj.utils.MD5Util;

public class NetParamsManager {
    public static HttpParams verifyCode(String mobile){
        //md5(mobile+"a_d_j_!@#$%^&*()")
        String smsSign = mobile + "a_d_j_!@#$%^&*()";
        // smsSign is the MD5 hash of the mobile number with the fixed suffix above appended to it,
        // so the same mobile always produces the same sign.
        String md5 = MD5Util.stringToMD5(smsSign);
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("smsSign", md5);
        params.put("smsType", "la_login");
        return params;
    }

    /**
     * manual true sends "1" and false sends "0". version comes from DeviceUtil, and model and
     * client are fixed.
     */
    public static HttpParams checkUpdate(boolean manual) {
        HttpParams params = new HttpParams();
        params.put("model", "android");
        params.put("version", DeviceUtil.getAppVersion());
        params.put("client", "lovebook");
        params.put("manual",manual?"1":"0");
        return params;
    }

    public static HttpParams login(String mobile, String verifyCode) {
        HttpParams params = new HttpParams();
        params.put("mobile",mobile);
        params.put("verifyCode",verifyCode);
        return params;
    }

    public static HttpParams chatExample(int page, int type) {
        HttpParams params = new HttpParams();
        params.put("page",page);
        params.put("type",type);
        return params;
    }

    /**
     * page is put as an int here, and the search term goes under "keyWord", while searchMap and
     * searchSuggests use the lowercase key "keyword".
     */
    public static HttpParams search(int page, String keywords, String cat_id) {
        HttpParams params = new HttpParams();
        params.put("page",page);
        params.put("keyWord",keywords);
        params.put("cat_id",cat_id);
        return params;
    }

    public static HttpParams chatDetail(int page, String cat_id) {
        HttpParams params = new HttpParams();
        params.put("page",page);
        params.put("cat_id",cat_id);
        return params;
    }

    public static HttpParams exampleDetail(String contentid) {
        HttpParams params = new HttpParams();
        params.put("contentid",contentid);
        return params;
    }

    /**
     * price is put as a double, unlike the builders below that turn numbers into strings first.
     */
    public static HttpParams pay(double price, int level_time_type, int pay_service) {
        HttpParams params = new HttpParams();
        params.put("price",price);
        params.put("level_time_type",level_time_type);
        params.put("pay_service",pay_service);
        return params;
    }

    public static HttpParams TopCategoriesMap(int full,int type) {
        HttpParams map = new HttpParams();
        map.put("gender", 2);
        map.put("full", full);
        map.put("type", type);
        return map;
    }

    public static HttpParams TopCategorieMap(long categorie_id,int sort_type,int page) {
        HttpParams map = new HttpParams();
        map.put("gender", 2);
        map.put("category_id", categorie_id);
        map.put("sort_type", sort_type);
        map.put("page", page);
        return map;
    }

    /**
     * Every number goes through String.valueOf, so a maxPrice of 20 is sent as "20.0" and a
     * categorie_id of 15 as "15". keyWord and top_cate_id are passed through unchanged.
     */
    public static HttpParams CategoryProductsMap(long categorie_id,String top_cate_id,String keyWord,int sort,int expire,double maxPrice,int page) {
        HttpParams map = new HttpParams();
        map.put("gender", 2);
        map.put("category_id", String.valueOf(categorie_id));
        map.put("top_cate_id", top_cate_id);
        map.put("expire", String.valueOf(expire));
        map.put("keyword",keyWord);
        map.put("sort_type",String.valueOf(sort));
        map.put("maxPrice",String.valueOf(maxPrice));
        map.put("page", String.valueOf(page));
        return map;
    }

    /**
     * getProductMap and getRecoProducts build the same params: gender, the id as a string and a
     * fixed column name.
     */
    public static HttpParams getProductMap(long id) {
        HttpParams map = new HttpParams();
        map.put("gender", 2);
        map.put("id", String.valueOf(id));
        map.put("column", "恋爱秘籍");
        return map;
    }

    public static HttpParams getRecoProducts(long id) {
        HttpParams map = new HttpParams();
        map.put("gender", 2);
        map.put("id", String.valueOf(id));
        map.put("column", "恋爱秘籍");
        return map;
    }

    /**
     * Unlike chatExample, page is sent as a string here.
     */
    public static HttpParams TKHomeMap(int page) {
        HttpParams map = new HttpParams();
        map.put("gender", 2);
        map.put("page", String.valueOf(page));
        return map;
    }

    public static HttpParams searchSuggests(String keyword) {
        HttpParams map = new HttpParams();
        map.put("gender", 2);
        map.put("keyword", keyword);
        return map;

    }

    public static HttpParams searchRecommend() {
        HttpParams map = new HttpParams();
        map.put("gender", 2);
        return map;
    }

    public static HttpParams searchMap(String keyword, int sort, int page) {
        HttpParams map = new HttpParams();
        map.put("gender", 2);
        map.put("keyword", keyword);
        map.put("sort_type", String.valueOf(sort));
        map.put("page", String.valueOf(page));
        return map;
    }


    /**
     * String.valueOf on a String returns it unchanged, and a null num_iid becomes the text "null".
     */
    public static HttpParams getPwd(String num_iid) {
        HttpParams map = new HttpParams();
        map.put("gender", 2);
        map.put("num_iid", String.valueOf(num_iid));
        return map;
    }
}
