package com.torverio.lamj.bean;

/**
 * Flash-sale info of a product. No field of it is read by the app.
 */
public class SeckillBean {
}
