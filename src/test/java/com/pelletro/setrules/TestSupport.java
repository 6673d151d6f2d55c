package com.pelletro.setrules;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.setrules.AD.ADSDK;
import com.pelletro.setrules.Enity.Rules;
import com.youyi.yyhttplibrary.Core.YYHttpSDK;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Shared steps for the Robolectric tests. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Static state that outlives one test in Robolectric's shared sandbox. */
    public static void reset() {
        ADSDK.mIsGDT = false;
        ADSDK.mOnADResultListener = null;
        YYHttpSDK.getInstance().setAppInfoBean(null);
    }

    public static SetRulesApplication app() {
        return SetRulesApplication.getInstance();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper until the condition holds (work on BackgroundExecutor threads included). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idleFor(20);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps a child (R.id.title_bar_back, title_bar_menu, title_bar_iv_menu) of a TitleBarView. */
    public static void tapTitleBar(View root, int barId, int childId) {
        root.findViewById(barId).findViewById(childId).performClick();
        idle();
    }

    /**
     * Runs an action that calls System.exit (SetRulesApplication.exit) with exits refused, so the test JVM
     * lives on; returns whether an exit was asked for.
     */
    @SuppressWarnings("removal")
    public static boolean exitRequested(Runnable action) {
        boolean[] asked = {false};
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                asked[0] = true;
                throw new SecurityException("exit refused in tests");
            }
        });
        try {
            action.run();
        } finally {
            System.setSecurityManager(previous);
        }
        return asked[0];
    }

    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Stores a rule the way Set_Rule does: units[i] pairs with factors[i]. */
    public static Rules storeRule(String title, String format, String[] units, Double[] factors) {
        Rules rules = new Rules();
        rules.setTitle(title);
        rules.setFormat(format);
        rules.setTime("2026-12-17 10:00:00");
        rules.setData04(new java.util.ArrayList<>(Arrays.asList(units)));
        rules.setData03(new java.util.ArrayList<>(Arrays.asList(factors)));
        app().insertData(rules);
        return rules;
    }

    /** Lays the list out and returns row i's view (null if absent). */
    public static View row(RecyclerView rv, int i) {
        int w = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        rv.measure(w, View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        return h == null ? null : h.itemView;
    }
}
