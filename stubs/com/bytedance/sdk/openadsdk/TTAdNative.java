// Stand-in for the TT ad SDK loader: no network; a load answers on the main thread with a placeholder ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdNative {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);
    }

    /** Answers loaded, then cached; a slot without a code id gets no fill. */
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (slot.getCodeId() == null || slot.getCodeId().isEmpty()) {
            handler.post(() -> listener.onError(-1, "no ad for an empty code id"));
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd(slot.getCodeId());
        handler.post(() -> {
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMillis) {
        handler.post(() -> listener.onSplashAdLoad(new TTSplashAd(context)));
    }
}
