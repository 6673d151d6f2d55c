/*
 * Stateless static helpers for app pages. feedback shows a confirm dialog whose confirm button
 * runs sendMail, which copies the contact address and opens a mail composer prefilled with the
 * device model and Android version. The other methods open WebViewActivity, the app market, a
 * given activity or the browser, render views into bitmaps, and split a millisecond duration into
 * clock text. sendMail builds its subject through the private getString wrapper; the other methods
 * stand alone.
 */
package com.pelletro.setrules.Handle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.pelletro.setrules.R;
import com.pelletro.setrules.SetRulesApplication;
import com.pelletro.setrules.Utils.PhoneUtil;
import com.pelletro.setrules.WebViewActivity;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.YYSDK;

//功能函数
public class HandleFunction01 {
    //联系，反馈
    public static void feedback(final Context context) {
        // Only the confirm button continues to sendMail; the cancel listener does nothing.
        YYSDK.getInstance().showSure(context,"联系我们","我们的邮箱：feedback@mail.example",
                "取消","现在去发邮件",true,true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        sendMail(context);
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                });
    }

    //发送邮箱
    private static void sendMail(final Context mContext) {
        //发送邮件
        try {
            // The address is copied before the intent is built, so it is on the clipboard even if
            // no mail app can take the intent.
            SetRulesApplication.getInstance().CopyToClipboard("feedback@mail.example");
            ToastUtil.success("邮箱地址复制成功！");
            // ACTION_SENDTO with a mailto: URI limits the handlers to mail apps.
            Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
            String qsn = SetRulesApplication.getContext().getString(R.string.qsn);
            //邮件内容加入版本号等信息
            String msg = "【手机品牌】" + PhoneUtil.getModel() + "\n【手机版本】: Android" + PhoneUtil.getSystemVersion() + "\n" + qsn;
            //设置要发送给谁的邮件, 这是邮箱号
            String address = "mailto:" + "feedback@mail.example";
            mailIntent.setData(Uri.parse(address));
            //设置邮件的主题
            mailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + PhoneUtil.getBrand());
            //设置邮件的内容
            mailIntent.putExtra(Intent.EXTRA_TEXT, msg);
            // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
            mailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(mailIntent);

        } catch (Exception e) {
            // Any failure lands here, including ActivityNotFoundException when no app handles
            // mailto; the user only sees a warning toast.
            ToastUtil.warning("出错了");
            e.printStackTrace();
        }
    }

    /**
     * Wraps the resource text in 《》, so the mail subject is the bracketed app name followed
     * directly by the phone brand.
     */
    private static String getString(int id) {
        return "《" + SetRulesApplication.getContext().getString(id) + "》";
    }


    /**
     * Passes the page title and URL under the extras "title" and "url". Unlike Jump_Common, it
     * adds no FLAG_ACTIVITY_NEW_TASK, so it expects an Activity context.
     */
    public static void Jump_web(Context context,String title,String url){
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    //跳转应用市场
    public static  void go_new(Context context) {
        // When YYPerUtils.isXiaoMi() holds, it opens a market search for the app's display name.
        // Otherwise it opens the market details page for this package id. In both branches a
        // missing market app shows an error toast.
        if (YYPerUtils.isXiaoMi()) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://search?q=" + context.getString(R.string.app_name)));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.err("搜索失败");
            }
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.err("搜索失败");
            }
        }

    }

    //跳转普通界面
    public static <T> void Jump_Common(Context context, Class<T> t){
        Intent intent=new Intent(context,t);
        // An Activity keeps the new screen in its own task; any other context, such as the
        // application, needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }



    /**
     * Renders a view that may never have been laid out. layoutView forces a measure and layout,
     * and the resulting size sets the bitmap size. A measured width or height of 0 makes
     * createBitmap throw.
     */
    public static Bitmap loadBitmapFromView(View v) {
        layoutView(v);
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.TRANSPARENT);
        // Lays the view out again at its measured size so that it draws from the canvas origin.
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    /**
     * The width is fixed EXACTLY to SetRulesApplication.mWidth. The height is AT_MOST 10000 px, so
     * the view grows to its content's height up to that cap. mHeight is used only for the first
     * provisional layout.
     */
    private static void layoutView(View view) {
        int w = SetRulesApplication.mWidth;
        int h = SetRulesApplication.mHeight;
        view.layout(0, 0, w, h);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST);
        view.measure(widthMeasureSpec, heightMeasureSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    //普通方法
    public static Bitmap convertBitmapTo(String filepath){
        // Returns null when the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(filepath);
    }

    /**
     * ImageView转换成Bitmap，
     */
    public static Bitmap convertImageViewToBitmap(View view){
        // Uses the view's current size, so the view must already be laid out; a width or height of
        // 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        view.draw(canvas);
        return bitmap;
    }

    public static void openUrlInBrowser(Context context, String url) {
        Uri get_url =Uri.parse(url);
        Intent intent=new Intent(Intent.ACTION_VIEW,get_url);
        // If no app can open the URL, nothing happens, and ActivityNotFoundException is never
        // raised.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * 转化倒计时样式
     */
    public static StringBuilder[] getTimeFormat(long totalTime) {
        // totalTime is in milliseconds. For example, 3725430 ms gives 3725 s: second 5, minute 62
        // % 60 = 2, hour 1, and hm 372543 % 100 = 43, so the result is ["01:02:05", "43"]. Hours
        // do not wrap at 24 and can reach three digits.
        int second1 = (int) (totalTime / 1000 % 60);
        int minute1 = (int) (totalTime / 1000 / 60) % 60;
        int hour1 = (int) (totalTime / 1000 / 3600);
        int hm = (int) (totalTime / 10 % 100);
        StringBuilder[] stringBuilders = {new StringBuilder(), new StringBuilder()};
        if (hour1 < 10) {
            stringBuilders[0].append('0').append(String.valueOf(hour1));
        } else {
            stringBuilders[0].append(String.valueOf(hour1));
        }
        stringBuilders[0].append(':');
        if (minute1 < 10) {
            stringBuilders[0].append('0').append(String.valueOf(minute1));
        } else {
            stringBuilders[0].append(String.valueOf(minute1));
        }
        stringBuilders[0].append(':');
        if (second1 < 10) {
            stringBuilders[0].append('0').append(String.valueOf(second1));
        } else {
            stringBuilders[0].append(String.valueOf(second1));
        }
        // hm is hundredths of a second (0–99), padded to two digits.
        if (hm < 10) {
            stringBuilders[1].append('0').append(hm);
        } else {
            stringBuilders[1].append(hm);
        }
        return stringBuilders;
    }


}
