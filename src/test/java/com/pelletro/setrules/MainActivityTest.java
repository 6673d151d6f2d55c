/*
 * Drives MainActivity under Robolectric. The bottom navigation must swap the fragment in the main
 * frame between the rules, tools and settings pages. Back must first close the rules page's
 * selection bar, and only a second press, made later, finishes the activity. One rule is stored
 * before launch so the rules list has a row to long-press.
 */
package com.pelletro.setrules;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.setrules.Page.HisRules;
import com.pelletro.setrules.Page.Set;
import com.pelletro.setrules.Page.Tools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Bottom navigation and Back on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /**
     * The fragment that occupies the main frame layout shows which tab is active.
     */
    private static Fragment page(MainActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.id_main_framelayout);
    }

    /**
     * Idling after the click lets the fragment transaction commit before the caller checks page().
     */
    private static void tab(MainActivity a, int id) {
        a.findViewById(R.id.navigation).findViewById(id).performClick();
        TestSupport.idle();
    }

    @Test
    public void navigationSwitchesPagesAndBackClosesSelectionBarFirst() {
        // With no stored rule the list would be empty, and findViewHolderForAdapterPosition(0)
        // would return null.
        TestSupport.storeRule("长度设置", "米", new String[]{"毫米"}, new Double[]{0.001});
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        assertTrue(page(a) instanceof HisRules);
        tab(a, R.id.id_menu_tools);
        assertTrue(page(a) instanceof Tools);
        tab(a, R.id.id_menu_mine);
        assertTrue(page(a) instanceof Set);
        tab(a, R.id.id_menu_rules);
        assertTrue(page(a) instanceof HisRules);

        RecyclerView rv = a.findViewById(R.id.rulse_custom);
        // In Robolectric a RecyclerView binds no view holders until it is measured and laid out,
        // so it gets an exact 1080x1920 size here.
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // The selection bar appears after a delay. RulesListTest shows it turning visible at 168
        // ms, so 200 ms covers it.
        TestSupport.idleFor(200);
        View bar = a.findViewById(R.id.rules_rela01);
        assertEquals(View.VISIBLE, bar.getVisibility());

        // The first Back only hides the selection bar and keeps the activity alive.
        a.onBackPressed();
        assertEquals(View.GONE, bar.getVisibility());
        assertFalse(a.isFinishing());
        // The second Back comes 2.1 s after the first, and the test expects it to finish the
        // activity.
        TestSupport.idleFor(2100);
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
