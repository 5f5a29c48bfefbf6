/*
 * Drives the registration and forgotten-password screens under Robolectric against the test
 * server: each flow types into fields, clicks, and follows the intent that was started to the next
 * screen. smsCode and setPawd bundle the steps the flows share. smsCode requests a code that the
 * server records by phone. setPawd fills both password fields and confirms. After the UI steps,
 * the tests check the server's lawyer records and the session saved in Hawk, so each assertion
 * needs the earlier screen to have sent its request.
 */
package com.first.lawyer.ui.auth;

import static com.first.lawyer.ui.auth.SplashAndLoginTest.next;
import static com.first.lawyer.ui.auth.SplashAndLoginTest.target;
import static com.first.lawyer.ui.auth.SplashAndLoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.first.lawyer.AppTestSupport;
import com.first.lawyer.R;
import com.first.lawyer.api.Api;
import com.first.lawyer.dto.LoginDto;
import com.library.activity.WebViewActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** Registration and forgotten password. */
public class RegistrationTest extends AppTestSupport {
    /**
     * A phone with no account on the test server yet, so registration can create it; the reset
     * test uses LAWYER, an existing account.
     */
    private static final String NEW_PHONE = "13912345678";

    /** Asks for the SMS code on the screen and types the one the server sent. */
    private static String smsCode(Activity activity, String phone) {
        // The phone must be typed before the code button is pressed, because the request carries
        // that phone and server.smsCode looks the code up by the same number.
        type(activity, R.id.et_phone, phone);
        click(activity, R.id.tv_get_code);
        // The code request is asynchronous, and server.smsCode(phone) stays null until the server
        // has recorded it.
        waitFor(() -> server.smsCode(phone) != null);
        type(activity, R.id.et_code, server.smsCode(phone));
        return server.smsCode(phone);
    }

    /**
     * Builds SetPawdActivity from the intent the previous screen started, so its phone and from
     * extras decide whether it registers or resets. It returns the screen after confirming so the
     * caller can read toasts or the next intent.
     */
    private static Activity setPawd(Intent intent, String pawd1, String pawd2) {
        Activity set = Robolectric.buildActivity(SetPawdActivity.class, intent).setup().get();
        type(set, R.id.et_pawd1, pawd1);
        type(set, R.id.et_pawd2, pawd2);
        click(set, R.id.tv_confirm);
        return set;
    }

