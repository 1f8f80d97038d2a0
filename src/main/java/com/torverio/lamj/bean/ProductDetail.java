/*
 * Wraps one product response in an int code, a msg string and a single DataBean payload. DataBean
 * holds one product's price, coupon, sale and link fields, two separate image lists, a banner,
 * seckill info, a list of related TKProductInfo-style results and a list of RebateUserBean tips.
 * Its nested ImagesBean pairs each image's url and size with client-side state, a cached Bitmap
 * and a selection flag. Every member stores or returns a value as given, with no checks and no
 * derived fields. Unset numbers read as 0 and unset references as null.
 */
package com.torverio.lamj.bean;

import android.graphics.Bitmap;

import java.util.List;

public class ProductDetail {

    /**
     * code and msg are stored exactly as set; nothing here ties msg to code, so callers decide
     * which code values mean success before reading data.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called; getData hands back the same DataBean instance, so edits made
     * through it change this response's payload.
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Numeric fields start at 0 and references at null, so a field left unset reads as 0 or null
     * rather than throwing. No method derives one field from another: zk_final_price,
     * reserve_price and real_price are independent, and callers pick which one to show.
     */
    public static class DataBean {
        /**
         * detailImages and images are separate lists of the same ImagesBean type; filling one
         * never fills the other.
         */
        private List<ImagesBean> detailImages;
        /**
         * id is a long here, while ImagesBean keeps its own id and tk_product_id as int.
         */
        private long id;
        private String title;
        private String discount;
        private String sub_title;
        private int tk_category_id;
        private int user_type;
        private int volume;
        private int total_amount;
        private int sold_num;
        private int type;
        private String pict_url;
        private double zk_final_price;
        private int weight;
        private double tkincome_price;
        private double max_tkincome_price;
        private String coupon_click_url;
        private int coupon_end;
        /**
         * coupon_money is an int in this class, while TKProductInfo keeps the same name as a
         * double. Moving a value from there to here needs an explicit cast that drops any
         * fraction, e.g. 5.5 becomes 5.
         */
        private int coupon_money;
        private int coupon_start;
        private String coupon_activity_id;
        private int coupon_total_count;
        private int coupon_remain_count;
        private double reserve_price;
        private int display_style;
        private double real_price;
        /**
         * tqg_start and tqg_end are stored as plain ints with no check that start comes before
         * end; the same holds for coupon_start and coupon_end.
         */
        private int tqg_start;
        private int tqg_end;
        private int is_new;
        private int package_flag;
        private int sort_order;
        private long num_iid;
        private List<ImagesBean> images;
        private long collection_id;
        /**
         * banner, seckillInfo, samePromotionProducts and tips stay null until set, so code reading
         * them needs a null check before use.
         */
        private TKBannerInfo banner;
        private SeckillBean seckillInfo;
        private List<TKTypeProductResult> samePromotionProducts;
        private List<RebateUserBean> tips;

        public TKBannerInfo getBanner() {
            return banner;
        }

        public void setBanner(TKBannerInfo banner) {
            this.banner = banner;
        }

        public int getPackage_flag() {
            return package_flag;
        }

        public void setPackage_flag(int package_flag) {
            this.package_flag = package_flag;
        }

        /**
         * Returns the stored list itself, not a copy; adding or removing items through it alters
         * this bean.
         */
        public List<TKTypeProductResult> getSamePromotionProducts() {
            return samePromotionProducts;
        }

