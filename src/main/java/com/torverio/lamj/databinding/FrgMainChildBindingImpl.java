/*
 * Binds the frg_main_child layout. The public constructor has mapBindings collect 21 views into
 * slots 0 to 20. The private constructor casts slots 1 to 20 into FrgMainChildBinding's fields and
 * keeps slot 0 as the root. It then marks the binding dirty and asks for a rebind; executeBindings
 * later clears that flag without touching any view.
 */
package com.torverio.lamj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torverio.lamj.R;

/**
 * Concrete binding for frg_main_child. The layout has no variables and no binding expressions, so
 * executeBindings has nothing to write; the class only hands the views to FrgMainChildBinding.
 */
public class FrgMainChildBindingImpl extends FrgMainChildBinding {

    /**
     * This stays null because the layout has no included layouts that carry bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * This maps each view id to its slot in the bindings array; slot 0, the root, is found by its
     * tag instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root (tag layout/frg_main_child_0); every other view is found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smart_refresh_layout, 1);
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.coll, 3);
        sViewsWithIds.put(R.id.grid, 4);
        sViewsWithIds.put(R.id.ll_hot, 5);
        sViewsWithIds.put(R.id.iv_hot, 6);
        sViewsWithIds.put(R.id.ry_hot, 7);
        sViewsWithIds.put(R.id.ll_buyer, 8);
        sViewsWithIds.put(R.id.tv_buyer_title, 9);
        sViewsWithIds.put(R.id.ry_buyer, 10);
        sViewsWithIds.put(R.id.ll_good, 11);
        sViewsWithIds.put(R.id.tv_good_title, 12);
        sViewsWithIds.put(R.id.ry_good, 13);
        sViewsWithIds.put(R.id.radio, 14);
        sViewsWithIds.put(R.id.rb_1, 15);
        sViewsWithIds.put(R.id.rb_2, 16);
        sViewsWithIds.put(R.id.rb_3, 17);
        sViewsWithIds.put(R.id.rb_4, 18);
        sViewsWithIds.put(R.id.ry, 19);
        // fab holds slot 20, the highest, so the bindings array needs 21 entries.
        sViewsWithIds.put(R.id.fab, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FrgMainChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 21 must be one more than the highest slot, fab at 20; a new id at slot 21
        // without raising this size would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FrgMainChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the order of FrgMainChildBinding's constructor parameters, not slot
        // order; for example, the first is slot 2 and the third is slot 20. A type that does not
        // match the layout throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (android.widget.ImageButton) bindings[20]
            , (com.torverio.lamj.widget.MyGridView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RadioGroup) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        // The root was found through its layout tag; clearing the tag removes that marker once the
        // lookup is done.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root, so DataBindingUtil.getBinding(root) can
        // find it.
        setRootTag(root);
        // This must run last, after every field is assigned, because it schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this binding defines.
                mDirtyFlags = 0x1L;
        }
        // requestRebind asks the base class to schedule executeBindings instead of running it at
        // once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction or invalidateAll until executeBindings clears the
            // flag.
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
        // The layout observes no fields, so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The local copy receives the flags that were pending when this pass began.
        long dirtyFlags = 0;
        // Reading and clearing happen under one lock, so an invalidateAll that comes after it sets
        // the flag again and asks for another pass.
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
