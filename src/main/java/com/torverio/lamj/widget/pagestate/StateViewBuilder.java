/*
 * Plain holder of optional texts and icon resource ids. Each setter returns this for chaining, and
 * each getter returns what was set: null for an unset text, 0 for an unset icon. There is no
 * loading icon.
 */
package com.torverio.lamj.widget.pagestate;

/**
 * Texts and icons for StateView's empty, error and loading states; an unset text or icon keeps
 * the state layout's own.
 */
public class StateViewBuilder {
    private String emptyText;
    /**
     * 0 means unset, since no valid Android resource id is 0.
     */
    private int emptyIcon;
    private String errorText;
    private int errorIcon;
    private String loadingText;

    public String getEmptyText() {
        return emptyText;
    }

    public StateViewBuilder setEmptyText(String emptyText) {
        this.emptyText = emptyText;
        return this;
    }

    public int getEmptyIcon() {
        return emptyIcon;
    }

    public StateViewBuilder setEmptyIcon(int emptyIcon) {
        this.emptyIcon = emptyIcon;
        return this;
    }

    public String getErrorText() {
        return errorText;
    }

    public StateViewBuilder setErrorText(String errorText) {
        this.errorText = errorText;
        return this;
    }

    public int getErrorIcon() {
        return errorIcon;
    }

    public StateViewBuilder setErrorIcon(int errorIcon) {
        this.errorIcon = errorIcon;
        return this;
    }

    public String getLoadingText() {
        return loadingText;
    }

    public StateViewBuilder setLoadingText(String loadingText) {
        this.loadingText = loadingText;
        return this;
    }
}
