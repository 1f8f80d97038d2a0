// Test-only holder for the WeChat open SDK stand-in (com.tencent.mm.opensdk): not part of that SDK.
// BILLING: no real payment happens. The next sendReq answers this errCode once; without it, -2.
package com.tencent.mm.opensdk.openapi;

public class WXPayStub {

    private static final int ERR_USER_CANCEL = -2;
    private static Integer nextErrCode;

    private WXPayStub() {
    }

    /** Test-only: the next sendReq answers this errCode (e.g. 0 = paid), once. */
    public static synchronized void setNextErrCode(int errCode) {
        nextErrCode = errCode;
    }

    static synchronized int takeNextErrCode() {
        int code = nextErrCode == null ? ERR_USER_CANCEL : nextErrCode;
        nextErrCode = null;
        return code;
    }
}
