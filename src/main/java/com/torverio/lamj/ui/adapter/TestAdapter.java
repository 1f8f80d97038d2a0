/*
 * Binds each string to the R.id.tv text view; once a non-empty keyword is set through setKeyWord,
 * matches of it are wrapped in a colored font tag and rendered with Html.fromHtml, otherwise the
 * plain string is shown.
 */
package com.torverio.lamj.ui.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torverio.lamj.R;

import java.util.List;

public class TestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String keyWord;

    public TestAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public void setKeyWord(String key_word){
        this.keyWord = key_word;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv = helper.getView(R.id.tv);
        if (tv == null) return;

        if (!keyWord.isEmpty()) {
            // The trimmed keyword is stored back into the field, so later rows match against the
            // trimmed form.
            keyWord = keyWord.trim();
            // highlight every occurrence of the keyword
            String newitem = TextUtils.htmlEncode(item).replace(TextUtils.htmlEncode(keyWord),"<font color='#F3244B'>" + TextUtils.htmlEncode(keyWord) + "</font>");

            // Item and keyword are both HTML-encoded before matching, so characters such as < or &
            // in the item show literally and the font tag is the only markup parsed; matching is
            // case-sensitive.
            tv.setText(Html.fromHtml(newitem));
        }else{
            tv.setText(item);
        }
    }
}
