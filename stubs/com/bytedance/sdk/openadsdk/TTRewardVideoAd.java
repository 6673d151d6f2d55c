// Stand-in for the TT reward video ad: shows a placeholder dialog instead of a video; closing it ends the ad
// as a video watched to the end does: complete, reward verified, close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

public class TTRewardVideoAd {

    private final String codeId;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Placeholder ads download nothing; the listener is not kept. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scenesName) {
        new AlertDialog.Builder(activity)
                .setTitle("广告")
                .setMessage("激励视频广告（占位）" + codeId)
                .setCancelable(false)
                .setPositiveButton("关闭", (dialog, which) -> {
                    listener.onVideoComplete();
                    listener.onRewardVerify(true, 1, "", 0, "");
                    listener.onAdClose();
                })
                .show();
        listener.onAdShow();
    }
}