    @Test
    public void registrationThroughSetPawdToCertification() throws Exception {
        // Walks the whole sign-up chain: Next is blocked without the agreement box, the code
        // button counts down, a wrong code and mismatched passwords are refused, and a match
        // creates the account and opens certification.
        Activity login = start(LoginActivity.class, null);
        click(login, R.id.tv_register);
        Activity register = follow(login);
        // Next with the agreement box unticked only shows tv_remind and starts nothing.
        click(register, R.id.tv_next);
        assertEquals(View.VISIBLE, register.findViewById(R.id.tv_remind).getVisibility());
        assertNull(shadowOf(register).getNextStartedActivity());

        String code = smsCode(register, NEW_PHONE);
        TextView getCode = register.findViewById(R.id.tv_get_code);
        // The countdown starts only after the request, so the test waits for the disabled state
        // before checking that the label is a seconds count, e.g. 60s.
        waitFor(() -> !getCode.isEnabled());
        assertTrue(getCode.getText().toString().matches("\\d+s"));
        // Advancing the main looper 61 s runs the countdown out with a second to spare, which
        // re-enables the button and restores its default label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(getCode.isEnabled());
        assertEquals("获取验证码", getCode.getText().toString());

        ((CheckBox) register.findViewById(R.id.cb_read)).setChecked(true);
        // Picks a code that surely differs from the real one: if the server sent 000000, 111111 is
        // typed instead.
        type(register, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(register, R.id.tv_next);
        // With the box ticked, tv_remind hides even though the code is wrong; the server's
        // rejection comes back as a toast.
        assertEquals(View.GONE, register.findViewById(R.id.tv_remind).getVisibility());
        waitFor(() -> "验证码错误".equals(toast()));

        type(register, R.id.et_code, code);
        click(register, R.id.tv_next);
        // This same intent later goes to setPawd and to receiveResult, which matches the result to
        // this request.
        Intent intent = next(register);
        assertEquals(SetPawdActivity.class.getName(), target(intent));
        assertEquals("RegisterActivity", intent.getStringExtra("from"));

        // Mismatched passwords are caught on the screen, so the toast is checked at once without
        // waiting.
        Activity set = setPawd(intent, "abc123", "abc124");
        assertEquals("两次输入的密码不一致，请重新输入", toast());
        type(set, R.id.et_pawd2, "abc123");
        click(set, R.id.tv_confirm);
        Intent cert = next(set);
        assertEquals(LawyerCertificationActivity.class.getName(), target(cert));
        // The account exists only now, stored with the typed password and auditStatus 0.
        assertEquals("abc123", server.lawyer(NEW_PHONE).get("password").getAsString());
        assertEquals(0, server.lawyer(NEW_PHONE).get("auditStatus").getAsInt());
        LoginDto dto = (LoginDto) cert.getSerializableExtra("LoginDto");
        // The session from registration is already in Hawk before certification opens.
        assertEquals(dto.getSessionId(), Hawk.get("hawk_session_id"));
        assertEquals(NEW_PHONE, cert.getStringExtra("phone"));

        // The certification's RESULT_OK closes the chain.
        shadowOf(set).receiveResult(cert, Activity.RESULT_OK, null);
        // SetPawdActivity passes RESULT_OK to its own caller; handing that result to
        // RegisterActivity then finishes it too.
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        shadowOf(register).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(register.isFinishing());
    }

    @Test
    public void agreementOpensWebView() {
        Activity register = start(RegisterActivity.class, null);
        click(register, R.id.tv_agreement);
        Intent intent = next(register);
        assertEquals(WebViewActivity.class.getName(), target(intent));
        assertEquals("律师注册协议", intent.getStringExtra("title"));
        // The agreement text travels inline in the content extra and includes its own title.
        assertTrue(intent.getStringExtra("content").contains("律师注册协议"));
    }

    @Test
    public void registeredPhoneIsRefused() {
        // Extras as RegisterActivity sends them, but with LAWYER, a phone the server already
        // holds, so the create request is refused and certification never opens.
        Bundle b = new Bundle();
        b.putString("phone", LAWYER);
        b.putString("from", "RegisterActivity");
        Activity set = setPawd(new Intent().putExtras(b), "abc123", "abc123");
        waitFor(() -> "该手机号已注册".equals(toast()));
        assertNull(shadowOf(set).getNextStartedActivity());
    }

    @Test
    public void forgottenPasswordIsReplaced() throws Exception {
        Activity login = start(LoginActivity.class, null);
        click(login, R.id.tv_forget_pawd);
        Activity forget = follow(login);
        smsCode(forget, LAWYER);
        click(forget, R.id.tv_next);
        Intent intent = next(forget);
        assertEquals(SetPawdActivity.class.getName(), target(intent));
        assertEquals("ForgetPawdActivity", intent.getStringExtra("from"));
        assertEquals(LAWYER, intent.getStringExtra("phone"));

        Activity set = setPawd(intent, "654321", "654321");
        // For a reset, SetPawdActivity finishes itself with RESULT_OK instead of opening
        // certification.
        waitFor(set::isFinishing);
        assertEquals("修改密码成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        shadowOf(forget).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(forget.isFinishing());

        // Real logins prove the change: the new password gets 200, while the old 123456 now gets
        // an error code.
        assertEquals(200, Api.AUTH_API.login(LAWYER, "654321").execute().body().getCode());
        assertEquals(5000005, Api.AUTH_API.login(LAWYER, "123456").execute().body().getCode());
    }
}
