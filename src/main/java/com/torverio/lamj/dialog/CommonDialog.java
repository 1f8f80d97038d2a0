/*
 * A generic dialog whose layout and view binding come from the caller. setLatoutId stores the
 * layout resource that setLayoutId hands back to BaseDialog, and convertView passes the view
 * holder to the registered ViewConvertListener. Both setters return this, so they chain after
 * newInstance.
 */
package com.torverio.lamj.dialog;

import com.torverio.lamj.base.BaseDialog;

public class CommonDialog extends BaseDialog {
    private ViewConvertListener viewConvertListener;

    public static CommonDialog newInstance() {
        return new CommonDialog();
    }

    @Override
    public void convertView(ViewHolder viewHolder, BaseDialog dialog) {
        // With no listener the inflated layout is shown with nothing bound.
        if (viewConvertListener != null) {
            viewConvertListener.convertView(viewHolder, dialog);
        }
    }

    public CommonDialog setLatoutId(int layoutId) {
        this.mLayoutResId = layoutId;
        return this;
    }

    @Override
    public int setLayoutId() {
        return mLayoutResId;
    }

    public CommonDialog setViewConvertListener(ViewConvertListener viewConvertListener) {
        this.viewConvertListener = viewConvertListener;
        return this;
    }

    public interface ViewConvertListener {
        void convertView(BaseDialog.ViewHolder viewHolder, BaseDialog dialog);
    }
}
