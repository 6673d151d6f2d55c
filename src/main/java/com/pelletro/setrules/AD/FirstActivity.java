/*
 * Gates the first launch behind an agreement dialog, then hands off to a splash ad and
 * MainActivity. A boolean in the "DataUtil_1" preferences picks the path. When it is false, the
 * dialog lets the user open the service or privacy page, tick a consent checkbox, quit, or accept.
 * Accepting seeds two default Rules records on a background thread, stores the flag, and starts
 * app initialization. When the flag is already true, initialization and the ad start at once. In
 * both paths only the ad listener's callback opens MainActivity and finishes this activity.
 */
package com.pelletro.setrules.AD;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelletro.mylibrary.CustomView.MyTexttview01;
import com.pelletro.mylibrary.Utils01.LayoutDialogUtil;
import com.pelletro.mylibrary.Utils01.TimeUtils;
import com.pelletro.setrules.Enity.Rules;
import com.pelletro.setrules.Handle.HandleFunction01;
import com.pelletro.setrules.MainActivity;
import com.pelletro.setrules.R;
import com.pelletro.setrules.SetRulesApplication;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FirstActivity extends Activity {
    private static final String TAG = "SplashActivity00";
    private Intent mIntent;
    private Dialog mDialog;
    /**
     * Set by a tap on a linked span and cleared by the message view's next click, so a link tap
     * does not also flip the consent checkbox.
     */
    private boolean spanClicked = false;
    private boolean accepted = false; //防止多次点击

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window changes come before any content exists; requestWindowFeature throws if it is
        // called after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        showTip();
    }
    private void showTip() {
        // The flag reads false when it was never written, so a fresh install or cleared data shows
        // the dialog, and every launch after acceptance takes the else branch.
        if(!getFirstVersionData(FirstActivity.this)) {
            // Dismisses any dialog left from an earlier call so that repeated calls don't stack
            // two agreement dialogs.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = LayoutDialogUtil.createDialog(this, R.layout.dialog_xy_agreement);
            // Not cancelable, so back or an outside tap can't close it; only the cancel or accept
            // buttons leave it.
            mDialog.setCancelable(false);
            TextView textView1 = mDialog.findViewById(R.id.id_content);
            MyTexttview01 textView2 = mDialog.findViewById(R.id.msg);
            TextView textcancel = mDialog.findViewById(R.id.tv_cancel);
            TextView textsure = mDialog.findViewById(R.id.tv_sure);
            CheckBox ckbox = mDialog.findViewById(R.id.start_dialog01_check01);
            textView2.setT_start(14,20); //加颜色的地方
            textView2.setT_color(Color.GREEN);
            textView1.setText("感谢您使用本软件，应国家工信部要求，同时为了更好地保护您的合法权益。请您务必在使用本软件前，认真阅读《服务协议》和《隐私政策》里面的全部条款，建议您在理解条款并接受的情况下才点击同意，一旦您点击了同意，即表示您已经阅读并接受条款的全部内容，该条款内容将构成对您具有法律约束力的法律文件。");

            textView2.setNewclick(new MyTexttview01.OnclickColorTextListner() {
                @Override
                public void newTextClick(String str) {
                    // Marks this tap as a link tap for the view click listener below. Span text
                    // containing 服务协议 opens server.html, and any other span opens private.html,
                    // both under ADSDK.HOST and ADSDK.appFlag.
                    spanClicked = true;
                    if(str.contains("服务协议") ){
                        HandleFunction01.Jump_web(FirstActivity.this,"《服务协议》",ADSDK.HOST+"/"+ADSDK.appFlag+"/server.html");
                    }else{
                        HandleFunction01.Jump_web(FirstActivity.this,"《隐私政策》",ADSDK.HOST+"/"+ADSDK.appFlag+"/private.html");
                    }
                }

                @Override
                public void newTextClick02(String str) {

                }
            });

            textView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click that follows a link tap only clears the flag. Any other tap on the
                    // message toggles the checkbox, so the whole line works as the checkbox label.
                    if(spanClicked){
                        spanClicked = false;
                        return;
                    }else{
                        ckbox.setChecked(!ckbox.isChecked());
                    }

                }
            });

            textcancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining closes the dialog and the activity without writing the flag, so
                    // the dialog comes back on the next launch.
                    mDialog.dismiss();
                    finish();
                }
            });

            textsure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Accepting needs the checkbox ticked; otherwise a warning toast shows and the
                    // dialog stays open.
                    if(ckbox.isChecked()) {
                        if(accepted){
                            return;
                        }
                        // Once set, the flag stays true for this activity instance, so repeated
                        // taps before the dismiss can't seed the rules or start init a second
                        // time.
                        accepted = true;
                        // Seeding runs off the main thread and nothing waits for it, so the flag
                        // write, init and ad below go ahead while the inserts may still be
                        // running.
                        BackgroundExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                seedLengthRule();
                                seedTimeRule();
                            }
                        });
                        // commit writes synchronously, so the flag is stored before the ad starts;
                        // it is written whether or not the background inserts succeed.
                        setFirstVersionData(FirstActivity.this, true);
                        SetRulesApplication.getInstance().startInit();
                        mDialog.dismiss();
                        showSplashAd();
                    }else{
                        ToastUtil.warning("请先同意隐私政策！");
                    }
                }
            });

        } else {
            SetRulesApplication.getInstance().startInit();
            showSplashAd();
        }
    }


    private void showSplashAd(){
        // The click result is ignored, and every finish of the ad leads to MainActivity.
        ADSDK.getInstance().showAD(FirstActivity.this, true, new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean isclick) {
                jumpToMain();
            }
        });
    }

    private void jumpToMain(){
        Intent it = new Intent(FirstActivity.this, MainActivity.class);
        startActivity(it);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home key codes are reported as handled, so they never reach the default
        // handling; all other keys do.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setFirstVersionData(Context context, boolean data) {
        // Uses the same file and key as StartActivity, so accepting on either screen marks the
        // agreement as done for both.
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("data", data).commit();
    }

    private boolean getFirstVersionData(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("data", false);
    }

    /**
     * Builds the default length rule with 米 as the base format. data03 and data04 are parallel
     * lists: index i pairs a factor with a unit name, and the factor is how many meters one such
     * unit equals, e.g. 1000.0 at index 2 for 千米 and 0.001 at index 0 for 毫米.
     */
    public void seedLengthRule() {
        Rules rules = new Rules();
        // Stamps the record with its creation time.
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
     * Seeds the default time rule with the same parallel-list layout as seedLengthRule.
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
        // One day is 24 × 3600 = 86400 seconds; this keeps the three factors aligned by index with
        // 分, 小时 and 天.
        factors.add(86400.0);
        units.add("分");
        units.add("小时");
        units.add("天");
        rules.setData03(factors);
        rules.setData04(units);
        SetRulesApplication.getInstance().insertData(rules);
    }
}
