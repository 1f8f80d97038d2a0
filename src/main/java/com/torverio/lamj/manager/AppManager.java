/*
 * Static helpers tied to the signed-in user: a dialog that leads to the VIP upgrade screen, a
 * token refresh that stores new user info, and a toggle for a VIP purchase footer on a list
 * adapter. Login state and membership are read from SpManager, and the refresh writes its result
 * back there.
 */
package com.torverio.lamj.manager;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.torverio.lamj.R;
import com.torverio.lamj.base.BaseDialog;
import com.torverio.lamj.bean.UserInfoBean;
import com.torverio.lamj.callBack.NotifyListener;
import com.torverio.lamj.dialog.CommonDialog;
import com.torverio.lamj.net.api.ServiceApi;
import com.torverio.lamj.net.convert.JsonCallBack;
import com.torverio.lamj.ui.mine.UpGradeVipActivity;
import com.torverio.lamj.widget.CustomButtom;

public class AppManager {

    /**
     * Builds the dialog from the upgrade layout. Its button opens UpGradeVipActivity and then
     * dismisses the dialog; the close icon only dismisses it. The tag passed to show names the
     * fragment inside fragmentManager.
     */
    public static void showLimitDialog(final Context mContext, FragmentManager fragmentManager) {
        CommonDialog.newInstance()
                .setLatoutId(R.layout.dialog_search_upgrade)
                .setViewConvertListener(new CommonDialog.ViewConvertListener() {
                    @Override
                    public void convertView(BaseDialog.ViewHolder holder, final BaseDialog dialog) {
                        holder.getView(R.id.tv_btn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ActivityManager.startActivity(mContext, UpGradeVipActivity.class);
                                dialog.dismiss();
                            }
                        });
                        holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setmWidth(252)
                .show(fragmentManager, "showSearchLimitDialog");
    }


    public static void tokenLogin(Context activity) {
        // A user who is not marked as logged in gets no request, and no callback runs.
        if (!SpManager.getIsLogin()) return;
        HttpParams params = new HttpParams();
        JsonCallBack callBack = new JsonCallBack<UserInfoBean>(activity) {
            @Override
            public void succeed(final UserInfoBean t) {
                SpManager.setUserInfo(t);
            }

        };
        // Posts empty params. Only the succeed path writes, replacing the stored user with the
        // returned one.
        ServiceApi.getInstance().post4Java("la.t.tokenLogin", params, callBack);
    }

    /**
     * Same refresh as above, but once the new user info is stored the listener is called with two
     * null arguments. It is called only from succeed, so it is not called when the user is logged
     * out.
     */
    public static void tokenLogin(Context activity, final NotifyListener notifyListener) {
        if (!SpManager.getIsLogin()) return;
        HttpParams params = new HttpParams();
        JsonCallBack callBack = new JsonCallBack<UserInfoBean>(activity) {
            @Override
            public void succeed(final UserInfoBean t) {
                SpManager.setUserInfo(t);
                if (notifyListener != null) {
                    notifyListener.onNotify(null, null);
                }
            }

        };
        ServiceApi.getInstance().post4Java("la.t.tokenLogin", params, callBack);
    }

    /**
     * Keeps the footer in line with membership. If a footer is present and the user is VIP, all
     * footers are removed; if there is none and the user is not VIP, a CustomButtom titled with
     * vip_price is added. A repeat call in the same state changes nothing. For example, a non-VIP
     * with no footer gets the button, and once user_level becomes 1 the next call removes it.
     */
    public static void updateBtn(BaseQuickAdapter commodityAdapter, Context context, String vip_price) {
        boolean isPay = SpManager.isVip();
        if (commodityAdapter.getFooterLayoutCount() > 0) {
            if (isPay) {
                commodityAdapter.removeAllFooterView();
            }
        } else {
            if (!isPay) {
                CustomButtom customButtom = new CustomButtom(context);
                customButtom.setmTitle(vip_price);
                commodityAdapter.addFooterView(customButtom);
            }
        }
    }
}
