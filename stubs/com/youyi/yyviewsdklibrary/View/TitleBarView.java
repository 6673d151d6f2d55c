// Stand-in for the yyviewsdklibrary SDK: title bar with back control, title and a text or icon menu.
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.youyi.yyviewsdklibrary.R;

public class TitleBarView extends RelativeLayout {
    public interface onItemClickListener {
        void onBackClick(View v);

        void onMenuClick(View v);

        void onTitleClick(View v);
    }

    private final TextView mBack;
    private final TextView mTitle;
    private final ImageView mIvMenu;
    private onItemClickListener mListener;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        String title = a.getString(R.styleable.TitleBarView_tbv_title);
        String menuText = a.getString(R.styleable.TitleBarView_tbv_menu_text);
        Drawable icon = a.getDrawable(R.styleable.TitleBarView_tbv_menu_icon);
        boolean showBack = a.getBoolean(R.styleable.TitleBarView_tbv_show_back, true);
        a.recycle();

        setBackgroundColor(Color.parseColor("#6200EE"));
        setMinimumHeight(dp(48));
        mBack = text(R.id.title_bar_back, "<");
        mBack.setVisibility(showBack ? VISIBLE : GONE);
        mBack.setOnClickListener(v -> {
            if (mListener != null) mListener.onBackClick(v);
        });
        mTitle = text(R.id.title_bar_title, title);
        mTitle.setOnClickListener(v -> {
            if (mListener != null) mListener.onTitleClick(v);
        });
        TextView menu = text(R.id.title_bar_menu, menuText);
        menu.setVisibility(menuText == null ? GONE : VISIBLE);
        mIvMenu = new ImageView(context);
        mIvMenu.setId(R.id.title_bar_iv_menu);
        mIvMenu.setImageDrawable(icon);
        mIvMenu.setVisibility(icon == null ? GONE : VISIBLE);
        mIvMenu.setPadding(dp(12), dp(12), dp(12), dp(12));
        OnClickListener menuClick = v -> {
            if (mListener != null) mListener.onMenuClick(v);
        };
        menu.setOnClickListener(menuClick);
        mIvMenu.setOnClickListener(menuClick);

        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        right.addView(menu);
        right.addView(mIvMenu, dp(48), dp(48));
        addView(mBack, params(ALIGN_PARENT_LEFT));
        addView(mTitle, params(CENTER_IN_PARENT));
        addView(right, params(ALIGN_PARENT_RIGHT));
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void showBack(boolean show) {
        mBack.setVisibility(show ? VISIBLE : GONE);
    }

    public void showIvMenu(boolean show) {
        mIvMenu.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    private TextView text(int id, String s) {
        TextView tv = new TextView(getContext());
        tv.setId(id);
        tv.setText(s);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(18);
        tv.setPadding(dp(16), dp(12), dp(16), dp(12));
        return tv;
    }

    private LayoutParams params(int rule) {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(rule);
        lp.addRule(CENTER_VERTICAL);
        return lp;
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }
}
