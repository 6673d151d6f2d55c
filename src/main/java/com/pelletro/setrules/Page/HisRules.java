/*
 * A fragment that lists the saved Rules records, lets the user open, edit, add or batch-delete
 * them, and reloads the list when the page comes back. rulesList holds the records and list holds
 * the matching adapter rows built by set_list in the same order. Adapter positions index rulesList
 * to find ids, so the two lists must be rebuilt together. Checked ids collect in idlist, which the
 * delete step passes to deleteById. Adding a rule increments the stored "isvip" counter, which
 * decides when an ad is shown first.
 */
package com.pelletro.setrules.Page;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.mylibrary.CustomView.svprogresshud.SVProgressHUD;
import com.pelletro.mylibrary.Enity.Chu_Recyle01;
import com.pelletro.mylibrary.Utils01.DefaultItemDecoration;
import com.pelletro.mylibrary.adapter.Chu_Recyle_Adapter01;
import com.pelletro.setrules.AD.ADSDK;
import com.pelletro.setrules.Enity.Rules;
import com.pelletro.setrules.Handle.HandleData;
import com.pelletro.setrules.Handle.HandleFunction01;
import com.pelletro.setrules.Page.Rules.Computer_rules;
import com.pelletro.setrules.Page.Rules.Set_Rule;
import com.pelletro.setrules.R;
import com.pelletro.setrules.SetRulesApplication;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

