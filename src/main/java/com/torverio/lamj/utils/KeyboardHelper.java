package com.torverio.lamj.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard helper.
 */
public class KeyboardHelper {

    private static final KeyboardHelper INSTANCE = new KeyboardHelper();

    private KeyboardHelper() {
    }

    public static KeyboardHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Focuses editText and shows the keyboard for it. Called while the screen is still being
     * built, the window is also asked to show the keyboard once it gets focus.
     */
    public void openKeyBoard(EditText editText) {
        editText.requestFocus();
        Context context = editText.getContext();
        Window window = ((Activity) context).getWindow();
        int mode = window.getAttributes().softInputMode;
        window.setSoftInputMode((mode & ~WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE)
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
