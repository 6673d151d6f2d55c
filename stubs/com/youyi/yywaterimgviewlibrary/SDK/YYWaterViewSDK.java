// Stand-in for the yywaterimgviewlibrary SDK: asks for a text and draws it as a watermark on a copy of the picture.
package com.youyi.yywaterimgviewlibrary.SDK;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.EditText;

public class YYWaterViewSDK {
    public interface OnMarkListener {
        void result(boolean success, Bitmap bitmap);
    }

    private static final YYWaterViewSDK INSTANCE = new YYWaterViewSDK();

    public static YYWaterViewSDK getInstance() {
        return INSTANCE;
    }

    public void startMarkByBitmap(Activity activity, Bitmap bitmap, OnMarkListener listener) {
        EditText edit = new EditText(activity);
        edit.setText("SetRules");
        new AlertDialog.Builder(activity)
                .setTitle("水印文字")
                .setView(edit)
                .setPositiveButton("确定", (d, w) -> listener.result(true, mark(bitmap, edit.getText().toString())))
                .setNegativeButton("取消", (d, w) -> listener.result(false, null))
                .setOnCancelListener(d -> listener.result(false, null))
                .show();
    }

    /** Draws the text at the bottom right, sized to the picture. */
    private static Bitmap mark(Bitmap src, String text) {
        Bitmap copy = src.copy(Bitmap.Config.ARGB_8888, true);
        float size = Math.min(copy.getWidth(), copy.getHeight()) / 10f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.argb(200, 255, 255, 255));
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setShadowLayer(size / 8, 2, 2, Color.argb(160, 0, 0, 0));
        new Canvas(copy).drawText(text, copy.getWidth() - size / 2, copy.getHeight() - size / 2, paint);
        return copy;
    }
}
