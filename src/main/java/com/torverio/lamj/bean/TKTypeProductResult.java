package com.torverio.lamj.bean;

/**
 * Entry of ProductDetail.DataBean.samePromotionProducts. No field of it is read by the app.
 */
public class TKTypeProductResult {
}
