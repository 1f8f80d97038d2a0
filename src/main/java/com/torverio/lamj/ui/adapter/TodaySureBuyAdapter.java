/*
 * Binds TKProductInfo rows into product cards. Card and image heights come from the screen width
 * read once in the constructor. The rest of convert toggles the new badge, cover, benefit row,
 * expiry label, coupon, struck price and piece count from the item's fields, and loads images
 * through ImageManager. Each toggled view is set on every branch, since a recycled holder may
 * still show a previous row's state.
 */
package com.torverio.lamj.ui.adapter;

import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.torverio.lamj.utils.MisUtil;
import com.torverio.lamj.utils.PriceUtil;
import com.torverio.lamj.utils.SreenUtil;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 今日必抢adapter
 */
public class TodaySureBuyAdapter extends BaseQuickAdapter<TKProductInfo, BaseViewHolder> {

    /**
     * Pixel width captured once at construction; a later change in screen width does not reach an
     * existing adapter.
     */
    private int screenWidth;

    public TodaySureBuyAdapter(@LayoutRes int layoutResId, @Nullable List<TKProductInfo> data) {
        super(layoutResId, data);
        screenWidth = SreenUtil.getScreenWidth(IApp.context);
    }

    @Override
    protected void convert(BaseViewHolder helper, TKProductInfo item) {
        RelativeLayout rl = helper.getView(R.id.ll);
        ViewGroup.LayoutParams params1 = rl.getLayoutParams();
        // Card height is the image area plus 124dp for the text below it; with a 1080px screen,
        // 10dp at 30px and 124dp at 372px, that is 540 - 30 + 372 = 882px.
        params1.height = (screenWidth/2 - SreenUtil.dp2px(mContext,10)) + SreenUtil.dp2px(mContext, 124);
        params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rl.setLayoutParams(params1);

        // The cast requires R.id.rl to sit inside a LinearLayout; its height, half the screen
        // width less 10dp (510px in the same example), matches the image part counted above.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) helper.getView(R.id.rl).getLayoutParams();
        params.height = screenWidth/2 - SreenUtil.dp2px(mContext,10);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        helper.getView(R.id.rl).setLayoutParams(params);

        if(item.getIs_new()==1){
            helper.getView(R.id.iv_newgoods).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.iv_newgoods).setVisibility(View.GONE);
        }

        ImageView iv_cover = helper.getView(R.id.iv_cover);
        // The cover shows only when getUrl() is empty and activity_url is set, and it loads
        // pict_url, the same image as iv_pic.
        if(TextUtils.isEmpty(item.getUrl())){
            if(!TextUtils.isEmpty(item.getActivity_url())){
                iv_cover.setVisibility(View.VISIBLE);
                ImageManager.loadProductImage(item.getPict_url(), iv_cover);
            }else{
                iv_cover.setVisibility(View.GONE);
            }
        }else{
            iv_cover.setVisibility(View.GONE);
        }

        TextView tv_leftTime = helper.getView(R.id.tv_left_time);

        LinearLayout ll_benefit = helper.getView(R.id.ll_benefit);
        if(!TextUtils.isEmpty(item.getBenefit())){
            ll_benefit.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_benefit,item.getBenefit());
        }else{
            ll_benefit.setVisibility(View.GONE);
        }

        // coupon_end is compared against seconds, so it holds epoch seconds; the flag is also true
        // for an expiry that has already passed.
        boolean left_time = (item.getCoupon_end() - System.currentTimeMillis()/1000)<=24*60*60;
        // The > 0 check keeps an unset end time from showing the label, and INVISIBLE keeps its
        // space so the row does not shift. With 3600 s left the label shows; with 90000 s left it
        // is hidden.
        if(left_time && item.getCoupon_end() > 0){
            tv_leftTime.setVisibility(View.VISIBLE);
        }else{
            tv_leftTime.setVisibility(View.INVISIBLE);
        }

        ImageView iv_pic = helper.getView(R.id.iv_pic);
        ImageManager.loadProductImage(item.getPict_url(), iv_pic);


        TextView textTitle = helper.getView(R.id.tv_product_name);
        // A user_type of 0 puts R.drawable.ic_taobao beside the title; any other value puts ic_tm.
        int type = item.getUser_type();
        if (type==0){
            MisUtil.textAddImg(textTitle,item.getTitle(),R.drawable.ic_taobao);
        }else {
            MisUtil.textAddImg(textTitle,item.getTitle(),R.drawable.ic_tm);
        }

        // This is the same view as tv_discount_price below, so the display_style block can still
        // hide the struck price set here.
        TextView reserve_price = helper.getView(R.id.tv_discount_price);
        TextView tv_price_name = helper.getView(R.id.tv_price_name);
        reserve_price.setVisibility(View.VISIBLE);
        // Strike-through is added to the paint's flags, keeping anti-aliasing.
        reserve_price.getPaint().setFlags(reserve_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // A non-zero coupon shows zk_final_price struck through with the 券后价 label; otherwise
        // reserve_price with 折后价.
        if(item.getCoupon_money() != 0 ){
            reserve_price.setText("￥" + item.getZk_final_price());
            tv_price_name.setText("券后价");
        }else{
            reserve_price.setText("￥" + item.getReserve_price());
            tv_price_name.setText("折后价");
        }

        int volume = item.getVolume();
        StringBuilder volumeBuilder = new StringBuilder("月销量");
        // Above 10000 the count is shown in 万 with one decimal: 23456 becomes 月销量2.3万. Exactly
        // 10000 falls to the last branch and reads 月销量10000; zero clears the text.
        if (volume > 10000) {
            DecimalFormat df = new DecimalFormat("0.0");
            volumeBuilder.append(df.format((float) volume / 10000));
            volumeBuilder.append("万");
            helper.setText(R.id.tv_sale_num, volumeBuilder.toString());
        } else if (volume == 0) {
            helper.setText(R.id.tv_sale_num, "");
        } else {
            volumeBuilder.append(volume);
            helper.setText(R.id.tv_sale_num, volumeBuilder);
        }

        TextView tv_coupon = helper.getView(R.id.tv_coupon);
        TextView tv_discount_price = helper.getView(R.id.tv_discount_price);
        // display_style 1 shows the coupon amount and the struck price, 2 only the struck price,
        // and any other value hides both.
        if(item.getDisplay_style()==1){
            // The int cast drops any fractional part of the coupon amount.
            tv_coupon.setText( (int)item.getCoupon_money()+"元券");
            tv_coupon.setVisibility(View.VISIBLE);
            tv_discount_price.setVisibility(View.VISIBLE);
        }else if(item.getDisplay_style()==2){
            tv_coupon.setVisibility(View.GONE);
            tv_discount_price.setVisibility(View.VISIBLE);
        }else {
            tv_coupon.setVisibility(View.GONE);
            tv_discount_price.setVisibility(View.GONE);
        }

        TextView tv_price = helper.getView(R.id.tv_price);
        tv_price.getPaint().setFakeBoldText(true);
        tv_price.setText("¥" + PriceUtil.moneyString(item.getReal_price()));

        TextView tv_pieces = helper.getView(R.id.tv_pieces);
        tv_pieces.setVisibility(View.GONE);
        // A positive topic_count shows 共N件 with N enlarged by the big tag; zero or less hides the
        // view.
        if (item.getTopic_count()>0){
            tv_pieces.setVisibility(View.VISIBLE);
            tv_pieces.setText(Html.fromHtml("共<font><big>" + item.getTopic_count() + "</big></font>件"));
        }else{
            tv_pieces.setVisibility(View.GONE);
        }
    }
}
