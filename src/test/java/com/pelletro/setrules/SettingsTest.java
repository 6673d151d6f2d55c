/*
 * Tests the settings page, reached through the bottom navigation. Each row of the set_items list,
 * or its end image, opens a dialog, a store page, a web page or a mail composer. The exit button
 * finishes the activity and asks the process to exit.
 */
package com.pelletro.setrules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

/** The settings page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.id_menu_mine);
        TestSupport.idle();
    }

    /**
     * Taps either the whole row or only its end image (chu_recyle01_img2), so both click paths are
     * exercised.
     */
    private void tap(int row, boolean endImage) {
        View v = TestSupport.row(main.findViewById(R.id.set_items), row);
        (endImage ? v.findViewById(R.id.chu_recyle01_img2) : v).performClick();
        TestSupport.idle();
    }

    private static String dialogTitle() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    @Test
    public void feedbackCopiesAddressAndWritesMail() {
        // Confirming the feedback dialog copies the address to the clipboard and shows a toast. It
        // then starts an ACTION_SENDTO mailto intent whose subject is the app name plus
        // Build.BRAND and whose body ends with the qsn string.
        tap(0, false);
        assertEquals("联系我们", dialogTitle());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("feedback@mail.example", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邮箱地址复制成功！", TestSupport.toast());
        Intent mail = TestSupport.started(main);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertEquals("《SetRules》" + Build.BRAND, mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith(main.getString(R.string.qsn)));
    }

    @Test
    public void rowsAndEndImagesOpenTheirPages() {
        tap(1, false);
        // Row 1 opens a market details link for the package. Once ShadowBuild reports another
        // manufacturer, the same row opens a market search by app name instead.
        assertEquals("market://details?id=com.pelletro.setrules", TestSupport.started(main).getDataString());
        ShadowBuild.setManufacturer("Xiaomi");
        tap(1, true);
        assertEquals("market://search?q=SetRules", TestSupport.started(main).getDataString());

        // Rows 2 and 3 start a web page with a title extra and a url ending in the page's file
        // name.
        tap(2, false);
        Intent web = TestSupport.started(main);
        assertEquals("《隐私政策》", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("/private.html"));
        tap(3, true);
        web = TestSupport.started(main);
        assertEquals("《服务协议》", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("/server.html"));

        // Rows 4 and 5 each open an information-list dialog with its own title.
        tap(4, false);
        assertEquals("个人信息收集清单", dialogTitle());
        tap(5, true);
        assertEquals("第三方信息共享清单", dialogTitle());
    }

    @Test
    public void exitFinishesActivitiesAndEndsProcess() {
        // exitRequested refuses System.exit, so the JVM survives and the test can check both that
        // an exit was asked for and that the activity is finishing.
        assertTrue(TestSupport.exitRequested(() -> main.findViewById(R.id.set_b1).performClick()));
        assertTrue(main.isFinishing());
    }
}
