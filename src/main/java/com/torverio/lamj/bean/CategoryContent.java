/*
 * A plain holder of three independent lists, filled through setters. The getters return the stored
 * list references, and any list that was never set stays null.
 */
package com.torverio.lamj.bean;

import java.util.List;

/**
 * Page of one top category: products, hot products and sub-categories.
 */
public class CategoryContent {

    /**
     * Null until setProducts is called, so readers must check before iterating.
     */
    private List<TKProductInfo> products;
    private List<TKProductInfo> hotProducts;
    private List<Category> subCates;

    public List<TKProductInfo> getProducts() {
        return products;
    }

    public void setProducts(List<TKProductInfo> products) {
        this.products = products;
    }

    public List<TKProductInfo> getHotProducts() {
        return hotProducts;
    }

    public void setHotProducts(List<TKProductInfo> hotProducts) {
        this.hotProducts = hotProducts;
    }

    public List<Category> getSubCates() {
        return subCates;
    }

    public void setSubCates(List<Category> subCates) {
        this.subCates = subCates;
    }
}
