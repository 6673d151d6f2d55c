// Stand-in for the yycolorpickerlibrary SDK: a dialog of named colours.
package com.youyi.yycolorpickerlibrary.Core;

import android.app.Activity;
import android.app.AlertDialog;

public class YYColorPickerSDK {
    public interface OnColorListener {
        void result(int type, String content);
    }

    private static final String[] NAMES = {"白色", "黑色", "红色", "黄色", "绿色", "蓝色", "橙色", "紫色"};
    private static final String[] COLORS = {"#FFFFFF", "#000000", "#FF0000", "#FFFF00", "#00FF00", "#0000FF", "#FFA500", "#800080"};
    private static final YYColorPickerSDK INSTANCE = new YYColorPickerSDK();

    public static YYColorPickerSDK getInstance() {
        return INSTANCE;
    }

    /** The chosen colour comes back as "#RRGGBB" with type 0. */
    public void choseColor(Activity activity, int color, boolean showAlpha, OnColorListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("选择颜色")
                .setItems(NAMES, (d, w) -> listener.result(0, COLORS[w]))
                .show();
    }
}
