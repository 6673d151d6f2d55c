/*
 * Shows a two-column grid of three image tools: a watermark editor, face blurring, and a link to
 * the References page. A tap may first be gated by an ad: when the stored isvip01 count passes a
 * random threshold, the ad runs and the count is reset, then op dispatches by position. The two
 * image tools go through funct, which asks about storage access when a check fails, then funct01,
 * which lets the user pick one photo, hands it to the watermark or face-cover SDK and shows the
 * result in show_img. The confirm button in show_img saves the bitmap off the main thread and then
 * opens the share flow.
 */
package com.pelletro.setrules.Page;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.mylibrary.CustomView.svprogresshud.SVProgressHUD;
import com.pelletro.mylibrary.Enity.Chu_Recyle01;
import com.pelletro.mylibrary.Utils01.DefaultItemDecoration;
import com.pelletro.mylibrary.Utils01.LayoutDialogUtil;
import com.pelletro.mylibrary.adapter.Chu_Recyle_Adapter01;
import com.pelletro.setrules.AD.ADSDK;
import com.pelletro.setrules.Handle.HandleData;
import com.pelletro.setrules.Handle.HandleFunction01;
import com.pelletro.setrules.Page.Funct.References;
import com.pelletro.setrules.R;
import com.pelletro.setrules.SetRulesApplication;
import com.pelletro.setrules.Utils.RandomUtil;
import com.youyi.yychosesdk.SDK.YYChoseSDK;
import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yyfacecoverview.CoverType;
import com.youyi.yyfacecoverview.YYFaceCoverSDK;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;
import com.youyi.yywaterimgviewlibrary.SDK.YYWaterViewSDK;

import java.util.ArrayList;
import java.util.List;

