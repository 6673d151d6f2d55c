package com.pelletro.mylibrary.Utils01;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of hSpace/vSpace px between items, with a 1px line of the colour (at the given alpha,
 * 0-255) across the middle of each gap below an item.
 */
public class DefaultItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int hSpace;
    private final int vSpace;

    public DefaultItemDecoration(int color, int hSpace, int vSpace, int alpha) {
        paint.setColor(color);
        paint.setAlpha(alpha);
        this.hSpace = hSpace;
        this.vSpace = vSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(hSpace / 2, vSpace / 2, hSpace / 2, vSpace / 2);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            float y = child.getBottom() + vSpace / 2f;
            c.drawRect(child.getLeft(), y, child.getRight(), y + 1, paint);
        }
    }
}
