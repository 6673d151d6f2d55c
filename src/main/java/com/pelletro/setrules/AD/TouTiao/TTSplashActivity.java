/*
 * Shows a splash ad in a container and closes the screen when the ad ends. onCreate gets an ad
 * loader from the shared manager and asks for one ad, using the slot id from ADSDK. A load error,
 * a skip or the end of the countdown each lead to goToMainActivity. That method reports success to
 * ADSDK's static listener, if one is set, and finishes the activity, only once.
 */
package com.pelletro.setrules.AD.TouTiao;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.pelletro.setrules.AD.ADSDK;
import com.pelletro.setrules.R;
import com.pelletro.setrules.SetRulesApplication;

/**
 * 开屏广告：广告结束（跳过、倒计时结束、加载失败）后回调结果并关闭
 */
public class TTSplashActivity extends Activity {
    private final static String TAG = "TTSplashActivity";
    /**
     * Load timeout in milliseconds, passed to loadSplashAd.
     */
    private static final int AD_TIME_OUT = 3000;

    private TTAdNative mTTAdNative;
    private FrameLayout mSplashContainer;
    /**
     * Set by the first goToMainActivity call so that later ad events do nothing.
     */
    private boolean mFinished = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_splash_tt);
        mSplashContainer = findViewById(R.id.splash_container);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getApplicationContext());
        loadSplashAd();
    }

    private void loadSplashAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ADSDK.getT_SPLASH_ID(SetRulesApplication.getContext()))
                .build();
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "Callback --> onError: " + code + ", " + message);
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // Earlier views are cleared first, so only the ad's view fills the container.
                mSplashContainer.removeAllViews();
                mSplashContainer.addView(ad.getSplashView());
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdSkip() {
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        goToMainActivity();
                    }
                });
            }
        }, AD_TIME_OUT);
    }

    private void goToMainActivity() {
        // Only the first end of the ad reports and finishes.
        if (mFinished) {
            return;
        }
        mFinished = true;
        if (ADSDK.mOnADResultListener != null) {
            // The result is true with an empty message in every case, including a load error.
            ADSDK.mOnADResultListener.result(true, "");
        }
        finish();
    }
}