public class Tools extends Fragment implements TitleBarView.onItemClickListener {
    private TitleBarView mToolsTitlebar;
    private RecyclerView mToolsCustom;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tools,null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }
    private void init() {
        mToolsTitlebar=getActivity().findViewById(R.id.tools_titlebar);
        mToolsCustom=getActivity().findViewById(R.id.tools_custom);
        // Two columns, with 8 dp gaps converted through HandleData.dp for the divider decoration.
        GridLayoutManager mLayoutManager=new GridLayoutManager(getActivity(),2);
        mToolsCustom.setLayoutManager(mLayoutManager);
        DefaultItemDecoration decoration=new DefaultItemDecoration(getResources().getColor(R.color.divider_color),
                HandleData.dp(8f),HandleData.dp(8f),99);
        mToolsCustom.addItemDecoration(decoration);
        // Order matters: the list index is the position that op switches on, so 0 goes to the
        // YYWaterViewSDK path, 1 to the YYFaceCoverSDK path and 2 to References.
        List<Chu_Recyle01>list=new ArrayList<>();
        list.add(new Chu_Recyle01(R.drawable.tools01,"打水印",""));
        list.add(new Chu_Recyle01(R.drawable.tools02,"打马赛克",""));
        list.add(new Chu_Recyle01(R.drawable.tools03,"应援词",""));
        Chu_Recyle_Adapter01 mAdapter=new Chu_Recyle_Adapter01(getActivity(),list,true,R.drawable.bianhua02);
        mToolsCustom.setAdapter(mAdapter);
        mAdapter.set_linsize(108);
        mAdapter.setClick(new Chu_Recyle_Adapter01.onChu_Recyle01Listner() {
            @Override
            public void click(int position) {
                // After a random number of uses, show an ad (unless GDT) and reset the usage counter
                if(HandleData.count("isvip01")>RandomUtil.getRandomNum(3,12))
                {
                    // For example, if count returns 8 and the random threshold drawn is 5, this
                    // gated branch runs; with a threshold of 10 the tool opens directly. With
                    // ADSDK.mIsGDT set, the ad is skipped but the counter is still reset, so the
                    // threshold check starts over from zero either way.
                    if(ADSDK.mIsGDT)
                    {
                        SetRulesApplication.getInstance().setIntegerData("isvip01",0);
                        op(position);
                    }
                    else
                    {
                        // The success flag is ignored: the thank-you toast, the counter reset and
                        // the tool launch run whatever the ad outcome.
                        ADSDK.getInstance().showAD(getActivity(), false, new ADSDK.OnADFinishListener() {
                            @Override
                            public void result(boolean success) {
                                ToastUtil.info("感谢支持！");
                                SetRulesApplication.getInstance().setIntegerData("isvip01",0);
                                op(position);
                            }
                        });
                    }
                }
                else
                    op(position);

            }

            @Override
            public void longclick() {
                mAdapter.setData(list,false,false);
            }

            @Override
            public void checkclick(boolean ischack, int positiom) {

            }
        });
        mToolsTitlebar.setOnItemClickListener(this);
    }

    /**
     * The strings passed to funct must equal the case labels in funct01's switch; a mismatch means
     * nothing happens after the photo is picked.
     */
    private void op(int position) {
        switch (position)
        {
            case 0:
                funct("图片打水印");
                break;
            case 1:
                funct("打马赛克");
                break;
            case 2:
                HandleFunction01.Jump_Common(getActivity(), References.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Back and title taps are not used on this page.
     */
    @Override
    public void onBackClick(View v) {

    }

    @Override
    public void onTitleClick(View v) {

    }

    /**
     * The menu icon lets the user watch an ad on request; it resets the same isvip01 counter that
     * the tile click handler compares against its random threshold.
     */
    @Override
    public void onMenuClick(View v) {
        ADSDK.getInstance().showAD(getActivity(), false, new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean success) {
                ToastUtil.info("感谢支持！");
                SetRulesApplication.getInstance().setIntegerData("isvip01",0);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The menu icon is shown only when ADSDK.mIsGDT is false and nowCheckVersion does not
        // start with HW; this runs on every resume, so a change in those values shows on the next
        // return to the page.
        if(ADSDK.mIsGDT)
            mToolsTitlebar.showIvMenu(false);
        else
        {
            if(ADSDK.nowCheckVersion.startsWith("HW"))
                mToolsTitlebar.showIvMenu(false);
            else
                mToolsTitlebar.showIvMenu(true);
        }
    }
    private void funct(String s) {
        // HW and HO builds test READ_EXTERNAL_STORAGE directly, and all others use
        // YYPerUtils.hasSD. In both paths a failed check shows a confirm dialog whose confirm
        // button goes on to funct01 and whose cancel button only shows a toast, while a passed
        // check goes straight to funct01.
        if(ADSDK.nowCheckVersion.startsWith("HW")||ADSDK.nowCheckVersion.startsWith("HO"))
        {
            if(!YYPerUtils.checkHasPermission(Manifest.permission.READ_EXTERNAL_STORAGE))
            {
                YYSDK.getInstance().showSure(getActivity(),"是否允许我们获取存储权限","为了正常使用"+s+"功能，我们需要获取存储权限", "取消",
                        "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        funct01(s);
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        ToastUtil.info("好吧");
                    }
                });
            }
            else
                funct01(s);
        }
        else
        {
            if(!YYPerUtils.hasSD())
            {
                YYSDK.getInstance().showSure(getActivity(),"是否允许我们获取存储权限","为了正常使用"+s+"功能，我们需要获取存储权限", "取消",
                        "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        funct01(s);
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        ToastUtil.info("好吧");
                    }
                });
            }
            else
            {
                funct01(s);
            }
        }
    }
    private void funct01(String title) {
        // Picks a single photo (count 1); only the first path is used, and an empty result does
        // nothing.
        YYChoseSDK.getInstance(getActivity()).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
            @Override
            public void onResult(ArrayList<Photo> photos, boolean isBack) {
                if (photos.size() != 0) {
                    String path = photos.get(0).path;
                    switch (title) {
                        case "图片打水印":
                            // The picked file is decoded to a Bitmap here and passed to the
                            // watermark editor; a successful result is shown after a 1000 ms
                            // delay, and a failed one is dropped without a message.
                            YYWaterViewSDK.getInstance().startMarkByBitmap(getActivity(), BitmapFactory.decodeFile(path), new YYWaterViewSDK.OnMarkListener() {
                                @Override
                                public void result(boolean res,Bitmap bitmap) {
                                    if(res)
                                    {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                show_img(bitmap);
                                            }
                                        },1000);
                                    }
                                }
                            });
                            break;
                        case "打马赛克":
                            // Applies CoverType.Blur with the value 20 to the decoded image; on
                            // success the result is shown after 268 ms, and on failure an error
                            // toast asks for a face image.
                            YYFaceCoverSDK.getInstance().coverFace(BitmapFactory.decodeFile(path), CoverType.Blur, 20, new YYFaceCoverSDK.OnFaceBitmapListener() {
                                @Override
                                public void onResult(boolean success, Bitmap bitmap) {
                                    if(success) {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                show_img(bitmap);
                                            }
                                        }, 268);
                                    }
                                    else
                                        ToastUtil.err("请传入人脸图片，此操作会自动给人脸进行打码");
                                }
                            });
                            break;
                    }

                }
            }

            // Cancelling the picker leaves the page as it is.
            @Override
            public void onCancel() {

            }
        });
    }
    /**
     * Builds a dialog from the share_content layout that shows the processed bitmap; the cancel
     * button only closes it, and the confirm button saves the image and shares it.
     */
    private void show_img(Bitmap bitmap01) {
        Dialog mDialog=LayoutDialogUtil.createDialog(getActivity(),R.layout.share_content);
        ImageView mShare_img=mDialog.findViewById(R.id.share_img);
        Button mCancle=mDialog.findViewById(R.id.share_cancle);
        Button mOk=mDialog.findViewById(R.id.share_ok);
        mShare_img.setImageBitmap(bitmap01);
        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress HUD is shown before the background save and dismissed only in the
                // UI-thread callback. The activity is kept here: once the user leaves the page,
                // getActivity() gives null.
                final Activity activity = getActivity();
                SVProgressHUD.showWithStatus(activity,"分享中...");
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Every save uses the fixed names temp and temp01; the returned path is
                        // what Share_img receives.
                        String mPath=SetRulesApplication.getInstance().saveBitmpToAPPFile(bitmap01,"temp","temp01");
                        // Dismissing the dialogs and sharing must happen on the main thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SVProgressHUD.dismiss();
                                mDialog.dismiss();
                                SetRulesApplication.getInstance().Share_img(activity,mPath);
                            }
                        });
                    }
                });
            }
        });
    }
}
