/*
 * Shared base for the app's screens, and the order of its setup is the contract for subclasses.
 * onCreate sets the layout from getViewId, looks up optional title-bar views by fixed ids, binds
 * ButterKnife, wires the back arrow and creates the loading dialog. It then passes intent extras
 * to onGetBundle, optionally registers with EventBus, pads the title bar under a translucent
 * status bar, and calls init last. The helpers for navigation, results, toasts and loading dialogs
 * pair each start or finish with a slide animation, and can be called from any thread where they
 * post to the UI thread.
 */
package com.library.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.library.R;
import com.library.constant.EventCenter;
import com.library.utils.Dp2PxUtil;
import com.library.widget.DialogLoading;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * These title-bar views come from fixed ids and stay null when a layout lacks them, so every
     * use below checks for null first.
     */
    protected ImageView mIvBack;
    protected TextView mTvTitle;
    protected LinearLayout mllTitle;
    /**
     * Set to this in onCreate; fragments and dialogs use it as their context.
     */
    protected BaseActivity mContext;
    /**
     * A single toast is reused, so a new message replaces the one on screen instead of queuing
     * behind it.
     */
    private Toast mToast;

    private DialogLoading mLoading;

    /**
     * 传递过来的值
     *
     * @param bundle
     */
    protected abstract void onGetBundle(Bundle bundle);

    /**
     * Layout resource passed to setContentView at the start of onCreate.
     */
    protected abstract int getViewId();

    /**
     * Runs last in onCreate, after views are bound, extras are delivered and the EventBus
     * registration is done.
     */
    protected abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getViewId());
        // The lookups must follow setContentView; findViewById returns null for ids the layout
        // does not contain.
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mllTitle = (LinearLayout) findViewById(R.id.ll_title);
        ButterKnife.bind(this);
        setBackClick();
        // mContext has to be assigned before the loading dialog is built with it.
        mContext = this;
        mLoading = new DialogLoading(mContext);

        // onGetBundle runs only when the intent carries extras, so a subclass must also cope with
        // its fields never being set.
        if (getIntent() != null && getIntent().getExtras() != null)
            onGetBundle(getIntent().getExtras());

        // onDestroy unregisters under the same check, so the override must return the same value
        // for the whole life of the activity.
        if (isBindEventBusHere())
            EventBus.getDefault().register(this);

        if (isNeedSetTitle()) {
            setTopTitle();
        }
        init(savedInstanceState);
    }

    protected boolean isNeedSetTitle() {
        return true;
    }

    /**
     * is need bind eventbus
     *
     * @return default false
     */
    protected boolean isBindEventBusHere() {
        return false;
    }


    /**
     * Receives EventCenter events on the main thread, but only while registered, which requires
     * isBindEventBusHere to return true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenter event) {
        if (event != null) {
            onEventComing(event);
        }
    }

    /**
     * Default does nothing; subclasses override it to react to non-null events.
     */
    protected void onEventComing(EventCenter event) {

    }

    /**
     * The back arrow calls the overridden finish, so it closes with the slide-right animation.
     */
    private void setBackClick() {

        if (mIvBack != null) {
            mIvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public void setTopTitle() {


        // A translucent status bar draws over the content, so the title bar's top padding grows by
        // the status-bar height; with 8px padding and a 24px status bar it becomes 32px. Calling
        // this again would add the height a second time.
        if (mllTitle != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            mllTitle.setPadding(
                    mllTitle.getPaddingLeft(),
                    Dp2PxUtil.getStatusBarHeight(mContext) + mllTitle.getPaddingTop(),
                    mllTitle.getPaddingRight(),
                    mllTitle.getPaddingBottom()
            );
        }
    }

    public void setStatusBarColor() {

    }

    @Override
    public void setTitle(int resId) {
        // getString returns a String, so this resolves to the String overload below and writes to
        // the title TextView, not the window title.
        setTitle(getString(resId));
    }

    public void setBackVisible() {

        if (mIvBack != null) {
            mIvBack.setVisibility(View.VISIBLE);
        }
    }

    public void setTitle(final String title) {

        // Posting through runOnUiThread makes this callable from background threads; on the main
        // thread it runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mTvTitle != null) {
                    mTvTitle.setText(title);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public void finishSimple() {
        super.finish();
    }

    public void finishResult(Intent data) {
        // The result is set before finishing so the caller's onActivityResult receives RESULT_OK
        // and the data.
        setResult(RESULT_OK, data);
        finish();
    }

    public void finishResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it is not left attached to a destroyed
        // window.
        dismissLoading();
        if (isBindEventBusHere())
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * The bundle is optional, and the slide-left animation is applied right after the start.
     */
    public void startActivity(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);

    }

    public void startForResult(Bundle bundle, int requestCode, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void showToast(int stringId) {
        showToast(getString(stringId));
    }

    public void showToast(final Object message) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The first call creates a centred short toast; later calls only change its text
                // and duration and show it again.
                if (mToast == null) {
                    // Concatenating with "" turns any object into text, and a null message becomes
                    // "null".
                    mToast = Toast.makeText(mContext, "" + message, Toast.LENGTH_SHORT);
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                } else {
                    mToast.setText("" + message);
                    mToast.setDuration(Toast.LENGTH_SHORT);
                }
                mToast.show();
            }
        });
    }

    public void showLoading() {
        // Does nothing while the dialog is already showing, so the message of a visible dialog is
        // never replaced.
        if (mLoading != null && !mLoading.isShowing()) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Clears any message left from an earlier showLoading(String).
                    mLoading.setText("");
                    mLoading.show();
                }
            });
        }
    }

    public void showLoading(final String message) {
        if (mLoading != null && !mLoading.isShowing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mLoading.setText(message);
                    mLoading.show();
                }
            });

        }
    }

    public void dismissLoading() {
        // A no-op when the dialog is hidden, which is why onDestroy can call it unconditionally.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

}
