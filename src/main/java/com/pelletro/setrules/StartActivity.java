/*
 * Runs the same first-launch agreement flow on a layout-based start screen, then moves on to
 * MainActivity. The "DataUtil_1" preference flag decides the path. If it is true, Jump runs at
 * once. If it is false, a dialog opens whose linked spans show the service or privacy page in
 * WebViewActivity. Its sure button, with the checkbox ticked, seeds two default Rules records on a
 * background thread and calls Jump. Jump writes the flag only when its delayed message fires,
 * right before MainActivity starts.
 */
package com.pelletro.setrules;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelletro.mylibrary.CustomView.MyTexttview01;
import com.pelletro.mylibrary.Utils01.LayoutDialogUtil;
import com.pelletro.mylibrary.Utils01.TimeUtils;
import com.pelletro.setrules.Enity.Rules;
import com.pelletro.setrules.Utils.BaseActivity;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StartActivity extends BaseActivity implements View.OnClickListener {


    private Dialog dialog;

    private TextView mTvTitle;
    private TextView mIdContent;
    private CheckBox mStartDialog01Check01;
    private MyTexttview01 mMsg;
    private TextView mTvCancel;
    private TextView mTvSure;
    private boolean jumped = false; //解决多次跳转

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        initView();

    }



    private void initView() {
        // The flag reads false until it has been written, so only a first launch, or one after
        // data was cleared, sees the dialog.
        if(getFirstVersionData(StartActivity.this)){
            Jump();
        }else{
            custom_dialog();
        }
    }




    private void custom_dialog() {
        dialog = LayoutDialogUtil.createDialog(this, R.layout.dialog_xy_agreement);
        // Not cancelable: back or an outside tap can't dismiss it, so the user has to choose a
        // button.
        dialog.setCancelable(false);
        mTvTitle = dialog.findViewById(R.id.tv_title);
        mIdContent = dialog.findViewById(R.id.id_content);
        mStartDialog01Check01 = dialog.findViewById(R.id.start_dialog01_check01);
        mMsg = dialog.findViewById(R.id.msg);
        mTvCancel = dialog.findViewById(R.id.tv_cancel);
        mTvSure = dialog.findViewById(R.id.tv_sure);
        mIdContent.setText("感谢您使用本软件，应国家工信部要求，同时为了更好地保护您的合法权益。请您务必在使用本软件前，认真阅读《服务协议》和《隐私政策》里面的全部条款，建议您在理解条款并接受的情况下才点击同意，一旦您点击了同意，即表示您已经阅读并接受条款的全部内容，该条款内容将构成对您具有法律约束力的法律文件。");

        // Colors part of the message text, which MyTexttview01 then reports through newTextClick
        // when tapped.
        mMsg.setT_start(14,20); //加颜色的地方
        mMsg.setT_color(Color.GREEN);
        mMsg.setNewclick(new MyTexttview01.OnclickColorTextListner() {
            @Override
            public void newTextClick(String str) {
                // Span text containing 服务协议 opens the server page; any other span opens the
                // private page. Both are fixed URLs here rather than built from ADSDK settings.
                if(str.contains("服务协议") ){
                        Jump_web(StartActivity.this,"《服务协议》","https://www.vendor.example/download/supertime/server.html");
                }else{
                        Jump_web(StartActivity.this,"《隐私政策》","https://www.vendor.example/download/supertime/private.html");
                }
            }

            @Override
            public void newTextClick02(String str) {

            }
        });

        mTvCancel.setOnClickListener(this);
        mTvSure.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                SetRulesApplication.getInstance().exit();
                dialog.dismiss();
            case R.id.tv_sure:
                // The checkbox must be ticked. Otherwise only a toast appears and the dialog stays
                // open.
                if(mStartDialog01Check01.isChecked()){
                    // The inserts run in the background and Jump doesn't wait for them; its 500 ms
                    // delay only postpones navigation.
                    BackgroundExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            seedLengthRule();
                            seedTimeRule();
                        }
                    });
                    Jump();
                }else{
                    ToastUtil.warning("请勾选同意按钮才可继续！");
                }
                break;
            default:
                break;
        }
    }



    private void Jump_web(Context context,String title, String url) {
        // The "title" and "url" extras are the keys WebViewActivity reads in onCreate.
        Intent intent = new Intent(context,WebViewActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        startActivity(intent);
    }

    /**
     * Posts a message delayed by 500 ms. The jumped check makes repeated calls start MainActivity
     * only once.
     */
    private void Jump(){
       new Handler(new Handler.Callback() {
           @Override
           public boolean handleMessage(Message msg) {
               if(jumped){
                   return false;
               }
               jumped = true;
               // commit writes synchronously, so the flag is stored before MainActivity starts and
               // later launches skip the dialog.
               setFirstVersionData(StartActivity.this, true);
               startActivity(new Intent(StartActivity.this, MainActivity.class));
               finish();
               return false;
           }
       }).sendEmptyMessageDelayed(0, 500);
    }


    private void setFirstVersionData(Context context, boolean data) {
        // Same preference file and key as FirstActivity, so consent given on either screen counts
        // for both.
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("data", data).commit();
    }

    private boolean getFirstVersionData(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("data", false);
    }
    /**
     * Builds the default length rule in 米. Index i of data03 gives how many meters one unit at
     * index i of data04 equals, e.g. 0.1 for 分米 at index 1. Called from a background thread after
     * consent.
     */
    public void seedLengthRule() {
        Rules rules = new Rules();
        // Records when the default rule was created.
        rules.setTime(TimeUtils.getCurrentTimeByDate(new Date()));
        rules.setFormat("米");
        rules.setTitle("长度设置");

        List<Double> factors = new ArrayList<Double>();
        List<String> units = new ArrayList<String>();
        factors.add(0.001);
        factors.add(0.1);
        factors.add(1000.0);
        units.add("毫米");
        units.add("分米");
        units.add("千米");
        rules.setData03(factors);
        rules.setData04(units);
        SetRulesApplication.getInstance().insertData(rules);
    }
    /**
     * Seeds the default time rule with the same three-entry parallel-list layout as seedLengthRule.
     */
    public void seedTimeRule() {
        Rules rules = new Rules();
        rules.setTime(TimeUtils.getCurrentTimeByDate(new Date()));
        rules.setFormat("秒");
        rules.setTitle("时间设置");
        List<Double> factors = new ArrayList<Double>();
        List<String> units = new ArrayList<String>();
        factors.add(60.0); //一分钟，或者60秒
        factors.add(3600.0); //一小时，或者3600秒
        // 24 × 3600 = 86400 seconds in a day; the factor order must match 分, 小时, 天 in the units
        // list.
        factors.add(86400.0);
        units.add("分");
        units.add("小时");
        units.add("天");
        rules.setData03(factors);
        rules.setData04(units);
        SetRulesApplication.getInstance().insertData(rules);
    }
}
