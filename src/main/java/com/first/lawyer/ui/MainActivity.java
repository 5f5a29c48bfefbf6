/*
 * Hosts both main tabs in one container: each fragment is added once, and tabs switch by show and
 * hide, so each fragment keeps its state. init hands on the push that onGetBundle read, so that
 * call must come first. The keep-screen-on setting is read again on every resume.
 */
package com.first.lawyer.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.first.lawyer.R;
import com.first.lawyer.dto.PushDto;
import com.first.lawyer.ui.main.MainFragment;
import com.first.lawyer.ui.main.MessageActivity;
import com.first.lawyer.ui.mine.MineFragment;
import com.library.activity.BaseActivity;
import com.orhanobut.hawk.Hawk;

/**
 * 主页: MainFragment (接单) and MineFragment (我的), switched by the two tabs. A push that opened
 * the app arrives under "PushDto" and is handed to MainFragment. The title bar opens the messages.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private PushDto pushDto;
    private Fragment mainFragment;
    private Fragment mineFragment;
    private TextView tvTabMain;
    private TextView tvTabMine;

    @Override
    public void onResume() {
        super.onResume();
        // The window stays lit unless the saved setting is false, and a missing setting counts as
        // true. It is checked on each resume, so a change made on another screen applies on
        // return.
        if (Hawk.get("hawk_keep_screen_on", true)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Null when the app was not opened from a push, and MainFragment.getIntance then receives
        // null.
        pushDto = (PushDto) bundle.getSerializable("PushDto");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.app_name);
        TextView tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setText("消息");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(this);
        tvTabMain = (TextView) findViewById(R.id.tv_tab_main);
        tvTabMine = (TextView) findViewById(R.id.tv_tab_mine);
        tvTabMain.setOnClickListener(this);
        tvTabMine.setOnClickListener(this);

        // After a recreate the system has restored both fragments already.
        mainFragment = getSupportFragmentManager().findFragmentByTag("main");
        mineFragment = getSupportFragmentManager().findFragmentByTag("mine");
        // Only a fresh start adds the fragments, because adding them again after a restore would
        // stack duplicates in fl_content. Checking mainFragment alone is enough, since both
        // fragments are added in one transaction.
        if (mainFragment == null) {
            mainFragment = MainFragment.getIntance(pushDto);
            mineFragment = new MineFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, mainFragment, "main")
                    .add(R.id.fl_content, mineFragment, "mine")
                    .commit();
        }
        // Starts on the order tab, also after a recreate.
        showTab(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // The messages screen gets no bundle.
                startActivity(null, MessageActivity.class);
                break;
            case R.id.tv_tab_main:
                showTab(true);
                break;
            case R.id.tv_tab_mine:
                showTab(false);
                break;
        }
    }

    /**
     * Marks the matching tab label, shows one fragment and hides the other. Neither is removed, so
     * both keep their views. For example, main=false selects tvTabMine and shows mineFragment.
     */
    private void showTab(boolean main) {
        tvTabMain.setSelected(main);
        tvTabMine.setSelected(!main);
        getSupportFragmentManager().beginTransaction()
                .show(main ? mainFragment : mineFragment)
                .hide(main ? mineFragment : mainFragment)
                .commit();
    }
}
