// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), not served here: own code, called members only.
// BILLING: no real payment happens; see WXPayStub.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {

    /** True when the package "com.tencent.mm" is installed. */
    boolean isWXAppInstalled();

    /** Answers through handler.onResp on the main thread; errCode -2 (cancelled) unless a test set one. */
    boolean sendReq(PayReq req, IWXAPIEventHandler handler);
}
