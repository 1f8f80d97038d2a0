package com.torverio.lamj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torverio.lamj.R;

/**
 * Concrete binding for the header of the today's-picks grid. Its only variable is TKHomeInfo:
 * the tip text shows productTip, the title image is described by productTitle, and the row
 * holding them is shown only when one of the two is non-empty.
 */
public class HeadTodaySureBuyBindingImpl extends HeadTodaySureBuyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; slots 1 to 3 are found by their binding_N tags, the others by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeadTodaySureBuyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HeadTodaySureBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torverio.lamj.widget.banner.BannerView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ll.setTag(null);
        this.ivHeadTitle.setTag(null);
        this.tvTip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is TKHomeInfo; any other id is not a variable of this layout.
        if (2 == variableId) {
            setTKHomeInfo((com.torverio.lamj.bean.TKHomeInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTKHomeInfo(@Nullable com.torverio.lamj.bean.TKHomeInfo TKHomeInfo) {
        this.mTKHomeInfo = TKHomeInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torverio.lamj.bean.TKHomeInfo TKHomeInfo = mTKHomeInfo;
        java.lang.String TKHomeInfoProductTip = null;
        java.lang.String TKHomeInfoProductTitle = null;
        int llVisibility = android.view.View.GONE;

        if ((dirtyFlags & 0x3L) != 0) {
            if (TKHomeInfo != null) {
                // read TKHomeInfo.productTip, TKHomeInfo.productTitle
                TKHomeInfoProductTip = TKHomeInfo.getProductTip();
                TKHomeInfoProductTitle = TKHomeInfo.getProductTitle();
            }
            // The row stays hidden until the home data brings a tip or a title.
            if (!android.text.TextUtils.isEmpty(TKHomeInfoProductTip) || !android.text.TextUtils.isEmpty(TKHomeInfoProductTitle)) {
                llVisibility = android.view.View.VISIBLE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivHeadTitle.setContentDescription(TKHomeInfoProductTitle);
            this.ll.setVisibility(llVisibility);
            this.tvTip.setText(TKHomeInfoProductTip);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): TKHomeInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
