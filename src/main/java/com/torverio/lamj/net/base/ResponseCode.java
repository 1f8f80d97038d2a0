package com.torverio.lamj.net.base;

/**
 * Business codes of the API envelope's code field.
 */
public class ResponseCode {

    public static final int SUCCESS = 200;
    public static final int NO_VIP_ERROR = 1001;
}
