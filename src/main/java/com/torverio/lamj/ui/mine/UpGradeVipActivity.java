/*
 * Sells VIP membership. Three buttons each open a payment-method dialog with a fixed price and
 * term code. The chosen method posts an upgrade order to the server and passes the reply to the
 * WeChat or Alipay helper. A confirmed payment re-runs the token login, and when that call reports
 * back, a PayEvent goes out on the default EventBus so other screens can re-read VIP state. Above
 * the buttons, a looping image banner turns by itself while the screen is in the foreground. Three
 * dot views act as its page indicator because the banner's own dots are hidden.
 */
package com.torverio.lamj.ui.mine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.torverio.lamj.IApp;
import com.torverio.lamj.R;
import com.torverio.lamj.base.BaseActivity;
import com.torverio.lamj.base.BaseDialog;
import com.torverio.lamj.bean.UpgradePayInfo;
import com.torverio.lamj.callBack.NotifyListener;
import com.torverio.lamj.databinding.ActivityUpgradeVipBinding;
import com.torverio.lamj.dialog.CommonDialog;
import com.torverio.lamj.event.PayEvent;
import com.torverio.lamj.exception.CustomExceptionStatus;
import com.torverio.lamj.manager.AppManager;
import com.torverio.lamj.manager.NetParamsManager;
import com.torverio.lamj.net.api.ServiceApi;
import com.torverio.lamj.net.convert.DialogCallBack;
import com.torverio.lamj.pay.AlPayHelper;
import com.torverio.lamj.pay.WxPayHelper;
import com.torverio.lamj.utils.SreenUtil;
import com.torverio.lamj.utils.ToastUtil;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class UpGradeVipActivity extends BaseActivity {


    /**
     * Assigned in initView; every other method reaches its views through it, so none of them may
     * run before initView.
     */
    private ActivityUpgradeVipBinding mBinding;
    /**
     * Drawable ids for the banner pages, shown in this order. setShowPoint handles only positions
     * 0 to 2, so a fourth image would also need a fourth dot view and branch.
     */
    private Integer[] pic_ids = {R.drawable.ic_vip_2, R.drawable.ic_vip_1, R.drawable.ic_vip_3};
    /**
     * Pixel sizes for the indicator dots, worked out once from the application context when the
     * activity object is constructed.
     */
    int dp5 = SreenUtil.dp2px(IApp.context, 5);
    int dp10 = SreenUtil.dp2px(IApp.context, 10);

    @Override
    protected int getLayout() {

        return R.layout.activity_upgrade_vip;
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding, Bundle savedInstanceState) {
        mBinding = (ActivityUpgradeVipBinding) viewDataBinding;
        setBarColor(android.R.color.white);
        initBanner();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Auto-turns the banner every 3000 ms while visible; onStop stops it, so no page changes
        // run off-screen.
        mBinding.cb.startTurning(3000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mBinding.cb.stopTurning();
    }

    /**
     * Builds the payment dialog. Both click handlers capture price and level_time_type and forward
     * them unchanged to the chosen request method. Each handler starts its request and then
     * dismisses the dialog, so the dialog closes without waiting for the server.
     */
    private void showPayDialog(final double price, final int level_time_type) {
        CommonDialog.newInstance()
                .setLatoutId(R.layout.dialog_pay)
                .setViewConvertListener(new CommonDialog.ViewConvertListener() {
                    @Override
                    public void convertView(BaseDialog.ViewHolder holder, final BaseDialog dialog) {
                        holder.getView(R.id.fl_wx).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestWxPay(price, level_time_type);
                                dialog.dismiss();
                            }
                        });
                        holder.getView(R.id.fl_ali).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestAliPay(price, level_time_type);
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setmWidth(320)
                .show(getSupportFragmentManager(), "CommonDialog");
    }

    private void initClick() {
        // Each button fixes one price and term code pair: month 28 with 1, quarterly 78 with 2,
        // year 198 with 3.
        mBinding.btnVipMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayDialog(28, 1);
            }
        });
        mBinding.btnVipQuarterly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayDialog(78, 2);
            }
        });
        mBinding.btnVipYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayDialog(198, 3);
            }
        });
    }

    /**
     * 微信购买会员
     */
    private void requestWxPay(double price, int level_time_type) {
        // Same endpoint as requestAliPay. The only difference in the request is the third argument
        // to NetParamsManager.pay: 2 here, 1 for Alipay.
        ServiceApi.getInstance().post4Java("la.t.upGrade", NetParamsManager.pay(price, level_time_type, 2), new DialogCallBack<UpgradePayInfo>(this) {
            @Override
            public void succeed(UpgradePayInfo upgradePayInfo) {
                // Only the merchant id and prepay id are taken from the server reply; the WeChat
                // helper pays against them.
                WxPayHelper.pay(UpGradeVipActivity.this,
                        upgradePayInfo.getMch_id(),
                        upgradePayInfo.getWx_prepay_id(),
                        new NotifyListener() {
                            @Override
                            public void onNotify(Object result, Object data) {
                                // The helper reports a CustomExceptionStatus. Only NO_ERROR counts
                                // as paid; any other status does nothing on this screen.
                                CustomExceptionStatus rs = (CustomExceptionStatus) result;
                                if (rs == CustomExceptionStatus.NO_ERROR) {
                                    paySucceed();
                                }
                            }
                        });
            }
        });
    }

    /**
     * 支付宝购买会员
     */
    private void requestAliPay(double price, int level_time_type) {
        ServiceApi.getInstance().post4Java("la.t.upGrade", NetParamsManager.pay(price, level_time_type, 1), new DialogCallBack<UpgradePayInfo>(this) {
            @Override
            public void succeed(UpgradePayInfo upgradePayInfo) {
                // The Alipay path needs only the order form string from the server reply.
                AlPayHelper.pay(UpGradeVipActivity.this, upgradePayInfo.getAlipay_form(), new NotifyListener() {
                    @Override
                    public void onNotify(Object result, Object data) {
                        // Only the exact result string "9000" counts as success. TextUtils.equals
                        // returns false for a null result, so null is treated like any other
                        // non-success value.
                        if (TextUtils.equals((String) result, "9000")) {
                            paySucceed();
                        }
                    }
                });
            }
        });
    }

    /**
     * 支付成功，刷新token
     */
    private void paySucceed() {
        // PayEvent is posted from tokenLogin's callback rather than here. Listeners such as the
        // chat fragments therefore re-read SpManager.isVip only after the login call has reported
        // back. The result passed to the callback is ignored.
        AppManager.tokenLogin(this, new NotifyListener() {
            @Override
            public void onNotify(Object result, Object data) {
                EventBus.getDefault().post(new PayEvent());
            }
        });
        // The toast does not wait for tokenLogin; it shows as soon as a payment is confirmed.
        ToastUtil.showLong(getString(R.string.pay_suceeed));
    }

    private void initBanner() {
        // Highlights the first dot before any page change fires, matching the banner's starting
        // page.
        setShowPoint(0);
        int dp15 = SreenUtil.dp2px(mContext, 15);
        // The frame spans the screen width minus 15 dp on each side, and its height is 0.7348 of
        // that width. Example: a 1080 px screen at 3x density gives dp15 = 45, w = 1080 - 90 =
        // 990, and h = (int) 727.45 = 727.
        int w = SreenUtil.getScreenWidth(mContext) - dp15 * 2;
        int h = (int) (w * 0.7348);
        // MATCH_PARENT together with the equal left and right margins gives the same width as w.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h);
        params.rightMargin = dp15;
        params.leftMargin = dp15;
        params.topMargin = dp15;
        mBinding.fl.setLayoutParams(params);
        // Each page gets its own BannerHolderView, and each Integer in the list is a drawable id
        // passed to UpdateUI. The banner's own indicator is hidden, and the page listener drives
        // the custom dots instead.
        mBinding.cb.setPages(new CBViewHolderCreator<BannerHolderView>() {
            @Override
            public BannerHolderView createHolder() {
                return new BannerHolderView();
            }
        }, Arrays.asList(pic_ids))
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPointViewVisible(false)
                .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Keeps the custom dots in step with the banner, including when looping
                        // wraps from the last page back to the first.
                        setShowPoint(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                })
                .setCanLoop(true);
    }

    /**
     * Restyles all three dots for the given page. The selected dot becomes a dp10 by dp5 bar with
     * the selected drawable, and the other two become dp5 by dp5 dots with the normal drawable.
     * Every dot gets a dp5 right margin. A position outside 0 to 2 leaves the dots unchanged.
     */
    private void setShowPoint(int position) {
        Drawable normal = ContextCompat.getDrawable(mContext, R.drawable.shape_dot_normal);
        Drawable select = ContextCompat.getDrawable(mContext, R.drawable.shape_dot_selectd);
        LinearLayout.LayoutParams circle_params = new LinearLayout.LayoutParams(dp5, dp5);
        circle_params.rightMargin = dp5;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp10, dp5);
        params.rightMargin = dp5;
        if (position == 0) {
            mBinding.dot1.setBackground(select);
            mBinding.dot2.setBackground(normal);
            mBinding.dot3.setBackground(normal);
            mBinding.dot1.setLayoutParams(params);
            mBinding.dot2.setLayoutParams(circle_params);
            mBinding.dot3.setLayoutParams(circle_params);
        } else if (position == 1) {
            mBinding.dot1.setBackground(normal);
            mBinding.dot2.setBackground(select);
            mBinding.dot3.setBackground(normal);
            mBinding.dot1.setLayoutParams(circle_params);
            mBinding.dot2.setLayoutParams(params);
            mBinding.dot3.setLayoutParams(circle_params);
        } else if (position == 2) {
            mBinding.dot1.setBackground(normal);
            mBinding.dot2.setBackground(normal);
            mBinding.dot3.setBackground(select);
            mBinding.dot1.setLayoutParams(circle_params);
            mBinding.dot2.setLayoutParams(circle_params);
            mBinding.dot3.setLayoutParams(params);

        }
    }

    /**
     * Holder for one banner page. createView must run before UpdateUI, because UpdateUI writes to
     * the ImageView stored there. FIT_CENTER keeps the whole image visible inside the frame.
     */
    class BannerHolderView implements Holder<Integer> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Integer data) {
            imageView.setImageResource(data);
        }
    }
}
