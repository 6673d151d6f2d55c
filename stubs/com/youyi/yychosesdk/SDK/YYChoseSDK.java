// Stand-in for the yychosesdk SDK: picks a picture from the device's public Pictures folder.
package com.youyi.yychosesdk.SDK;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;

import com.youyi.yychosesdk.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class YYChoseSDK {
    public interface OnSelectListener {
        void onResult(ArrayList<Photo> photos, boolean isBack);

        void onCancel();
    }

    private final Activity mActivity;

    private YYChoseSDK(Activity activity) {
        mActivity = activity;
    }

    public static YYChoseSDK getInstance(Activity activity) {
        return new YYChoseSDK(activity);
    }

    /** Lists the pictures by name; the tapped one comes back alone in onResult. */
    public void chosePic(boolean showCamera, int count, OnSelectListener listener) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File[] files = dir.listFiles((d, name) -> name.toLowerCase().matches(".*\\.(png|jpe?g|webp)"));
        if (files == null) {
            files = new File[0];
        }
        Arrays.sort(files);
        File[] pics = files;
        String[] names = new String[pics.length];
        for (int i = 0; i < pics.length; i++) {
            names[i] = pics[i].getName();
        }
        AlertDialog.Builder b = new AlertDialog.Builder(mActivity)
                .setTitle("选择图片")
                .setNegativeButton("取消", (d, w) -> listener.onCancel())
                .setOnCancelListener(d -> listener.onCancel());
        if (pics.length == 0) {
            b.setMessage("没有图片");
        } else {
            b.setItems(names, (d, w) -> {
                ArrayList<Photo> list = new ArrayList<>();
                list.add(new Photo(pics[w].getAbsolutePath()));
                listener.onResult(list, false);
            });
        }
        b.show();
    }
}
