/*
 * Initializes the TouTiao ad SDK at most once per process through static state, and starts it
 * again when an earlier start failed. init stores the app id and calls doInit, which builds the
 * config, calls TTAdSdk.init once (guarded by sInit), then calls start unless sStart is already
 * set. get calls ADSDK's init with the application context first whenever sInit is still false,
 * then returns the SDK's ad manager.
 */
package com.pelletro.setrules.AD.TouTiao;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.pelletro.setrules.AD.ADSDK;
import com.pelletro.setrules.SetRulesApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 可以用一个单例来保存TTAdManager实例，在需要初始化sdk的时候调用
 */
public class TTAdManagerHolder {

    private static final String TAG = "TTAdManagerHolder";

    private static boolean sInit;//是否已经初始化
    /**
     * Set to true right after start is requested, and set back to false only by the fail callback,
     * so a later doInit call asks for start again.
     */
    private static boolean sStart;//是否已经启动
    /**
     * buildConfig reads this value, so init must store it before doInit runs.
     */
    private static String mAPPID = "";

    public static TTAdManager get() {
        if (!sInit) {
            ADSDK.getInstance().init(SetRulesApplication.getContext());
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context, String appId) {
        mAPPID = appId;
        doInit(context);
    }

    private static void doInit(Context context) {
        // sInit is set only after TTAdSdk.init returns and is never cleared, so repeated calls
        // skip SDK init but can still reach start.
        if (!sInit) {
            Log.d(TAG, "ADSDK00=开始初始化广告");
            TTAdSdk.init(context, buildConfig(context));
            sInit = true;
        }
        if (!sStart) {
            start(context);
        }
    }

    /**
     * Not guarded by sStart itself; the flag is set at once, and the asynchronous fail callback
     * may clear it later.
     */
    public static void start(Context context) {
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.d(TAG, "ADSDK00=开始初始化成功！");
            }

            @Override
            public void fail(int code, String msg) {
                sStart = false;
                Log.d(TAG, "ADSDK00=开始初始化失败：" + msg);

            }
        });
        sStart = true;
    }

    private static TTAdConfig buildConfig(Context context) {
        // The custom controller answers false to both boolean hooks and supplies a one-entry
        // privacy map; the app name passed is the package name.
        return new TTAdConfig.Builder().appId(mAPPID)
                .customController(new TTCustomController() {

                    @Override
                    public boolean alist() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                        return false;
                    }

                    @Override
                    public Map<String, Object> userPrivacyConfig() {
                        Map<String, Object> config = new HashMap<>();
                        config.put("mcod", "0");
                        return config;
                    }
                })
                .appName(context.getPackageName()) //app引用市场名称
                .titleBarTheme(1)
                .allowShowNotify(true) //允许sdk弹窗
                .debug(false)
                .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                .supportMultiProcess(true) //支持多进程

                .build();
    }

}
