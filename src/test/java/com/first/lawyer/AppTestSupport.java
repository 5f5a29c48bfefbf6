package com.first.lawyer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.first.lawyer.api.Api;
import com.first.lawyer.dto.LoginDto;
import com.library.http.Http;
import com.orhanobut.hawk.Hawk;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Shared by the app's tests: the backend stand-in on the port of the app's base URL, reset to
 * its seed before each test, a lawyer logged in as LoginActivity leaves one, and waiting on the
 * main looper, where the network callbacks arrive.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    /** The seeded lawyers (password 123456), see stubs/server/seed.json. */
    protected static final String NOT_CERTIFIED = "13800000001";
    protected static final String APPROVED_UNSEEN = "13800000005";
    protected static final String LAWYER = "13800000006";

    protected static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = BackendServer.start(18080);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    /** Idles the main looper until the condition holds, for at most 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs the lawyer in on the server and stores what LoginActivity stores. */
    protected static LoginDto login(String phone) throws Exception {
        LoginDto dto = Api.AUTH_API.login(phone, "123456").execute().body().getData();
        Hawk.put("hawk_phone", phone);
        Hawk.put("hawk_password", "123456");
        Hawk.put("hawk_session_id", dto.getSessionId());
        Hawk.put("hawk_has_login", true);
        Hawk.put("hawk_new_order_ring", dto.getNewOrderRing());
        Hawk.put("hawk_repeat_order_ring", dto.getRegetOrderRing());
        Http.sessionId = dto.getSessionId();
        return dto;
    }

    protected static <T extends Activity> T start(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
