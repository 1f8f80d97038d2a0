package com.torverio.lamj.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.torverio.lamj.manager.ActivityManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's screens: sets the (binding) layout from getLayout(), keeps the activity on
 * ActivityManager's stack while it lives, registers on EventBus when asked, then calls initView.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    protected Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null for a layout without a binding (activity_splash); the content is set either way.
        ViewDataBinding binding = DataBindingUtil.setContentView(this, getLayout());
        mContext = this;
        ActivityManager.getInstance().addActivity(this);
        if (getRegisterEvent()) {
            EventBus.getDefault().register(this);
        }
        initView(binding, savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    protected abstract int getLayout();

    protected abstract void initView(ViewDataBinding binding, Bundle savedInstanceState);

    /**
     * Subclasses with @Subscribe methods return true.
     */
    protected boolean getRegisterEvent() {
        return false;
    }

    /**
     * Transparent status bar with the content drawn under it; light status-bar icons.
     */
    protected void setImageBar() {
        setImageBar(false);
    }

    /**
     * Transparent status bar with the content drawn under it; darkIcons = true for dark
     * status-bar icons (on a light picture).
     */
    protected void setImageBar(boolean darkIcons) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkIcons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Colours the status bar with a light colour resource, with dark icons.
     */
    protected void setBarColor(int colorRes) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, colorRes));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
