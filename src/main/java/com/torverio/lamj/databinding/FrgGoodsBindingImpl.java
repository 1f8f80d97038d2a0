/*
 * Routes taps on three views of the goods layout to a GoodsFragment.MainFragmentHandler's search,
 * classify and tab methods. The constructor resolves thirteen views from the root and passes them
 * to the superclass. It then calls invalidateAll, which schedules the first binding pass.
 * setHandler and setVariable store the handler, set bit 0x1 in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the flags under the object lock and attaches listeners
 * that forward each click to the handler it read.
 */
package com.torverio.lamj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torverio.lamj.R;

public class FrgGoodsBindingImpl extends FrgGoodsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the array built by mapBindings. This table fills slots 4 to
     * 12; slots 0 to 3 hold the root and the three clickable views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_search, 4);
        sViewsWithIds.put(R.id.rl_search, 5);
        sViewsWithIds.put(R.id.tablayout, 6);
        sViewsWithIds.put(R.id.image, 7);
        sViewsWithIds.put(R.id.tv, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.bottom_line, 10);
        sViewsWithIds.put(R.id.vp, 11);
        sViewsWithIds.put(R.id.ll_empty, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandlerSearchAndroidViewViewOnClickListener;
    /**
     * Each listener is created on the first pass that has a handler and reused afterwards, so a
     * new handler only changes the value it points at.
     */
    private OnClickListenerImpl1 mHandlerClassifyAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerTabAndroidViewViewOnClickListener;

    public FrgGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 must exceed the highest slot used, 12 for ll_empty, or the array would be
        // too short for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FrgGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable object is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.androidkun.xtablayout.XTabLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        this.llClassfiy.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rl.setTag(null);
        this.rlTop.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs before any handler is set, leaving all
        // three click listeners null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the full-refresh flag, and it lies inside the
                // 0x3 mask tested in executeBindings.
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
        // Id 1 is the only variable accepted; any other id returns false and changes nothing,
        // while a wrongly typed value throws ClassCastException.
        if (1 == variableId) {
            setHandler((com.torverio.lamj.ui.goods.GoodsFragment.MainFragmentHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.torverio.lamj.ui.goods.GoodsFragment.MainFragmentHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // The bit is set under the lock before requestRebind so the scheduled pass sees it;
            // notifyPropertyChanged(1) informs callbacks registered for property id 1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Copying and zeroing in one synchronized block means a setHandler during this pass
            // sets new flags and causes another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener HandlerSearchAndroidViewViewOnClickListener = null;
        com.torverio.lamj.ui.goods.GoodsFragment.MainFragmentHandler Handler = mHandler;
        android.view.View.OnClickListener HandlerClassifyAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener HandlerTabAndroidViewViewOnClickListener = null;

        // For example, the flags are 0x1 after setHandler and 0x2 after invalidateAll, and either
        // one rebuilds the listeners.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the three locals stay null, so the views below lose their
                // click listeners.
                if (Handler != null) {
                    // read Handler::search(android.view.View)
                    HandlerSearchAndroidViewViewOnClickListener = (((mHandlerSearchAndroidViewViewOnClickListener == null) ? (mHandlerSearchAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerSearchAndroidViewViewOnClickListener).setValue(Handler));
                    // read Handler::classify(android.view.View)
                    HandlerClassifyAndroidViewViewOnClickListener = (((mHandlerClassifyAndroidViewViewOnClickListener == null) ? (mHandlerClassifyAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerClassifyAndroidViewViewOnClickListener).setValue(Handler));
                    // read Handler::tab(android.view.View)
                    HandlerTabAndroidViewViewOnClickListener = (((mHandlerTabAndroidViewViewOnClickListener == null) ? (mHandlerTabAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlerTabAndroidViewViewOnClickListener).setValue(Handler));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Taps on llClassfiy go to classify, taps on rl go to tab and taps on rlTop go to
            // search.
            this.llClassfiy.setOnClickListener(HandlerClassifyAndroidViewViewOnClickListener);
            this.rl.setOnClickListener(HandlerTabAndroidViewViewOnClickListener);
            this.rlTop.setOnClickListener(HandlerSearchAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torverio.lamj.ui.goods.GoodsFragment.MainFragmentHandler value;
        /**
         * Returns null for a null handler, so executeBindings sets no listener rather than one
         * that would fail when clicked.
         */
        public OnClickListenerImpl setValue(com.torverio.lamj.ui.goods.GoodsFragment.MainFragmentHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Within this class, setValue is only given a non-null handler, so value is set
            // whenever executeBindings attaches this listener.
            this.value.search(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.torverio.lamj.ui.goods.GoodsFragment.MainFragmentHandler value;
        public OnClickListenerImpl1 setValue(com.torverio.lamj.ui.goods.GoodsFragment.MainFragmentHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.classify(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.torverio.lamj.ui.goods.GoodsFragment.MainFragmentHandler value;
        public OnClickListenerImpl2 setValue(com.torverio.lamj.ui.goods.GoodsFragment.MainFragmentHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.tab(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
