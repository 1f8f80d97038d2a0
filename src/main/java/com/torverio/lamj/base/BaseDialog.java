package com.torverio.lamj.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog built from a layout (setLayoutId) whose views the subclass wires in convertView. The
 * window is untitled with a transparent background (the layout draws its own), setmWidth gives
 * its width in dp, setmOutCancel whether a touch outside closes it.
 */
public abstract class BaseDialog extends DialogFragment {

    protected int mLayoutResId;
    private int mWidth;
    private boolean mOutCancel = true;

    public abstract int setLayoutId();

    public abstract void convertView(ViewHolder holder, BaseDialog dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutId(), container, false);
        convertView(new ViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(mOutCancel);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        if (mWidth > 0) {
            float density = getResources().getDisplayMetrics().density;
            params.width = (int) (mWidth * density + 0.5f);
        } else {
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * Window width in dp.
     */
    public BaseDialog setmWidth(int width) {
        mWidth = width;
        return this;
    }

    /**
     * Whether a touch outside the dialog closes it (default true).
     */
    public BaseDialog setmOutCancel(boolean outCancel) {
        mOutCancel = outCancel;
        return this;
    }

    /**
     * Finds the views of the dialog's layout.
     */
    public static class ViewHolder {
        private final View convertView;

        public ViewHolder(View convertView) {
            this.convertView = convertView;
        }

        public <T extends View> T getView(int viewId) {
            return convertView.findViewById(viewId);
        }
    }
}
