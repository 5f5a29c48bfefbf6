/*
 * Covers the settings area. The feedback form has a 200-character limit, the know-more list opens
 * a web page, and keep-screen-on is stored in Hawk and applied to windows on resume. The version
 * screen offers an update file, the password change checks its fields and then requires a fresh
 * login, and two ringtone settings decide what the push receiver plays. fromSettings starts
 * SetActivity, clicks one row and returns the screen it started. Playback is observed through a
 * ShadowMediaPlayer info provider that records each data source in order.
 */
package com.first.lawyer.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.first.lawyer.AppTestSupport;
import com.first.lawyer.R;
import com.first.lawyer.jgreceiver.PushReceiver;
import com.first.lawyer.ui.MainActivity;
import com.first.lawyer.ui.auth.LoginActivity;
import com.library.activity.WebViewActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Feedback, know more, keep screen on, version, change password and rings. */
public class SettingsTest extends AppTestSupport {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static boolean keptOn(Activity a) {
        // The flags word holds many bits, so the keep-on bit is tested with a mask.
        return (a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    /** SetActivity, then the screen its row opens. */
    private static <T extends Activity> T fromSettings(int row) throws Exception {
        // Each call starts a fresh SetActivity.
        SetActivity set = start(SetActivity.class, null);
        click(set, row);
        return follow(set);
    }

    @Test
    public void feedbackCountsCutsAndSubmits() throws Exception {
        login(LAWYER);
        FeedBackActivity a = start(FeedBackActivity.class, null);
        waitFor(() -> text(a, R.id.tv_phone).contains("400-800-1234"));
        // The counter shows remaining characters out of 200, so empty text reads 200/200.
        assertEquals("200/200", text(a, R.id.tv_toast));
        click(a, R.id.tv_submit);
        assertEquals("请输入内容", toast());

        StringBuilder s = new StringBuilder();
        // Builds 201 digits, one past the limit. The field keeps 200 of them, the counter reaches
        // 0, and a toast warns.
        for (int i = 0; i < 201; i++) s.append(i % 10);
        type(a, R.id.et_content, s.toString());
        assertEquals(200, text(a, R.id.et_content).length());
        assertEquals("0/200", text(a, R.id.tv_toast));
        assertEquals("输入的字数超过了限制", toast());
        type(a, R.id.et_content, "接单提醒声音太小");
        // The eight-character text leaves 192 of 200.
        assertEquals("192/200", text(a, R.id.tv_toast));

        click(a, R.id.tv_submit);
        waitFor(a::isFinishing);
        assertEquals("提交成功", toast());
        // The submitted text is stored as the first entry of the lawyer's feedback list.
        assertEquals("接单提醒声音太小", server.lawyer(LAWYER).getAsJsonArray("feedBacks").get(0).getAsString());
    }

    @Test
    public void knowMoreOpensTheNews() throws Exception {
        login(LAWYER);
        KnowMoreActivity a = start(KnowMoreActivity.class, null);
        RecyclerView list = (RecyclerView) a.findViewById(R.id.list);
        // Three entries are seeded. The second row opens a web screen whose title and HTML body
        // come from that entry, loaded through loadDataWithBaseURL.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        WebViewActivity web = follow(a);
        assertEquals("平台服务规范", text(web, R.id.tv_title));
        assertTrue(shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data
                .startsWith("<h3>服务规范</h3>"));
    }

    @Test
    public void keepScreenOnIsStoredAndAppliedOnResume() throws Exception {
        login(LAWYER);
        ActivityController<SetActivity> c = Robolectric.buildActivity(SetActivity.class).setup();
        // Screen-on is the default. The Hawk defaults below are the opposite of the expected
        // values, so a missing key fails the check.
        assertTrue(keptOn(c.get()));
        click(c.get(), R.id.iv_keep_screen_on);
        assertFalse(Hawk.get("hawk_keep_screen_on", true));
        c.pause().resume();
        // The cleared flag takes effect on resume rather than on the click, and screens started
        // later also leave it off.
        assertFalse(keptOn(c.get()));
        assertFalse(keptOn(start(KnowMoreActivity.class, null)));

        click(c.get(), R.id.iv_keep_screen_on);
        assertTrue(Hawk.get("hawk_keep_screen_on", false));
        c.pause().resume();
        assertTrue(keptOn(c.get()));
    }

    @Test
    public void versionShowsTheServersDateAndOffersTheUpdate() throws Exception {
        login(LAWYER);
        VersionActivity a = fromSettings(R.id.rl_version);
        assertEquals("1.0", text(a, R.id.tv_version));
        waitFor(() -> text(a, R.id.tv_time).equals("2024-06-01"));
        // The update dialog appears without any click. Its right button sends a VIEW intent for
        // the file's URL, which is then requested to prove the server serves it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.base() + "files/lawyer-v2.apk", view.getDataString());
        assertEquals(200, ((HttpURLConnection) new URL(view.getDataString()).openConnection()).getResponseCode());
    }

    @Test
    public void changePasswordChecksChangesAndLogsInAgain() throws Exception {
        login(LAWYER);
        ChangePawdActivity a = fromSettings(R.id.rl_change_pawd);
        // Each row is old password, new password, repeated password and the expected toast. Each
        // row moves the first failing check along. The last row passes every local check and fails
        // only at the server on a wrong old password, which is why the toast is awaited.
        String[][] steps = {
                {"", "", "", "请输入密码"},
                {"12345", "", "", "请输入正确的密码(6~16位)"},
                {"123456", "", "", "请再次输入密码"},
                {"123456", "12345", "", "请输入正确的密码(6~16位)"},
                {"123456", "654321", "", "请再次输入密码"},
                {"123456", "654321", "654320", "两次输入的密码不一致，请重新输入"},
                {"1234567", "654321", "654321", "原密码错误"},
        };
        for (String[] s : steps) {
            type(a, R.id.et_old_pawd, s[0]);
            type(a, R.id.et_new_pawd1, s[1]);
            type(a, R.id.et_new_pawd2, s[2]);
            click(a, R.id.tv_confirm);
            waitFor(() -> s[3].equals(toast()));
        }
        // The new passwords from the last row remain in the fields; only the old password is
        // corrected.
        type(a, R.id.et_old_pawd, "123456");
        click(a, R.id.tv_confirm);
        waitFor(a::isFinishing);
        assertEquals("修改密码成功,请重新登录", toast());
        Intent next = shadowOf(a).peekNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Success finishes the screen and restarts login in a new, cleared task.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        LoginActivity login = follow(a);
        type(login, R.id.et_pawd, "654321");
        click(login, R.id.tv_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Logging in with the new password reaches MainActivity, showing the change was saved on
        // the server.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ringsOffOnChosenStoredAndPlayed() throws Exception {
        login(LAWYER);
        List<DataSource> played = new ArrayList<>();
        // Every data source given to a MediaPlayer is recorded in order, so played.size() counts
        // the sounds started.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            played.add(ds);
            return new ShadowMediaPlayer.MediaInfo();
        });
        // Raw sounds are addressed as android.resource URIs built from the package name and the
        // raw resource id.
        String res = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/";
        DataSource ring1 = DataSource.toDataSource(res + R.raw.ring1), ring3 = DataSource.toDataSource(res + R.raw.ring3);
        PushReceiver receiver = new PushReceiver();

        NewOrderCallRingtoneSetActivity a = fromSettings(R.id.rl_new_order_ling_ringtone);
        click(a, R.id.iv3);
        // Picking ring 3 previews it at once, then stores "3" in Hawk and on the server; a
        // new-order push then plays it.
        assertEquals(ring3, played.get(0));
        waitFor(() -> "3".equals(Hawk.get("hawk_new_order_ring")));
        assertEquals("3", server.lawyer(LAWYER).get("newOrderRing").getAsString());
        receiver.playSound("new");
        assertEquals(ring3, played.get(1));

        // Switching off stores "-1". While it is off, choosing another ring and receiving a push
        // play nothing, so the count stays at 2.
        click(a, R.id.iv_ring);
        waitFor(() -> "-1".equals(Hawk.get("hawk_new_order_ring")));
        assertEquals("-1", server.lawyer(LAWYER).get("newOrderRing").getAsString());
        click(a, R.id.iv2);
        receiver.playSound("new");
        assertEquals(2, played.size());

        // Switching on again stores "0", and a push then plays ring1.
        click(a, R.id.iv_ring);
        waitFor(() -> "0".equals(Hawk.get("hawk_new_order_ring")));
        receiver.playSound("new");
        assertEquals(ring1, played.get(2));

        // the continue-ask ring is a setting of its own
        NewOrderCallRingtoneSetActivity old = fromSettings(R.id.rl_continue_order_ling_ringtone);
        // The continue-ask screen writes its own Hawk key and server field, leaves the new-order
        // value at "0", and an "old" push plays its ring.
        click(old, R.id.iv4);
        waitFor(() -> "4".equals(Hawk.get("hawk_repeat_order_ring")));
        assertEquals("4", server.lawyer(LAWYER).get("regetOrderRing").getAsString());
        assertEquals("0", server.lawyer(LAWYER).get("newOrderRing").getAsString());
        receiver.playSound("old");
        assertEquals(DataSource.toDataSource(res + R.raw.ring4), played.get(played.size() - 1));
    }
}
