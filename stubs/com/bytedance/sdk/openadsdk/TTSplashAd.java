// Stand-in for the TT splash ad: a placeholder view that times out 3 s after it is attached, or ends on 跳过.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTSplashAd {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeOver = () -> end(false);
    private FrameLayout view;
    private AdInteractionListener listener;
    private boolean ended;

    TTSplashAd(Context context) {
        this.context = context;
    }

    /**
     * Only skip and time-out are declared here, and end() raises just those two; the real SDK's
     * splash listener also reports onAdShow and onAdClicked, which this stub never declares or
     * raises.
     */
    public interface AdInteractionListener {
        void onAdSkip();

        void onAdTimeOver();
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        if (view == null) {
            view = new FrameLayout(context);
            view.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            view.setBackgroundColor(0xFF1E88E5);
            TextView text = new TextView(context);
            text.setText("开屏广告（占位）");
            text.setTextColor(Color.WHITE);
            text.setTextSize(24);
            view.addView(text, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
            Button skip = new Button(context);
            skip.setText("跳过");
            skip.setOnClickListener(v -> end(true));
            view.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    handler.removeCallbacks(timeOver);
                    handler.postDelayed(timeOver, 3000);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }

    /** Ends the ad once: skipped or timed out, whichever comes first. */
    private void end(boolean skipped) {
        if (ended) {
            return;
        }
        ended = true;
        handler.removeCallbacks(timeOver);
        if (skipped) {
            listener.onAdSkip();
        } else {
            listener.onAdTimeOver();
        }
    }
}
