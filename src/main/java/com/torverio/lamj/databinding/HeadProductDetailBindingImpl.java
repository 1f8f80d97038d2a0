/*
 * Concrete binding for the product detail header: it maps the inflated view tree into the view
 * fields once, then turns the bound handler into the click listener of the coupon row. Setting the
 * handler or invalidating sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * reads and clears those bits under the object's lock, and it applies the listener only when a
 * relevant bit was set. One OnClickListenerImpl is created lazily and retargeted on later passes,
 * so rebinding does not allocate a new listener each time.
 */
package com.torverio.lamj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torverio.lamj.R;

public class HeadProductDetailBindingImpl extends HeadProductDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.rl_grade, 3);
        sViewsWithIds.put(R.id.tv_grade_txt, 4);
        sViewsWithIds.put(R.id.tv_product_name, 5);
        sViewsWithIds.put(R.id.ll_no_seckill_price, 6);
        sViewsWithIds.put(R.id.tv_discount_type, 7);
        sViewsWithIds.put(R.id.tv_discount_price, 8);
        sViewsWithIds.put(R.id.tv_fan, 9);
        sViewsWithIds.put(R.id.tv_price_name, 10);
        sViewsWithIds.put(R.id.tv_price, 11);
        sViewsWithIds.put(R.id.tv_baoyou, 12);
        sViewsWithIds.put(R.id.tv_sale_num, 13);
        sViewsWithIds.put(R.id.rl_right, 14);
        sViewsWithIds.put(R.id.tv_coupon_tip, 15);
        sViewsWithIds.put(R.id.tv_coupon, 16);
        sViewsWithIds.put(R.id.tv_coupon_date, 17);
        sViewsWithIds.put(R.id.ll_banner, 18);
        sViewsWithIds.put(R.id.iv_banner, 19);
        sViewsWithIds.put(R.id.tv, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandlerBuyAndroidViewViewOnClickListener;

    public HeadProductDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array, which covers slots 0 through 20 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Each view is cast from a fixed slot, so these slot numbers must match the table above.
     * Passing 0 as the local field count means no observable fields are watched.
     */
    private HeadProductDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torverio.lamj.widget.banner.BannerView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the two views that are not listed in the id table.
        this.mboundView0.setTag(null);
        this.rlCoupon.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first binding pass runs even if no handler is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is replaced by 0x2. Both bits
                // fall inside the 0x3 mask, and mHandler is read directly, so the pass still
                // applies the current handler.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is set, until executeBindings clears them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted and forwarded to setHandler. Any other id leaves the
        // state untouched and returns false.
        if (1 == variableId) {
            setHandler((com.torverio.lamj.ui.goods.ProductDetailActivity.ProductDetailHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.torverio.lamj.ui.goods.ProductDetailActivity.ProductDetailHandler Handler) {
        // The field is written before the flag is set, so the binding pass that follows reads the
        // new handler.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of property id 1 before the rebind is scheduled. The coupon row itself
        // changes only later, in executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no observable fields were registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the same lock that setHandler uses.
        // A handler set during this pass sets the bit again and is applied on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torverio.lamj.ui.goods.ProductDetailActivity.ProductDetailHandler handler = mHandler;
        android.view.View.OnClickListener HandlerBuyAndroidViewViewOnClickListener = null;

        // Example: after setHandler the flags are 0x1, and 0x1 & 0x3 is nonzero, so the listener
        // is rebuilt. With a null handler the listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (handler != null) {
                // handler::buy
                HandlerBuyAndroidViewViewOnClickListener = (((mHandlerBuyAndroidViewViewOnClickListener == null) ? (mHandlerBuyAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerBuyAndroidViewViewOnClickListener).setValue(handler));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null handler this passes null, which removes any listener left on rlCoupon by
            // an earlier handler.
            this.rlCoupon.setOnClickListener(HandlerBuyAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torverio.lamj.ui.goods.ProductDetailActivity.ProductDetailHandler value;
        /**
         * Returns itself only for a non-null handler, so the caller's expression yields null when
         * no handler is present.
         */
        public OnClickListenerImpl setValue(com.torverio.lamj.ui.goods.ProductDetailActivity.ProductDetailHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each tap on the coupon row to the handler's buy method, passing the tapped
            // view.
            this.value.buy(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Handler
        flag 1 (0x2L): null
    flag mapping end*/
}
