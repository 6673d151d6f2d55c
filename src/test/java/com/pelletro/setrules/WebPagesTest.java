/*
 * Robolectric tests for two activities. The web page activity is given a title and a URL in its
 * intent. It must show the title, load the URL, and keep a loading dialog up until its
 * WebViewClient reports the page finished. Both it and the settings activity must finish when the
 * title bar back button is tapped. Each test builds its activity with setup() and then checks it
 * through its views and Robolectric shadows.
 */
package com.pelletro.setrules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelletro.setrules.Page.Set_Page.Set_main;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** WebViewActivity and Set_main. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void webPageShowsTitleLoadsUrlUntilFinishedAndBackFinishes() {
        String url = "https://example.test/setrules/private.html";
        Intent intent = new Intent(TestSupport.app(), WebViewActivity.class)
                .putExtra("title", "《隐私政策》").putExtra("url", url);
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        TextView title = a.findViewById(R.id.id_title_bar).findViewById(R.id.title_bar_title);
        assertEquals("《隐私政策》", title.getText().toString());
        WebView web = a.findViewById(R.id.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The loading dialog is read as the latest dialog shown, so this holds only while no other
        // dialog opens during setup.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Robolectric's WebView loads no pages, so the page-finished callback is fired here by
        // hand on the activity's own client.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertFalse(loading.isShowing());
        TestSupport.tapTitleBar(a.getWindow().getDecorView(), R.id.id_title_bar, R.id.title_bar_back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void settingsPageBackFinishes() {
        Set_main a = Robolectric.buildActivity(Set_main.class).setup().get();
        // This checks first that the activity is not already finishing, so the later check is
        // caused by the back tap.
        assertFalse(a.isFinishing());
        TestSupport.tapTitleBar(a.getWindow().getDecorView(), R.id.set_main_titlebar, R.id.title_bar_back);
        assertTrue(a.isFinishing());
    }
}
