/*
 * Builds or edits a Rules object from rows that each hold a unit name and a number. Each row owns
 * a Datas object, and the row's text watchers keep storing it through SetRulesApplication. init
 * clears the Datas table first, so the save step can read back every stored Datas as a row of this
 * screen. In edit mode the rows are rebuilt from the stored rule's two parallel lists. Saving
 * checks the stored rows, copies their values and units into the rule, and asks for a title; the
 * rule is stored only when that dialog is confirmed.
 */
package com.pelletro.setrules.Page.Rules;

import android.animation.AnimatorInflater;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelletro.mylibrary.Utils01.TimeUtils;
import com.pelletro.setrules.Enity.Datas;
import com.pelletro.setrules.Enity.Rules;
import com.pelletro.setrules.R;
import com.pelletro.setrules.SetRulesApplication;
import com.pelletro.setrules.Utils.BaseActivity;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnInputConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//规则添加页面，进行Rules对象的创建，并进行数据添加

public class Set_Rule extends BaseActivity implements TitleBarView.onItemClickListener, View.OnClickListener {

    /**
     * Container for the input rows; the benchmark dialog walks its children to relabel them.
     */
    private LinearLayout mSetruleLin01;
    private Button mSetRuleAdd;
    /**
     * The rule being built or edited. init_valid sets it, and save_op and the benchmark dialog
     * write to it.
     */
    private Rules rules;
    private Button mSetruleBenchmark;
    private TitleBarView mSetruleTitlebar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_rule);
        init();
    }

    public void init() {
        mSetruleTitlebar = findViewById(R.id.setrule_titlebar);
        mSetruleBenchmark = findViewById(R.id.setrule_benchmark);
        mSetruleLin01 = findViewById(R.id.setrule_lin01);
        mSetRuleAdd = findViewById(R.id.set_rule_add);
        mSetruleTitlebar.setOnItemClickListener(this);
        mSetruleBenchmark.setOnClickListener(this);
        mSetRuleAdd.setOnClickListener(this);

        // Clearing Datas here matters because save_op treats every stored Datas as a row of this
        // screen, so rows left from an earlier visit would join this save.
        SetRulesApplication.getInstance().deleteAll(Datas.class);//清除表
        init_valid();
    }

    private void init_valid() {
        Long datasid = getIntent().getLongExtra("datasid", 0);//获取数据对象id,为0转为添加模式，不为0转为编辑模式
        if (datasid == 0) {//初始化规则对象
            rules = new Rules();
        } else {
            // queryById returns a raw List; only its first element is used, cast to Rules.
            List rulesobj = SetRulesApplication.getInstance().queryById(datasid);//获取数据对象
            if (rulesobj.size() == 0) {
                ToastUtil.warning("出错了！");
                finish();
            } else {
                rules = (Rules) rulesobj.get(0);
                // Index i pairs a value from getData03 with a unit from getData04, so the unit
                // list must be at least as long as the value list. Each pair becomes a prefilled
                // row.
                for (int i = 0; i < rules.getData03().size(); i++) {
                    addview(rules.getData04().get(i), rules.getData03().get(i));
                }
            }
        }
    }

    /**
     * Inflates one row, binds a fresh Datas to it and appends it with a scale animation. A null
     * unit makes a blank row, and value is then not shown; a non-null unit prefills both fields
     * and stores the Datas at once.
     */
    private void addview(String unit, Double value) {

        View itemview = LayoutInflater.from(this).inflate(R.layout.addview, mSetruleLin01, false);//为内容填充一个view
        EditText addunit = itemview.findViewById(R.id.add_unit);
        EditText addvalue = itemview.findViewById(R.id.add_value);
        TextView addbenchmark = itemview.findViewById(R.id.add_benchmark);
        TextView mSetRuleClose = itemview.findViewById(R.id.add_close);

        // A new row shows the current benchmark text; later changes reach existing rows through
        // the benchmark dialog in onClick.
        addbenchmark.setText(rules.getFormat());

        Datas datas = new Datas();//数据存储对象

        if (unit != null) {//当执行编辑功能时才会实现对item填充内容
            addunit.setText(unit);//进行输入框数据填充
            addvalue.setText("" + value);
            datas.setUnit(unit);//进行数据对象存储
            datas.setValue(value);
            SetRulesApplication.getInstance().insertData(datas);
        }
        // Every edit rewrites the unit on this row's own Datas and stores it again. An emptied
        // field stores null, which save_op rejects.
        addunit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String unit = s.toString();
                if (unit.equals("")) {
                    ToastUtil.warning("有数据未填写");
                    addunit.requestFocus();
                    datas.setUnit(null);//进行数据对象存储
                    SetRulesApplication.getInstance().insertData(datas);
                } else {
                    datas.setUnit(unit);//进行数据对象存储
                    SetRulesApplication.getInstance().insertData(datas);
                }
            }
        });
        // Same pattern for the number: empty or unparsable text such as "1.2.3" warns and stores a
        // null value, while "2.5" stores 2.5.
        addvalue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    ToastUtil.warning("有数据未填写");
                    addvalue.requestFocus();
                    datas.setValue(null);//进行数据对象存储
                    SetRulesApplication.getInstance().insertData(datas);
                } else {
                    try {
                        Double value = Double.parseDouble(String.valueOf(s));
                        datas.setValue(value);//进行数据对象存储
                        SetRulesApplication.getInstance().insertData(datas);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        ToastUtil.warning("有数值未填写");
                        datas.setValue(null);//进行数据对象存储
                        SetRulesApplication.getInstance().insertData(datas);
                    }
                }
            }
        });

        //带动画的删除
        mSetRuleClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view is removed first, so a failed delete is only logged while the row is
                // already gone from the screen.
                mSetruleLin01.removeView(itemview);
                try {
                    SetRulesApplication.getInstance().deleteData(datas);//删除数据对象
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // A new LayoutTransition, using this row's scale animator for APPEARING, is set before
        // addView so that the addition is animated.
        ObjectAnimator animator = (ObjectAnimator) AnimatorInflater.loadAnimator(this, R.animator.animator_scale);
        animator.setTarget(itemview);
        LayoutTransition transition = new LayoutTransition();
        transition.setAnimator(LayoutTransition.APPEARING, animator);
        mSetruleLin01.setLayoutTransition(transition);
        mSetruleLin01.addView(itemview);
    }


    @Override
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onMenuClick(View view) {
        save_op();
    }

    /**
     * Validates the stored rows and copies them into rules. The loop stops at the first row
     * missing a unit or value, which leaves the unit and value lists shorter than the row list.
     */
    private void save_op() {
        List<Datas> itemlists = SetRulesApplication.getInstance().queryAll(Datas.class);
        List<String> itemdatas = new ArrayList<>();
        List<Double> itemvalues = new ArrayList<>();
        if (itemlists.size() > 0) {
            for (Datas data : itemlists) {
                //首先进行单位和数值判断
                if (data.getUnit() == null) {
                    ToastUtil.warning("有数据未填写");
                    break;
                } else if (data.getUnit().equals("")) {
                    ToastUtil.warning("有数据未填写");
                    break;
                } else {
                    itemdatas.add(data.getUnit());
                }

                if (data.getValue() == null) {
                    ToastUtil.warning("有数据未填写");
                    break;
                } else if (data.getUnit().equals("")) {
                    ToastUtil.warning("有数据未填写");
                    break;
                } else {
                    itemvalues.add(data.getValue());
                }
            }
            //二次判断
            if (itemdatas.size() == itemvalues.size()) {
                // Example: with three rows where the second has no unit, both lists hold 1 entry;
                // they match each other but not the 3 rows, so this check gives the warning.
                if (itemvalues.size() == itemlists.size()) {
                    rules.setTime(TimeUtils.getCurrentTimeByDate(new Date()));//给规则设置时间
                    rules.setData03(itemvalues);
                    rules.setData04(itemdatas);
                    String srule = "";
                    if (rules.getTitle() != null) {
                        srule = rules.getTitle();
                    }
                    // The title dialog is prefilled with any existing title. The rule is stored
                    // and the screen closed only inside onConfirm.
                    YYSDK.getInstance().showEdit(this, "规则标题",
                            "请输入此次规则标题", srule, new OnInputConfirmListener() {
                        @Override
                        public void onConfirm(String s) {
                            rules.setTitle(s);
                            SetRulesApplication.getInstance().insertData(rules);//进行数据对象存储
                            ToastUtil.success("添加成功！");
                            finish();
                        }
                    });
                } else {
                    ToastUtil.warning("有数据未填写");

                }
            } else {
                ToastUtil.warning("有数据未填写");
            }
        } else {
            ToastUtil.warning("没有添加规则！");
        }

    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setrule_benchmark:
                String sformat = "";
                if (rules.getFormat() != null) {
                    sformat = rules.getFormat();
                }
                YYSDK.getInstance().showEdit(this, "添加基准", "请输入",
                        sformat, new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String s) {
                                // Saves the benchmark on the rule and rewrites the benchmark label
                                // of every existing row.
                                rules.setFormat(s);
                                for (int i = 0; i < mSetruleLin01.getChildCount(); i++) {
                                    ((TextView) mSetruleLin01.getChildAt(i).findViewById(R.id.add_benchmark)).setText(s);
                                }
                            }
                        });
                break;
            case R.id.set_rule_add:
                // Rows can only be added once a benchmark exists. addview(null, 0.0) makes a blank
                // row, and the 0.0 is unused because unit is null.
                if (rules.getFormat() != null) {
                    addview(null, 0.0);
                } else {
                    ToastUtil.warning("请先添加基准");
                }
                break;

        }
    }
}
