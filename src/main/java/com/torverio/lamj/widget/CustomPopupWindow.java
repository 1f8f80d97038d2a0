package com.torverio.lamj.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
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
        mActivity = builder.activity;
        mBackgroundAlpha = builder.backgroundAlpha;
        mContentView = LayoutInflater.from(mActivity).inflate(builder.contentViewId, null);
        mPopupWindow = new PopupWindow(mContentView, builder.width, builder.height, false);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setAnimationStyle(builder.animationStyle);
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
        setWindowAlpha(mBackgroundAlpha);
        mPopupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
    }

    public static class Builder {
        private final Activity activity;
        private int contentViewId;
        private int width;
        private int height;
        private float backgroundAlpha = 1f;
        private int animationStyle = -1;

        public Builder(Activity activity) {
            this.activity = activity;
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
         * Window animation style; 0 = none, the default -1 = the platform's.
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
