package com.torverio.lamj.exception;

public enum CustomExceptionStatus {

    // unknown error
    UNKNOWN,

    //net
    NET_TIME_OUT,


    //file
    MISS_SD_CARD,

    //weixin
    WXPAY_NOT_INSTALLED,

    //no error
    NO_ERROR,

    //pay fail
    PAY_FAILED;
}
