/*
 * Checks the 我的 tab of the main screen. It covers the profile the tab loads, its reload after a
 * server-side change when the activity resumes, the screen each entry row opens, and logout
 * clearing the local session and invalidating it on the server. mine() builds MainActivity,
 * switches to the tab, and returns the fragment's root view. destroy() tears that activity down
 * after each test.
 */
package com.first.lawyer.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.first.lawyer.AppTestSupport;
import com.first.lawyer.R;
import com.first.lawyer.api.Api;
import com.first.lawyer.jgreceiver.JPushUtil;
import com.first.lawyer.ui.MainActivity;
import com.first.lawyer.ui.auth.LoginActivity;
import com.library.http.Http;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** 我的 profile and entries, and 退出登录. */
public class MineTest extends AppTestSupport {

    private ActivityController<MainActivity> main;

    /** MainActivity on its 我的 tab, as the lawyer reaches it. */
    private View mine() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.tv_tab_mine);
        MineFragment f = null;
        // The fragment is found by type among those the manager holds; if none matches, f stays
        // null and getView throws.
        for (Object o : main.get().getSupportFragmentManager().getFragments()) {
            if (o instanceof MineFragment) f = (MineFragment) o;
        }
        return f.getView();
    }

    /** MainFragment stays registered on the shared EventBus until destroyed. */
    @After
    public void destroy() {
        // The null check covers tests that never opened the tab.
        if (main != null) main.pause().stop().destroy();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void profileRefetchedOnResumeAndEntriesOpen() throws Exception {
        String sid = login(LAWYER).getSessionId();
        View root = mine();
        waitFor(() -> "王明".equals(text(root, R.id.tv_name)));
        assertEquals(LAWYER, text(root, R.id.tv_phone));
        // the photo itself on its first load, not a crossfade that the round view draws as the placeholder
        ImageView avatar = (ImageView) root.findViewById(R.id.iv_avatar);
        waitFor(() -> avatar.getDrawable() instanceof GlideDrawable);

        // the name changes on the server (a new certification), the next resume shows it
        Api.AUTH_API.saveAuths(sid, "李", "四", "110101199001011234", "某律所", "2015-06", "北京市", "北京市", "东城区",
                "1", null, null, "k1", "k2", "http://127.0.0.1:18080/files/none", "k3").execute();
        // The pause and resume cycle is what triggers the profile re-fetch; nothing else refreshes
        // the view here.
        main.pause().resume();
        waitFor(() -> "李四".equals(text(root, R.id.tv_name)));

        // Parallel arrays: the row at each index must start the screen at the same index, checked
        // in turn through the shadow's queue of started activities.
        int[] ids = {R.id.rl_my_order, R.id.rl_my_balance, R.id.rl_my_bank_card, R.id.rl_problem_feedback,
                R.id.rl_know_more, R.id.rl_set};
        Class<?>[] screens = {MyOrderActivity.class, MyBlanceActivity.class, MyBankCardActivity.class,
                FeedBackActivity.class, KnowMoreActivity.class, SetActivity.class};
        for (int i = 0; i < ids.length; i++) {
            root.findViewById(ids[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(main.get()).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        String sid = login(LAWYER).getSessionId();
        // Sets a push alias so that logout runs with one in place.
        JPushUtil.get().setAlias("6");
        View root = mine();
        root.findViewById(R.id.tv_out_login).performClick();
        // Logout completes asynchronously, so the test waits until an activity start has been
        // queued.
        waitFor(() -> shadowOf(main.get()).peekNextStartedActivity() != null);

        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The mask ignores any other flags on the intent and requires both the new-task and
        // clear-task flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertEquals("", Hawk.get("hawk_session_id"));
        // The default true makes a missing key fail, so the flag must have been stored as false.
        assertFalse(Hawk.get("hawk_has_login", true));
        assertEquals("", Http.sessionId);
        // The old session id must now be refused by the server with this error code.
        assertEquals(5000001, Api.MINE_API.getUserInfo(sid).execute().body().getCode());
    }
}
