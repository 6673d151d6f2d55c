package com.pelletro.setrules.Utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class DebugUtil {
    /**
     * True when the installed build is debuggable.
     */
    public static boolean isDebugVersion(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
