/*
 * Tests StartActivity's consent dialog. Confirming without ticking the check box shows a toast and
 * leaves the dialog open. Confirming with it ticked opens MainActivity between 400 and 600 ms
 * later, finishes the launcher and seeds two default rules off the main thread. A later launch
 * shows no dialog, and cancelling asks the process to exit.
 */
package com.pelletro.setrules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;

import com.pelletro.setrules.Enity.Rules;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.stream.Collectors;

/** The launch screen without the ad flow. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void agreeingSeedsRulesAndOpensMainAfterHalfASecond() throws Exception {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("请勾选同意按钮才可继续！", TestSupport.toast());
        assertTrue("the dialog stays for the next try", dialog.isShowing());

        ((CheckBox) dialog.findViewById(R.id.start_dialog01_check01)).setChecked(true);
        dialog.findViewById(R.id.tv_sure).performClick();
        TestSupport.idleFor(400);
        // At 400 ms nothing has started, and 200 ms later MainActivity has.
        assertNull(TestSupport.started(activity));
        TestSupport.idleFor(200);
        assertEquals(MainActivity.class.getName(), TestSupport.started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Seeding runs off the main thread, so waitFor polls until both rules exist. The assert
        // then pins each title and factor list in insertion order.
        TestSupport.waitFor(() -> TestSupport.app().queryAll(Rules.class).size() == 2);
        assertEquals("[长度设置 [0.001, 0.1, 1000.0], 时间设置 [60.0, 3600.0, 86400.0]]",
                TestSupport.app().queryAll(Rules.class).stream()
                .map(r -> r.getTitle() + " " + r.getData03()).collect(Collectors.toList()).toString());

        // A second launch finds consent already given and shows no new dialog, so the latest
        // dialog is still the first one.
        Robolectric.buildActivity(StartActivity.class).setup();
        assertSame("later starts skip the dialog", dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancelFinishesRegisteredActivitiesAndExits() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel must request System.exit, and exitRequested refuses it so the test can go on.
        assertTrue(TestSupport.exitRequested(() -> dialog.findViewById(R.id.tv_cancel).performClick()));
        assertTrue(controller.get().isFinishing());
    }
}
