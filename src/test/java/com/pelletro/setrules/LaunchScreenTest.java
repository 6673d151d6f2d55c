/*
 * Starts FirstActivity from a fresh state and checks that its agreement dialog is showing with the
 * expected title. It prints every visible non-empty text in the dialog and renders the dialog's
 * view, centred on a solid background, into a 720×1280 PNG. The xhdpi qualifier scales density by
 * 2, so the 360×640 dp screen is 720×1280 px, the same size as the bitmap. NATIVE graphics mode is
 * used so the views really draw into the bitmap.
 */
package com.pelletro.setrules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelletro.setrules.AD.FirstActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start as on a fresh install: the launcher activity FirstActivity, its texts printed and its
 * screen written to target/screenshots/first_start.png (the README's start command runs this class).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchScreenTest {

    @Test
    public void firstStartShowsAgreement() throws Exception {
        Robolectric.buildActivity(FirstActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("FIRST SCREEN TEXTS:\n" + texts);
        assertEquals("服务协议和隐私政策", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());

        // 360 dp × 2 at xhdpi gives 720 px wide, and 640 dp × 2 gives 1280 px high.
        int w = 720, h = 1280;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(0xFF6200EE);
        // AT_MOST lets the dialog keep its own size, capped at w - 80 so at least 40 px stay free
        // on each side.
        root.measure(View.MeasureSpec.makeMeasureSpec(w - 80, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
        // Layout must follow measure before draw, or the child views have no size and draw
        // nothing.
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // Centres the dialog: a measured width of 600 gives an offset of (720 - 600) / 2 = 60 px.
        canvas.translate((w - root.getMeasuredWidth()) / 2f, (h - root.getMeasuredHeight()) / 2f);
        root.draw(canvas);
        File out = new File("target/screenshots/first_start.png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("SCREENSHOT " + out.getAbsolutePath());
    }

    /**
     * Walks the tree depth-first in child order; visibility is checked only on each TextView, so
     * children of a hidden group are still collected when they are visible themselves.
     */
    private static void collectTexts(View v, StringBuilder sb) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectTexts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
