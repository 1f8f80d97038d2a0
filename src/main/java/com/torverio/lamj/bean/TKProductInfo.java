/*
 * Describes one product entry for lists: pricing, coupon, sale count, image and link fields, plus
 * client-side flags for selection and display. getTitle is the one accessor with logic: it prefers
 * sub_title when that is non-empty and falls back to title. The images list reuses
 * ProductDetail.DataBean.ImagesBean, so list entries and the detail payload share one image type.
 * Other members store and return values as given, reading 0, false or null until set.
 */
package com.torverio.lamj.bean;

import java.util.List;

public class TKProductInfo {

    private long id;
    private String cover_url; // 封面图
    private String title;
    private String discount;
    private String sub_title;
    private int display_style;
    /**
     * tk_category_id is a long here but an int in ProductDetail.DataBean, so copying from this
     * class into that one needs a narrowing cast.
     */
    private long tk_category_id;
    private int user_type;
    private int volume;
    private int total_amount;
    private int sold_num;  // 售卖数量
    private String pict_url;
    private int package_flag;
    private double zk_final_price;
    private double tkincome_price;
    private double max_tkincome_price;
    private String coupon_click_url;
    private int coupon_end;
    /**
     * A double here, while DataBean stores coupon_money as int; a value such as 3.5 survives in
     * this class but not after a cast into DataBean.
     */
    private double coupon_money;
    private int coupon_start;
    private String coupon_activity_id;
    private int coupon_total_count;
    private int coupon_remain_count;
    private double reserve_price;     // 一口价
    /**
     * The field and its accessors keep the spelling tqg_satrt. Code reading it must call
     * getTqg_satrt, since this class has no getTqg_start.
     */
    private int tqg_satrt;
    private int tqg_end;
    private int is_new;
    private String benefit;
    private String activity_url;
    private String url;
    private double real_price;
    /**
     * Shares ImagesBean with the detail payload, so an image's bm and isSelected state travel with
     * the list reference wherever it is passed.
     */
    private List<ProductDetail.DataBean.ImagesBean> images;
    private long num_iid;

    private String title_url;

    /**
     * isSelected, isKill and showSelected all start false. Nothing here links showSelected to
     * isSelected, so each must be set on its own.
     */
    private boolean isSelected;// 是否选中
    private boolean isKill;  // 是否限时秒杀
    private boolean showSelected;
    private long collection_id;// 专辑id
    private int topic_count;
    private SeckillBean seckillInfo;// 秒杀信息
    /**
     * Kept as an int rather than a boolean; nothing here maps its values to true or false.
     */
    private int has_corner_mark;

    public int getTopic_count() {
        return topic_count;
    }

    public void setTopic_count(int topic_count) {
        this.topic_count = topic_count;
    }

    public int getPackage_flag() {
        return package_flag;
    }

    public void setPackage_flag(int package_flag) {
        this.package_flag = package_flag;
    }


    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public int getDisplay_style() {
        return display_style;
    }

