/*
 * Hosts three fragment pages in one container and switches between them from a bottom navigation
 * bar, opening on the rules page. onCreate binds the views first and then builds the pages and the
 * listener, because setMenu uses the bound navigation view. A back press is offered to the rules
 * page first while one of that page's views is visible. A second press within two seconds of the
 * recorded one goes to the default back handling.
 */
package com.pelletro.setrules;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.pelletro.setrules.Page.HisRules;
import com.pelletro.setrules.Page.Set;
import com.pelletro.setrules.Page.Tools;
import com.pelletro.setrules.Utils.BaseActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity extends BaseActivity {
    private FrameLayout mIdMainFramelayout;
    private BottomNavigationView mNavigation;
    private long backPressedTime;
    /**
     * Milliseconds. A back press closer than this to the recorded press skips the rules page and
     * goes to the default handler.
     */
    private static final int EXIT_TIMEOUT = 2000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        init();
        setMenu();
    }

    /**
     * Each page is created once in setMenu and reused, so switching tabs swaps these same
     * instances into the container instead of building new ones.
     */
    private HisRules hisrules;
    private Set set;
    private Tools tools;

    private void setMenu() {
        hisrules = new HisRules();
        set = new Set();
        tools = new Tools();
        mNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.id_menu_rules:
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.id_main_framelayout, hisrules)
                                .commitAllowingStateLoss();
                        break;
                    case R.id.id_menu_tools:
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.id_main_framelayout, tools)
                                .commitAllowingStateLoss();
                        break;
                    case R.id.id_menu_mine:
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.id_main_framelayout, set)
                                .commitAllowingStateLoss();
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        // This is set after the listener so that the selection triggers it and places the rules
        // page in the container at start.
        mNavigation.setSelectedItemId(R.id.id_menu_rules);
    }

    public void init(){
        mIdMainFramelayout = findViewById(R.id.id_main_framelayout);
        mNavigation = findViewById(R.id.navigation);
    }

    @Override
    public void onBackPressed() {
        // Example: with backPressedTime at 10000, a press at 11500 is within 2000 ms and goes
        // straight to the default handler. A press at 12500 records the new time and is offered to
        // the rules page first.
        if (System.currentTimeMillis() - backPressedTime > EXIT_TIMEOUT) {
            backPressedTime = System.currentTimeMillis();
            if(hisrules.mRulesRela01.getVisibility()==View.VISIBLE){
                hisrules.onback();
            }else{
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

}
