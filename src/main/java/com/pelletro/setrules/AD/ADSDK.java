/*
 * Fetches ad settings from the app-info service, saves them, and decides for each splash or reward
 * request whether to start an ad screen and which one. showAD checks the network, fetches the
 * settings, writes every ad id and the ad type into the "DataUtil_1" SharedPreferences file, and
 * joins five update tags into one string. It then either reports false at once or goes through
 * admethod, adNow and adMethod, which picks an activity by the stored ad type and starts it.
 * freshAD does the same fetch and store without showing anything. Static state links these steps:
 * mUploadVersion carries the joined tags into admethod, mIsGDT can stop init, and
 * mOnADResultListener hands the result callback to the started activity.
 */
package com.pelletro.setrules.AD;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.pelletro.setrules.AD.TouTiao.TTAdManagerHolder;
import com.pelletro.setrules.AD.TouTiao.TTRewardVideoActivity;
import com.pelletro.setrules.AD.TouTiao.TTSplashActivity;
import com.pelletro.setrules.SetRulesApplication;
import com.pelletro.setrules.Utils.DataUtil;
import com.pelletro.setrules.Utils.DebugUtil;
import com.pelletro.setrules.Utils.LogUtil;
import com.youyi.yyhttplibrary.Bean.AppInfoBean;
import com.youyi.yyhttplibrary.Core.YYHttpSDK;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class ADSDK {
    public static String HOST = "https://download-host.example/download";
    public static String appFlag = "setrules";
    private static final String TAG = "ADSDK00";

    /**
     * Codes stored under "setADType". getADType returns ADTYPE_TT (1) until the service has
     * written a value, so a fresh install takes the TT path.
     */
    private static final int ADTYPE_TTAndGDT = 2;
    private static final int ADTYPE_GDT = 0;
    private static final int ADTYPE_TT = 1;

    /**
     * Read once, when the class is first loaded, from the manifest meta-data "CHANNEL".
     * SetRulesApplication must already have a context at that point. The value is matched as a
     * substring against the joined update tags and by its "OP", "HW" or "VV" prefix.
     */
    public static String nowCheckVersion = ADSDK.getMetaDataValue(SetRulesApplication.getContext(), "CHANNEL");

    /**
     * Fallback TT ids, returned by the getters only when the preferences hold no value. Android
     * treats putString with a null value as a removal, so a null id from the service makes the
     * getter return these defaults again.
     */
    public static String T_APPID = "YOUR_TT_APP_ID";
    public static String T_SPLASH_ID = "YOUR_TT_SPLASH_ID";
    public static String T_REWARD_VIDEO_ID1 = "YOUR_TT_REWARD_VIDEO_ID1";
    public static String T_REWARD_VIDEO_ID2 = "YOUR_TT_REWARD_VIDEO_ID2";
    public static String T_REWARD_VIDEO_ID3 = "YOUR_TT_REWARD_VIDEO_ID3";
    public static String T_REWARD_VIDEO_ID4 = "YOUR_TT_REWARD_VIDEO_ID4";
    public static String T_REWARD_VIDEO_ID5 = "YOUR_TT_REWARD_VIDEO_ID5";

    /**
     * Fallback GDT ids, used the same way as the TT ones. All five reward defaults are the same
     * string.
     */
    public static String G_APPID = "YOUR_GDT_APP_ID";
    public static String G_SPLASH_ID = "YOUR_GDT_SPLASH_ID";
    public static String G_REWARD_VIDEO_ID1 = "YOUR_GDT_REWARD_VIDEO_ID";
    public static String G_REWARD_VIDEO_ID2 = "YOUR_GDT_REWARD_VIDEO_ID";
    public static String G_REWARD_VIDEO_ID3 = "YOUR_GDT_REWARD_VIDEO_ID";
    public static String G_REWARD_VIDEO_ID4 = "YOUR_GDT_REWARD_VIDEO_ID";
    public static String G_REWARD_VIDEO_ID5 = "YOUR_GDT_REWARD_VIDEO_ID";

    /**
     * adMethod stores an instance in mOnADResultListener before it starts an ad screen. adNow's
     * instance only logs the outcome.
     */
    public interface OnADResultListener{
        public void result(boolean success, String msg);
    }
    /**
     * Here true means the request reached adNow, even when no screen was started. False means no
     * ad was tried: offline, debug build, tag match, the install-hour gate, or an exception.
     */
    public interface OnADFinishListener{
        public void result(boolean success);
    }

    /**
     * Overwritten on every adMethod call, so only the latest request's callback can be reached.
     */
    public static OnADResultListener mOnADResultListener;
    private static final ADSDK ourInstance = new ADSDK();
    /**
     * Set true only when the current channel appears in the fetched tags. While it is true, init
     * returns at once, which keeps the TT SDK from being set up.
     */
    public static boolean mIsGDT = false;
    /**
     * Joined tag string from the last successful fetch. It stays empty until then, and a failed
     * fetch leaves the old value. admethod searches it for "nodelay".
     */
    private static String mUploadVersion = "";
    /**
     * One-shot guard that is never reset. A call skipped because mIsGDT was true leaves it false,
     * so a later call can still run the set-up.
     */
    private boolean mHasInitAD;
    /**
     * Cleared at the start of each adMethod call. Null after the switch means no screen is started
     * for that request.
     */
    private Intent mIntent;

    /**
     * Example: meta-data CHANNEL "HW_main" returns "HW_main". A missing key, an empty value, or
     * any exception during the lookup returns "BG".
     */
    public static String getMetaDataValue(Context context, String key) {
        String value = "BG";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if(applicationInfo.metaData != null){
                String temp = applicationInfo.metaData.getString(key);
                if(!TextUtils.isEmpty(temp)){
                    value = temp;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static ADSDK getInstance() {
        return ourInstance;
    }

    private ADSDK() {
    }

    /**
     * Sets up the TT SDK with the app id from the preferences, which may be the id the last fetch
     * stored. The two try blocks are separate, so a failing TT set-up does not stop the second
     * block.
     */
    public void init(Context context){
        if(mIsGDT || mHasInitAD){
            return;
        }
        // The flag is set before the SDK call, so a failed set-up is not tried again on later
        // calls.
        mHasInitAD = true;
        try {
            // 穿山甲SDK初始化
            TTAdManagerHolder.init(context, getT_APPID(SetRulesApplication.getContext()));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        try {
            // 广点通隐私配置（未传入SDK）
            Map<String,Boolean> appSetIds = new HashMap<>();
            appSetIds.put("hieib", false);
            Map<String,Boolean> appPermission = new HashMap<>();
            appPermission.put("mac_address", false);
            appPermission.put("android_id", false);
            appPermission.put("device_id", false);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Fetches app info, stores every ad id and the ad type, then decides whether to show an ad.
     * Every path ends in exactly one listener call; an exception inside the tag check reports
     * false.
     */
    public void showAD(Context context, boolean isSpash, OnADFinishListener onADFinishListener){
        // The connectivity check and the fetch use the application context. The caller's context
        // is only passed on, for starting the ad activity.
        if(isNetworkConnected(SetRulesApplication.getContext())){
            YYHttpSDK.getInstance().getAPPInfo(SetRulesApplication.getContext().getPackageName(), new YYHttpSDK.OnAppInfoBeanListener() {
                @Override
                public void result(boolean success, String msg, final AppInfoBean nowAppInfoBean) {
                    if(success){
                        if(nowAppInfoBean != null){
                            // Kept globally in DataUtil so other code can read the last fetched
                            // settings.
                            DataUtil.nowAppInfoBean = nowAppInfoBean;
                            //获取云值
                            ADSDK.setADType(SetRulesApplication.getContext(), nowAppInfoBean.getAdtype());
                            ADSDK.setT_APPID(SetRulesApplication.getContext(), nowAppInfoBean.getT_app_id());
                            ADSDK.setT_SPLASH_ID(SetRulesApplication.getContext(), nowAppInfoBean.getT_splash_id());
                            ADSDK.setT_REWARD_VIDEO_ID1(SetRulesApplication.getContext(), nowAppInfoBean.getT_reward_id01());
                            ADSDK.setT_REWARD_VIDEO_ID2(SetRulesApplication.getContext(), nowAppInfoBean.getT_reward_id02());
                            ADSDK.setT_REWARD_VIDEO_ID3(SetRulesApplication.getContext(), nowAppInfoBean.getT_reward_id03());
                            ADSDK.setT_REWARD_VIDEO_ID4(SetRulesApplication.getContext(), nowAppInfoBean.getT_reward_id04());
                            ADSDK.setT_REWARD_VIDEO_ID5(SetRulesApplication.getContext(), nowAppInfoBean.getT_reward_id05());
                            ADSDK.setG_APPID(SetRulesApplication.getContext(), nowAppInfoBean.getG_app_id());
                            ADSDK.setG_SPLASH_ID(SetRulesApplication.getContext(), nowAppInfoBean.getG_splash_id());
                            ADSDK.setG_REWARD_VIDEO_ID1(SetRulesApplication.getContext(), nowAppInfoBean.getG_reward_id01());
                            ADSDK.setG_REWARD_VIDEO_ID2(SetRulesApplication.getContext(), nowAppInfoBean.getG_reward_id02());
                            ADSDK.setG_REWARD_VIDEO_ID3(SetRulesApplication.getContext(), nowAppInfoBean.getG_reward_id03());
                            ADSDK.setG_REWARD_VIDEO_ID4(SetRulesApplication.getContext(), nowAppInfoBean.getG_reward_id04());
                            ADSDK.setG_REWARD_VIDEO_ID5(SetRulesApplication.getContext(), nowAppInfoBean.getG_reward_id05());
                            String update_tag_hw = nowAppInfoBean.getUpdate_tag_hw();
                            String update_tag_mi = nowAppInfoBean.getUpdate_tag_mi();
                            String update_tag_vv = nowAppInfoBean.getUpdate_tag_vv();
                            String update_tag_op = nowAppInfoBean.getUpdate_tag_op();
                            String update_tag_tt = nowAppInfoBean.getUpdate_tag_tt();
                            // Plain string joining turns a null tag into the text "null". Example:
                            // hw "HW", mi "XM", the rest "" gives "HWXM". Because the match below
                            // is a substring test over this joined string, a channel can match
                            // across two neighbouring tags: "WX" is found in "HWXM".
                            String upload = update_tag_hw+update_tag_mi+update_tag_vv+update_tag_op+update_tag_tt;
                            LogUtil.d(TAG, "AD版本："+upload);
                            mUploadVersion = upload;
                            try {
                                // True only when all five tags are empty strings. Any null tag
                                // makes the string non-empty.
                                if(TextUtils.isEmpty(upload)){
                                    //返回空，走之前的逻辑
                                    ADSDK.mIsGDT = false;
                                    // Only splash requests set up the SDK here. A non-splash
                                    // request gets it from the init call at the start of adMethod.
                                    if(isSpash){
                                        ADSDK.getInstance().init(SetRulesApplication.getContext());
                                    }
                                    admethod(context, isSpash, onADFinishListener);
                                    return;
                                }
                                // Example: channel "HW" and tags joined as "HWXM" match, so no ad
                                // is shown and mIsGDT becomes true. That also blocks any later
                                // init in this process until a fetch sets mIsGDT false again.
                                if(upload.contains(ADSDK.nowCheckVersion)){
                                    //当前渠道在标记中，不展示广告
                                    ADSDK.mIsGDT = true;
                                    if(onADFinishListener != null){
                                        onADFinishListener.result(false);
                                    }
                                }else{
                                    //当前渠道不在标记中，展示广告
                                    ADSDK.mIsGDT = false;
                                    if(isSpash){
                                        ADSDK.getInstance().init(SetRulesApplication.getContext());
                                    }
                                    admethod(context, isSpash, onADFinishListener);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if(onADFinishListener != null){
                                    onADFinishListener.result(false);
                                }
                            }
                        }else{
                            // A null bean counts as a failed fetch: the saved ids and
                            // mUploadVersion keep their earlier values and the normal show path
                            // runs.
                            LogUtil.d(TAG, "应用查找错误："+msg);
                            ADSDK.mIsGDT = false;
                            if(isSpash){
                                ADSDK.getInstance().init(SetRulesApplication.getContext());
                            }
                            admethod(context, isSpash, onADFinishListener);
                        }
                    }else{
                        LogUtil.d(TAG, "应用查找错误："+msg);
                        ADSDK.mIsGDT = false;
                        if(isSpash){
                            ADSDK.getInstance().init(SetRulesApplication.getContext());
                        }
                        admethod(context, isSpash, onADFinishListener);
                    }
                }
            });
        }else{
            //未联网，不展示广告
            ADSDK.getInstance().init(SetRulesApplication.getContext());
            if(onADFinishListener != null){
                onADFinishListener.result(false);
            }
        }
    }

    /**
     * Whole hours since first install, truncated. Example: 59 minutes is 3,540,000 ms, and
     * /60/60/1000 gives 0.98, which becomes 0. A failed lookup also gives 0, and a clock set back
     * before the install time gives a negative value; admethod treats both as under one hour.
     */
    public int getInstallHour(Context context) {
        int hour = 0;
        try {
            long firstInstallTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            hour = (int) ((System.currentTimeMillis() - firstInstallTime)/60/60/1000);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return hour;
    }

    /**
     * Same fetch and save as showAD, but it does not look at the channel, touch mIsGDT, or call
     * init. It reports true only when a non-null bean was saved.
     */
    public void freshAD(Context context, OnADFinishListener onADFinishListener){
        if(isNetworkConnected(SetRulesApplication.getContext())){
            YYHttpSDK.getInstance().getAPPInfo(SetRulesApplication.getContext().getPackageName(), new YYHttpSDK.OnAppInfoBeanListener() {
                @Override
                public void result(boolean success, String msg, final AppInfoBean nowAppInfoBean) {
                    if(success){
                        if(nowAppInfoBean != null){
                            DataUtil.nowAppInfoBean = nowAppInfoBean;
                            //获取云值
                            ADSDK.setADType(SetRulesApplication.getContext(), nowAppInfoBean.getAdtype());
                            ADSDK.setT_APPID(SetRulesApplication.getContext(), nowAppInfoBean.getT_app_id());
                            ADSDK.setT_SPLASH_ID(SetRulesApplication.getContext(), nowAppInfoBean.getT_splash_id());
                            ADSDK.setT_REWARD_VIDEO_ID1(SetRulesApplication.getContext(), nowAppInfoBean.getT_reward_id01());
                            ADSDK.setT_REWARD_VIDEO_ID2(SetRulesApplication.getContext(), nowAppInfoBean.getT_reward_id02());
                            ADSDK.setT_REWARD_VIDEO_ID3(SetRulesApplication.getContext(), nowAppInfoBean.getT_reward_id03());
                            ADSDK.setT_REWARD_VIDEO_ID4(SetRulesApplication.getContext(), nowAppInfoBean.getT_reward_id04());
                            ADSDK.setT_REWARD_VIDEO_ID5(SetRulesApplication.getContext(), nowAppInfoBean.getT_reward_id05());
                            ADSDK.setG_APPID(SetRulesApplication.getContext(), nowAppInfoBean.getG_app_id());
                            ADSDK.setG_SPLASH_ID(SetRulesApplication.getContext(), nowAppInfoBean.getG_splash_id());
                            ADSDK.setG_REWARD_VIDEO_ID1(SetRulesApplication.getContext(), nowAppInfoBean.getG_reward_id01());
                            ADSDK.setG_REWARD_VIDEO_ID2(SetRulesApplication.getContext(), nowAppInfoBean.getG_reward_id02());
                            ADSDK.setG_REWARD_VIDEO_ID3(SetRulesApplication.getContext(), nowAppInfoBean.getG_reward_id03());
                            ADSDK.setG_REWARD_VIDEO_ID4(SetRulesApplication.getContext(), nowAppInfoBean.getG_reward_id04());
                            ADSDK.setG_REWARD_VIDEO_ID5(SetRulesApplication.getContext(), nowAppInfoBean.getG_reward_id05());
                            String update_tag_hw = nowAppInfoBean.getUpdate_tag_hw();
                            String update_tag_mi = nowAppInfoBean.getUpdate_tag_mi();
                            String update_tag_vv = nowAppInfoBean.getUpdate_tag_vv();
                            String update_tag_op = nowAppInfoBean.getUpdate_tag_op();
                            String update_tag_tt = nowAppInfoBean.getUpdate_tag_tt();
                            String upload = update_tag_hw+update_tag_mi+update_tag_vv+update_tag_op+update_tag_tt;
                            LogUtil.d(TAG, "AD版本："+upload);
                            mUploadVersion = upload;
                            if(onADFinishListener != null){
                                onADFinishListener.result(true);
                            }
                        }else{
                            if(onADFinishListener != null){
                                onADFinishListener.result(false);
                            }
                        }
                    }else{
                        if(onADFinishListener != null){
                            onADFinishListener.result(false);
                        }
                    }
                }
            });
        }else{
            if(onADFinishListener != null){
                onADFinishListener.result(false);
            }
        }
    }

    /**
     * A null context gives false. isAvailable() is the test, not isConnected(). The result only
     * decides whether a fetch is tried.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
            if (activeNetwork != null) {
                return activeNetwork.isAvailable();
            }
        }
        return false;
    }

    /**
     * Only splash requests are gated. A debug build always reports false. Otherwise "nodelay"
     * anywhere in the joined tags skips the gate, and channels starting with "OP", "HW" or "VV"
     * must be installed for at least one hour. Example: channel "OP_store", installed 30 minutes
     * ago, tags without "nodelay", reports false.
     */
    private void admethod(final Context context, final boolean isSpash, final OnADFinishListener onADFinishListener){
        if(DebugUtil.isDebugVersion(SetRulesApplication.getContext())){
            LogUtil.d(TAG, "测试结果：调试版本，不展示广告");
            if(onADFinishListener != null){
                onADFinishListener.result(false);
            }
        }else{
            LogUtil.d(TAG, "开始展示广告："+isSpash+"："+ADSDK.getT_APPID(SetRulesApplication.getContext()));
            if(isSpash){
                // Substring test over the joined tags. On paths where the fetch failed, this is
                // the string kept from an earlier fetch, or "" if none succeeded.
                if(mUploadVersion.contains("nodelay")){
                    adNow(context, isSpash, onADFinishListener);
                }else{
                    if(nowCheckVersion.startsWith("OP") || nowCheckVersion.startsWith("HW") || nowCheckVersion.startsWith("VV")){
                        int install_hour = getInstallHour(context);
                        if(install_hour < 1){
                            LogUtil.d(TAG, "测试结果：时间没到达，不展示广告="+nowCheckVersion);
                            if(onADFinishListener != null){
                                onADFinishListener.result(false);
                            }
                        }else{
                            adNow(context, isSpash, onADFinishListener);
                        }
                    }else{
                        adNow(context, isSpash, onADFinishListener);
                    }
                }
            }else{
                adNow(context, isSpash, onADFinishListener);
            }
        }
    }

    /**
     * Reports true to the finish listener whatever adMethod reports. The success flag and message
     * are only logged.
     */
    private void adNow(final Context context, boolean isSpash, final OnADFinishListener onADFinishListener){
        adMethod(context, isSpash, new OnADResultListener() {
            @Override
            public void result(boolean success, String msg) {
                LogUtil.d(TAG, "测试结果："+success+"："+msg);
                if(onADFinishListener != null){
                    onADFinishListener.result(true);
                }
            }
        });
    }

    /**
     * Calls init again so a non-splash request also gets set up. This has no effect once set-up
     * has run, or while mIsGDT is true. A GDT turn starts no ad (that SDK is not in the app) and
     * reports at once.
     */
    private void adMethod(Context context, boolean isSpash, OnADResultListener onADResultListener){
        // This lets a request that skipped set-up in showAD still get it.
        ADSDK.getInstance().init(SetRulesApplication.getContext());
        mIntent = null;
        // Stored before the switch so the started activity can find the callback. It is also set
        // when no screen starts and the result is given directly below.
        ADSDK.mOnADResultListener = onADResultListener;
        LogUtil.d(TAG, "AD类型ADSDK.adShowType:"+ADSDK.getADType(SetRulesApplication.getContext()));
        // The stored type, or 1 (TT) if none was saved. Any value other than 0, 1 or 2 goes to
        // default and starts no screen.
        switch (ADSDK.getADType(SetRulesApplication.getContext())){
            case ADTYPE_GDT:
                break;
            case ADTYPE_TT:
                if(isSpash){
                    LogUtil.d(TAG, "AD类型：TT开屏");
                    mIntent = new Intent(context, TTSplashActivity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }else{
                    mIntent = new Intent(context, TTRewardVideoActivity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                break;
            // Type 2 alternates, using a saved boolean that defaults to true. The first splash
            // shows TT and saves false; the next takes the GDT branch, starts nothing, and saves
            // true. Reward requests have their own toggle. Both survive restarts because they are
            // written to the preferences.
            case ADTYPE_TTAndGDT:
                if(isSpash){
                    if(ADSDK.getShowGDT(SetRulesApplication.getContext())){
                        ADSDK.setShowGDT(SetRulesApplication.getContext(), false);
                        LogUtil.d(TAG, "AD类型：TT开屏");
                        mIntent = new Intent(context, TTSplashActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }else{
                        ADSDK.setShowGDT(SetRulesApplication.getContext(), true);
                        LogUtil.d(TAG, "AD类型：GDT开屏");
                    }
                }else{
                    if(ADSDK.getShowGDTReword(SetRulesApplication.getContext())){
                        ADSDK.setShowGDTReword(SetRulesApplication.getContext(), false);
                        LogUtil.d(TAG, "AD类型：TT激励视频");
                        mIntent = new Intent(context, TTRewardVideoActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }else{
                        ADSDK.setShowGDTReword(SetRulesApplication.getContext(), true);
                        LogUtil.d(TAG, "AD类型：GDT激励视频");
                    }
                }
                break;
            default:
                break;
        }
        // Reported straight away with false and "GDT". adNow still turns this into true for its
        // own listener.
        if(mIntent == null){
            onADResultListener.result(false, "GDT");
            return;
        }
        // FLAG_ACTIVITY_NEW_TASK, added above, lets a non-activity context such as the application
        // context start the screen.
        context.startActivity(mIntent);
    }

    /**
     * Reward counters are kept in the same preferences file and default to 1. Nothing in this
     * class reads them.
     */
    public static void setGDTRewardNum(Context context, int num) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        store.edit().putInt("setGDTRewardNum", num).commit();
    }

    public static int getGDTRewardNum(Context context) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return store.getInt("setGDTRewardNum", 1);
    }

    public static void setTTRewardNum(Context context, int num) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        store.edit().putInt("setTTRewardNum", num).commit();
    }

    public static int getTTRewardNum(Context context) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return store.getInt("setTTRewardNum", 1);
    }

    /**
     * Splash toggle used by the type-2 branch of adMethod. It defaults to true, so the first
     * splash of type 2 shows TT.
     */
    public static void setShowGDT(Context context, boolean b) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        store.edit().putBoolean("setShowGDT", b).commit();
    }

    public static boolean getShowGDT(Context context) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return store.getBoolean("setShowGDT", true);
    }

    /**
     * Reward toggle, kept separate from the splash one, so the two alternate on their own. It also
     * defaults to true.
     */
    public static void setShowGDTReword(Context context, boolean b) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        store.edit().putBoolean("setShowGDTReword", b).commit();
    }

    public static boolean getShowGDTReword(Context context) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return store.getBoolean("setShowGDTReword", true);
    }



    /**
     * Every id setter below writes the value exactly as the service returned it. Each getter falls
     * back to the matching static default.
     */
    public static void setT_APPID(Context context, String appid) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        store.edit().putString("setT_APPID", appid).commit();
    }

    public static String getT_APPID(Context context) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return store.getString("setT_APPID", T_APPID);
    }

    public static void setT_SPLASH_ID(Context context, String appid) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        store.edit().putString("setT_SPLASH_ID", appid).commit();
    }

    public static String getT_SPLASH_ID(Context context) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return store.getString("setT_SPLASH_ID", T_SPLASH_ID);
    }

    public static void setT_REWARD_VIDEO_ID1(Context context, String appid) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        store.edit().putString("setT_REWARD_VIDEO_ID1", appid).commit();
    }

    public static String getT_REWARD_VIDEO_ID1(Context context) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return store.getString("setT_REWARD_VIDEO_ID1", T_REWARD_VIDEO_ID1);
    }

    public static void setT_REWARD_VIDEO_ID2(Context context, String appid) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        store.edit().putString("setT_REWARD_VIDEO_ID2", appid).commit();
    }

    public static String getT_REWARD_VIDEO_ID2(Context context) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return store.getString("setT_REWARD_VIDEO_ID2", T_REWARD_VIDEO_ID2);
    }

    public static void setT_REWARD_VIDEO_ID3(Context context, String appid) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        store.edit().putString("setT_REWARD_VIDEO_ID3", appid).commit();
    }

    public static String getT_REWARD_VIDEO_ID3(Context context) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return store.getString("setT_REWARD_VIDEO_ID3", T_REWARD_VIDEO_ID3);
    }

    public static void setT_REWARD_VIDEO_ID4(Context context, String appid) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        store.edit().putString("setT_REWARD_VIDEO_ID4", appid).commit();
    }

    public static String getT_REWARD_VIDEO_ID4(Context context) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return store.getString("setT_REWARD_VIDEO_ID4", T_REWARD_VIDEO_ID4);
    }

    public static void setT_REWARD_VIDEO_ID5(Context context, String appid) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        store.edit().putString("setT_REWARD_VIDEO_ID5", appid).commit();
    }

    public static String getT_REWARD_VIDEO_ID5(Context context) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return store.getString("setT_REWARD_VIDEO_ID5", T_REWARD_VIDEO_ID5);
    }

    public static void setG_APPID(Context context, String appid) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        store.edit().putString("setG_APPID", appid).commit();
    }

    public static String getG_APPID(Context context) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return store.getString("setG_APPID", G_APPID);
    }

    public static void setG_SPLASH_ID(Context context, String appid) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        store.edit().putString("setG_SPLASH_ID", appid).commit();
    }

    public static String getG_SPLASH_ID(Context context) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return store.getString("setG_SPLASH_ID", G_SPLASH_ID);
    }

    public static void setG_REWARD_VIDEO_ID1(Context context, String appid) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        store.edit().putString("setG_REWARD_VIDEO_ID1", appid).commit();
    }

    public static String getG_REWARD_VIDEO_ID1(Context context) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return store.getString("setG_REWARD_VIDEO_ID1", G_REWARD_VIDEO_ID1);
    }

    public static void setG_REWARD_VIDEO_ID2(Context context, String appid) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        store.edit().putString("setG_REWARD_VIDEO_ID2", appid).commit();
    }

    public static String getG_REWARD_VIDEO_ID2(Context context) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return store.getString("setG_REWARD_VIDEO_ID2", G_REWARD_VIDEO_ID2);
    }

    public static void setG_REWARD_VIDEO_ID3(Context context, String appid) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        store.edit().putString("setG_REWARD_VIDEO_ID3", appid).commit();
    }

    public static String getG_REWARD_VIDEO_ID3(Context context) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return store.getString("setG_REWARD_VIDEO_ID3", G_REWARD_VIDEO_ID3);
    }

    public static void setG_REWARD_VIDEO_ID4(Context context, String appid) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        store.edit().putString("setG_REWARD_VIDEO_ID4", appid).commit();
    }

    public static String getG_REWARD_VIDEO_ID4(Context context) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return store.getString("setG_REWARD_VIDEO_ID4", G_REWARD_VIDEO_ID4);
    }

    public static void setG_REWARD_VIDEO_ID5(Context context, String appid) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        store.edit().putString("setG_REWARD_VIDEO_ID5", appid).commit();
    }

    public static String getG_REWARD_VIDEO_ID5(Context context) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return store.getString("setG_REWARD_VIDEO_ID5", G_REWARD_VIDEO_ID5);
    }

    /**
     * The value comes straight from the service with no range check. adMethod starts no screen for
     * values other than 1 and 2.
     */
    public static void setADType(Context context, int type) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        store.edit().putInt("setADType", type).commit();
    }

    public static int getADType(Context context) {
        SharedPreferences store = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return store.getInt("setADType", ADTYPE_TT);
    }

    /**
     * Joins lines with no separators, so "a\nb\n" becomes "ab". Returns null when the file does
     * not exist. On a read error it returns whatever was read so far, possibly "". Bytes are
     * decoded with the platform default charset.
     */
    public static String readFileToString(File file) {
        if (file.exists()) {
            InputStream in = null;
            BufferedReader reader = null;
            String content = "";
            try {
                in = new FileInputStream(file);
                reader = new BufferedReader(new InputStreamReader(in));
                String line;
                while ((line = reader.readLine()) != null) {
                    content += line;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closing the reader also closes the wrapped stream. The second close is a further
                // call on an already closed stream.
                try {
                    if (reader != null) {
                        reader.close();
                    }
                    if (in != null) {
                        in.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return content;
        }
        return null;
    }
}
