/*
 * Robolectric tests for converting one amount across the units of a stored rule in Computer_rules,
 * and for choosing which units it shows in IsNeed_Rules. setUp stores a length rule with base unit
 * 米 and the units 毫米, 分米 and 千米, each with a factor giving its size in 米. A row is read as
 * "unit=amount", and typing into a focused row's amount field rewrites every other row. The row
 * tests trace the conversion with numbers; the last test checks that a ticked box keeps its state
 * when the list scrolls and rows are reused.
 */
package com.pelletro.setrules;

import static com.pelletro.setrules.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.setrules.Enity.Rules;
import com.pelletro.setrules.Page.Rules.Computer_rules;
import com.pelletro.setrules.Page.Rules.IsNeed_Rules;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Converting in Computer_rules and picking units in IsNeed_Rules. */
@RunWith(RobolectricTestRunner.class)
public class ConvertTest {
    /**
     * The rule's id goes to the activities as the "datasid" extra.
     */
    private Rules rule;

    @Before
    public void setUp() {
        reset();
        // A factor is how many 米 one unit is worth: one 米 shows as 1 / 0.001 = 1000 毫米.
        rule = storeRule("长度设置", "米", new String[]{"毫米", "分米", "千米"}, new Double[]{0.001, 0.1, 1000.0});
    }

