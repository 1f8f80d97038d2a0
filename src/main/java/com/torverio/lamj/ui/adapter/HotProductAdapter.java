/*
 * Binds hot products to square tiles three across. Each tile gets a price label and an optional
 * coupon badge chosen by the product's display style, then its picture loads through ImageManager.
 */
package com.torverio.lamj.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torverio.lamj.IApp;
import com.torverio.lamj.R;
import com.torverio.lamj.bean.TKProductInfo;
import com.torverio.lamj.manager.ImageManager;
import com.torverio.lamj.utils.PriceUtil;
import com.torverio.lamj.utils.SreenUtil;

import java.util.List;

public class HotProductAdapter extends BaseQuickAdapter<TKProductInfo, BaseViewHolder> {

    private int screenWidth;

    public HotProductAdapter(@LayoutRes int layoutResId, @Nullable List<TKProductInfo> data) {
        super(layoutResId, data);
        screenWidth = SreenUtil.getScreenWidth(IApp.context);
    }

    @Override
    protected void convert(BaseViewHolder helper, TKProductInfo item) {
        //重置 RelativeLayout 为正方形，宽高各占三分之一
        RelativeLayout rl = helper.getView(R.id.rl);
        // The cast requires rl's parent in the item layout to be a LinearLayout; any other parent
        // type throws ClassCastException.
        LinearLayout.LayoutParams paramsLl = (LinearLayout.LayoutParams) rl.getLayoutParams();
        // Three tiles split the width left after 40dp. For example, on a 1080px screen where 40dp
        // is 120px, each tile is a 320px square.
        paramsLl.width = (screenWidth - SreenUtil.dp2px(IApp.context, 40)) / 3;
        paramsLl.height = (screenWidth - SreenUtil.dp2px(IApp.context, 40)) / 3;
        rl.setLayoutParams(paramsLl);


        ImageView iv = helper.getView(R.id.iv_pic);
        TextView tv_coupon = helper.getView(R.id.tv_coupon);
        TextView tv_price_name = helper.getView(R.id.tv_1);

        // Style 1 shows the coupon badge with the after-coupon label. Styles 2 and 3 hide the
        // badge and use the discount label. Any other value changes neither view.
        if(item.getDisplay_style()==1) {
            //coupon
            tv_coupon.setVisibility(View.VISIBLE);
            // The coupon amount is cast to int, which drops the fraction, so 5.9 shows as 5.
            tv_coupon.setText((int)item.getCoupon_money()+"元券");
            tv_price_name.setText("券后价");
        }else if(item.getDisplay_style()==2) {
            tv_coupon.setVisibility(View.GONE);
            tv_price_name.setText("折后价");
        }else if(item.getDisplay_style()==3) {
            tv_coupon.setVisibility(View.GONE);
            tv_price_name.setText("折后价");
        }

        //文字
        TextView tv_price =helper.getView(R.id.tv_price);
        tv_price.setText(PriceUtil.moneyString(item.getReal_price()));
        tv_price.getPaint().setFakeBoldText(true);

        //图片
        ImageManager.loadProductImage(item.getPict_url(),iv);
    }
}