    public void setDisplay_style(int display_style) {
        this.display_style = display_style;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getNum_iid() {
        return num_iid;
    }

    public void setNum_iid(long num_iid) {
        this.num_iid = num_iid;
    }

    /**
     * Returns sub_title when it is non-null and non-empty, otherwise title, which may itself be
     * null. With sub_title "" and title "Tea", the result is "Tea"; with sub_title "Tea 2-pack",
     * that wins over any title. A blank string such as " " is not empty and is returned as is.
     */
    public String getTitle() {
        if (sub_title != null && !sub_title.isEmpty()){
            return sub_title;
        }
        return title;
    }

    /**
     * Only changes what getTitle returns while sub_title is null or empty; this class has no other
     * getter for the stored title.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the raw value, with no fallback to title.
     */
    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public long getTk_category_id() {
        return tk_category_id;
    }

    public void setTk_category_id(long tk_category_id) {
        this.tk_category_id = tk_category_id;
    }

    public String getPict_url() {
        return pict_url;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public double getReserve_price() {
        return reserve_price;
    }

    public void setReserve_price(double reserve_price) {
        this.reserve_price = reserve_price;
    }

    public double getZk_final_price() {
        return zk_final_price;
    }

    public void setZk_final_price(double zk_final_price) {
        this.zk_final_price = zk_final_price;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public String getCoupon_click_url() {
        return coupon_click_url;
    }

    public void setCoupon_click_url(String coupon_click_url) {
        this.coupon_click_url = coupon_click_url;
    }

    public double getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_money(double coupon_money) {
        this.coupon_money = coupon_money;
    }

    public String getCoupon_activity_id() {
        return coupon_activity_id;
    }

    public void setCoupon_activity_id(String coupon_activity_id) {
        this.coupon_activity_id = coupon_activity_id;
    }

    public int getCoupon_start() {
        return coupon_start;
    }

    public void setCoupon_start(int coupon_start) {
        this.coupon_start = coupon_start;
    }

    public int getCoupon_end() {
        return coupon_end;
    }

    public void setCoupon_end(int coupon_end) {
        this.coupon_end = coupon_end;
    }

    public int getCoupon_total_count() {
        return coupon_total_count;
    }

    public void setCoupon_total_count(int coupon_total_count) {
        this.coupon_total_count = coupon_total_count;
    }

    public int getCoupon_remain_count() {
        return coupon_remain_count;
    }

    public void setCoupon_remain_count(int coupon_remain_count) {
        this.coupon_remain_count = coupon_remain_count;
    }

    public int getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(int total_amount) {
        this.total_amount = total_amount;
    }

    public int getSold_num() {
        return sold_num;
    }

    public void setSold_num(int sold_num) {
        this.sold_num = sold_num;
    }

    public int getTqg_satrt() {
        return tqg_satrt;
    }

    public void setTqg_satrt(int tqg_satrt) {
        this.tqg_satrt = tqg_satrt;
    }

    public int getTqg_end() {
        return tqg_end;
    }

    public void setTqg_end(int tqg_end) {
        this.tqg_end = tqg_end;
    }

    public String getActivity_url() {
        return activity_url;
    }

    public void setActivity_url(String activity_url) {
        this.activity_url = activity_url;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public double getReal_price() {
        return real_price;
    }

    public void setReal_price(double real_price) {
        this.real_price = real_price;
    }

    public String getTitle_url() {
        return title_url;
    }

    public void setTitle_url(String title_url) {
        this.title_url = title_url;
    }

    /**
     * Paired with setKill, so JavaBeans naming exposes this flag as a property called kill.
     */
    public boolean isKill() {
        return isKill;
    }

    public void setKill(boolean kill) {
        isKill = kill;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public double getMax_tkincome_price() {
        return max_tkincome_price;
    }

    public void setMax_tkincome_price(double max_tkincome_price) {
        this.max_tkincome_price = max_tkincome_price;
    }

    public double getTkincome_price() {
        return tkincome_price;
    }

    public void setTkincome_price(double tkincome_price) {
        this.tkincome_price = tkincome_price;
    }

    /**
     * Returns the live list; changes made through it change this product's images.
     */
    public List<ProductDetail.DataBean.ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ProductDetail.DataBean.ImagesBean> images) {
        this.images = images;
    }

    public long getCollection_id() {
        return collection_id;
    }

    public void setCollection_id(long collection_id) {
        this.collection_id = collection_id;
    }

    public boolean isShowSelected() {
        return showSelected;
    }

    public void setShowSelected(boolean showSelected) {
        this.showSelected = showSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getBenefit() {
        return benefit;
    }

    public void setBenefit(String benefit) {
        this.benefit = benefit;
    }

    /**
     * Null until set. isKill is a separate flag and is not derived from whether seckillInfo is
     * present.
     */
    public SeckillBean getSeckillInfo() {
        return seckillInfo;
    }

    public void setSeckillInfo(SeckillBean seckillInfo) {
        this.seckillInfo = seckillInfo;
    }

    public int getHas_corner_mark() {
        return has_corner_mark;
    }

    public void setHas_corner_mark(int has_corner_mark) {
        this.has_corner_mark = has_corner_mark;
    }
}
