package com.pelletro.setrules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;

import com.pelletro.setrules.AD.ADSDK;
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

import java.util.ArrayList;
import java.util.List;

/** Job 18: ADSDK's gates (the reward ad itself runs in RulesListTest and ToolsTest). */
@RunWith(RobolectricTestRunner.class)
public class AdTest {
    private Set_main host;
    private final List<Boolean> results = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.reset();
        host = Robolectric.buildActivity(Set_main.class).setup().get();
    }

    private void show(boolean splash) {
        ADSDK.getInstance().showAD(host, splash, results::add);
        TestSupport.idle();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void noNetworkOrDebugBuildShowsNoAd() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        android.net.NetworkInfo info = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        show(false);
        assertEquals(List.of(false), results);
        assertNull(nextStarted());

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
        assertSame(bean, DataUtil.nowNoicBean);
        assertEquals("t-splash", ADSDK.getT_SPLASH_ID(host));
        assertEquals("t-r3", ADSDK.getT_REWARD_VIDEO_ID3(host));
        assertEquals("g-splash", ADSDK.getG_SPLASH_ID(host));

        ADSDK.getInstance().freshAD(host, results::add);
        TestSupport.idle();
        assertEquals(List.of(false, true), results);
    }
}