        public void setSamePromotionProducts(List<TKTypeProductResult> samePromotionProducts) {
            this.samePromotionProducts = samePromotionProducts;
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

        public double getZk_final_price() {
            return zk_final_price;
        }

        public void setZk_final_price(double zk_final_price) {
            this.zk_final_price = zk_final_price;
        }

        public long getNum_iid() {
            return num_iid;
        }

        public void setNum_iid(long num_iid) {
            this.num_iid = num_iid;
        }

        public int getTqg_end() {
            return tqg_end;
        }

        public void setTqg_end(int tqg_end) {
            this.tqg_end = tqg_end;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public double getReal_price() {
            return real_price;
        }

        public void setReal_price(double real_price) {
            this.real_price = real_price;
        }



        public int getCoupon_total_count() {
            return coupon_total_count;
        }

        public void setCoupon_total_count(int coupon_total_count) {
            this.coupon_total_count = coupon_total_count;
        }


        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getSold_num() {
            return sold_num;
        }

        public void setSold_num(int sold_num) {
            this.sold_num = sold_num;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(int total_amount) {
            this.total_amount = total_amount;
        }

        public int getVolume() {
            return volume;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }

        public int getCoupon_end() {
            return coupon_end;
        }

        public void setCoupon_end(int coupon_end) {
            this.coupon_end = coupon_end;
        }

        public String getCoupon_click_url() {
            return coupon_click_url;
        }

        public void setCoupon_click_url(String coupon_click_url) {
            this.coupon_click_url = coupon_click_url;
        }

        public String getCoupon_activity_id() {
            return coupon_activity_id;
        }

        public void setCoupon_activity_id(String coupon_activity_id) {
            this.coupon_activity_id = coupon_activity_id;
        }

        public int getTk_category_id() {
            return tk_category_id;
        }

        public void setTk_category_id(int tk_category_id) {
            this.tk_category_id = tk_category_id;
        }

        public int getIs_new() {
            return is_new;
        }

        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getUser_type() {
            return user_type;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        public int getCoupon_money() {
            return coupon_money;
        }

        public void setCoupon_money(int coupon_money) {
            this.coupon_money = coupon_money;
        }

        public int getTqg_start() {
            return tqg_start;
        }

        public void setTqg_start(int tqg_start) {
            this.tqg_start = tqg_start;
        }

        public double getReserve_price() {
            return reserve_price;
        }

        public void setReserve_price(double reserve_price) {
            this.reserve_price = reserve_price;
        }

        public int getCoupon_remain_count() {
            return coupon_remain_count;
        }

        public void setCoupon_remain_count(int coupon_remain_count) {
            this.coupon_remain_count = coupon_remain_count;
        }

        public String getPict_url() {
            return pict_url;
        }

        public void setPict_url(String pict_url) {
            this.pict_url = pict_url;
        }

        public int getCoupon_start() {
            return coupon_start;
        }

        public void setCoupon_start(int coupon_start) {
            this.coupon_start = coupon_start;
        }

        public int getSort_order() {
            return sort_order;
        }

        public void setSort_order(int sort_order) {
            this.sort_order = sort_order;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up here too.
         */
        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public List<ImagesBean> getDetailImages() {
            return detailImages;
        }

        public void setDetailImages(List<ImagesBean> detailImages) {
            this.detailImages = detailImages;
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

        public long getCollection_id() {
            return collection_id;
        }

        public void setCollection_id(long collection_id) {
            this.collection_id = collection_id;
        }


        public SeckillBean getSeckillInfo() {
            return seckillInfo;
        }

        public void setSeckillInfo(SeckillBean seckillInfo) {
            this.seckillInfo = seckillInfo;
        }

        public List<RebateUserBean> getTips() {
            return tips;
        }

        public void setTips(List<RebateUserBean> tips) {
            this.tips = tips;
        }

        /**
         * Mixes image data (url, w, h, type, tk_product_id) with client-side state: bm caches a
         * decoded Bitmap and isSelected marks a pick. These start as null and false.
         */
        public static class ImagesBean {

            private int id;
            private String url;
            private int type;
            private int tk_product_id;
            /**
             * h and w are plain ints and 0 means unset. Nothing here derives an aspect ratio, so a
             * division by w or h must guard against zero first.
             */
            private int h;
            private int w;
            /**
             * Holding the Bitmap here keeps it reachable for as long as this bean is reachable.
             */
            private Bitmap bm;
            private boolean isSelected;
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getTk_product_id() {
                return tk_product_id;
            }

            public void setTk_product_id(int tk_product_id) {
                this.tk_product_id = tk_product_id;
            }

            public int getH() {
                return h;
            }

            public void setH(int h) {
                this.h = h;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getW() {
                return w;
            }

            public void setW(int w) {
                this.w = w;
            }

            public Bitmap getBm() {
                return bm;
            }

            /**
             * Replaces the stored reference only; the previous Bitmap is left untouched.
             */
            public void setBm(Bitmap bm) {
                this.bm = bm;
            }

            public boolean isSelected() {
                return isSelected;
            }

            /**
             * Writes isSelected. With the is-prefixed getter, JavaBeans naming exposes this
             * boolean as a property called selected.
             */
            public void setSelected(boolean selected) {
                isSelected = selected;
            }
        }
    }
}
