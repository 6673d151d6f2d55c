/*
 * Lets the user tick units of one stored rule and hands the chosen names back to Computer_rules
 * through the application's string store. The rule comes from the "datasid" extra, and each
 * checkbox change adds or removes that unit name in picked. The menu button writes
 * picked.toString() under "values" and closes the screen.
 */
package com.pelletro.setrules.Page.Rules;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.mylibrary.Utils01.DefaultItemDecoration;
import com.pelletro.setrules.Enity.Rules;
import com.pelletro.setrules.Handle.HandleData;
import com.pelletro.setrules.R;
import com.pelletro.setrules.SetRulesApplication;
import com.pelletro.setrules.Tools.IsNeed_Adapter01;
import com.pelletro.setrules.Utils.BaseActivity;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class IsNeed_Rules extends BaseActivity implements TitleBarView.onItemClickListener{

    private TitleBarView mIsrulerTitlebar;
    private RecyclerView mIsrulerCustom;
    private Rules rules;
    /**
     * Names in the order they were ticked; unticking removes the first equal entry.
     */
    private List<String> picked = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.is_need_rules);
        init();
    }

   public void init(){
        mIsrulerTitlebar = findViewById(R.id.isruler_titlebar);
        mIsrulerCustom = findViewById(R.id.isruler_custom);

        //TitleBar
       mIsrulerTitlebar.setOnItemClickListener(this);

       GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
       mIsrulerCustom.setLayoutManager(layoutManager);

       //分割线
       DefaultItemDecoration dec01 = new DefaultItemDecoration(getResources().getColor(R.color.light_color01), HandleData.dp(8), HandleData.dp(8), 99);
       mIsrulerCustom.addItemDecoration(dec01);

       // A missing id (0L) or no stored rule shows a warning and returns early, so the adapter is
       // never built while rules is still null.
       Long datasid = getIntent().getLongExtra("datasid", 0L);
       if (datasid == 0L) {
           ToastUtil.warning("出错了！");
           finish();
           return;
       } else {
           List<Rules> data = SetRulesApplication.getInstance().queryById(datasid);
           if (data.size() == 0) {
               ToastUtil.warning("出错了！");
               finish();
               return;
           } else {
               rules = data.get(0);
           }
       }

       IsNeed_Adapter01 adapter01 = new IsNeed_Adapter01(this,rules.getData04());
       mIsrulerCustom.setAdapter(adapter01);

       // The callback maps the reported item index back to a name through getData04.
       adapter01.click(new IsNeed_Adapter01.onChu_Recyle01Listner() {
           @Override
           public void checkclick(boolean isCheckd, int item) {
               if (isCheckd){
                   picked.add(rules.getData04().get(item));
               }else {
                   picked.remove(rules.getData04().get(item));
               }
           }
       });

    }

    @Override
    public void onBackClick(View v) {
       finish();
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onMenuClick(View v) {
      // An empty selection keeps the screen open and writes nothing, so Computer_rules sees
      // whatever "values" already held.
      if (picked.size()==0){
          ToastUtil.warning("没有选择");
      }else {
          // The list's toString form, e.g. "[A, B]", is what Computer_rules turns back into a list
          // with HandleData.StringToList.
          SetRulesApplication.getInstance().setStringData("values",picked.toString());
          ToastUtil.success("完成");
          finish();
      }
    }


}
