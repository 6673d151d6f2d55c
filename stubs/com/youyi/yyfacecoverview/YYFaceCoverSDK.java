// Stand-in for the yyfacecoverview SDK: finds the skin-toned region of a picture and covers it with a mosaic.
package com.youyi.yyfacecoverview;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

public class YYFaceCoverSDK {
    public interface OnFaceBitmapListener {
        void onResult(boolean success, Bitmap bitmap);
    }

    private static final YYFaceCoverSDK INSTANCE = new YYFaceCoverSDK();

    public static YYFaceCoverSDK getInstance() {
        return INSTANCE;
    }

    /**
     * The face is the bounding box of the skin-toned pixels, which must be at least 1% of the picture.
     * Answers on the main thread with a mosaic copy, or false when there is no such region.
     */
    public void coverFace(Bitmap bitmap, CoverType type, int blockSize, OnFaceBitmapListener listener) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        int left = w, top = h, right = -1, bottom = -1, n = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (isSkin(px[y * w + x])) {
                    n++;
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        Bitmap out = null;
        if (n * 100L >= (long) w * h) {
            for (int by = top; by <= bottom; by += blockSize) {
                for (int bx = left; bx <= right; bx += blockSize) {
                    int ex = Math.min(bx + blockSize, right + 1), ey = Math.min(by + blockSize, bottom + 1);
                    long r = 0, g = 0, b = 0;
                    for (int y = by; y < ey; y++) {
                        for (int x = bx; x < ex; x++) {
                            int c = px[y * w + x];
                            r += (c >> 16) & 0xFF;
                            g += (c >> 8) & 0xFF;
                            b += c & 0xFF;
                        }
                    }
                    int cnt = (ex - bx) * (ey - by);
                    int avg = Color.rgb((int) (r / cnt), (int) (g / cnt), (int) (b / cnt));
                    for (int y = by; y < ey; y++) {
                        for (int x = bx; x < ex; x++) {
                            px[y * w + x] = avg;
                        }
                    }
                }
            }
            out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            out.setPixels(px, 0, w, 0, 0, w, h);
        }
        Bitmap result = out;
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(result != null, result));
    }

    /** RGB skin rule: R>95, G>40, B>20, max-min>15, |R-G|>15, R>G, R>B. */
    private static boolean isSkin(int c) {
        int r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
        int max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b));
        return r > 95 && g > 40 && b > 20 && max - min > 15 && Math.abs(r - g) > 15 && r > g && r > b;
    }
}
