// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), not served here: own code, called members only.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Receives the answer to a request. */
public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
