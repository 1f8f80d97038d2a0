package com.torverio.lamj.bean;

/**
 * Bottom tab: icon drawable id, label string id and the fragment class shown for it.
 */
public class TabBean {

    private int image;
    private int text;
    private Class<?> fragment;

    public TabBean(int image, int text, Class<?> fragment) {
        this.image = image;
        this.text = text;
        this.fragment = fragment;
    }

    public int getImage() {
        return image;
    }

    public int getText() {
        return text;
    }

    public Class<?> getFragment() {
        return fragment;
    }
}
