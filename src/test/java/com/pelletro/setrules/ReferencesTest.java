/*
 * Tests the References screen, whose marquee view scrolls a line of text. The test reads the
 * view's private fields mX, mText and mPaint by reflection. It checks that the content field, the
 * direction rows, the speed and size seek bars and the two color pickers change what is drawn. It
 * also checks that the publish button enters a landscape fullscreen mode that survives a
 * configuration change and needs two marquee taps to leave.
 */
package com.pelletro.setrules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.pelletro.setrules.Page.Funct.References;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** The cheer-text marquee. */
@RunWith(RobolectricTestRunner.class)
public class ReferencesTest {
    /**
     * The controller is kept so the fullscreen test can push a configuration change into this same
     * activity.
     */
    private ActivityController<References> controller;
    private References act;
    private View marquee;

    @Before
    public void setUp() {
        TestSupport.reset();
        controller = Robolectric.buildActivity(References.class).setup();
        act = controller.get();
        TestSupport.idle();
        marquee = act.findViewById(R.id.refence_superview);
    }

    /** How far the text moves in one frame (a second frame if the first wrapped around). */
    private float step() {
        // The loop measures how much mX changes over a 20 ms idle. A wrap-around jumps far more
        // than 30 px, so one more frame is measured. For example, a jump of +900 is discarded and
        // the next frame's -10 is returned.
        float d = 0;
        for (int i = 0; i < 2; i++) {
            float x = ReflectionHelpers.getField(marquee, "mX");
            TestSupport.idleFor(20);
            // The explicit float cast is needed because the generic getField result has no target
            // type inside a subtraction.
            d = (float) ReflectionHelpers.getField(marquee, "mX") - x;
            if (Math.abs(d) <= 30) {
                break;
            }
        }
        return d;
    }

    private Paint paint() {
        return ReflectionHelpers.getField(marquee, "mPaint");
    }

    /**
     * A color control opens an AlertDialog list, and the shadow clicks the item at the given
     * index.
     */
    private void pick(int viewId, int item) {
        act.findViewById(viewId).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(item);
        TestSupport.idle();
    }

    /**
     * The control is a compound view, so progress is set on its inner SeekBar, whose id is
     * mylib_seek.
     */
    private void seek(int viewId, int value) {
        ((SeekBar) act.findViewById(viewId).findViewById(R.id.mylib_seek)).setProgress(value);
    }

    @Test
    public void controlsDriveTheMarquee() {
        // By default the text moves 10 px left per 20 ms frame.
        assertEquals(-10f, step(), 0f);
        ((EditText) act.findViewById(R.id.refence_content)).setText("加油");
        assertEquals("加油", ReflectionHelpers.getField(marquee, "mText"));

        // Row 1 of the direction list reverses the motion to +10 px, and row 0 restores -10.
        TestSupport.row(act.findViewById(R.id.refence_direction), 1).performClick();
        assertEquals(10f, step(), 0f);
        TestSupport.row(act.findViewById(R.id.refence_direction), 0).performClick();
        assertEquals(-10f, step(), 0f);

        // The test pins speed 4 to -18 px per frame and speed 10 to no visible motion.
        seek(R.id.refence_fontspeed, 4);
        assertEquals(-18f, step(), 0f);
        seek(R.id.refence_fontspeed, 10);
        assertEquals(0f, step(), 0f);
        seek(R.id.refence_fontsize, 10);
        // Size 10 expects a 60 sp text size, that is 60 times scaledDensity, with a 0.01 tolerance
        // for float rounding.
        assertEquals(60 * act.getResources().getDisplayMetrics().scaledDensity, paint().getTextSize(), 0.01f);

        // Item 2 of the font picker turns both the paint and the control's swatch red, and item 5
        // of the background picker turns the marquee blue.
        pick(R.id.refence_fontcolor, 2);
        assertEquals(Color.RED, paint().getColor());
        ImageView swatch = act.findViewById(R.id.refence_fontcolor).findViewById(R.id.mylib_swatch);
        assertEquals(Color.RED, ((ColorDrawable) swatch.getDrawable()).getColor());
        pick(R.id.refence_baccolor, 5);
        assertEquals(Color.BLUE, ((ColorDrawable) marquee.getBackground()).getColor());
    }

    @Test
    public void fullscreenLivesThroughTheTurnAndNeedsTwoQuickTapsToLeave() {
        View bar = act.findViewById(R.id.reference_titlebar), controls = act.findViewById(R.id.refence_lin01);
        // While the content is empty, tapping the marquee shows no toast.
        marquee.performClick();
        assertNull(TestSupport.toast());

        ((EditText) act.findViewById(R.id.refence_content)).setText("加油");
        // Publishing only requests landscape. Robolectric does not rotate on its own, so a
        // landscape Configuration with width and height swapped is built and passed through
        // configurationChange.
        act.findViewById(R.id.refence_public).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, act.getRequestedOrientation());
        Configuration land = new Configuration(act.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        land.screenWidthDp = land.screenHeightDp;
        land.screenHeightDp = act.getResources().getConfiguration().screenWidthDp;
        controller.configurationChange(land);
        TestSupport.idleFor(1000);
        // The same instance means the activity handled the change itself instead of being
        // recreated, so the text set earlier is still in the marquee.
        assertSame(act, controller.get());
        assertTrue((act.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.GONE, controls.getVisibility());
        assertEquals("加油", ReflectionHelpers.getField(marquee, "mText"));

        // The first tap only shows a "tap again" toast and the controls stay hidden. The second
        // tap restores the bar and controls and requests portrait.
        marquee.performClick();
        assertEquals("再按一次退出全屏", TestSupport.toast());
        assertEquals(View.GONE, controls.getVisibility());
        marquee.performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.VISIBLE, controls.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, act.getRequestedOrientation());
    }
}
