/*
 * A title bar that inflates layout_top_guide_bar into itself and sets up the back button, right
 * image button or right text, title, divider and background from tgb_* attributes. init applies
 * these attributes in a fixed order, so later ones override earlier ones. In alpha mode the bar
 * starts transparent with no title or divider; the host stores image, background and color ids
 * through the *InAlphaMode setters and then drives setCurrentAlpha with a 0 to 1 fraction to swap
 * between the transparent and solid looks. Right-button listeners attach to either the text view
 * or the image button depending on mRightTextMode, so text mode must be set before the listeners.
 */
package com.torverio.lamj.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torverio.lamj.R;

public class TopGuideBar extends LinearLayout {
    private Context mContext;
    private TextView mTvTitle;
    private TextView mTvRightText;
    private ImageButton mBtnBack;
    private ImageButton mBtnRight;
    private ImageView mIvDropDown;
    private View mViewTitle;
    private View mViewDividerBottom;
    private View mView;
    /**
     * Chooses which right-hand view setRightBtnClickListener and setRightBtnLongClickListener
     * attach to.
     */
    private boolean mRightTextMode;
    /**
     * Color resource id from tgb_bgColor, or 0 if the attribute is absent, in which case
     * setCurrentAlpha's solid state falls back to R.color.main.
     */
    private int mBgColorResId;
    private int mTitleColor;
    /**
     * Title color used in the transparent state; while it is 0 the title is blanked in that state.
     */
    private int mTitleColorOri;

    /**
     * Set only from tgb_alphaMode in init; it gates setCurrentAlpha and every *InAlphaMode setter.
     */
    private boolean mAlphaMode;
    /**
     * The right image shown while alpha is at most 0.5; mResIdCur is the one shown above 0.5.
     */
    private int mResIdOri;
    private int mResIdCur;
    private int mBgResOri;
    /**
     * The back image shown above 0.5; mResBackCur is the one shown at or below 0.5. All four ids
     * stay 0 until the *InAlphaMode setters run.
     */
    private int mResBackOri;
    private int mResBackCur;
    /**
     * Kept even when alpha mode blanks the text view, so the solid state can restore it.
     */
    private CharSequence mTitle;


