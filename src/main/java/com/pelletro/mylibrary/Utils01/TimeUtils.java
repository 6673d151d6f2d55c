/*
 * Formats a Date as zero-padded, 24-hour local text, using a new formatter on each call.
 */
package com.pelletro.mylibrary.Utils01;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /** Formats as yyyy-MM-dd HH:mm:ss. */
    public static String getCurrentTimeByDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
    }
}
