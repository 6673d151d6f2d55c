/*
 * Tests the Tools page. Tile 0 watermarks, and tile 1 mosaics a face in, a picture taken from
 * shared storage, and both end in a share dialog. Tile 2 opens References, and the title-bar menu
 * icon runs a reward ad. A counter stored under isvip01 decides whether the reward ad runs before
 * a tool. Pictures are generated 60x40 PNGs, and storage permission is granted through the
 * Robolectric shadow application.
 */
package com.pelletro.setrules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelletro.setrules.AD.ADSDK;
import com.pelletro.setrules.AD.TouTiao.TTRewardVideoActivity;
import com.pelletro.setrules.Page.Funct.References;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** The Tools page and its title-bar menu. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    /**
     * The face rectangle alternates these two tones by column.
     */
    private static final int SKIN1 = Color.rgb(220, 170, 140), SKIN2 = Color.rgb(200, 150, 120);
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.id_menu_tools);
        TestSupport.idle();
    }

    /**
     * The counter is set before the tap so the ad gate sees that value. A value of 0 lets the tool
     * open directly in these tests.
     */
    private void tap(int tile, int uses) {
        TestSupport.app().setIntegerData("isvip01", uses);
        TestSupport.row(main.findViewById(R.id.tools_custom), tile).performClick();
        TestSupport.idle();
    }

    /**
     * Without this grant, the watermark tool first asks for storage permission.
     */
    private static void grant() {
        shadowOf(TestSupport.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** A 60x40 picture; with a face, a striped skin-toned rect at x 15..44, y 10..29. */
    private static void picture(int color, boolean face) throws Exception {
        // Pixel index i maps to x = i % 60 and y = i / 60. For example, i = 615 gives x 15, y 10,
        // the face's top-left corner.
        int[] px = new int[60 * 40];
        for (int i = 0; i < px.length; i++) {
            int x = i % 60, y = i / 60;
            boolean skin = face && x >= 15 && x < 45 && y >= 10 && y < 30;
            px[i] = skin ? (x % 2 == 0 ? SKIN1 : SKIN2) : color;
        }
        // The tools load this file, as shown later by the 60 px wide bitmap in the share dialog.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (OutputStream os = new FileOutputStream(new File(dir, "p.png"))) {
            Bitmap.createBitmap(px, 60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }

    /**
     * Returns the latest AlertDialog after checking its title.
     */
    private static AlertDialog alert(String title) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(d).getTitle().toString());
        return d;
    }

    /**
     * Takes the bitmap shown in the share dialog's image view.
     */
    private static Bitmap shown(Dialog share) {
        return ((BitmapDrawable) ((ImageView) share.findViewById(R.id.share_img)).getDrawable()).getBitmap();
    }

    /**
     * Same flow as RulesListTest.closeAd, except the ad dialog is matched by its title 广告.
     */
    private void closeAd() {
        Intent ad = TestSupport.started(main);
        assertEquals(TTRewardVideoActivity.class.getName(), ad.getComponent().getClassName());
        Robolectric.buildActivity(TTRewardVideoActivity.class, ad).setup();
        TestSupport.idle();
        alert("广告").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
    }

    @Test
    public void watermarkAsksForStorageThenSharesThroughFileProvider() throws Exception {
        // Without permission the tool asks first, and the picture chooser follows the positive
        // answer. Its negative button dismisses it.
        picture(Color.BLUE, false);
        tap(0, 0);
        alert("是否允许我们获取存储权限").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        alert("选择图片").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        grant();
        tap(0, 0);
        shadowOf(alert("选择图片")).clickOnItem(0);
        TestSupport.idle();
        AlertDialog mark = alert("水印文字");
        // After the watermark text is confirmed, the share dialog opens at exactly 1000 ms. At 999
        // ms the watermark dialog is still the latest one.
        mark.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idleFor(999);
        assertSame(mark, ShadowDialog.getLatestDialog());
        TestSupport.idleFor(1);
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals(60, shown(share).getWidth());

        // OK saves the picture to temp/temp01.png in the files dir and starts a chooser that wraps
        // ACTION_SEND with a content URI from the app's file provider.
        share.findViewById(R.id.share_ok).performClick();
        // The user leaves the page while the picture is saved: the share still goes ahead.
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.id_menu_rules);
        main.getSupportFragmentManager().executePendingTransactions();
        // The save finishes off the main thread, so the test polls until a started activity is
        // recorded.
        TestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertFalse(share.isShowing());
        Bitmap saved = BitmapFactory.decodeFile(new File(main.getFilesDir(), "temp/temp01.png").getPath());
        // Pixel (5,5) lies outside any mark and keeps the original blue.
        assertEquals(Color.BLUE, saved.getPixel(5, 5));
        Intent chooser = TestSupport.started(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.pelletro.setrules.fileprovider", uri.getAuthority());
    }

    @Test
    public void mosaicCoversTheFaceOrAsksForOne() throws Exception {
        grant();
        picture(Color.BLUE, false);
        // A picture with no face only toasts a request for a face picture and shows the chooser
        // again.
        tap(1, 0);
        shadowOf(alert("选择图片")).clickOnItem(0);
        TestSupport.idleFor(300);
        assertEquals("请传入人脸图片，此操作会自动给人脸进行打码", TestSupport.toast());
        assertEquals("选择图片", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // With the skin-toned rectangle present, the share dialog appears at 268 ms.
        picture(Color.GRAY, true);
        tap(1, 0);
        AlertDialog chooser = alert("选择图片");
        shadowOf(chooser).clickOnItem(0);
        TestSupport.idleFor(267);
        assertSame(chooser, ShadowDialog.getLatestDialog());
        TestSupport.idleFor(1);
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals(60, shown(share).getWidth());
        // Cancel closes the dialog without writing the temp file or starting any activity.
        share.findViewById(R.id.share_cancle).performClick();
        TestSupport.idle();
        assertFalse(share.isShowing());
        assertFalse(new File(main.getFilesDir(), "temp/temp01.png").exists());
        assertNull(TestSupport.started(main));
    }

    @Test
    public void adGateRunsRewardAdBeforeTheTool() {
        // A count of 20 triggers the reward ad. Closing it resets the counter to 0, shows the
        // thanks toast and opens References.
        tap(2, 20);
        closeAd();
        assertEquals("感谢支持！", TestSupport.toast());
        assertEquals(0, (int) TestSupport.app().getIntegerData("isvip01"));
        assertEquals(References.class.getName(), TestSupport.started(main).getComponent().getClassName());

        // With mIsGDT true, the same count of 20 opens References with no ad step, and the counter
        // still ends at 0.
        ADSDK.mIsGDT = true;
        tap(2, 20);
        assertEquals(0, (int) TestSupport.app().getIntegerData("isvip01"));
        assertEquals(References.class.getName(), TestSupport.started(main).getComponent().getClassName());
    }

    @Test
    public void menuIconRunsAdAndResetsCounter() {
        // Starting from 5, the menu icon runs the ad and resets the counter to 0, and no activity
        // is started afterwards.
        TestSupport.app().setIntegerData("isvip01", 5);
        View root = main.getWindow().getDecorView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.tools_titlebar).findViewById(R.id.title_bar_iv_menu).getVisibility());
        TestSupport.tapTitleBar(root, R.id.tools_titlebar, R.id.title_bar_iv_menu);
        closeAd();
        assertEquals("感谢支持！", TestSupport.toast());
        assertEquals(0, (int) TestSupport.app().getIntegerData("isvip01"));
        assertNull(TestSupport.started(main));
    }
}
