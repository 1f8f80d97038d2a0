package com.torverio.lamj.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup built from a layout. By default it takes no focus and stays open on touches outside
 * (so typing into the screen goes on while it shows); CancelClickOutSide makes an outside touch
 * or Back close it. A background alpha below 1 dims the screen while it shows.
 */
public class CustomPopupWindow {

    private final PopupWindow mPopupWindow;
    private final View mContentView;
    private final Activity mActivity;
    private final float mBackgroundAlpha;

    private CustomPopupWindow(Builder builder) {
        mActivity = builder.context instanceof Activity ? (Activity) builder.context : null;
        mBackgroundAlpha = builder.backgroundAlpha;
        mContentView = LayoutInflater.from(builder.context).inflate(builder.contentViewId, null);
        mPopupWindow = new PopupWindow(mContentView, builder.width, builder.height, false);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (builder.animationStyle != -1) {
            mPopupWindow.setAnimationStyle(builder.animationStyle);
        }
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    /**
     * A touch outside the popup (or Back) closes it.
     */
    public void CancelClickOutSide() {
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
    }

    public View getItemView(int id) {
        return mContentView.findViewById(id);
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (!mPopupWindow.isShowing()) {
            setWindowAlpha(mBackgroundAlpha);
        }
        mPopupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    private void setWindowAlpha(float alpha) {
        if (mActivity == null) {
            return;
        }
        Window window = mActivity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (params.alpha == alpha) {
            return;
        }
        params.alpha = alpha;
        window.setAttributes(params);
    }

    public static class Builder {
        private final Context context;
        private int contentViewId;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private float backgroundAlpha = 1f;
        private int animationStyle = -1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(int layoutRes) {
            this.contentViewId = layoutRes;
            return this;
        }

        public Builder setwidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setheight(int height) {
            this.height = height;
            return this;
        }

        /**
         * Alpha of the screen behind the popup while it shows (1 = not dimmed).
         */
        public Builder setBackgroundAlpha(float alpha) {
            this.backgroundAlpha = alpha;
            return this;
        }

        /**
         * Window animation style; 0 = none.
         */
        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public CustomPopupWindow build() {
            return new CustomPopupWindow(this);
        }
    }
}
