/*
 * Shows the signed-in user's masked phone number, membership level and expiry date, and offers
 * rows for upgrading, the privacy page and logging out. Values are reloaded from SpManager each
 * time the fragment resumes. Logging out clears the stored session, finishes every open activity
 * and starts LoginActivity.
 */
package com.torverio.lamj.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torverio.lamj.R;
import com.torverio.lamj.base.BaseFragment;
import com.torverio.lamj.bean.UserInfoBean;
import com.torverio.lamj.databinding.FrgTabMineBinding;
import com.torverio.lamj.manager.ActivityManager;
import com.torverio.lamj.manager.SpManager;
import com.torverio.lamj.manager.UrlManager;
import com.torverio.lamj.utils.DateUtil;

public class MineFragment extends BaseFragment {

    private FrgTabMineBinding mBinding;
    private UserInfoBean userInfoBean;

    @Override
    protected int getLayout() {
        return R.layout.frg_tab_mine;
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding, Bundle savedInstanceState) {
        mBinding = (FrgTabMineBinding) viewDataBinding;

        initClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on each resume rather than once in initView, so values saved while another screen
        // was in front are shown on return.
        userInfoBean = SpManager.getUserInfo();
        if (!TextUtils.isEmpty(userInfoBean.getMobile())) {
            // Keeps the first three and last four characters, so 13812345678 becomes 138****5678.
            String tel = userInfoBean.getMobile().substring(0, 3) + "****" + userInfoBean.getMobile().substring(userInfoBean.getMobile().length() - 4, userInfoBean.getMobile().length());
            mBinding.tvTel.setText(tel);
        }

        // Any level above 0 shows the VIP label, and 0 or below shows the visitor label.
        if (userInfoBean.getUser_level() > 0) {
            mBinding.tvGrade.setText("会员等级：VIP");
        } else {
            mBinding.tvGrade.setText("会员等级：游客");
        }
        int expire_time = userInfoBean.getUser_expire_time();
        // A positive expiry value is formatted by DateUtil, while 0 or a negative value shows the
        // no-expiry text.
        if (expire_time > 0) {
            mBinding.tvGradeDate.setText("到期时间：" + DateUtil.getTimeDetail3(expire_time));
        } else {
            mBinding.tvGradeDate.setText("到期时间：无");
        }
    }

    private void initClick() {
        mBinding.flVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManager.startActivity(mContext, UpGradeVipActivity.class);
            }
        });

        mBinding.flPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UrlManager.parseUrl(mContext, "http://app.example/lovePrivacy.html");
            }
        });

        mBinding.flExist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The login flag and stored user are reset before the activities close, so the
                // login screen starts from a cleared session.
                SpManager.setIsLogin(false);
                SpManager.setUserInfo(new UserInfoBean());
                ActivityManager.getInstance().finishAllActivities();
                ActivityManager.startActivity(mContext, LoginActivity.class);
            }
        });
        
    }

}
