// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), not served here: own code, called members only.
// BILLING: no real payment happens; see WXPayStub.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(PayReq req, final IWXAPIEventHandler handler) {
                final BaseResp resp = new BaseResp();
                // Unlike the real SDK, which hands the request to the WeChat app, this stub
                // ignores req and answers the code set through WXPayStub, else -2.
                resp.errCode = WXPayStub.takeNextErrCode();
                new Handler(Looper.getMainLooper()).post(() -> handler.onResp(resp));
                return true;
            }
        };
    }
}
