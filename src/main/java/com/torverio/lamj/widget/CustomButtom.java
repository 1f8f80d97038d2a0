/*
 * A footer bar that inflates item_foot_chat_example, shows the optional cb_title text and, when
 * tapped, opens the upgrade screen for logged-in users or the login screen otherwise. The bar
 * hides itself while SpManager reports VIP status. The one- and two-argument constructors read the
 * title before init runs, and init assigns the text view that setmTitle writes to.
 */
package com.torverio.lamj.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torverio.lamj.R;
import com.torverio.lamj.manager.ActivityManager;
import com.torverio.lamj.manager.SpManager;
import com.torverio.lamj.ui.mine.LoginActivity;
import com.torverio.lamj.ui.mine.UpGradeVipActivity;

public class CustomButtom extends LinearLayout {

    private Context mContext;

    private TextView tvButtom;
    private CharSequence mTitle;

    public CustomButtom(Context context) {
        this(context,null);
    }

    public CustomButtom(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // The title is copied out of the TypedArray before init, so recycling the array after init
        // is harmless.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomButtom);
        mTitle = a.getText(R.styleable.CustomButtom_cb_title);
        init();
        a.recycle();

    }

    public CustomButtom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);

    }


    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_foot_chat_example,null);
        addView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvButtom = view.findViewById(R.id.tv_foot);
        // A null or empty title keeps whatever text the inflated layout already has.
        if (!TextUtils.isEmpty(mTitle)){
            tvButtom.setText(mTitle);
        }
        tvButtom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is read on each click rather than at inflation, so logging in later
                // changes where the next tap goes.
                if (SpManager.getIsLogin()){
                    ActivityManager.startActivity(mContext,UpGradeVipActivity.class);
                }else {
                    ActivityManager.startActivity(mContext,LoginActivity.class);
                }
            }
        });
        updateShow();
    }

    public void setmTitle(CharSequence mTitle) {
        this.mTitle = mTitle;
        tvButtom.setText(mTitle);
    }

    /**
     * init calls this only once, so callers must call it again after VIP status changes for the
     * bar to appear or disappear.
     */
    public void updateShow() {
        if (SpManager.isVip()){
            setVisibility(GONE);
        }else {
            setVisibility(VISIBLE);
        }
    }
}
