/*
 * Returns the device model, brand and OS release string from android.os.Build's fields.
 */
package com.pelletro.setrules.Utils;

import android.os.Build;

public class PhoneUtil {
    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getBrand() {
        return Build.BRAND;
    }
}
