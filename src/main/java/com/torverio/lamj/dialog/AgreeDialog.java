/*
 * Builds the consent notice so that two bracketed document titles in it are tinted and tappable,
 * each opening its page through UrlManager. Taps on the acknowledge button go to a listener set
 * from outside. The base dialog inflates the layout from getContentId, then onLogicCreate wires
 * the views.
 */
package com.torverio.lamj.dialog;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.torverio.lamj.R;
import com.torverio.lamj.manager.UrlManager;

public class AgreeDialog extends MyBaseDialog {
    /**
     * Optional: when it is null the acknowledge button does nothing, so the caller must set it to
     * learn that the user agreed.
     */
    private View.OnClickListener listener;

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getContentId() {
        return R.layout.dialog_agree;
    }

    @Override
    protected void onLogicCreate(View view) {
        SpannableString spannableString = new SpannableString("3.您可以阅读完整版《用户协议》及《隐私条款》了解我们申请相关权限的情况，以及对您个人隐私的保护措施");
        // Offsets count characters of the literal, end exclusive. 11 to 15 are the four characters
        // inside the first pair of title brackets, and 18 to 22 are those inside the second.
        // Editing the sentence means recomputing both pairs for the color and click spans.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF461D")), 11, 15, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF461D")), 18, 22, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Unlike the second span, this one keeps ClickableSpan's default drawing, which underlines
        // its text.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                UrlManager.parseUrl(getContext(), "http://legal.example/loveAgreement.html");
            }
        }, 11, 15, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                UrlManager.parseUrl(getContext(), "http://legal.example/lovePrivacy.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 18, 22, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        TextView tv_agree = view.findViewById(R.id.tv_agree);
        tv_agree.setText(spannableString);
        // LinkMovementMethod is what routes touches to the ClickableSpans; without it taps on the
        // titles do nothing. The transparent highlight hides the tint drawn while a span is
        // pressed.
        tv_agree.setMovementMethod(LinkMovementMethod.getInstance());
        tv_agree.setHighlightColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        view.findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    @Override
    protected void fetchData() {

    }
}
