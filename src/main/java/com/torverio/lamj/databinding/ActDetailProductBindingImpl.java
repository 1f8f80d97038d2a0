/*
 * Binds the act_detail_product layout to a ProductDetailActivity.ProductDetailHandler by turning
 * the handler's back and buy methods into click listeners. The constructor collects the views into
 * a seven-slot array through mapBindings, hands five of them to ActDetailProductBinding, clears
 * their tags, and calls invalidateAll to schedule a first pass. setHandler and invalidateAll each
 * set a bit in mDirtyFlags and request a rebind. executeBindings later reads and clears that word
 * under the object's lock and, when bit 0x1 or 0x2 is set, applies fresh listeners to iv1, iv11
 * and mboundView1. The two listener objects are created lazily and reused across passes.
 */
package com.torverio.lamj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torverio.lamj.R;

/**
 * Concrete binding for the product detail screen. Its only variable is the handler: both back
 * icons call handler.back and the buy button calls handler.buy.
 */
public class ActDetailProductBindingImpl extends ActDetailProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; slots 1 to 3 are found by their binding_N tags, the others by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ry, 4);
        sViewsWithIds.put(R.id.ll_alpha, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private OnClickListenerImpl mHandlerBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerBuyAndroidViewViewOnClickListener;

    public ActDetailProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root at 0, the three tagged views at 1 to 3, and the three
        // views mapped by id at 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActDetailProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the binding tags marks these views as handled; setRootTag then ties the root to
        // this binding so a later lookup from the view finds it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.iv1.setTag(null);
        this.iv11.setTag(null);
        setRootTag(root);
        // invalidateAll must run last, after every view field is assigned, because the rebind it
        // requests reads those fields and mHandler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask tested in executeBindings, so the listeners are
                // applied, possibly as null.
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
        // Id 1 is the handler; any other id is not a variable of this layout.
        if (1 == variableId) {
            setHandler((com.torverio.lamj.ui.goods.ProductDetailActivity.ProductDetailHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.torverio.lamj.ui.goods.ProductDetailActivity.ProductDetailHandler Handler) {
        // The field is written before bit 0x1 is set and the rebind is requested, so the pass that
        // consumes the bit reads this handler.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that variable id 1, the handler, has changed.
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
            // Copying and zeroing the flags under the lock means a setHandler that arrives during
            // this pass sets a fresh bit and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torverio.lamj.ui.goods.ProductDetailActivity.ProductDetailHandler handler = mHandler;
        android.view.View.OnClickListener HandlerBackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener HandlerBuyAndroidViewViewOnClickListener = null;

        // Example: after setHandler alone, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
        // listeners are rebuilt; right after construction it is 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null handler both listeners stay null and the views lose their listeners.
            if (handler != null) {
                // handler::back
                HandlerBackAndroidViewViewOnClickListener = (((mHandlerBackAndroidViewViewOnClickListener == null) ? (mHandlerBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerBackAndroidViewViewOnClickListener).setValue(handler));
                // handler::buy
                HandlerBuyAndroidViewViewOnClickListener = (((mHandlerBuyAndroidViewViewOnClickListener == null) ? (mHandlerBuyAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerBuyAndroidViewViewOnClickListener).setValue(handler));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.iv1.setOnClickListener(HandlerBackAndroidViewViewOnClickListener);
            this.iv11.setOnClickListener(HandlerBackAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(HandlerBuyAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torverio.lamj.ui.goods.ProductDetailActivity.ProductDetailHandler value;
        public OnClickListenerImpl setValue(com.torverio.lamj.ui.goods.ProductDetailActivity.ProductDetailHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener, which removes the listener; otherwise the same shared instance
            // comes back.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is whatever setValue stored last; because the instance is reused, a later
            // setHandler redirects clicks even on a listener that is already attached.
            this.value.back(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.torverio.lamj.ui.goods.ProductDetailActivity.ProductDetailHandler value;
        public OnClickListenerImpl1 setValue(com.torverio.lamj.ui.goods.ProductDetailActivity.ProductDetailHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Works like OnClickListenerImpl, but routes the click to buy.
            this.value.buy(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
