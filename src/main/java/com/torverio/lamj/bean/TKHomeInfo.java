/*
 * Gathers what one home screen load carries. That is lists of banners, nav entries, products,
 * activity banners and extend banners, plus single TKBannerInfo slots for named spots and a few
 * title strings. Each field is set and read on its own with no checks, and unset slots read as
 * null. Getters return the stored references, so any list handed out is the live one held here.
 */
package com.torverio.lamj.bean;

import java.util.List;

public class TKHomeInfo {

    /**
     * banners and navs share the TKBannerInfo element type, so code rendering them can tell them
     * apart only by which list it read.
     */
    private List<TKBannerInfo> banners;
    private List<TKBannerInfo> navs;  //导航栏按钮
    /**
     * The TKBannerInfo fields without private are package-private. Other classes in
     * com.torverio.lamj.bean can read and write them directly, without going through the
     * setters.
     */
    TKBannerInfo preferred;//特惠badmin
    TKBannerInfo coupon;//优惠券badmin
    TKBannerInfo seckill;//秒杀badmin
    TKBannerInfo adPop;//弹屏广告
    TKBannerInfo sign;//签到badmin
    TKBannerInfo adMid;//中间广告
    TKBannerInfo seckillResult;//秒杀结果
    TKBannerInfo adUnLogin;//未登录广告
    /**
     * Each TKProductInfo's getTitle prefers its sub_title, so titles shown from this list may
     * differ from the raw title field.
     */
    private List<TKProductInfo> products;//产品
    private String productTip;//产品栏tip
    private String productTitle;//产品title
    private String registPic;
    /**
     * superSale and userNewBanner also lack private, so the package-level access noted above
     * applies to them as well.
     */
    TKBannerInfo superSale;
    TKBannerInfo userNewBanner;
    /**
     * A list of plain strings kept apart from productTitle and activityTitle; nothing keeps them
     * in sync.
     */
    private List<String> titles;
    private String activityTitle;//活动分类标题
    /**
     * extendBannerOne, extendBannerTwo and the extendBanners list are stored separately; setting
     * the list does not fill the two single slots, nor the reverse.
     */
    private TKBannerInfo extendBannerOne;// 首页拓展运营位1
    private TKBannerInfo extendBannerTwo;// 首页拓展运营位2
    private List<TKBannerInfo> activityBanners; //首页活动分类运营位;
    private List<TKBannerInfo> extendBanners;

    public List<TKBannerInfo> getBanners() {
        return banners;
    }

    public void setBanners(List<TKBannerInfo> banners) {
        this.banners = banners;
    }

    public TKBannerInfo getPreferred() {
        return preferred;
    }

    public void setPreferred(TKBannerInfo preferred) {
        this.preferred = preferred;
    }

    public TKBannerInfo getCoupon() {
        return coupon;
    }

    public void setCoupon(TKBannerInfo coupon) {
        this.coupon = coupon;
    }

    public TKBannerInfo getSeckill() {
        return seckill;
    }

    public void setSeckill(TKBannerInfo seckill) {
        this.seckill = seckill;
    }

    public List<TKProductInfo> getProducts() {
        return products;
    }

    public void setProducts(List<TKProductInfo> products) {
        this.products = products;
    }

    public String getProductTip() {
        return productTip;
    }

    public void setProductTip(String productTip) {
        this.productTip = productTip;
    }

    public String getRegistPic() {
        return registPic;
    }

    public void setRegistPic(String registPic) {
        this.registPic = registPic;
    }

    public TKBannerInfo getAdPop() {
        return adPop;
    }

    public void setAdPop(TKBannerInfo adPop) {
        this.adPop = adPop;
    }

    public TKBannerInfo getSign() {
        return sign;
    }

    public void setSign(TKBannerInfo sign) {
        this.sign = sign;
    }

    public TKBannerInfo getAdMid() {
        return adMid;
    }

    public void setAdMid(TKBannerInfo adMid) {
        this.adMid = adMid;
    }

    public TKBannerInfo getAdUnLogin() {
        return adUnLogin;
    }

    public void setAdUnLogin(TKBannerInfo adUnLogin) {
        this.adUnLogin = adUnLogin;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public TKBannerInfo getSuperSale() {
        return superSale;
    }

    public void setSuperSale(TKBannerInfo superSale) {
        this.superSale = superSale;
    }

    /**
     * Returns null, not an empty list, when navs were never set.
     */
    public List<TKBannerInfo> getNavs() {
        return navs;
    }

    public void setNavs(List<TKBannerInfo> navs) {
        this.navs = navs;
    }

    public TKBannerInfo getSeckillResult() {
        return seckillResult;
    }

    public void setSeckillResult(TKBannerInfo seckillResult) {
        this.seckillResult = seckillResult;
    }

    public TKBannerInfo getUserNewBanner() {
        return userNewBanner;
    }

    public void setUserNewBanner(TKBannerInfo userNewBanner) {
        this.userNewBanner = userNewBanner;
    }

    public List<String> getTitles() {
        return titles;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }


    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public List<TKBannerInfo> getActivityBanners() {
        return activityBanners;
    }

    public void setActivityBanners(List<TKBannerInfo> activityBanners) {
        this.activityBanners = activityBanners;
    }

    public TKBannerInfo getExtendBannerOne() {
        return extendBannerOne;
    }

    public void setExtendBannerOne(TKBannerInfo extendBannerOne) {
        this.extendBannerOne = extendBannerOne;
    }

    public TKBannerInfo getExtendBannerTwo() {
        return extendBannerTwo;
    }

    public void setExtendBannerTwo(TKBannerInfo extendBannerTwo) {
        this.extendBannerTwo = extendBannerTwo;
    }

    public List<TKBannerInfo> getExtendBanners() {
        return extendBanners;
    }

    /**
     * Stores the given list as is, including null, which makes getExtendBanners return null again.
     */
    public void setExtendBanners(List<TKBannerInfo> extendBanners) {
        this.extendBanners = extendBanners;
    }
}
