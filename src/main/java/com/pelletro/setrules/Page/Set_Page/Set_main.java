/*
 * Shows the settings layout under a title bar whose back button closes the screen, while its menu
 * and title taps do nothing.
 */
package com.pelletro.setrules.Page.Set_Page;

import android.os.Bundle;
import android.view.View;

import com.pelletro.setrules.R;
import com.pelletro.setrules.Utils.BaseActivity;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class Set_main extends BaseActivity implements TitleBarView.onItemClickListener {


    private TitleBarView mSetMainTitlebar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_main);
        init();
    }

    /**
     * Must run after setContentView, since findViewById needs the inflated layout.
     */
    public void init() {
        mSetMainTitlebar = findViewById(R.id.set_main_titlebar);
        mSetMainTitlebar.setOnItemClickListener(this);
    }

    @Override
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onMenuClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }
}
