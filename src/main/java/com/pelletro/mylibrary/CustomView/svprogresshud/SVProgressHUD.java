/*
 * Shows a spinner with a status line in a title-less dialog, which is held in one static field.
 * showWithStatus first dismisses any dialog still held, so at most one is ever open. dismiss
 * closes it and clears the field, and does nothing when no dialog is held.
 */
package com.pelletro.mylibrary.CustomView.svprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A modal progress dialog with a status text; only one is shown at a time.
 */
public class SVProgressHUD {
    private static Dialog dialog;

    public static void showWithStatus(Context context, String status) {
        dismiss();
        LinearLayout lin = new LinearLayout(context);
        lin.setOrientation(LinearLayout.VERTICAL);
        lin.setGravity(Gravity.CENTER);
        // 24dp of padding, for example 72 px at density 3.0.
        int p = (int) (24 * context.getResources().getDisplayMetrics().density);
        lin.setPadding(p, p, p, p);
        lin.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(status);
        lin.addView(text);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(lin);
        // Back presses and outside taps don't close it, so dismiss must be called.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