//历史版本
public class HisRules extends Fragment implements View.OnClickListener, TitleBarView.onItemClickListener {
    private RecyclerView mRulseCustom;
    /**
     * The source records; list is derived from this list, so replacing one without the other
     * breaks the position mapping.
     */
    private List<Rules> rulesList=new ArrayList<>();
    private Chu_Recyle_Adapter01 mAdapter;
    private TitleBarView mRulseTitlebar;
    /**
     * The rows the adapter shows; a position in the adapter callbacks indexes both this list and
     * rulesList.
     */
    private List<Chu_Recyle01> list=new ArrayList<>();
    private FloatingActionButton mRulesAdd;
    private CheckBox mRulesAll;
    private Button mRulesDelete;
    private Button mRulesCancle;
    public RelativeLayout mRulesRela01;
    /**
     * Ids of the checked rows. As a Set, it ignores duplicate checks. Select-all replaces it with
     * a new set instance.
     */
    private java.util.Set<Long> idlist=new HashSet<>();
    /**
     * Stays false until the first onResume, which skips the reload because init has already loaded
     * the data.
     */
    private boolean resumedOnce;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rules,null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init searches the Activity's view tree, which by this callback includes this fragment's
        // inflated layout.
        init();
    }

    private void init() {
        mRulseTitlebar = getActivity().findViewById(R.id.rulse_titlebar);
        mRulseCustom = getActivity().findViewById(R.id.rulse_custom);
        mRulesAdd = getActivity().findViewById(R.id.rules_add);
        mRulesAll = getActivity().findViewById(R.id.rules_all);
        mRulesDelete = getActivity().findViewById(R.id.rules_delete);
        mRulesCancle = getActivity().findViewById(R.id.rules_cancle);
        mRulesRela01 = getActivity().findViewById(R.id.rules_rela01);
        mRulesDelete.setOnClickListener(this);
        mRulesCancle.setOnClickListener(this);
        mRulesAdd.setOnClickListener(this);
        GridLayoutManager manager=new GridLayoutManager(getActivity(),1);
        mRulseCustom.setLayoutManager(manager);
        DefaultItemDecoration decor02=new DefaultItemDecoration(getResources().getColor(R.color.divider_color),HandleData.dp(8),HandleData.dp(8),99);
        mRulseCustom.addItemDecoration(decor02);

        //查询所有数据
        rulesList=SetRulesApplication.getInstance().queryAll(Rules.class);
        // With no records, the app shows a toast, list stays empty, and the adapter below is still
        // created with the empty list.
        if (rulesList.size()==0) {
            ToastUtil.warning("还没有规则制定！");
        }else{
            set_list();
        }

        // The adapter receives the current list object; set_list later assigns a new list, so the
        // rows change only after setData is called.
        mAdapter = new Chu_Recyle_Adapter01(getActivity(),list,false,R.drawable.bianhua02);
        //设置上下左右边距
        mAdapter.setpadding01(HandleData.dp(10),0,0,0);
        mAdapter.setpadding02(HandleData.dp(10),0,0,0);
        mAdapter.textcolor(0,Color.parseColor("#9F79B2"));
        mRulseCustom.setAdapter(mAdapter);
        mAdapter.set_linsize(55);
        mAdapter.setClick(new Chu_Recyle_Adapter01.onChu_Recyle01Listner() {
            @Override
            public void click(int a) {
                Intent intent=new Intent(HisRules.this.getActivity(), Computer_rules.class);
                // Position a maps to rulesList because set_list builds the rows in the same order.
                intent.putExtra("datasid",rulesList.get(a).getId());
                startActivity(intent);
            }

            @Override
            public void checkclick(boolean b, int a) {

                if (b){
                    idlist.add(rulesList.get(a).getId());
                }else{
                    idlist.remove(rulesList.get(a).getId());
                }

            }

            @Override
            public void longclick() {
                // Slides the bar up from one of its own heights below its final spot to that spot,
                // over 400 ms.
                final TranslateAnimation ctrlAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                        0.0f,Animation.RELATIVE_TO_SELF,0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f);
                ctrlAnimation.setDuration(400);
                mRulesRela01.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        mRulesRela01.setVisibility(View.VISIBLE);
                        mRulesRela01.startAnimation(ctrlAnimation);  //开启动画
                        // If the box was checked, this also runs the unchecked branch of the
                        // listener below, which clears idlist.
                        mRulesAll.setChecked(false);
                    }
                },168);

            }
        });

        //菜单点击事件
        mAdapter.setImgClick(new Chu_Recyle_Adapter01.OnChu_Recyle01ImgListner02() {
            @Override
            public void click(int a, View view) {
                Intent intent=new Intent(HisRules.this.getActivity(), Set_Rule.class);
                intent.putExtra("datasid",rulesList.get(a).getId());
                startActivity(intent);
            }
        });

        // 点击事件监听
        mRulesAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //选择全选
                    mAdapter.setData(list,true,true);
                    // Select-all replaces idlist with every id in rulesList; unchecking clears it.
                    idlist=HisRules.this.rulesList.stream().map(a->a.getId()).collect(Collectors.toSet());
                    mRulesAll.setText("取消全选");
                } else {
                    //取消全选
                    mAdapter.setData(list,true,false);
                    idlist.clear();
                    mRulesAll.setText("全选");

                }
            }
        });

        mRulseTitlebar.setOnItemClickListener(this);
    }

    private void set_list() {
        // Each row shows the edit icon, the rule's title and its time, in rulesList order.
        list=rulesList.stream().map(a->{return new Chu_Recyle01(0,R.drawable.edit,a.getTitle(),a.getTime());}).collect(Collectors.toList());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rules_add:
                // count increments the stored "isvip" value and returns the new value. Starting
                // from 0, the first three adds go straight through, and the fourth (4 > 3) takes
                // the ad path.
                if (HandleData.count("isvip")>3){
                        // With ADSDK.mIsGDT set, no ad is shown; the counter is reset and Set_Rule
                        // opens at once.
                        if (ADSDK.mIsGDT) {
                            SetRulesApplication.getInstance().setIntegerData("isvip", 0);
                            HandleFunction01.Jump_Common(getActivity(), Set_Rule.class);
                        }else {
                              // The result callback ignores isfinish, so the counter reset and the
                              // navigation happen whether or not the ad finished.
                              ADSDK.getInstance().showAD(getActivity(), false, new ADSDK.OnADFinishListener() {
                                    @Override
                                    public void result(boolean isfinish) {
                                        ToastUtil.info("感谢支持！");
                                        SetRulesApplication.getInstance().setIntegerData("isvip",0);
                                        HandleFunction01.Jump_Common(getActivity(), Set_Rule.class);
                                    }
                              });
                    }
                }else{
                    HandleFunction01.Jump_Common(getActivity(), Set_Rule.class);
                }
                break;
            case R.id.rules_cancle:
                idlist.clear();
                mRulesRela01.setVisibility(View.GONE);
                // Unchecking can run the listener's setData(list,true,false); the setData call
                // after it overrides that, so the order matters.
                mRulesAll.setChecked(false);
                mAdapter.setData(list,false,false);
                break;

            case R.id.rules_delete:
                //删除事件的处理
               if (idlist.size()==0) {
                   ToastUtil.warning("请选择删除项");
               }else{
                   // The delete runs only from the confirm button.
                   YYSDK.getInstance().showSure(getActivity(), "删除数据", "是否删除数据？数据删除后无法恢复，请谨慎删除！",
                           "取消", "确定", true, true , new OnConfirmListener() {
                               @Override
                               public void onConfirm() {
                                   HisRules.this.delete_op();
                               }
                           }, new OnCancelListener() {
                               @Override
                               public void onCancel() {

                               }
                           });
               }

                break;
        }
    }

    private void delete_op() {
        // Kept here: once the user leaves the page, getActivity() gives null.
        final Activity activity = getActivity();
        // The progress indicator uses the captured activity, which is the same one later used to
        // return to the UI thread.
        SVProgressHUD.showWithStatus(activity,"正在删除...");
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The delete, the query and the row rebuild run off the main thread; the view
                // updates are posted back through runOnUiThread.
                SetRulesApplication.getInstance().deleteById(HisRules.this.idlist);
                HisRules.this.rulesList=SetRulesApplication.getInstance().queryAll(Rules.class);
                set_list();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Keeps the progress indicator up for 288 ms before it is dismissed and
                        // the selection UI is reset.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SVProgressHUD.dismiss();
                                ToastUtil.success("删除成功！");
                                // idlist is cleared only here, after deleteById has used it.
                                idlist.clear();
                                HisRules.this.mRulesRela01.setVisibility(View.GONE);
                                HisRules.this.mRulesAll.setChecked(false);
                                HisRules.this.mAdapter.setData(list,false,false);
                            }
                        },288);
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The back button is hidden when ADSDK.mIsGDT is set or nowCheckVersion starts with "HW";
        // otherwise it is shown.
        if (ADSDK.mIsGDT) {
            mRulseTitlebar.showBack(false);
        }else if (ADSDK.nowCheckVersion.startsWith("HW")){
            mRulseTitlebar.showBack(false);
        }else{
            mRulseTitlebar.showBack(true);
        }
        // Every resume after the first, such as a return from Computer_rules or Set_Rule, reloads
        // the records and rebuilds the rows.
        if (!resumedOnce){
            resumedOnce = true;
            return;
        }
        SVProgressHUD.showWithStatus(getActivity(),"正在刷新");
        rulesList = SetRulesApplication.getInstance().queryAll(Rules.class);
        set_list();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SVProgressHUD.dismiss();
                ToastUtil.success("刷新成功！");
                // After 168 ms, the adapter receives the freshly built list.
                HisRules.this.mAdapter.setData(HisRules.this.list,"");
            }
        },168);

    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onBackClick(View v) {
        // Back shows an ad and resets the counter whatever the ad's result; this handler does not
        // navigate anywhere.
        ADSDK.getInstance().showAD(getActivity(), false, new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean isfinish) {
                ToastUtil.info("感谢支持！");
                SetRulesApplication.getInstance().setIntegerData("isvip",0);
            }
        });
    }

    @Override
    public void onMenuClick(View v) {

    }

    /**
     * The same reset as the cancel button, except that idlist is cleared last.
     */
    public void onback() {
        mRulesRela01.setVisibility(View.GONE);
        mRulesAll.setChecked(false);
        mAdapter.setData(list,false,false);
        idlist.clear();
    }
}
