/*
 * Builds an ActSearchBinding for the act_search layout by locating its views once and handing them
 * to the superclass. The static block maps each view id to a slot, and mapBindings fills a
 * thirteen-slot array from the root. The private constructor casts each slot to its view type in
 * the order ActSearchBinding's constructor expects, then tags the root and schedules a first
 * rebind. mDirtyFlags is the only mutable state and is read and cleared under the object's lock;
 * since no view takes a bound value, a rebind only resets it.
 */
package com.torverio.lamj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torverio.lamj.R;

/**
 * Concrete binding for act_search. The layout has no variables and no binding expressions, so
 * executeBindings has nothing to write; the class only hands the views to ActSearchBinding.
 */
public class ActSearchBindingImpl extends ActSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root (tag layout/act_search_0); every other view is found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here is an index into the array the private constructor reads, so
        // changing one means changing the matching cast, or the wrong view is passed or a
        // ClassCastException follows.
        sViewsWithIds.put(R.id.rl, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.ll_history, 6);
        sViewsWithIds.put(R.id.tv_clear, 7);
        sViewsWithIds.put(R.id.tag_layout, 8);
        sViewsWithIds.put(R.id.tag_keyword, 9);
        sViewsWithIds.put(R.id.ll_search_result, 10);
        sViewsWithIds.put(R.id.tablayout, 11);
        sViewsWithIds.put(R.id.vp, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length: the root in slot 0 plus the twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order, so
        // bindings[3], et_search, comes first and bindings[1], rl, comes fifth.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ScrollView) bindings[5]
            , (com.androidkun.xtablayout.XTabLayout) bindings[11]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[9]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; any nonzero value makes hasPendingBindings report true
                // until executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        // The layout declares no variables, so no id is consumed.
        return false;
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
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
