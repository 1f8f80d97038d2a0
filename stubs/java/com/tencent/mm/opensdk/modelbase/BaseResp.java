// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), not served here: own code, called members only.
package com.tencent.mm.opensdk.modelbase;

/** Answer to a request; errCode ErrCode.ERR_OK (0) means success. */
public class BaseResp {

    public int errCode;

    public interface ErrCode {
        int ERR_OK = 0;
    }
}