    public TopGuideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
        // Passing this as root attaches the layout's children to the bar and returns the bar
        // itself, so mView.findViewById and findViewById search the same views.
        mView = LayoutInflater.from(context).inflate(R.layout.layout_top_guide_bar, this);
        mTvTitle = mView.findViewById(R.id.tv_title);
        mBtnBack = mView.findViewById(R.id.btn_back);
        mBtnRight = mView.findViewById(R.id.btn_right);
        mViewTitle = mView.findViewById(R.id.ll_title);
        mIvDropDown = mView.findViewById(R.id.iv_drop_down);
        mTvRightText = mView.findViewById(R.id.tv_right_text);
        mViewDividerBottom = findViewById(R.id.divider_bottom);
        // The drop-down arrow stays hidden until setDropDownMode.
        mIvDropDown.setVisibility(GONE);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TopGuideBar);
        mTitle =  a.getText(R.styleable.TopGuideBar_tgb_title);
        if (mTitle != null) mTvTitle.setText(mTitle);
        //左键是否可见
        boolean backBtnVisable = a.getBoolean(R.styleable.TopGuideBar_tgb_btnBackVisible, true);
        mBtnBack.setVisibility(backBtnVisable ? VISIBLE : GONE);
        //右键是否可见
        boolean rightBtnVisable = a.getBoolean(R.styleable.TopGuideBar_tgb_rightBtnVisible, true);
        mBtnRight.setVisibility(rightBtnVisable ? VISIBLE : GONE);
        //右键image
        int rightBtnResId = a.getResourceId(R.styleable.TopGuideBar_tgb_rightBtnImage, 0);
        // A result of 0 means the attribute is absent, so the layout's own image is kept.
        if (rightBtnResId != 0) mBtnRight.setImageResource(rightBtnResId);
        //右键是否是文本
        mRightTextMode = a.getBoolean(R.styleable.TopGuideBar_tgb_rightBtnTextMode, false);
        // Text mode hides the image button even when tgb_rightBtnVisible made it visible.
        if (mRightTextMode) {
            mTvRightText.setVisibility(VISIBLE);
            mBtnRight.setVisibility(GONE);
            int rightTextId = a.getResourceId(R.styleable.TopGuideBar_tgb_rightBtnText, 0);
            if (rightTextId != 0)
                mTvRightText.setText(getResources().getString(rightTextId));
        }
        // The default listener is installed only for a visible back button;
        // setBackBtnClickListener replaces it.
        if (backBtnVisable) {
            mBtnBack.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a context that is not an Activity, the click does nothing.
                    if (mContext instanceof Activity) {
                        Activity activity = (Activity) mContext;
                        activity.finish();
                    }

                }
            });
        }
        // Without steward mode the background is forced to white; with it, the layout background
        // stays and the title turns dark gray.
        boolean stewardMode = a.getBoolean(R.styleable.TopGuideBar_tgb_stewardMode, false);
        if (!stewardMode) {
            setBackGroundColor(android.R.color.white);
        } else {
            mTvTitle.setTextColor(getResources().getColor(R.color.color_333333));
        }

        // Runs after the steward or white background and clears it; tgb_bgColor below is applied
        // later still and overrides both.
        mAlphaMode = a.getBoolean(R.styleable.TopGuideBar_tgb_alphaMode, false);
        if (mAlphaMode) {
            setAlphaMode();
        }
        // Triangle mode restyles the right text with a trailing drop-down icon at 14sp.
        boolean triangleMode = a.getBoolean(R.styleable.TopGuideBar_tgb_bottomTriangle, false);
        if (triangleMode) {
            mTvRightText.setTextSize(14);
            mTvRightText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_drop_down_black, 0);
            mTvRightText.setCompoundDrawablePadding(mContext.getResources().getDimensionPixelSize(R.dimen.drawable_padding));
        }
        // Stored as a resource id, not a color, so setCurrentAlpha can pass it to
        // setBackGroundColor.
        mBgColorResId = a.getResourceId(R.styleable.TopGuideBar_tgb_bgColor, 0);
        if (mBgColorResId != 0)
            setBackgroundResource(mBgColorResId);
        // Kept so setCurrentAlpha can reapply it when the title comes back.
        mTitleColor = a.getResourceId(R.styleable.TopGuideBar_tgb_titleColor, 0);
        if (mTitleColor != 0)
            mTvTitle.setTextColor(mContext.getResources().getColor(mTitleColor));

        int rightTextColor = a.getResourceId(R.styleable.TopGuideBar_tgb_textColorRight, 0);
        if (rightTextColor != 0 && mTvRightText != null)
            mTvRightText.setTextColor(mContext.getResources().getColor(rightTextColor));
    }

    /**
     * 透明模式
     */
    private void setAlphaMode() {
        // Resource 0 removes the background, so whatever lies behind the bar shows through.
        setBackgroundResource(0);
        mBtnRight.setBackgroundResource(0);
        mBtnBack.setImageResource(R.drawable.btn_back_normal);
        // Only the displayed text is cleared; mTitle keeps the value for the solid state.
        mTvTitle.setText("");
        mViewDividerBottom.setVisibility(GONE);
    }

    /**
     * 透明模式下按alpha在透明和实色标题栏之间切换
     */
    public void setCurrentAlpha(float alpha) {
        // The bar fades out as alpha rises to 0.5 and fades back in as the solid bar above it. For
        // example, 0.25 gives a bar alpha of 1 - 0.5 = 0.5 in the transparent look, 0.5 gives 0,
        // and 0.75 gives (0.75 - 0.5) * 2 = 0.5 in the solid look.
        if (!mAlphaMode) return;
        if (alpha > 0.5f) {
            mViewDividerBottom.setVisibility(VISIBLE);
            // Solid state: ids recorded through setBackBtnImageInAlphaMode and
            // setRightBtnImageInAlphaMode are applied here, so those setters must run first.
            mBtnBack.setImageResource(mResBackOri);
            mBtnBack.setAlpha(1);
            mBtnRight.setImageResource(mResIdCur);
            mBtnRight.setAlpha(1);
            if (mTitle != null) {
                mTvTitle.setText(mTitle);
                if (mTitleColor != 0)
                    mTvTitle.setTextColor(getResources().getColor(mTitleColor));
            }
            mTvTitle.setAlpha(1);
            // Uses the tgb_bgColor resource if one was given, otherwise R.color.main.
            int colorId = mBgColorResId > 0 ? mBgColorResId : R.color.main;
            setBackGroundColor(colorId);
            setAlpha((alpha - 0.5f) * 2);
        } else {
            setAlpha(1 - alpha * 2);
            setBackgroundColor(Color.TRANSPARENT);
            // With no background set through setBgResInAlphaMode, resource 0 leaves the bar
            // without a background.
            int bgRes = mBgResOri > 0 ? mBgResOri : 0;
            setBackgroundResource(bgRes);
            mViewDividerBottom.setVisibility(GONE);
            mBtnBack.setImageResource(mResBackCur);
            // The buttons and the title get the same 1 - 2·alpha factor as the bar, on top of the
            // bar's own alpha.
            mBtnBack.setAlpha(1 - alpha * 2);
            mBtnRight.setImageResource(mResIdOri);
            mBtnRight.setAlpha(1 - alpha * 2);
            mTvTitle.setAlpha(1 - alpha * 2);
            // The title appears in the transparent state only after setTitleColrInAlphaMode has
            // stored a color.
            if (mTitleColorOri > 0) {
                mTvTitle.setText(mTitle);
                mTvTitle.setTextColor(getResources().getColor(mTitleColorOri));
            } else {
                mTvTitle.setText("");
            }
        }
    }

    /**
     * Both right-hand views follow visbaleRight regardless of text mode, so passing true shows the
     * image button and the text together.
     */
    public void setBtnVisibility(final boolean visableBack, final boolean visbaleRight) {
        mBtnBack.setVisibility(visableBack ? VISIBLE : GONE);
        mBtnRight.setVisibility(visbaleRight ? VISIBLE : GONE);
        mTvRightText.setVisibility(visbaleRight ? VISIBLE : GONE);
    }

    public TextView getRightTextView() {
        return mTvRightText;
    }

    public void setBtnBackVisibility(final boolean visable) {
        mBtnBack.setVisibility(visable ? VISIBLE : GONE);
    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) rather than a boolean, unlike
     * setBtnBackVisibility.
     */
    public void setBtnRightVisibility(final int visibility) {
        mBtnRight.setVisibility(visibility);
    }

    public void setBtnRightTextVisibility(final int visibility) {
        mTvRightText.setVisibility(visibility);
    }

    public void setBtnRightTextSize(final float size) {
        mTvRightText.setTextSize(size);
    }

    public void setDropDownImage(final int id) {
        mIvDropDown.setImageResource(id);
    }

    /**
     * 设置下拉模式
     *
     * @param listener
     */
    public void setDropDownMode(final OnClickListener listener) {
        // The listener goes on the whole title container, not only on the arrow.
        mIvDropDown.setVisibility(VISIBLE);
        mViewTitle.setOnClickListener(listener);
    }

    /**
     * 设置Title
     *
     * @param title
     */
    public void setTitle(CharSequence title) {
        // In alpha mode the title is only stored, and setCurrentAlpha shows it once alpha passes
        // 0.5.
        mTitle=title;
        if (!mAlphaMode)
            mTvTitle.setText(title);
    }

    /**
     * Has no effect unless alpha mode is on, and then shows the text immediately.
     */
    public void setTitleInAlphaMode(CharSequence title) {
        if (mAlphaMode) {
            mTitle = title;
            mTvTitle.setText(title);
        }
    }

    public void setRightBtnImage(int resId) {
        mBtnRight.setImageResource(resId);
    }

    public void setRightBtnImage(Drawable drawable) {
        mBtnRight.setImageDrawable(drawable);
    }

    public ImageButton getRightBtnImage() {
        return mBtnRight;
    }

    /**
     * Only records the ids; nothing changes on screen until setCurrentAlpha runs.
     */
    public void setRightBtnImageInAlphaMode(int resId, int curResId) {
        if (!mAlphaMode) return;
        mResIdCur = curResId;
        mResIdOri = resId;
    }

    /**
     * The current id is applied at once because the bar starts in the transparent look, which uses
     * mResBackCur.
     */
    public void setBackBtnImageInAlphaMode(int resId, int curResId) {
        if (!mAlphaMode) return;
        mResBackOri = resId;
        mResBackCur = curResId;
        mBtnBack.setImageResource(curResId);
    }

    /**
     * Stored so the transparent branch of setCurrentAlpha can restore it after the solid
     * background.
     */
    public void setBgResInAlphaMode(int bgResId) {
        if (!mAlphaMode) return;
        mBgResOri = bgResId;
        setBackgroundResource(bgResId);
    }

    /**
     * Stored so the transparent branch of setCurrentAlpha can keep the title visible in this
     * color.
     */
    public void setTitleColrInAlphaMode(int colorResId) {
        if (!mAlphaMode) return;
        mTitleColorOri = colorResId;
        mTvTitle.setTextColor(getResources().getColor(colorResId));
    }

    /**
     * 把右面的键改成文字状态
     */
    public void setRightTextMode() {
        // Listeners already attached to the image button stay there, so call this before
        // setRightBtnClickListener.
        mRightTextMode = true;
        mTvRightText.setVisibility(VISIBLE);
        mBtnRight.setVisibility(GONE);
    }

    /**
     * 或者改变右面键的文字
     *
     * @param resId
     */
    public void setRightBtnText(int resId) {
        // Shows the text but leaves the image button's visibility as it is.
        mTvRightText.setVisibility(VISIBLE);
        mTvRightText.setText(resId);
    }

    /**
     * 或者改变右面键的文字
     *
     * @param text
     */
    public void setRightBtnText(CharSequence text) {
        mTvRightText.setVisibility(VISIBLE);
        mTvRightText.setText(text);
    }

    /**
     * 设置Back键listener
     *
     * @param l
     */
    public void setBackBtnClickListener(final OnClickListener l) {
        mBtnBack.setOnClickListener(l);
    }

    /**
     * 设置Back键图片
     *
     * @param resid
     */
    public void setBackBtnImage(final int resid) {
        mBtnBack.setImageResource(resid);
    }

    /**
     * 设置Right键listener
     *
     * @param l
     */
    public void setRightBtnClickListener(final OnClickListener l) {
        // Decided when this is called, so changing text mode later does not move the listener.
        if (mRightTextMode)
            mTvRightText.setOnClickListener(l);
        else
            mBtnRight.setOnClickListener(l);
    }

    /**
     * 设置Right键Long listener
     *
     * @param l
     */
    public void setRightBtnLongClickListener(final OnLongClickListener l) {
        if (mRightTextMode)
            mTvRightText.setOnLongClickListener(l);
        else
            mBtnRight.setOnLongClickListener(l);
    }

    /**
     * 得到right text对象的引用
     *
     * @return TextView
     */
    public TextView getBtnRightText() {
        // Fetching the view also makes it visible.
        mTvRightText.setVisibility(VISIBLE);
        return mTvRightText;
    }

    /**
     * 设置title 右面的Drawable
     *
     * @param drawableId
     */
    public void setTitleRightDrawable(int drawableId) {
        Drawable drawableright = getResources().getDrawable(drawableId);
        // Passing null for the other sides removes any left, top or bottom drawables on the title.
        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
                drawableright, null);
    }

    public void setTitleRightDrawable(Bitmap bitmap) {
        BitmapDrawable drawableright = new BitmapDrawable(getResources(),
                bitmap);
        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
                drawableright, null);
    }

    public void setRightTextColor(int color) {
        // Takes a color value directly, whereas setTitleColor and setBackGroundColor take color
        // resource ids.
        mTvRightText.setTextColor(color);
    }

    /**
     * 设置是否显示下面这一条横线
     *
     * @param visibleOrgone
     */
    public void setBottomLineVisibility(final boolean visibleOrgone) {
        mViewDividerBottom.setVisibility(visibleOrgone ? VISIBLE : GONE);
    }

    public void setBackGroundColor(int id) {
        // Takes a color resource id and resolves it, unlike View.setBackgroundColor, which takes a
        // color value.
        setBackgroundColor(mContext.getResources().getColor(id));
    }

    public void setTitleColor(int color) {
        // The argument is a color resource id despite its name.
        mTvTitle.setTextColor(getResources().getColor(color));
    }

}
