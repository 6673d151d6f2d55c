package com.pelletro.setrules.Utils;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelletro.setrules.SetRulesApplication;

/**
 * Base of the app's screens: each registers with the application while alive, so exit() can finish it.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SetRulesApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        SetRulesApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