    /** "unit=amount" of every row. */
    private static String rows(RecyclerView rv) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View r = row(rv, i);
            // conversion_t1 holds the unit name and conversion_e1 the amount.
            sb.append(i == 0 ? "" : ",").append(((TextView) r.findViewById(R.id.conversion_t1)).getText())
                    .append('=').append(((EditText) r.findViewById(R.id.conversion_e1)).getText());
        }
        return sb.toString();
    }

    private static void type(RecyclerView rv, int i, String amount) {
        EditText e = row(rv, i).findViewById(R.id.conversion_e1);
        // The row takes focus first, as when a user types into it.
        assertTrue(e.requestFocus());
        e.setText(amount);
        // Advances the looper 50 ms so the other rows have been rewritten before they are read.
        idleFor(50);
    }

    @Test
    public void rowTapConvertsBetweenAllUnits() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Tapping the first rule on the main list opens Computer_rules with that rule's id.
        row(m.findViewById(R.id.rulse_custom), 0).performClick();
        Intent intent = started(m);
        assertEquals(Computer_rules.class.getName(), intent.getComponent().getClassName());
        assertEquals((long) rule.getId(), intent.getLongExtra("datasid", 0));
        Computer_rules c = Robolectric.buildActivity(Computer_rules.class, intent).setup().get();
        idle();
        assertEquals("长度设置", ((TextView) c.findViewById(R.id.title_bar_title)).getText().toString());
        RecyclerView rv = c.findViewById(R.id.comprules_custom);
        // Starts at 1 米: 毫米 = 1 / 0.001 = 1000, 分米 = 1 / 0.1 = 10 and 千米 = 1 / 1000 = 0.001.
        assertEquals("米=1,毫米=1000,分米=10,千米=0.001", rows(rv));
        type(rv, 3, "2");
        // 2 千米 is 2 × 1000 = 2000 米, which is 2000 / 0.001 = 2000000 毫米 and 20000 分米.
        assertEquals("米=2000,毫米=2000000,分米=20000,千米=2", rows(rv));
        type(rv, 1, "50");
        // 50 毫米 is 50 × 0.001 = 0.05 米, and 0.05 / 1000 gives 0.00005 千米, shown in plain decimals.
        assertEquals("米=0.05,毫米=50,分米=0.5,千米=0.00005", rows(rv));
        type(rv, 2, "3");
        // 3 分米 is 3 × 0.1 = 0.3 米, so 毫米 = 300 and 千米 = 0.0003.
        assertEquals("米=0.3,毫米=300,分米=3,千米=0.0003", rows(rv));
    }

    @Test
    public void decimalTypedKeyByKeyAfterAConversion() {
        Intent in = new Intent(app(), Computer_rules.class).putExtra("datasid", rule.getId());
        RecyclerView rv = Robolectric.buildActivity(Computer_rules.class, in).setup().get().findViewById(R.id.comprules_custom);
        idle();
        type(rv, 3, "2");
        idleFor(500);
        type(rv, 1, "50");
        idleFor(500);
        EditText e = row(rv, 2).findViewById(R.id.conversion_e1);
        assertTrue(e.requestFocus());
        e.setText("");
        // Each key is followed by 500 ms, so the halfway texts "0" and "0." are seen by the
        // screen; the final 0.5 分米 equals 0.05 米, giving the same rows as typing 50 毫米.
        for (String key : new String[]{"0", ".", "5"}) {
            e.append(key);
            idleFor(500);
        }
        assertEquals("米=0.05,毫米=50,分米=0.5,千米=0.00005", rows(rv));
    }

    @Test
    public void pickedUnitsShowWithOwnFactors() {
        Intent in = new Intent(app(), Computer_rules.class).putExtra("datasid", rule.getId());
        ActivityController<Computer_rules> cc = Robolectric.buildActivity(Computer_rules.class, in).setup();
        idle();
        RecyclerView rv = cc.get().findViewById(R.id.comprules_custom);
        type(rv, 3, "2");
        // The title-bar menu on Computer_rules opens IsNeed_Rules for the same rule.
        tapTitleBar(cc.get().findViewById(android.R.id.content), R.id.comprules_titlebar, R.id.title_bar_menu);
        Intent pick = started(cc.get());
        assertEquals(IsNeed_Rules.class.getName(), pick.getComponent().getClassName());
        IsNeed_Rules n = Robolectric.buildActivity(IsNeed_Rules.class, pick).setup().get();
        idle();
        View content = n.findViewById(android.R.id.content);
        tapTitleBar(content, R.id.isruler_titlebar, R.id.title_bar_menu);
        // With no unit ticked, the menu shows a toast and keeps IsNeed_Rules open.
        assertEquals("没有选择", toast());
        assertFalse(n.isFinishing());

        RecyclerView list = n.findViewById(R.id.isruler_custom);
        // Ticking 千米 before 毫米 stores them in that order under "values" and closes the picker.
        row(list, 2).findViewById(R.id.isneed_radio).performClick();
        row(list, 0).findViewById(R.id.isneed_radio).performClick();
        tapTitleBar(content, R.id.isruler_titlebar, R.id.title_bar_menu);
        assertEquals("[千米, 毫米]", app().getStringData("values"));
        assertTrue(n.isFinishing());

        // After pause and resume Computer_rules shows only the picked units, in the stored order,
        // and keeps the 2 千米 already typed: 2000 米 and 2000000 毫米.
        cc.pause().resume();
        idle();
        assertEquals("米=2000,千米=2,毫米=2000000", rows(rv));
        type(rv, 2, "100000");
        // 100000 毫米 × 0.001 is 100 米, and 100 / 1000 gives 0.1 千米.
        assertEquals("米=100,千米=0.1,毫米=100000", rows(rv));
    }

    @Test
    public void tickStaysWhenItsRowScrollsBackIn() {
        // Sixty units make the list longer than the screen, so row views are reused while
        // scrolling.
        String[] units = new String[60];
        Double[] factors = new Double[60];
        for (int i = 0; i < 60; i++) {
            units[i] = "u" + i;
            factors[i] = i + 2.0;
        }
        Rules many = storeRule("多单位", "u", units, factors);
        Intent in = new Intent(app(), IsNeed_Rules.class).putExtra("datasid", many.getId());
        RecyclerView list = Robolectric.buildActivity(IsNeed_Rules.class, in).setup().get().findViewById(R.id.isruler_custom);
        row(list, 0).findViewById(R.id.isneed_radio).performClick();
        list.scrollToPosition(59);
        // Row 59 being bound shows the list really scrolled to the end, away from row 0.
        assertNotNull(row(list, 59));
        list.scrollToPosition(0);
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.isneed_radio)).isChecked());
    }
}
