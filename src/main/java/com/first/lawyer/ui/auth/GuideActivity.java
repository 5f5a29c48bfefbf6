/*
 * Shows the guide layout without a title bar. The start button opens login and finishes this
 * screen, so pressing back from login does not return here.
 */
package com.first.lawyer.ui.auth;

import android.os.Bundle;
import android.view.View;

import com.first.lawyer.R;
import com.library.activity.BaseActivity;

/**
 * 引导页, shown once after the first install. Its button opens the login screen.
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        findViewById(R.id.tv_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(null, LoginActivity.class);
                // Finishing removes the guide from the back stack.
                finish();
            }
        });
    }

    @Override
    protected boolean isNeedSetTitle() {
        return false;
    }
}
