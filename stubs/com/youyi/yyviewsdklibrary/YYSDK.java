// Stand-in for the yyviewsdklibrary SDK: keeps the app context and shows its standard dialogs.
package com.youyi.yyviewsdklibrary;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.widget.EditText;

import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnInputConfirmListener;

public class YYSDK {
    private static final YYSDK INSTANCE = new YYSDK();
    private static Context sContext;

    public static YYSDK getInstance() {
        return INSTANCE;
    }

    /** The application context kept by init. */
    public static Context getContext() {
        return sContext;
    }

    public void init(Application application) {
        sContext = application.getApplicationContext();
    }

    /** Confirm dialog: the positive button confirms, the negative one cancels. */
    public AlertDialog showSure(Context context, String title, String msg, String cancelText, String confirmText,
                                boolean cancelable, boolean outsideCancel, OnConfirmListener confirm, OnCancelListener cancel) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(confirmText, (d, w) -> confirm.onConfirm())
                .setNegativeButton(cancelText, (d, w) -> cancel.onCancel())
                .setCancelable(cancelable)
                .create();
        dialog.setCanceledOnTouchOutside(outsideCancel);
        dialog.show();
        return dialog;
    }

    /** Input dialog prefilled with text; 确定 hands back what was typed. */
    public AlertDialog showEdit(Context context, String title, String hint, String text, OnInputConfirmListener listener) {
        EditText edit = new EditText(context);
        edit.setHint(hint);
        edit.setText(text);
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(edit)
                .setPositiveButton("确定", (d, w) -> listener.onConfirm(edit.getText().toString()))
                .setNegativeButton("取消", null)
                .show();
    }

    public void jumpShareList(Context context) {
        showInfo(context, "个人信息收集清单",
                "为处理您的问题反馈，发送反馈邮件时会附带：手机型号、手机品牌、系统版本号。");
    }

    public void jumpShareSDK(Context context) {
        showInfo(context, "第三方信息共享清单",
                "广告SDK：展示广告，接收设备信息。\nBugly：崩溃日志上报，接收设备信息与崩溃日志。\n友盟统计：使用统计，接收设备信息与使用数据。");
    }

    private void showInfo(Context context, String title, String msg) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setPositiveButton("确定", null).show();
    }
}
