package com.pelletro.setrules.Utils;

import com.youyi.yyhttplibrary.Bean.AppInfoBean;

public class DataUtil {
    /**
     * The app info ADSDK fetched last.
     */
    public static AppInfoBean nowAppInfoBean;
}
