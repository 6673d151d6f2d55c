/*
 * Holds process-wide state and helpers: a static instance and context, the screen size, a greenDAO
 * session over one SQLite database, a list of tracked activities and one shared preferences file.
 * onCreate fills the instance, context, size and session, so the static getters and the database
 * helpers work only after it has run. The crash reporting and analytics SDKs start separately,
 * through startInit. Other helpers copy text, open share choosers, write a bitmap as a PNG under
 * the app's files directory, and read or write string and integer settings.
 */
package com.pelletro.setrules;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import com.pelletro.setrules.Enity.Rules;
import com.pelletro.setrules.greenDao.DaoMaster;
import com.pelletro.setrules.greenDao.DaoSession;
import com.pelletro.setrules.greenDao.RulesDao;
import com.tencent.bugly.Bugly;
import com.umeng.commonsdk.UMConfigure;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.YYSDK;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class SetRulesApplication extends Application {
    private static final String TAG = "SetRulesApplication";
    private static SetRulesApplication instance;
    /**
     * Filled by addActivity and reduced by removeActivity. exit finishes whatever is in it at that
     * moment.
     */
    private List<Activity> activityList = new LinkedList<Activity>();
    private DaoSession daoSession;
    /**
     * Pixel size of the default display, read once in onCreate.
     */
    public static int mWidth ,mHeight;
    public static SetRulesApplication getInstance() {
        return instance;
    }
    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = getApplicationContext();
        YYSDK.getInstance().init(this);
        YYPerUtils.initContext(this);
        setWidthAndHeight();
        initGreenDao();
        Log.d("测试","测试在此初始化");
    }
    /**
     * Not called from onCreate and runs only through startInit. Any exception from either SDK is
     * printed and then swallowed.
     */
    public void init() {
        try {
            Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY","Umeng",UMConfigure.DEVICE_TYPE_PHONE,"");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static Context getContext(){
        return mContext;
    }

    private void setWidthAndHeight() {
        WindowManager wm =(WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        mHeight = display.getHeight();
        mWidth = display.getWidth();
    }

    // 添加Activity到容器中
    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    // 从容器中移除Activity
    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    // 遍历所有Activity并finish
    public void exit() {
        try {
            for (Activity activity : activityList) {
                activity.finish();
            }
            // Terminates the process right after requesting that each tracked activity finish.
            System.exit(0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void CopyToClipboard(String content){
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("simple text",content);  //创建存放文本的ClipData对象
        cmb.setPrimaryClip(mClipData);   //将ClipData内容放到系统剪贴板里。
    }


    public void Share_txt(Context context, String desc){
        Intent shareIntent= new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);//设置分享行为
        shareIntent.putExtra(Intent.EXTRA_TEXT, desc);//添加分享内容
        shareIntent.setType("text/plain");//设置分享内容的类型
        //创建分享的Dialog
        shareIntent = Intent.createChooser(shareIntent, "分享标题");
        // The new-task flag lets the chooser start even when the given context is not an activity.
        context.startActivity(shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    public void Share_img(Context context ,String path){
        if(TextUtils.isEmpty(path)){
            ToastUtil.err("分享失败！");
        }else{
            Uri imageUri = Uri.fromFile(new File(path));
            // From API 24 a file Uri cannot be handed to another app, so the path is wrapped by
            // the FileProvider registered under the package name plus ".fileprovider". The file
            // has to lie in a directory that this provider exposes, or the call throws.
            if (Build.VERSION.SDK_INT >= 24) {
                imageUri = FileProvider.getUriForFile(mContext, context.getPackageName() + ".fileprovider", new File(path));
            }
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);//单独分享
            shareIntent.setType("image/*");
            context.startActivity(Intent.createChooser(shareIntent, "分享到").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }

    }

    /**
     * Returns the absolute path of the written file, or an empty string if anything throws.
     * Example: filePath "img" and fileName "a" give <filesDir>/img/a.png, and img is created if
     * needed. An existing file is overwritten.
     */
    public String saveBitmpToAPPFile(Bitmap bitmap,String filePath,String fileName) {

        String path = "";
        try {
            ByteArrayOutputStream outstr = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 50 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, outstr);
            InputStream ips = new ByteArrayInputStream(outstr.toByteArray());
            File file = new File( getContext().getFilesDir()+ "/" + filePath, fileName + ".png");
            if (!file.exists()){
                File parentFile = new File(file.getParent());
                parentFile.mkdirs();
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            int byteCount = 0;
            byte[] bytes = new byte[10];
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // Copies the compressed bytes through a ten-byte buffer into a second array, then
            // writes that array to the file in one call.
            while ((byteCount = ips.read(bytes)) != -1) {
                os.write(bytes, 0, byteCount);
            }
            fos.write(os.toByteArray());          //将byte数组写入文件
            os.close();
            ips.close();
            fos.flush();
            fos.close();
            path = file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    private void initGreenDao() {
        //创建数据库aserbao3.db
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(this, "aserbao3.db");
        // Opening the database for writing makes the helper create the schema on first use. Every
        // database helper below works through the session built from it.
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    public DaoSession getDaoSession(){
        return daoSession;
    }
    public  <T> List<T> queryAll(Class<T> cls){
        return daoSession.loadAll(cls);
    }
    public <T> Long insertData(T data){
        Long id = getDaoSession().insertOrReplace(data);
        // Any result that is not positive is returned as 0. An entity whose key already exists
        // replaces that row.
        return id>0?id:0;
    }

    public <T> void deleteData(T data){
        getDaoSession().delete(data);
    }

    public boolean deleteById(Set<Long> data){
        DaoSession daoSession = getDaoSession();
        QueryBuilder<Rules> queryBuilder = daoSession.queryBuilder(Rules.class);
        DeleteQuery<Rules>  deleteQuery=queryBuilder
                .where(RulesDao.Properties.Id.in(data)).buildDelete();
        // Deletes every Rules row whose id is in the set, without detaching matching objects held
        // by the session. Returns true whenever the delete does not throw.
        deleteQuery.executeDeleteWithoutDetachingEntities();
        return true ;
    }

    public List queryById(Long data){
        DaoSession daoSession = getDaoSession();
        QueryBuilder<Rules> queryBuilder = daoSession.queryBuilder(Rules.class);
        List<Rules> list = queryBuilder.where(RulesDao.Properties.Id.eq(data)).list();
        // Clears the session's cache after loading, so later reads go back to the database. The
        // returned list keeps the objects already loaded.
        daoSession.clear();
        return list;
    }




    public <T> void deleteAll(Class<T> cls){
        getDaoSession().deleteAll(cls);
    }

    public String getStringData(String key){
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // A missing key reads as the string "0". All settings here share the private file
        // DataUtil_1.
        return sharedPreferences.getString(key,"0");
    }

    public void setStringData(String key,String data){
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key,data);
        // commit writes to disk synchronously before returning.
        editor.commit();
    }

    public void setIntegerData(String key,Integer data){
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(key, data).commit();
    }
    public Integer getIntegerData(String key){
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // A missing key reads as 0.
        return  sharedPreferences.getInt(key, 0);
    }

    public void startInit(){
        init();
    }


}
