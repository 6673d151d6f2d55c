/*
 * Tests the HisRules page inside MainActivity against the app database, filled through
 * TestSupport.storeRule. The list must reload on resume, and every fourth tap on the add button
 * must be preceded by a reward ad. The title-bar back button must run the same ad. A long-press
 * opens a selection bar that deletes ticked rows, or all rows, after a confirmation dialog.
 * Deletion finishes off the main thread, so tests poll with waitFor for the success toast,
 * including when the user switches tab mid-delete.
 */
package com.pelletro.setrules;

import static com.pelletro.setrules.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelletro.setrules.AD.TouTiao.TTRewardVideoActivity;
import com.pelletro.setrules.Enity.Rules;
import com.pelletro.setrules.Page.Rules.Set_Rule;

import org.greenrobot.greendao.database.Database;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rules page (HisRules) inside MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class RulesListTest {
    /**
     * Every stored rule shares this one unit and factor. Only the title matters to these tests.
     */
    private static final String[] U = {"厘米"};
    private static final Double[] F = {0.01};

    @Before
    public void setUp() {
        reset();
    }

    /**
     * Returns the controller rather than the activity so a test can pause and resume it.
     */
    private static ActivityController<MainActivity> main() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return c;
    }

    private static RecyclerView list(MainActivity a) {
        return a.findViewById(R.id.rulse_custom);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Follows the started reward ad: builds it and presses the ad's 关闭. */
    private static void closeAd() {
        // Robolectric only records the launch, so the reward-ad activity is built by hand from the
        // captured intent. Its dialog's positive button, labelled 关闭, is what ends the ad.
        Intent ad = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TTRewardVideoActivity.class.getName(), ad.getComponent().getClassName());
        Robolectric.buildActivity(TTRewardVideoActivity.class, ad).setup();
        idle();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("关闭", d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void listsRulesAndReloadsOnReturn() {
        ActivityController<MainActivity> c = main();
        // With an empty database, the first load shows a "no rules yet" toast.
        assertEquals("还没有规则制定！", toast());
        RecyclerView rv = list(c.get());
        assertEquals(0, rv.getAdapter().getItemCount());

        storeRule("长度设置", "米", U, F);
        // Pausing and resuming triggers a reload that lands after 168 ms. At 167 ms the list is
        // still empty, and one more millisecond shows the row and the refresh toast.
        c.pause().resume();
        idleFor(167);
        assertEquals(0, rv.getAdapter().getItemCount());
        idleFor(1);
        assertEquals("刷新成功！", toast());
        View row = row(rv, 0);
        assertEquals("长度设置", text(row, R.id.chu_recyle01_t1));
        // The second text column shows the stored time string unchanged.
        assertEquals("2026-12-17 10:00:00", text(row, R.id.chu_recyle01_t2));

        storeRule("时间设置", "秒", U, F);
        // A newly built MainActivity lists both rules in insertion order, so the later rule is at
        // position 1.
        RecyclerView fresh = list(main().get());
        assertEquals(2, fresh.getAdapter().getItemCount());
        assertEquals("时间设置", text(row(fresh, 1), R.id.chu_recyle01_t1));
    }

    @Test
    public void everyFourthAddShowsRewardAdFirst() {
        MainActivity a = main().get();
        View fab = a.findViewById(R.id.rules_add);
        // The counter stored under isvip counts add taps. The first three go straight to Set_Rule
        // and leave it at 3. The fourth runs the ad first, and after the ad closes the counter is
        // back to 0 and Set_Rule still opens.
        for (int i = 1; i <= 3; i++) {
            fab.performClick();
            idle();
            assertEquals(Set_Rule.class.getName(), started(a).getComponent().getClassName());
        }
        assertEquals(3, (int) app().getIntegerData("isvip"));
        fab.performClick();
        idle();
        closeAd();
        assertEquals("感谢支持！", toast());
        assertEquals(0, (int) app().getIntegerData("isvip"));
        assertEquals(Set_Rule.class.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void titleBarBackRunsSupportAd() {
        // With the counter at 2, the visible title-bar back button runs the reward ad and the
        // counter is reset to 0.
        app().setIntegerData("isvip", 2);
        MainActivity a = main().get();
        View back = a.findViewById(R.id.rulse_titlebar).findViewById(R.id.title_bar_back);
        assertEquals(View.VISIBLE, back.getVisibility());
        tapTitleBar(a.findViewById(android.R.id.content), R.id.rulse_titlebar, R.id.title_bar_back);
        closeAd();
        assertEquals("感谢支持！", toast());
        assertEquals(0, (int) app().getIntegerData("isvip"));
    }

    @Test
    public void deleteTickedRowsAfterConfirm() throws Exception {
        storeRule("A", "米", U, F);
        Rules b = storeRule("B", "米", U, F);
        storeRule("C", "米", U, F);
        MainActivity a = main().get();
        RecyclerView rv = list(a);
        View bar = a.findViewById(R.id.rules_rela01);
        // The selection bar shows at 168 ms, not 167 ms, and it also makes each row's check box
        // visible.
        row(rv, 0).performLongClick();
        idleFor(167);
        assertNotEquals(View.VISIBLE, bar.getVisibility());
        idleFor(1);
        assertEquals(View.VISIBLE, bar.getVisibility());
        CheckBox check = row(rv, 1).findViewById(R.id.chu_recyle01_check);
        assertEquals(View.VISIBLE, check.getVisibility());

        // Deleting with nothing ticked only shows a "select items" toast.
        a.findViewById(R.id.rules_delete).performClick();
        assertEquals("请选择删除项", toast());
        // Ticks row 1, which holds rule B.
        check.performClick();
        a.findViewById(R.id.rules_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "删除成功！".equals(toast()));
        // Only B is removed. The bar closes and the rebuilt list has C at position 1 with its
        // check box hidden again.
        assertEquals(2, app().queryAll(Rules.class).size());
        assertTrue(app().queryById(b.getId()).isEmpty());
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("C", text(row(rv, 1), R.id.chu_recyle01_t1));
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.chu_recyle01_check).getVisibility());
    }

    @Test
    public void selectAllDeletesEverythingAndCancelClosesBar() throws Exception {
        storeRule("A", "米", U, F);
        storeRule("B", "米", U, F);
        MainActivity a = main().get();
        RecyclerView rv = list(a);
        View bar = a.findViewById(R.id.rules_rela01);
        CheckBox all = a.findViewById(R.id.rules_all);
        row(rv, 0).performLongClick();
        // Waits 168 ms, the delay found above, so the bar is open before it is used.
        idleFor(168);
        a.findViewById(R.id.rules_cancle).performClick();
        assertEquals(View.GONE, bar.getVisibility());

        row(rv, 0).performLongClick();
        idleFor(168);
        // Select-all switches its label between 取消全选 and 全选 and ticks each row. The third click
        // selects all again before deleting.
        all.performClick();
        assertEquals("取消全选", all.getText().toString());
        assertTrue(((CheckBox) row(rv, 1).findViewById(R.id.chu_recyle01_check)).isChecked());
        all.performClick();
        assertEquals("全选", all.getText().toString());
        all.performClick();
        a.findViewById(R.id.rules_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "删除成功！".equals(toast()));
        assertTrue(app().queryAll(Rules.class).isEmpty());
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void deleteFinishesAfterTheUserLeavesThePage() throws Exception {
        storeRule("A", "米", U, F);
        MainActivity a = main().get();
        row(list(a), 0).performLongClick();
        idleFor(168);
        ((CheckBox) row(list(a), 0).findViewById(R.id.chu_recyle01_check)).performClick();
        a.findViewById(R.id.rules_delete).performClick();
        // The test thread holds a transaction open on the shared database while the delete is
        // confirmed, so the delete cannot complete until the user has switched to the tools tab.
        Database db = app().getDaoSession().getDatabase();
        db.beginTransaction();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ((BottomNavigationView) a.findViewById(R.id.navigation)).setSelectedItemId(R.id.id_menu_tools);
        idle();
        db.endTransaction();
        // The delete still completes and toasts after the rules page has been left.
        waitFor(() -> "删除成功！".equals(toast()));
        assertTrue(app().queryAll(Rules.class).isEmpty());
    }
}
