/*
 * Activity that exists only to show one rewarded video and then close. On creation it gets the SDK
 * manager, creates the native ad loader, picks one of five slot ids at random and requests that
 * slot's ad. The load callback stores the ad and the cache callbacks set mIsLoaded and call
 * showAD, which needs both before it shows. Every ending path (load error, close, completion,
 * video error, skip, reward verify) goes to goToMainActivity, which reports once through ADSDK's
 * static result listener and finishes the activity.
 */
package com.pelletro.setrules.AD.TouTiao;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.pelletro.setrules.AD.ADSDK;
import com.pelletro.setrules.R;
import com.pelletro.setrules.SetRulesApplication;
import com.pelletro.setrules.Utils.LogUtil;
import com.pelletro.setrules.Utils.RandomUtil;

/**
 * 激励视频广告，当使用rewardVideoAdListener 时，需要自行处理show的时机与奖励发放；
 */
public class TTRewardVideoActivity extends Activity {
    private final static String TAG = "TouTiaoRewardVideoActiv";
    /**
     * Set by onRewardVideoAdLoad and cleared by showAD right after showing, so one ad object is
     * shown at most once.
     */
    private TTRewardVideoAd mttRewardVideoAd;

    /**
     * Chooses which AdSlot form loadAd builds; only the express form carries a 500 by 500 dp view
     * size.
     */
    private boolean mIsExpress = false; //是否请求模板广告
    /**
     * Set by either cache callback and reset by the load callback; showAD shows only while it is
     * true.
     */
    private boolean mIsLoaded = false; //视频是否加载完成
    private boolean mHasShowDownloadActive = false;
    /**
     * Set on the first pass through goToMainActivity so later calls return at once.
     */
    private boolean mFinished = false;

    private TTAdNative mTTAdNative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_reward_tt);
        //step1:初始化sdk
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        //step2:创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = ttAdManager.createAdNative(getApplicationContext());

        requestAdOnce();
    }

    private void requestAdOnce() {

        //进入页面就请求广告，关闭后跳转回去，所以只请求一次
        loadAd(getPostID(), 1);

    }

    /**
     * 获取需要跳转的广告位id，并记录下一次的激励序号
     */
    private String getPostID() {
        // Values 1 to 4 pick slots 1 to 4; any other value falls through to slot 5. Each branch
        // stores the next slot number, wrapping after 5: for example i = 3 stores 4 and returns
        // ID3, and slot 5 stores 1.
        int i = RandomUtil.getRandomNum(1, 5);
        switch (i) {
            case 1:
                ADSDK.setTTRewardNum(SetRulesApplication.getContext(), 2);
                LogUtil.d(TAG, "AD类型———————————TT激励1");
                return ADSDK.getT_REWARD_VIDEO_ID1(SetRulesApplication.getContext());
            case 2:
                ADSDK.setTTRewardNum(SetRulesApplication.getContext(), 3);
                LogUtil.d(TAG, "AD类型———————————TT激励2");
                return ADSDK.getT_REWARD_VIDEO_ID2(SetRulesApplication.getContext());
            case 3:
                ADSDK.setTTRewardNum(SetRulesApplication.getContext(), 4);
                LogUtil.d(TAG, "AD类型———————————TT激励3");
                return ADSDK.getT_REWARD_VIDEO_ID3(SetRulesApplication.getContext());
            case 4:
                ADSDK.setTTRewardNum(SetRulesApplication.getContext(), 5);
                LogUtil.d(TAG, "AD类型———————————TT激励4");
                return ADSDK.getT_REWARD_VIDEO_ID4(SetRulesApplication.getContext());
        }
        ADSDK.setTTRewardNum(SetRulesApplication.getContext(), 1);
        LogUtil.d(TAG, "AD类型———————————TT激励5");
        return ADSDK.getT_REWARD_VIDEO_ID5(SetRulesApplication.getContext());
    }




    /**
     * 展示广告
     */
    private void showAD() {
        // Both checks matter: the ad object comes from the load callback and the flag from a cache
        // callback, so a cache callback that arrives without a stored ad shows nothing.
        if (mttRewardVideoAd != null && mIsLoaded) {
            //step6:在获取到广告后展示
            mttRewardVideoAd.showRewardVideoAd(this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            //播放过一次的广告不再保留
            mttRewardVideoAd = null;
        }
    }

    /**
     * 加载广告
     *
     * @param codeId 就是广告位id
     */
    private void loadAd(String codeId, int orientation) {
        //step3:创建广告请求参数AdSlot
        AdSlot adSlot;
        // mIsExpress is false unless changed, so the plain slot below is the one built by default.
        if (mIsExpress) {
            //个性化模板广告需要传入期望广告view的宽、高，单位dp
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setExpressViewAcceptedSize(500, 500)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .build();
        }

        //step4:请求广告，调用激励视频广告异步请求接口
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // With no ad the page ends at once, as after an ad.
                Log.e(TAG, "Callback --> onError: " + code + ", " + message);
                goToMainActivity();
            }

            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "Callback --> onRewardVideoCached");
                // This overload and the next one behave the same; whichever the SDK calls, showAD
                // runs.
                mIsLoaded = true;

                showAD();
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd rewardAd) {
                Log.e(TAG, "Callback --> onRewardVideoCached");
                mIsLoaded = true;

                showAD();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd rewardAd) {
                Log.e(TAG, "Callback --> onRewardVideoAdLoad");
                // Resets the flag for the new ad, so it is shown only after a cache callback that
                // comes after this one.
                mIsLoaded = false;


                mttRewardVideoAd = rewardAd;

                // The interaction listener is attached here, before a cache callback can make
                // showAD show the ad, so it is in place for every ending event.
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {

                        // Close, complete, error, skip and reward verify all end the same way. One
                        // ad can reach goToMainActivity several times, for example complete, then
                        // verify, then close; only the first reports.
                        goToMainActivity();
                    }

                    @Override
                    public void onVideoComplete() {

                        goToMainActivity();
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "Callback --> rewardVideoAd error");

                        goToMainActivity();
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "Callback --> rewardVideoAd has onSkippedVideo");

                        goToMainActivity();
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // The verify result is only logged; whether the reward was granted or not,
                        // the page ends the same way.
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        Log.e(TAG, "Callback --> " + logString);
                        goToMainActivity();
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                    }
                });
                // Only onIdle and onDownloadActive change state; the other download events are
                // ignored.
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // The flag is set once per active download and stays set until onIdle
                        // clears it.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }
                });
            }

        });
    }

    /**
     * Maps a reward-video type code to a log label: 0, 1 and 2 have names, and any other value
     * gets the unknown label with the number.
     */
    private String getAdType(int type) {
        switch (type) {
            case 0:
                return "普通激励视频，type=" + type;
            case 1:
                return "Playable激励视频，type=" + type;
            case 2:
                return "纯Playable，type=" + type;
        }
        return "未知类型+type=" + type;
    }



    /**
     * Setting mFinished before reporting and finishing means a second callback for the same ad
     * returns here and does not report again.
     */
    private void goToMainActivity() {
        if (mFinished) {
            return;
        }
        mFinished = true;
        // The listener is a static field on ADSDK; when it is null the activity still finishes, it
        // just reports nothing.
        if (ADSDK.mOnADResultListener != null) {
            // The result is always true with an empty message, whether the ad finished, was
            // skipped or failed.
            ADSDK.mOnADResultListener.result(true,"");
        }

        finish();
    }

}
