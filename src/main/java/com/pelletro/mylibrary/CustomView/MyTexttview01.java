/*
 * Turns up to two parts of the view's current text into tappable, coloured links. Each setter
 * stores its value and then calls apply. apply rebuilds a fresh SpannableString from the plain
 * text, so earlier spans are dropped, not stacked. Set the text before calling these setters,
 * because a later plain setText replaces the spans. Taps on either title reach newTextClick with
 * that title's text.
 */
package com.pelletro.mylibrary.CustomView;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * TextView with two clickable, coloured titles, each from its start index through the next '》'.
 */
public class MyTexttview01 extends TextView {
    /**
     * -1 means no title, and link skips any start that falls outside the text.
     */
    private int start1 = -1;
    private int start2 = -1;
    private int color;
    private OnclickColorTextListner listener;

    public MyTexttview01(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setT_start(int a, int b) {
        start1 = a;
        start2 = b;
        apply();
    }

    public void setT_color(int color) {
        this.color = color;
        apply();
    }

    public void setNewclick(OnclickColorTextListner listener) {
        this.listener = listener;
        apply();
    }

    private void apply() {
        String text = getText().toString();
        SpannableString sp = new SpannableString(text);
        link(sp, text, start1);
        link(sp, text, start2);
        setText(sp);
        // LinkMovementMethod is what makes the ClickableSpans respond to taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void link(SpannableString sp, String text, int start) {
        if (start < 0 || start >= text.length()) {
            return;
        }
        // Example: in "See 《A》 and 《B》" with start 4, '》' is at 6, so end is 7 and the title is
        // "《A》". With no '》' after start, the link runs to the end of the text.
        int end = text.indexOf('》', start);
        end = end < 0 ? text.length() : end + 1;
        final String title = text.substring(start, end);
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.newTextClick(title);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // A colour of 0 falls back to the paint's default link colour.
                ds.setColor(color != 0 ? color : ds.linkColor);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface OnclickColorTextListner {
        void newTextClick(String str);

        void newTextClick02(String str);
    }
}
