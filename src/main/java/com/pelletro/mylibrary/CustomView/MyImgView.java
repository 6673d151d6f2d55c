/*
 * Builds a horizontal row in code: a text label read from the miv_label attribute, then a
 * fixed-size square image swatch. setmImgImg changes only the swatch's drawable.
 * setOnItemClickeListener sends taps anywhere on the row to a single listener and replaces any
 * click listener set before.
 */
package com.pelletro.mylibrary.CustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelletro.mylibrary.R;

/**
 * A label (attr miv_label) followed by a colour swatch (id mylib_swatch).
 */
public class MyImgView extends LinearLayout {
    private final ImageView swatch;

    public MyImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // Only the one label string is read, and the TypedArray is recycled at once, before any
        // views are added.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyImgView);
        TextView label = new TextView(context);
        label.setText(a.getString(R.styleable.MyImgView_miv_label));
        a.recycle();
        // Width 0 with weight 1 makes the label take all the width the swatch leaves over.
        addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // 28dp in pixels: for example, 56 px at density 2.0.
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        swatch = new ImageView(context);
        swatch.setId(R.id.mylib_swatch);
        // A grey frame keeps a white or empty swatch visible.
        swatch.setBackgroundColor(Color.GRAY);
        // The 2 px padding lets the grey background show as a thin frame around the drawable.
        swatch.setPadding(2, 2, 2, 2);
        addView(swatch, new LayoutParams(size, size));
    }

    public void setmImgImg(Drawable drawable) {
        swatch.setImageDrawable(drawable);
    }

    public void setOnItemClickeListener(onItemClickListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the view that was tapped, which is this whole row, not the
                // swatch.
                listener.result(v);
            }
        });
    }

    public interface onItemClickListener {
        void result(View v);
    }
}
