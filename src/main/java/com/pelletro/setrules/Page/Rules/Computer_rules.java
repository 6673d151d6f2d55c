/*
 * Shows one stored conversion rule as a list of units with factors, with the rule's format unit
 * pinned at the top with factor 1.00. The rule is looked up by the "datasid" intent extra. The
 * menu button opens IsNeed_Rules with the same id, which saves the chosen unit names under the
 * "values" key, and onResume reads that key back to narrow the list. The resumedOnce flag
 * separates the first resume, which empties the key, from later ones, which apply it.
 */
package com.pelletro.setrules.Page.Rules;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.mylibrary.Utils01.DefaultItemDecoration;
import com.pelletro.setrules.Enity.Rules;
import com.pelletro.setrules.Handle.HandleData;
import com.pelletro.setrules.R;
import com.pelletro.setrules.SetRulesApplication;
import com.pelletro.setrules.Tools.Comp_Adapter;
import com.pelletro.setrules.Utils.BaseActivity;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class Computer_rules extends BaseActivity implements TitleBarView.onItemClickListener {

    private TitleBarView mComprulesTitlebar;
    private RecyclerView mComprulesCustom;
    private Rules rules;
    private Comp_Adapter mAdapter;
    /**
     * False until the first onResume after creation; because that resume empties "values", a value
     * stored before this screen opened is never read.
     */
    private boolean resumedOnce;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.computer_rules);

        init();
    }

    public void init() {
        mComprulesTitlebar = findViewById(R.id.comprules_titlebar);
        mComprulesCustom = findViewById(R.id.comprules_custom);
        //数据
        rules = new Rules();
        //获取数据
        init_data();
        if (rules != null) {
            mComprulesTitlebar.setTitle(rules.getTitle());

            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
            mComprulesCustom.setLayoutManager(gridLayoutManager);

            //分割线
            DefaultItemDecoration dec01 = new DefaultItemDecoration(getResources().getColor(R.color.white), HandleData.dp(8), HandleData.dp(8), 99);
            mComprulesCustom.addItemDecoration(dec01);

            //适配一
            //首先插入数据
            rules.getData04().add(0, rules.getFormat());
            rules.getData03().add(0,1.00);
            mAdapter = new Comp_Adapter(this,rules.getData04(),rules.getData03(),rules.getFormat());
            mComprulesCustom.setAdapter(mAdapter);

            //监听
            mAdapter.click(new Comp_Adapter.onRecyleListner() {
                @Override
                public void click(int position) {
                    //局部刷新
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < rules.getData03().size(); i++) {
                                if (i != position) {
                                    mAdapter.notifyItemChanged(i);
                                }
                            }
                        }
                    },50);
                }
            });
        }

        //titlebar
        mComprulesTitlebar.setOnItemClickListener(this);

    }

    //获取数据
    private void init_data() {
        // A missing extra yields 0L, which is handled the same as an id with no stored rule: a
        // warning toast and finish.
        Long datasid = getIntent().getLongExtra("datasid", 0L);
        if (datasid == 0L) {
            ToastUtil.warning("出错了！");
            finish();
        } else {
            List<Rules> data = SetRulesApplication.getInstance().queryById(datasid);
            if (data.size() == 0) {
                ToastUtil.warning("出错了！");
                finish();
            } else {
                // Only the first match is used if the query returns several.
                rules = data.get(0);
            }
        }
    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    @Override
    public void onMenuClick(View v) {
        Intent intent = new Intent(this, IsNeed_Rules.class);
        // Passes the same id so IsNeed_Rules loads the same rule.
        intent.putExtra("datasid", rules.getId());
        startActivity(intent);
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!resumedOnce){
            //设置为空
            SetRulesApplication.getInstance().setStringData("values","");
            resumedOnce = true;
        }else {
            String s = SetRulesApplication.getInstance().getStringData("values");
            // A stored "0" leaves the current rows as they are.
            if (s.equals("0")){
                return;
            }
            // Any exception here, such as a name missing from getData04 so that indexOf returns -1
            // and the factor lookup fails, is printed, and the adapter keeps its old rows.
            try {
                List<String> ss = HandleData.StringToList(SetRulesApplication.getInstance().getStringData("values"));
                // Puts the format back at index 0, the benchmark row with factor 1.00.
                ss.add(0,rules.getFormat());
                // Each picked unit keeps its own factor from the rule.
                List<Double> factors = new ArrayList<>();
                for (String name : ss) {
                    // With the lists above and a stored selection [A], ss becomes [format, A] and
                    // factors [1.00, 2.0].
                    factors.add(rules.getData03().get(rules.getData04().indexOf(name)));
                }
                mAdapter.setData(ss,factors);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
