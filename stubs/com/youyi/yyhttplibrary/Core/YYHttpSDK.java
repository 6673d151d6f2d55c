// Stand-in for the yyhttplibrary SDK: the vendor's ad-configuration server is not rebuilt, so apps are not found
// unless a test has handed over a bean.
package com.youyi.yyhttplibrary.Core;

import android.os.Handler;
import android.os.Looper;

import com.youyi.yyhttplibrary.Bean.AppInfoBean;

public class YYHttpSDK {
    public interface OnAppInfoBeanListener {
        void result(boolean success, String msg, AppInfoBean bean);
    }

    private static final YYHttpSDK INSTANCE = new YYHttpSDK();
    private AppInfoBean mBean;

    public static YYHttpSDK getInstance() {
        return INSTANCE;
    }

    /** For tests: the bean getAPPInfo answers with (null: not found). */
    public void setAppInfoBean(AppInfoBean bean) {
        mBean = bean;
    }

    /** Answers on the main looper, like a network callback. */
    public void getAPPInfo(String packageName, OnAppInfoBeanListener listener) {
        AppInfoBean bean = mBean;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bean != null) {
                listener.result(true, "", bean);
            } else {
                listener.result(false, "未找到应用：" + packageName, null);
            }
        });
    }
}
