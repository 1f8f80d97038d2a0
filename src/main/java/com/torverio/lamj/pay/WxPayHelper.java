package com.torverio.lamj.pay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torverio.lamj.callBack.NotifyListener;
import com.torverio.lamj.exception.CustomExceptionStatus;

/**
 * WeChat payment: reports WXPAY_NOT_INSTALLED, NO_ERROR (paid) or PAY_FAILED to the listener.
 */
public class WxPayHelper {

    public static final String WX_APP_ID = "wx0000000000000000";

    public static void pay(Activity act, String mchId, String prepayId, final NotifyListener listener) {
        IWXAPI api = WXAPIFactory.createWXAPI(act, WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            listener.onNotify(CustomExceptionStatus.WXPAY_NOT_INSTALLED, null);
            return;
        }
        PayReq req = new PayReq();
        req.partnerId = mchId;
        req.prepayId = prepayId;
        api.sendReq(req, new IWXAPIEventHandler() {
            @Override
            public void onResp(BaseResp resp) {
                listener.onNotify(resp.errCode == BaseResp.ErrCode.ERR_OK
                        ? CustomExceptionStatus.NO_ERROR : CustomExceptionStatus.PAY_FAILED, null);
            }
        });
    }
}
