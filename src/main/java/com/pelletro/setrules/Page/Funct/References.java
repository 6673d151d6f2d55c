/*
 * Builds a live preview screen for scrolling marquee text. The edit box, two color swatches, two
 * sliders and a two-item direction grid each push their value straight into the MarqueeView as it
 * changes. All wiring happens once in init, which is called from onCreate after the layout is set,
 * so every findViewById lookup resolves before any listener is attached. The publish button hides
 * the title bar and control panel and switches to landscape fullscreen. While the panel is hidden,
 * two taps on the marquee within EXIT_TIMEOUT bring it back in portrait, with backPressedTime
 * carrying the first tap's time to the second.
 */
package com.pelletro.setrules.Page.Funct;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.mylibrary.CustomView.MyImgView;
import com.pelletro.mylibrary.CustomView.MySeekView;
import com.pelletro.mylibrary.Utils01.DefaultItemDecoration;
import com.pelletro.mylibrary.adapter.Recyle_Adapter02;
import com.pelletro.setrules.CustomView.MarqueeView;
import com.pelletro.setrules.Handle.HandleData;
import com.pelletro.setrules.R;
import com.pelletro.setrules.Utils.BaseActivity;
import com.youyi.yycolorpickerlibrary.Core.YYColorPickerSDK;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

//用来参考的功能
public class References extends BaseActivity implements TitleBarView.onItemClickListener {

