/*
 * A text view that builds its whole text from XML attributes: a check-box image, hint text, and
 * agreement names from a string array joined by a connector text. Clickable spans carry the taps.
 * The span over the image and the hint flips isChecked and rebuilds the text through render, while
 * each agreement span only reports the tap. render reads every field, so it runs at the end of the
 * constructor and again after each flip. Colours that are not set fall back to the view's current
 * text colour.
 */
package com.ellezo.myapplication.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.ellezo.myapplication.R;

/**
 * 协议勾选文字：勾选框图片 + 提示文字 + 可点击的协议名称（之间用 agreementContext 连接）。
 * 点图片或提示文字切换勾选，点协议名称不改变勾选；两种点击都会回调监听器。
 */
public class UrAgreementTextView extends AppCompatTextView {
    /**
     * Set from the isChecked attribute and changed only by the toggle span's onClick; render uses
     * it to choose the box drawable.
     */
    private boolean isChecked;
    private final int checkedId;
    private final int unCheckedId;
    private final String hintText;
    private final String agreementContext;
    private final int hintColor;
    private final int contextColor;
    private final int agreementsColor;
    private final String[] agreements;
    private AgreementClickListener listener;

    /**
     * agreement is the tapped agreement name, or "" when the check box was toggled.
     */
    public interface AgreementClickListener {
        void onClick(String hintText, String agreement, boolean isChecked);
    }

    public UrAgreementTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attr ids of R.styleable are not those the resources are packed with (the build leaves attr
        // unpinned), so the attrs are looked up by name, in the order of R.styleable's indices.
        String[] names = {"agreementCheckedId", "agreementContext", "agreementContextColor", "agreementHintColor",
                "agreementHintText", "agreementUnCheckedId", "agreementsColor", "agreementsId", "isChecked"};
        int[] ids = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            ids[i] = context.getResources().getIdentifier(names[i], "attr", context.getPackageName());
        }
        TypedArray a = context.obtainStyledAttributes(attrs, ids);
        // Both box drawables default to the mipmap check icons when their attributes are absent.
        checkedId = a.getResourceId(R.styleable.UrAgreementTextView_agreementCheckedId, R.mipmap.icon_check_true);
        unCheckedId = a.getResourceId(R.styleable.UrAgreementTextView_agreementUnCheckedId, R.mipmap.icon_check_false);
        String hint = a.getString(R.styleable.UrAgreementTextView_agreementHintText);
        // Missing string attributes become empty strings, so render can append them without null
        // checks.
        hintText = hint == null ? "" : hint;
        String joiner = a.getString(R.styleable.UrAgreementTextView_agreementContext);
        agreementContext = joiner == null ? "" : joiner;
        hintColor = a.getColor(R.styleable.UrAgreementTextView_agreementHintColor, getCurrentTextColor());
        contextColor = a.getColor(R.styleable.UrAgreementTextView_agreementContextColor, getCurrentTextColor());
        agreementsColor = a.getColor(R.styleable.UrAgreementTextView_agreementsColor, getCurrentTextColor());
        int agreementsId = a.getResourceId(R.styleable.UrAgreementTextView_agreementsId, 0);
        // Without agreementsId the list is empty, and render shows only the box and the hint.
        agreements = agreementsId == 0 ? new String[0] : getResources().getStringArray(agreementsId);
        isChecked = a.getBoolean(R.styleable.UrAgreementTextView_isChecked, false);
        a.recycle();
        // LinkMovementMethod routes taps to the ClickableSpans; the transparent highlight keeps
        // the tapped span from being tinted.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
        render();
    }

    public void setAgreementClickListener(AgreementClickListener listener) {
        this.listener = listener;
    }

    private void render() {
        // The single space is a placeholder that the ImageSpan draws the box over. The box is
        // sized to the text size in px, so a 42px text size gives a 42x42 box.
        SpannableStringBuilder text = new SpannableStringBuilder(" ");
        Drawable box = ContextCompat.getDrawable(getContext(), isChecked ? checkedId : unCheckedId);
        int size = (int) getTextSize();
        box.setBounds(0, 0, size, size);
        text.setSpan(new ImageSpan(box), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append(" ").append(hintText);
        // This span covers the box, the space and the hint, from 0 to the current length; its
        // empty agreement marks it as the toggle.
        text.setSpan(new Link(hintColor, ""), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        for (int i = 0; i < agreements.length; i++) {
            // The connector goes only between names: names A and B with connector " and " give "A
            // and B", with only the connector in contextColor.
            if (i > 0) {
                int start = text.length();
                text.append(agreementContext);
                text.setSpan(new ForegroundColorSpan(contextColor), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            int start = text.length();
            text.append(agreements[i]);
            text.setSpan(new Link(agreementsColor, agreements[i]), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // setText replaces the whole text, so each render rebuilds every span from the current
        // fields.
        setText(text);
    }

    private class Link extends ClickableSpan {
        private final int color;
        private final String agreement;

        Link(int color, String agreement) {
            this.color = color;
            this.agreement = agreement;
        }

        @Override
        public void onClick(View widget) {
            if (agreement.isEmpty()) {
                isChecked = !isChecked;
                render();
            }
            // The listener gets the state after the flip, so a tap on an unchecked box reports
            // true.
            if (listener != null) {
                listener.onClick(hintText, agreement, isChecked);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Removes the link underline and uses the span's own colour instead of the link
            // colour.
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }
}
