/*
 * Builds a horizontal row in code: a label from msv_label, then a SeekBar that fills the rest of
 * the width. The bar runs from 0 to 10 in steps of one. setOnItemChangeListener forwards each new
 * progress value to a single callback and replaces any SeekBar listener set before.
 */
package com.pelletro.mylibrary.CustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelletro.mylibrary.R;

/**
 * A label (attr msv_label) followed by a SeekBar (id mylib_seek) from 0 to 10.
 */
public class MySeekView extends LinearLayout {
    private final SeekBar seekBar;

    public MySeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MySeekView);
        TextView label = new TextView(context);
        label.setText(a.getString(R.styleable.MySeekView_msv_label));
        a.recycle();
        // The label keeps its natural width, and the bar, with width 0 and weight 1, takes what
        // remains.
        addView(label);
        seekBar = new SeekBar(context);
        seekBar.setId(R.id.mylib_seek);
        // Progress always stays within 0 to 10 inclusive, so the listener gets 11 possible values.
        seekBar.setMax(10);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /** Reports every progress change, whether from the user or from setProgress. */
    public void setOnItemChangeListener(onItemChangListener listener) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.result(progress);
            }

            // Touch start and stop are not passed on, so only progress values reach the listener.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public interface onItemChangListener {
        void result(int value);
    }
}
