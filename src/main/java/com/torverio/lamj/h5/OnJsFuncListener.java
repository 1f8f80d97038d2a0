/*
 * Callback a handler uses to ask the host to run a named JavaScript function with one string
 * argument.
 */
package com.torverio.lamj.h5;

/**
 * 回调h5
 */
public interface OnJsFuncListener {
    void callJsFunc(String callback, String arg);

}