    /**
     * Longest gap in milliseconds between two taps on the marquee that still counts as the
     * confirming second tap for leaving fullscreen.
     */
    private static final int EXIT_TIMEOUT = 1000;
    private TitleBarView mReferenceTitlebar;
    private RecyclerView mRefenceDirection;
    private Button mRefencePublic;
    private EditText mRefenceContent;
    private MarqueeView mRefenceSuperview;
    private MyImgView mRefenceFontcolor;
    private MyImgView mRefenceBaccolor;
    private MySeekView mRefenceFontsize;
    private MySeekView mRefenceFontspeed;
    private LinearLayout mRefenceLin01;
    /**
     * Time of the last tap that showed the exit hint; it starts at 0, so the first tap in
     * fullscreen always shows the hint rather than exiting.
     */
    private long backPressedTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.funct_references);

        init();
    }



    /**
     * Must run after setContentView, since every view field is looked up from the inflated layout.
     */
    public void init() {
        mReferenceTitlebar = findViewById(R.id.reference_titlebar);
        mRefenceSuperview = findViewById(R.id.refence_superview);
        mRefenceContent = findViewById(R.id.refence_content);
        mRefenceFontsize = findViewById(R.id.refence_fontsize);
        mRefenceFontspeed = findViewById(R.id.refence_fontspeed);
        mRefenceFontcolor = findViewById(R.id.refence_fontcolor);
        mRefenceBaccolor = findViewById(R.id.refence_baccolor);
        mRefenceDirection = findViewById(R.id.refence_direction);
        mRefencePublic = findViewById(R.id.refence_public);
        mRefenceLin01 = findViewById(R.id.refence_lin01);

        //titlebar
        mReferenceTitlebar.setOnItemClickListener(this);
        //内容区
        mRefenceContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the whole current text on every edit, so clearing the box also clears the
                // marquee.
                mRefenceSuperview.setText(s.toString());
            }
        });

        //字体颜色
        mRefenceFontcolor.setmImgImg(new ColorDrawable(Color.WHITE));
        mRefenceFontcolor.setOnItemClickeListener(new MyImgView.onItemClickListener() {
            @Override
            public void result(View v) {
                // Opens the picker starting at white; the returned string goes through
                // Color.parseColor, which throws IllegalArgumentException on a string it cannot
                // read, and on success both the swatch and the marquee text take the color.
                YYColorPickerSDK.getInstance().choseColor(References.this, Color.WHITE, true, new YYColorPickerSDK.OnColorListener() {
                    @Override
                    public void result(int type, String content) {
                       mRefenceFontcolor.setmImgImg(new ColorDrawable(Color.parseColor(content)));
                       mRefenceSuperview.setTextColor(Color.parseColor(content));
                    }
                });
            }
        });
        // Starting text of the marquee; it is set on the marquee directly, not through the edit
        // box, so the watcher above does not run for it.
        mRefenceSuperview.setText("大家好");

        //背景颜色
        mRefenceBaccolor.setOnItemClickeListener(new MyImgView.onItemClickListener() {
            @Override
            public void result(View v) {
                // Same flow as the font color, but the picker starts at black and the color goes
                // to the marquee background; unlike the font swatch, this swatch gets no starting
                // drawable in this method.
                YYColorPickerSDK.getInstance().choseColor(References.this, Color.BLACK, true, new YYColorPickerSDK.OnColorListener() {
                    @Override
                    public void result(int type, String content) {
                        mRefenceBaccolor.setmImgImg(new ColorDrawable(Color.parseColor(content)));
                        mRefenceSuperview.setBackground(new ColorDrawable(Color.parseColor(content)));
                    }
                });
            }
        });

        //字体大小调整
        mRefenceFontsize.setOnItemChangeListener(new MySeekView.onItemChangListener() {
            @Override
            public void result(int value) {
                // The slider value is shifted by 50 before conversion, e.g. a value of 10 becomes
                // HandleData.Sp(60).
                mRefenceSuperview.setTextSize(HandleData.Sp(value+50));
            }
        });
        //字体速度调整
        mRefenceFontspeed.setOnItemChangeListener(new MySeekView.onItemChangListener() {
            @Override
            public void result(int value) {
                // The speed value falls as the slider rises: value 0 gives 30, value 4 gives 18,
                // value 10 gives 0; the scroll is stopped and started again after setting it.
                mRefenceSuperview.setSpeed((10-value)*3);
                mRefenceSuperview.stopScroll();
                mRefenceSuperview.startScroll();
            }
        });

        //滚动方向
        GridLayoutManager gridLayoutManager01 = new GridLayoutManager(this, 2);
        mRefenceDirection.setLayoutManager(gridLayoutManager01);
        // Two labels, left move then right move, fill the two-column grid side by side.
        List<String> directions = new ArrayList<>();
        directions.add("左移");
        directions.add("右移");

        DefaultItemDecoration dec01 = new DefaultItemDecoration(getResources().getColor(R.color.light_color01), HandleData.dp(5), HandleData.dp(5),99);
        mRefenceDirection.addItemDecoration(dec01);

        Recyle_Adapter02 recyle_adapter02 = new Recyle_Adapter02(this, directions, Color.WHITE, R.drawable.bianhua03,0);
        mRefenceDirection.setAdapter(recyle_adapter02);
        recyle_adapter02.setCustomcolor(16, 17);
        recyle_adapter02.setClick(new Recyle_Adapter02.onRecyle02Listner() {
            @Override
            public void click(int item) {
                // The value the adapter passes to click goes straight to setDirect, and the scroll
                // is restarted the same way as for speed.
                mRefenceSuperview.setDirect(item);
                mRefenceSuperview.stopScroll();
                mRefenceSuperview.startScroll();
            }
        });
        // Starts scrolling once the initial text and direction list are in place.
        mRefenceSuperview.startScroll();

        //全屏按钮
        mRefenceLin01.setVisibility(View.VISIBLE);
        mReferenceTitlebar.setVisibility(View.VISIBLE);

        mRefencePublic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the panels before switching orientation, then hides them again after 1000
                // ms through a Handler bound to the main thread that runs this click.
                mReferenceTitlebar.setVisibility(View.GONE);
                mRefenceLin01.setVisibility(View.GONE);
                //隐藏状态栏
                convertToLanScreen();
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        mReferenceTitlebar.setVisibility(View.GONE);
                        mRefenceLin01.setVisibility(View.GONE);
                    }

                }, 1000);
            }
        });

        mRefenceSuperview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing unless the control panel is hidden.
                if (mRefenceLin01.getVisibility()==View.GONE){
                    // Two-tap exit: a tap at 5000 ms stores 5000 and shows the hint; a tap at 5600
                    // ms is 600 ms later, within EXIT_TIMEOUT, and exits; a tap at 6200 ms would
                    // be 1200 ms later and only restart the wait.
                    if (System.currentTimeMillis() - backPressedTime > EXIT_TIMEOUT) {
                        backPressedTime = System.currentTimeMillis();
                        ToastUtil.info("再按一次退出全屏");
                    }else {
                        //退出
                        mReferenceTitlebar.setVisibility(View.VISIBLE);
                        mRefenceLin01.setVisibility(View.VISIBLE);
                        //显示状态栏
                        convertToPortScreen();
                    }
                }
            }
        });
    }

    //横屏全屏
    private void convertToLanScreen(){
        // convertToPortScreen clears this same flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    //竖屏非全屏
    private void convertToPortScreen(){
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Besides leaving fullscreen, this also asks the system to hide the navigation bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public void onBackClick(View v) {
        // The back arrow in the title bar closes this screen.
        finish();
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onMenuClick(View v) {

    }

}
