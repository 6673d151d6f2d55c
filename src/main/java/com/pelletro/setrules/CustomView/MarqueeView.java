/*
 * Draws one line of text at horizontal offset mX and moves it with a Runnable posted on the view
 * every 20 ms. startScroll and stopScroll add and remove that Runnable. Each tick shifts mX by
 * speed pixels, wraps the text or stops when it leaves the view, and redraws. Attributes set
 * colour, size, speed, direction, repeat and background. The setters change these later; text,
 * colour and size redraw at once, while speed and direction apply from the next tick.
 */
package com.pelletro.setrules.CustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.pelletro.setrules.R;

/**
 * One line of text scrolling sideways. direction 0 moves left, 1 right; startPoint 0 starts the
 * text at the view's left edge, any other value lets it enter from outside.
 */
public class MarqueeView extends View {
    /**
     * At 20 ms a frame, a speed of 10 moves the text about 500 px a second.
     */
    private static final int FRAME_MS = 20;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";
    private float mX;
    private int mDirection;
    private int mSpeed;
    private int mStartPoint;
    private boolean mRepeat;

    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            float w = mPaint.measureText(mText);
            // Example, moving left: speed 10, text 200 px wide, view 500 px wide. mX falls by 10
            // each tick, and once it is below -200 it jumps to 500, so the text enters again from
            // the right.
            mX += mDirection == 0 ? -mSpeed : mSpeed;
            // Off the view: wrap to the other side, or stop when not repeating.
            if (mX < -w || mX > getWidth()) {
                if (!mRepeat) {
                    // Returning without posting again ends the ticks and leaves the text outside
                    // the view.
                    return;
                }
                mX = mDirection == 0 ? getWidth() : -w;
            }
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MarqueeView);
        mDirection = a.getInt(R.styleable.MarqueeView_direction, 0);
        // Defaults: repeat on, speed 10, moving left, starting at the left edge, white 40sp text.
        mRepeat = a.getBoolean(R.styleable.MarqueeView_isRepeat, true);
        mSpeed = a.getInt(R.styleable.MarqueeView_speed, 10);
        mStartPoint = a.getInt(R.styleable.MarqueeView_startPoint, 0);
        mPaint.setColor(a.getColor(R.styleable.MarqueeView_textcolor, Color.WHITE));
        mPaint.setTextSize(a.getDimension(R.styleable.MarqueeView_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, getResources().getDisplayMetrics())));
        if (a.hasValue(R.styleable.MarqueeView_marqueebackground)) {
            setBackgroundColor(a.getColor(R.styleable.MarqueeView_marqueebackground, Color.BLACK));
        }
        a.recycle();
    }

    public void setText(String text) {
        mText = text;
        invalidate();
    }

    public void setTextColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    /** @param size text size in pixels */
    public void setTextSize(float size) {
        mPaint.setTextSize(size);
        invalidate();
    }

    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    /** @param direct 0 left, 1 right */
    public void setDirect(int direct) {
        mDirection = direct;
    }

    public void startScroll() {
        // Removing first stops a second call from running two tickers at once, which would double
        // the speed.
        removeCallbacks(mTicker);
        postDelayed(mTicker, FRAME_MS);
    }

    public void stopScroll() {
        removeCallbacks(mTicker);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw == 0 && mStartPoint != 0) {
            // Runs only on the first size (oldw 0) with a non-zero startPoint. It places the text
            // just past the edge it enters from, which is the right edge when moving left. With
            // startPoint 0, mX stays 0, at the left edge.
            mX = mDirection == 0 ? w : -mPaint.measureText(mText);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // The baseline centres the text vertically. For example, height 100, ascent -30 and
        // descent 8 give 50 + 11 = 61.
        canvas.drawText(mText, mX, getHeight() / 2f - (fm.ascent + fm.descent) / 2, mPaint);
    }
}
