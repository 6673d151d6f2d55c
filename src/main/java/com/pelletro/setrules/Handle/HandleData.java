package com.pelletro.setrules.Handle;

import com.pelletro.setrules.SetRulesApplication;

import java.util.ArrayList;
import java.util.List;

//Data相关的处理函数

public class HandleData {
      /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp(float dpValue) {
        final float scale = SetRulesApplication.getContext().getResources().getDisplayMetrics().density;
        // The cast truncates: 10dp at density 2.75 gives 27.5, stored as 27px.
        return (int) (dpValue * scale);
    }

    /**
     * 用于分割需要的数据
     */
    public static List<String> StringToList(String str){
        // Expects the first and last characters to be brackets: "[a, b]" gives "a" and "b",
        // spaces trimmed. Input shorter than two characters throws.
        String[] strings = str.substring(1,str.length()-1).split(",");
        List<String> result = new ArrayList<>();
        for (String str1 : strings)  {
            result.add(str1.trim());
        }
        return result;
    }

    /**
     * 字体大小
     */
    public static float Sp(float sp){
        final float scale = SetRulesApplication.getContext().getResources().getDisplayMetrics().scaledDensity;
        return sp*scale;
    }

    /**
     * Bumps the stored counter and returns the new value even when saving it fails.
     */
    public static int count(String str){
        int isvip = SetRulesApplication.getInstance().getIntegerData(str);
        isvip++;
        try {
            SetRulesApplication.getInstance().setIntegerData(str,isvip);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isvip;
    }
}
