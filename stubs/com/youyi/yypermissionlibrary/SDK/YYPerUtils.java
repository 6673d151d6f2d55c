// Stand-in for the yypermissionlibrary SDK: device maker and permission checks.
package com.youyi.yypermissionlibrary.SDK;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class YYPerUtils {
    private static Context sContext;

    public static void initContext(Context context) {
        sContext = context;
    }

    public static boolean isXiaoMi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean checkHasPermission(String permission) {
        return sContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the storage permission is granted. */
    public static boolean hasSD() {
        return checkHasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
