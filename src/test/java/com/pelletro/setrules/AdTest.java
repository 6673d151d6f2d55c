/*
 * Robolectric tests for ADSDK.showAD: each case checks which activity, if any, was started and
 * which booleans came back through the callback. A Set_main activity built in setUp serves as the
 * context, and results gathers every callback value of a test in order. The cases cover no network
 * and a debuggable build, an app config with an update tag, adtype 2 and a start that throws, and
 * the reward ad activity ending whether or not its dialog is confirmed. Each case asserts that a
 * call reports no value or one value, never more.
 */
package com.pelletro.setrules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ActivityNotFoundException;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;

import android.app.AlertDialog;

import com.pelletro.setrules.AD.ADSDK;
import com.pelletro.setrules.AD.TouTiao.TTRewardVideoActivity;
import com.pelletro.setrules.Page.Set_Page.Set_main;
import com.pelletro.setrules.Utils.DataUtil;
import com.youyi.yyhttplibrary.Bean.AppInfoBean;
import com.youyi.yyhttplibrary.Core.YYHttpSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** ADSDK's gates and how an ad ends (the reward ad's callers run in RulesListTest and ToolsTest). */
@RunWith(RobolectricTestRunner.class)
public class AdTest {
    /**
     * The context passed to every showAD and freshAD call.
     */
    private Set_main host;
    /**
     * Because each assertion compares the whole list, an extra or missing callback fails the test
     * just as a wrong value does.
     */
    private final List<Boolean> results = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.reset();
        host = Robolectric.buildActivity(Set_main.class).setup().get();
    }

    private void show(boolean splash) {
        ADSDK.getInstance().showAD(host, splash, results::add);
        // The idle runs pending work, so a call's callback is expected to have landed in results
        // once show returns.
        TestSupport.idle();
    }

    private static Intent nextStarted() {
        // Robolectric removes the intent it returns, so each call gives the next started activity
        // and null once none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void noNetworkOrDebugBuildShowsNoAd() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        android.net.NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network, showAD reports false and starts nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        show(false);
        assertEquals(List.of(false), results);
        assertNull(nextStarted());

        // The network is restored so that the debuggable flag alone causes the second false.
        shadowOf(cm).setActiveNetworkInfo(info);
        TestSupport.app().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        show(false);
        assertEquals(List.of(false, false), results);
        assertNull(nextStarted());
    }

    @Test
    public void taggedChannelStoresIdsAndShowsNoAd() {
        AppInfoBean bean = new AppInfoBean();
        bean.setAdtype(1);
        bean.setT_app_id("t-app");
        bean.setT_splash_id("t-splash");
        bean.setT_reward_id03("t-r3");
        bean.setG_splash_id("g-splash");
        bean.setUpdate_tag_op("OP");
        YYHttpSDK.getInstance().setAppInfoBean(bean);
        show(true);
        assertTrue(ADSDK.mIsGDT);
        assertEquals(List.of(false), results);
        assertNull(nextStarted());
        assertSame(bean, DataUtil.nowAppInfoBean);
        assertEquals("t-splash", ADSDK.getT_SPLASH_ID(host));
        assertEquals("t-r3", ADSDK.getT_REWARD_VIDEO_ID3(host));
        assertEquals("g-splash", ADSDK.getG_SPLASH_ID(host));

        // freshAD with the same config reports true, so results becomes [false, true].
        ADSDK.getInstance().freshAD(host, results::add);
        TestSupport.idle();
        assertEquals(List.of(false, true), results);
    }

    @Test
    public void gdtTurnOrFailedStartStillCallsBackOnce() {
        AppInfoBean bean = new AppInfoBean();
        bean.setAdtype(2);
        YYHttpSDK.getInstance().setAppInfoBean(bean);
        show(false);
        assertEquals(TTRewardVideoActivity.class.getName(), nextStarted().getComponent().getClassName());
        show(false);
        assertNull("the GDT turn reopens no earlier ad", nextStarted());
        assertEquals(List.of(true), results);

        bean.setAdtype(1);
        // A context whose startActivity throws ActivityNotFoundException; showAD still reports
        // false once instead of letting the exception escape.
        ADSDK.getInstance().showAD(new ContextWrapper(host) {
            @Override
            public void startActivity(Intent intent) {
                throw new ActivityNotFoundException();
            }
        }, false, results::add);
        TestSupport.idle();
        assertEquals(List.of(true, false), results);
    }

    @Test
    public void rewardAdEndsOnceWhenWatchedOrWhenNoneLoads() {
        // The first pass confirms the ad's dialog and the second leaves it alone; both must end
        // with one true and the ad activity finishing.
        for (boolean watched : new boolean[]{true, false}) {
            // Cleared so each pass checks only its own callback.
            results.clear();
            show(false);
            // Runs the ad activity from the intent that showAD just started.
            ActivityController<TTRewardVideoActivity> ad = Robolectric.buildActivity(TTRewardVideoActivity.class, nextStarted()).setup();
            TestSupport.idle();
            if (watched) {
                // Confirms the latest alert dialog with its positive button.
                ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                TestSupport.idle();
                // All five reward ids are set to empty strings before the checks.
                ADSDK.setT_REWARD_VIDEO_ID1(host, "");
                ADSDK.setT_REWARD_VIDEO_ID2(host, "");
                ADSDK.setT_REWARD_VIDEO_ID3(host, "");
                ADSDK.setT_REWARD_VIDEO_ID4(host, "");
                ADSDK.setT_REWARD_VIDEO_ID5(host, "");
            }
            assertEquals(List.of(true), results);
            assertTrue(ad.get().isFinishing());
        }
    }
}
