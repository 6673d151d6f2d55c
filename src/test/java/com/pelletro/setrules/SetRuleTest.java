/*
 * Tests Set_Rule, opened from MainActivity's add button or from a row's edit image. A benchmark
 * unit must be set before unit rows can be added, and every row needs both a unit and a value
 * before saving. Saving asks for a title in a text dialog, then stores unit names in data04 and
 * factors in data03 in row order. Editing prefills the rows from an existing rule and updates that
 * same record.
 */
package com.pelletro.setrules;

import static com.pelletro.setrules.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.setrules.Enity.Rules;
import com.pelletro.setrules.Page.Rules.Set_Rule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

/** Adding and editing a rule in Set_Rule. */
@RunWith(RobolectricTestRunner.class)
public class SetRuleTest {

    @Before
    public void setUp() {
        reset();
    }

    private static MainActivity main() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return m;
    }

    /**
     * The activity is built from the exact intent MainActivity started, so extras such as datasid
     * reach it.
     */
    private static Set_Rule open(Intent intent) {
        assertEquals(Set_Rule.class.getName(), intent.getComponent().getClassName());
        Set_Rule s = Robolectric.buildActivity(Set_Rule.class, intent).setup().get();
        idle();
        return s;
    }

    /** The latest showEdit dialog: checks its prefill, types text and confirms. */
    private static void input(String prefill, String text) {
        // The dialog's view is the EditText itself. The prefill check shows what Set_Rule put
        // there: empty for a new rule, the old title when editing.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        EditText e = (EditText) shadowOf(d).getView();
        assertEquals(prefill, e.getText().toString());
        e.setText(text);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static EditText field(LinearLayout lin, int row, int id) {
        return lin.getChildAt(row).findViewById(id);
    }

    /**
     * Saving is the title bar's menu action.
     */
    private static void save(Set_Rule s) {
        tapTitleBar(s.findViewById(android.R.id.content), R.id.setrule_titlebar, R.id.title_bar_menu);
    }

    @Test
    public void addRuleFromFab() {
        MainActivity m = main();
        m.findViewById(R.id.rules_add).performClick();
        idle();
        Set_Rule s = open(started(m));
        LinearLayout lin = s.findViewById(R.id.setrule_lin01);
        View add = s.findViewById(R.id.set_rule_add);
        add.performClick();
        // Adding a row before the benchmark is set only toasts and adds nothing. Saving with no
        // rows also only toasts.
        assertEquals("请先添加基准", toast());
        assertEquals(0, lin.getChildCount());
        save(s);
        assertEquals("没有添加规则！", toast());

        s.findViewById(R.id.setrule_benchmark).performClick();
        // The benchmark becomes 米, and each row added afterwards shows it in add_benchmark.
        input("", "米");
        for (int i = 0; i < 3; i++) {
            add.performClick();
        }
        assertEquals(3, lin.getChildCount());
        assertEquals("米", ((TextView) lin.getChildAt(0).findViewById(R.id.add_benchmark)).getText().toString());
        field(lin, 0, R.id.add_unit).setText("毫米");
        field(lin, 0, R.id.add_value).setText("0.001");
        field(lin, 1, R.id.add_unit).setText("分米");
        field(lin, 2, R.id.add_unit).setText("千米");
        field(lin, 2, R.id.add_value).setText("1000");
        // Row 1 has no value yet, so saving toasts and opens no title dialog. The dialog reference
        // taken before the save proves that, because it is still the latest one afterwards.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        save(s);
        assertEquals("有数据未填写", toast());
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());

        field(lin, 1, R.id.add_value).setText("0.1");
        // Removing row 1 leaves rows 0 and 2, so the rule saves units 毫米, 千米 with factors 0.001,
        // 1000.0.
        lin.getChildAt(1).findViewById(R.id.add_close).performClick();
        assertEquals(2, lin.getChildCount());
        save(s);
        input("", "长度");
        List<Rules> all = app().queryAll(Rules.class);
        assertEquals(1, all.size());
        Rules r = all.get(0);
        assertEquals("长度", r.getTitle());
        assertEquals("米", r.getFormat());
        assertEquals(Arrays.asList("毫米", "千米"), r.getData04());
        assertEquals(Arrays.asList(0.001, 1000.0), r.getData03());
        assertNotNull(r.getTime());
        // A successful save stamps a time and finishes the activity.
        assertTrue(s.isFinishing());
    }

    @Test
    public void editImagePrefillsAndReplacesRule() {
        Rules old = storeRule("长度设置", "米", new String[]{"毫米", "千米"}, new Double[]{0.001, 1000.0});
        MainActivity m = main();
        RecyclerView rv = m.findViewById(R.id.rulse_custom);
        row(rv, 0).findViewById(R.id.chu_recyle01_img2).performClick();
        Intent intent = started(m);
        // The edit image passes the rule's id as the long extra datasid.
        assertEquals((long) old.getId(), intent.getLongExtra("datasid", 0));
        Set_Rule s = open(intent);
        LinearLayout lin = s.findViewById(R.id.setrule_lin01);
        assertEquals(2, lin.getChildCount());
        assertEquals("千米", field(lin, 1, R.id.add_unit).getText().toString());
        // The factor is prefilled as Double text, so 1000 appears as 1000.0.
        assertEquals("1000.0", field(lin, 1, R.id.add_value).getText().toString());

        field(lin, 1, R.id.add_unit).setText("公里");
        field(lin, 1, R.id.add_value).setText("999");
        save(s);
        // The title dialog starts with the old title. The saved record keeps the old id and the
        // count stays at 1, so the edit replaces the rule instead of adding one.
        input("长度设置", "长度");
        List<Rules> all = app().queryAll(Rules.class);
        assertEquals(1, all.size());
        Rules r = all.get(0);
        assertEquals(old.getId(), r.getId());
        assertEquals("长度", r.getTitle());
        assertEquals(Arrays.asList("毫米", "公里"), r.getData04());
        assertEquals(Arrays.asList(0.001, 999.0), r.getData03());
    }
}
