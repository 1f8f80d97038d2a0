// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), not served here: own code, called members only.
package com.tencent.mm.opensdk.modelpay;

/** A payment request. */
public class PayReq {
    public String partnerId;
    public String prepayId;
}
