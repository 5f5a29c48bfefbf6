/*
 * Checks where the splash screen routes, the guide, and the login screen's checks and outcomes. It
 * also holds the static helpers next, target and type, which RegistrationTest imports. route
 * starts a splash and advances the main looper by the splash delay to capture the intent it
 * starts. The login tests type a phone and password, click, and inspect the started intent and the
 * Hawk keys written on login.
 */
package com.first.lawyer.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.first.lawyer.AppTestSupport;
import com.first.lawyer.R;
import com.first.lawyer.dto.LoginDto;
import com.first.lawyer.dto.PushDto;
import com.first.lawyer.ui.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Splash routing, guide and login. */
public class SplashAndLoginTest extends AppTestSupport {

    /** The screen the splash opens after its 1.5 s. */
    private static Intent route(Bundle extras) {
        // Nothing may start before the delay, so an early jump fails here.
        Activity splash = start(SplashActivity.class, extras);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Advancing exactly the splash's 1.5 s is enough for it to start the next screen and
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Waits for the activity to start another one and returns its intent. */
    static Intent next(Activity activity) {
        // peek leaves the intent queued, so the following get returns and consumes that same one;
        // a later next call then waits for a newer start.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static String target(Intent intent) {
        // Returns the class name so tests can compare against Class.getName() instead of a
        // ComponentName.
        return intent.getComponent().getClassName();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void splashRoutesFirstInstallThenLoggedOutThenLoggedIn() throws Exception {
        // Order matters: the first splash after install goes to the guide, and the second, with
        // the guide seen, goes to login.
        assertEquals(GuideActivity.class.getName(), target(route(null)));
        assertEquals(LoginActivity.class.getName(), target(route(null)));

        // Once logged in, the splash goes to main and passes the PushDto extra on unchanged, e.g.
        // id 7.
        login(LAWYER);
        PushDto push = new PushDto();
        push.setId("7");
        Bundle extras = new Bundle();
        extras.putSerializable("PushDto", push);
        Intent main = route(extras);
        assertEquals(MainActivity.class.getName(), target(main));
        assertEquals("7", ((PushDto) main.getSerializableExtra("PushDto")).getId());
    }

    @Test
    public void guideOpensLoginAndFinishes() {
        Activity guide = start(GuideActivity.class, null);
        click(guide, R.id.tv_start);
        // The guide starts login at once without a delay, so the started intent is read without
        // waiting.
        assertEquals(LoginActivity.class.getName(), target(shadowOf(guide).getNextStartedActivity()));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void loginChecksThePhoneAndShowsTheServersError() {
        Activity login = start(LoginActivity.class, null);
        // The password is filled but the phone is empty, so the phone check is the one that fails.
        type(login, R.id.et_pawd, "123456");
        click(login, R.id.tv_login);
        assertEquals("请输入手机号", toast());
        // A ten-digit number is refused as a malformed phone.
        type(login, R.id.et_phone, "1380000000");
        click(login, R.id.tv_login);
        assertEquals("请输入正确的手机号", toast());
        // Nothing was sent: the loading dialog of a request never showed.
        assertNull(ShadowDialog.getLatestDialog());

        type(login, R.id.et_phone, LAWYER);
        // A real phone with the wrong password reaches the server, whose error shows as a toast;
        // nothing opens and hawk_has_login stays false.
        type(login, R.id.et_pawd, "654321");
        click(login, R.id.tv_login);
        waitFor(() -> "手机号或密码错误".equals(toast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(Hawk.get("hawk_has_login", false));
    }

    @Test
    public void uncertifiedLoginOpensCertification() {
        Activity login = start(LoginActivity.class, null);
        // NOT_CERTIFIED logs in but lands on certification: the session id is stored, yet
        // hawk_has_login stays false and login stays open beneath.
        type(login, R.id.et_phone, NOT_CERTIFIED);
        type(login, R.id.et_pawd, "123456");
        click(login, R.id.tv_login);
        Intent intent = next(login);
        assertEquals(LawyerCertificationActivity.class.getName(), target(intent));
        assertEquals("LoginActivity", intent.getStringExtra("from"));
        LoginDto dto = (LoginDto) intent.getSerializableExtra("LoginDto");
        assertEquals(dto.getSessionId(), Hawk.get("hawk_session_id"));
        assertFalse(Hawk.get("hawk_has_login", false));
        assertFalse(login.isFinishing());
    }

    @Test
    public void approvedLoginOpensMainAndSavesTheSession() {
        Activity login = start(LoginActivity.class, null);
        // An approved lawyer gets the full session in Hawk: the login flag, the phone, and a
        // LoginDto whose session id matches the stored one.
        type(login, R.id.et_phone, APPROVED_UNSEEN);
        type(login, R.id.et_pawd, "123456");
        click(login, R.id.tv_login);
        assertEquals(MainActivity.class.getName(), target(next(login)));
        assertTrue(login.isFinishing());
        assertTrue(Hawk.get("hawk_has_login", false));
        assertEquals(APPROVED_UNSEEN, Hawk.get("hawk_phone"));
        assertEquals(((LoginDto) Hawk.get("hawk_logindto")).getSessionId(), Hawk.get("hawk_session_id"));
    }
}
