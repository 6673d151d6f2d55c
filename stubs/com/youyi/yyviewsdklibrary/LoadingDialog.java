// Stand-in for the yyviewsdklibrary SDK: a small loading dialog (spinner and text).
package com.youyi.yyviewsdklibrary;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog {
    public enum DialogType { CENTER }

    private static Dialog sDialog;

    public static void show(Context context, DialogType type, boolean cancelable, String text) {
        hidden();
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setPadding(pad, pad, pad, pad);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.addView(new ProgressBar(context));
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setPadding(pad, 0, 0, 0);
        box.addView(tv);
        sDialog = new Dialog(context);
        sDialog.setContentView(box);
        sDialog.setCancelable(cancelable);
        sDialog.show();
    }

    public static void hidden() {
        if (sDialog != null) {
            sDialog.dismiss();
            sDialog = null;
        }
    }
}
