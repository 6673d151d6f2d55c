/*
 * Robolectric tests for FirstActivity, the launcher that shows a dialog asking the user to accept
 * a service agreement and privacy policy. Tapping the message text ticks the dialog's checkbox,
 * each link in that text opens WebViewActivity with its title and page, and confirming without the
 * tick shows a toast and leaves the dialog up. Confirming with the tick closes the dialog, starts
 * UMeng, seeds two rules and starts TTSplashActivity; once the splash finishes, MainActivity
 * starts and FirstActivity finishes. A flag stored in the "DataUtil_1" preferences makes later
 * starts skip the dialog, and cancelling finishes the activity without starting anything.
 */
package com.pelletro.setrules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelletro.setrules.AD.FirstActivity;
import com.pelletro.setrules.AD.TouTiao.TTSplashActivity;
import com.pelletro.setrules.Enity.Rules;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.stream.Collectors;

/** The launcher with the agreement and the splash ad. */
@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /**
     * Returns the clickable span covering exactly the given text and fails the test when no such
     * link exists.
     */
    private static ClickableSpan link(TextView msg, String title) {
        Spanned s = (Spanned) msg.getText();
        for (ClickableSpan c : s.getSpans(0, s.length(), ClickableSpan.class)) {
            if (s.subSequence(s.getSpanStart(c), s.getSpanEnd(c)).toString().equals(title)) {
                return c;
            }
        }
        throw new AssertionError("no link " + title);
    }

    private static String cls(Intent i) {
        return i.getComponent().getClassName();
    }

    @Test
    public void agreeSeedsRulesShowsSplashThenMain() throws Exception {
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        CheckBox box = dialog.findViewById(R.id.start_dialog01_check01);
        TextView msg = dialog.findViewById(R.id.msg);
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("请先同意隐私政策！", TestSupport.toast());
        assertTrue(dialog.isShowing());

        // A tap on the message text ticks the box.
        msg.performClick();
        assertTrue(box.isChecked());
        link(msg, "《服务协议》").onClick(msg);
        msg.performClick();
        // The tap that follows a link's click must not change the box, so it stays ticked.
        assertTrue("click after a link is swallowed", box.isChecked());
        Intent web = TestSupport.started(activity);
        assertEquals(WebViewActivity.class.getName(), cls(web));
        assertEquals("《服务协议》", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("/server.html"));
        link(msg, "《隐私政策》").onClick(msg);
        msg.performClick();
        web = TestSupport.started(activity);
        assertEquals("《隐私政策》", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("/private.html"));

        dialog.findViewById(R.id.tv_sure).performClick();
        assertFalse(dialog.isShowing());
        assertTrue("UMeng started", UMConfigure.getInitStatus());
        // Seeding is waited for, not run at once; waitFor keeps checking until both rules are
        // stored.
        TestSupport.waitFor(() -> TestSupport.app().queryAll(Rules.class).size() == 2);
        // The data03 lists come back equal to the seeded factors after passing through the RULES
        // text column.
        assertEquals("[长度设置 [0.001, 0.1, 1000.0], 时间设置 [60.0, 3600.0, 86400.0]]",
                TestSupport.app().queryAll(Rules.class).stream()
                .map(r -> r.getTitle() + " " + r.getData03()).collect(Collectors.toList()).toString());
        TestSupport.idle();
        Intent ad = TestSupport.started(activity);
        assertEquals(TTSplashActivity.class.getName(), cls(ad));
        // FirstActivity stays open while the splash runs.
        assertFalse(activity.isFinishing());

        TTSplashActivity splash = Robolectric.buildActivity(TTSplashActivity.class, ad).setup().get();
        // After 3000 ms of looper time the splash has finished and MainActivity is started from
        // FirstActivity.
        TestSupport.idleFor(3000);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), cls(TestSupport.started(activity)));
        assertTrue(activity.isFinishing());

        assertTrue(activity.getSharedPreferences("DataUtil_1", 0).getBoolean("data", false));
        FirstActivity later = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // The latest dialog is still the first one, so the second start created no new dialog.
        assertSame("later starts skip the dialog", dialog, ShadowDialog.getLatestDialog());
        TestSupport.idle();
        assertEquals(TTSplashActivity.class.getName(), cls(TestSupport.started(later)));
    }

    @Test
    public void cancelFinishes() {
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        // Cancelling starts no activity at all.
        assertNull(TestSupport.started(activity));
    }
}
