/*
 * Simulates JPush broadcasts to the running app and checks how the main screen, ring, vibration,
 * notifications and server orders react through an order's life. The @Before hook records every
 * MediaPlayer as a ring and lists MainActivity as the top task. push builds a PushDto, wraps it as
 * JSON in the JPush extra, broadcasts it and idles the main looper. Tests open main off duty, send
 * pushes of numbered types for a server order, and wait for panels to appear. For pushes that must
 * be ignored, settle gives them time to change nothing. Advancing the looper clock drives the grab
 * countdown and the continue-ask window.
 */
package com.first.lawyer.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.CheckBox;
import android.widget.EditText;

import com.first.lawyer.R;
import com.first.lawyer.api.Api;
import com.first.lawyer.dto.PushDto;
import com.first.lawyer.ui.MainActivity;
import com.first.lawyer.ui.auth.SplashActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** Pushes and orders, and service completion. */
public class PushOrderTest extends MainTestSupport {
    /**
     * The Robolectric application, used to send broadcasts and to get system services.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /** Every MediaPlayer the app creates, i.e. every ring played. */
    private final List<ShadowMediaPlayer> rings = new ArrayList<>();

    @Before
    public void device() {
        // The shadow player needs media info for a source before it can be prepared; this provider
        // accepts any source, so rings can start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Runs once per player created, so rings.size() counts the rings played and rings.get(0)
        // is the first.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> rings.add(shadow));
        // the app's task is on top, as on a device while it runs
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // Tests that need the app off the top replace this list, as
        // pushWithNoTaskListedRingsTheNewOrderRing does.
        task.topActivity = new ComponentName(app, MainActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    /** Sends the JPush platform's broadcast carrying a PushDto. */
    private void push(String action, int type, String id, String longTime) {
        PushDto dto = new PushDto();
        // The type selects how the app reacts. As used below: 3 is a new order, 2 the grab
        // confirmed, 7 cancelled, 6 service done, 4 a continue ask and 5 a continue ask accepted.
        dto.setTypeXgApp(type);
        dto.setId(id);
        // longTime is the grab countdown in seconds, as a string: 5 ends the offer after 5 s. It
        // is null for pushes without a countdown.
        dto.setLongTime(longTime);
        dto.setUserBn("U2024");
        dto.setTypeName("婚姻家庭");
        dto.setPhone("13912345678");
        JsonObject extra = new JsonObject();
        // The DTO is nested as a JSON string under content inside the extra's JSON, so it is
        // serialized twice.
        extra.addProperty("content", new Gson().toJson(dto));
        // Category and package aim the broadcast at the app's own receiver.
        app.sendBroadcast(new Intent(action).addCategory("com.first.lawyer").setPackage("com.first.lawyer")
                .putExtra(JPushInterface.EXTRA_EXTRA, extra.toString()));
        // Idling delivers the broadcast and runs what it posts to the main thread; network replies
        // may still be pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void push(int type, String id, String longTime) {
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, type, id, longTime);
    }

    /** Lets pending network answers arrive (for pushes that must change nothing). */
    private static void settle() throws InterruptedException {
        // Thirty rounds of idling with 10 ms sleeps, about 300 ms, let background replies land, so
        // a test can assert that nothing changed, which waiting for a condition cannot prove.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void pass(Duration time) {
        // Advances the main looper clock, firing delayed posts such as countdowns without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private MainActivity offDuty() throws Exception {
        // Waiting for the off-duty text means the fragment has loaded before any push arrives.
        MainActivity a = main(LAWYER);
        waitFor(() -> text(a, R.id.tv_work_status).equals("下班"));
        return a;
    }

    private static String state(String order) {
        return server.order(order).get("state").getAsString();
    }

    @Test
    public void newOrderIsGrabbedShownCancelledAndCompleted() throws Exception {
        MainActivity a = offDuty();
        // Picks ring 3 for new orders, which is checked below as R.raw.ring3.
        Hawk.put("hawk_new_order_ring", "3");
        String id = server.openOrder();
        push(3, id, "30");
        waitFor(() -> shown(a, R.id.ll_order_get_rob));
        assertEquals("来自U2024的新订单", text(a, R.id.tv_order_get_rob_remind));
        assertEquals(R.raw.ring3, rings.get(0).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, rings.get(0).getState());
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // The new-order push rings but does not vibrate; the grab-confirmed push later vibrates
        // for 300 ms.
        assertEquals(0, shadowOf(vibrator).getMilliseconds());

        // Tapping the grab icon sends the grab; the server marks the order taken by LAWYER.
        click(a, R.id.iv_order_get_rob_remind);
        waitFor(() -> state(id).equals("taken"));
        assertEquals(LAWYER, server.order(id).get("lawyer").getAsString());

        // Type 2 replaces the offer with the success panel, filled from the push's user, type name
        // and phone.
        push(2, id, null);
        waitFor(() -> shown(a, R.id.ll_order_get_order_success));
        assertEquals("恭喜！抢到订单。", text(a, R.id.tv_top_btn));
        assertEquals("编号U2024的用户", text(a, R.id.tv_order_user));
        assertTrue(text(a, R.id.tv_order_type).contains("“婚姻家庭”类"));
        assertEquals("请注意接听来自13912345678的电话。", text(a, R.id.tv_order_phone));
        assertEquals(300, shadowOf(vibrator).getMilliseconds());

        // Type 7 for the same order clears the success panel back to the no-order text.
        push(7, id, null);
        waitFor(() -> shown(a, R.id.ll_order_remind));
        assertEquals("暂无订单", text(a, R.id.tv_remind_text));
        assertFalse(shown(a, R.id.ll_order_get_order_success));

        // Type 6 opens service completion with that order's id.
        push(6, id, null);
        Intent[] next = new Intent[1];
        // The array carries the intent out of the lambda, because getNextStartedActivity consumes
        // it and returns it only once.
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(ServiceCompletionActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(id, next[0].getStringExtra("id"));
    }

    @Test
    public void grabCountdownEndsAndSecondGrabFails() throws Exception {
        MainActivity a = offDuty();
        String id = server.openOrder();
        // A 5 s countdown: advancing the clock 5 s ends the offer and brings back the off-duty
        // text.
        push(3, id, "5");
        waitFor(() -> shown(a, R.id.ll_order_get_rob));
        pass(Duration.ofSeconds(5));
        waitFor(() -> shown(a, R.id.ll_order_remind));
        assertTrue(text(a, R.id.tv_remind_text).startsWith("您目前是下班状态"));

        // someone grabbed it first: the second grab fails
        Api.MAIN_API.getFastOrders(Hawk.get("hawk_session_id"), id).execute();
        push(3, id, "30");
        waitFor(() -> shown(a, R.id.ll_order_get_rob));
        click(a, R.id.iv_order_get_rob_remind);
        waitFor(() -> "订单已被抢".equals(toast()));
        assertEquals("抱歉！没抢到 请继续努力", text(a, R.id.tv_remind_text));
        assertFalse(shown(a, R.id.ll_order_get_rob));
        // After the refusal, 10 s of clock time lets the sorry text give way to the off-duty text.
        pass(Duration.ofSeconds(10));
        waitFor(() -> text(a, R.id.tv_remind_text).startsWith("您目前是下班状态"));
    }

    @Test
    public void continueAskPassesOncePerWindowAndIsAccepted() throws Exception {
        MainActivity a = offDuty();
        // Three continue-ask orders offered to LAWYER; only one may ring in each window.
        String first = server.offerContinueOrder(LAWYER);
        String second = server.offerContinueOrder(LAWYER);
        String third = server.offerContinueOrder(LAWYER);
        push(4, first, null);
        waitFor(() -> shown(a, R.id.ll_order_get_rob));
        assertEquals("您服务过的客户，发给您继续问的订单", text(a, R.id.tv_order_get_rob_remind));
        assertEquals(R.raw.ring2, rings.get(0).getSourceResId());
        // A second offer while the first is still on screen is ignored: after settle there is
        // still one ring.
        push(4, second, null);
        settle();
        assertEquals(1, rings.size());

        // Sixty seconds ends the window and the remind view returns, so the next offer rings
        // again.
        pass(Duration.ofSeconds(60));
        waitFor(() -> shown(a, R.id.ll_order_remind));
        push(4, second, null);
        waitFor(() -> rings.size() == 2);
        assertTrue(shown(a, R.id.ll_order_get_rob));
        // The third offer falls inside the new window and is ignored, as the second was before.
        push(4, third, null);
        settle();
        assertEquals(2, rings.size());

        // The grab takes only the order on screen, second; first and third stay offered.
        click(a, R.id.iv_order_get_rob_remind);
        waitFor(() -> state(second).equals("taken"));
        assertEquals("offered", state(first));
        assertEquals("offered", state(third));
        push(5, second, null);
        waitFor(() -> shown(a, R.id.ll_order_get_order_success));
        assertEquals("接到继续问订单。", text(a, R.id.tv_top_btn));
        // After type 5 accepts the continue ask, hawk_continue_order is stored as false.
        assertFalse(Hawk.get("hawk_continue_order", true));
    }

    @Test
    public void pushWhenLoggedOutOnlyClearsNotifications() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A notification is posted beforehand; with no login, the push clears it and shows
        // nothing.
        nm.notify(1, new Notification());
        push(3, server.openOrder(), "30");
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void pushWithNoTaskListedRingsTheNewOrderRing() throws Exception {
        login(LAWYER);
        // An empty task list means the app is not on top; once logged in, the push still plays the
        // new-order ring.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.emptyList());
        push(3, server.openOrder(), "30");
        waitFor(() -> rings.size() == 1);
    }

    @Test
    public void tappedNotificationOpensSplashThenMainWithThePush() throws Exception {
        login(LAWYER);
        // Marks the guide as seen, so the splash goes to main instead of the guide.
        Hawk.put("hawk_first_install", false);
        // An opened notification starts the splash from the application, carrying the push.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, 2, "5", null);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(SplashActivity.class.getName(), next[0].getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, next[0]).setup().get();
        // 1600 ms covers the 1.5 s splash delay.
        pass(Duration.ofMillis(1600));
        MainActivity a = keep(follow(splash));
        waitFor(() -> shown(a, R.id.ll_order_get_order_success));
        assertEquals("编号U2024的用户", text(a, R.id.tv_order_user));
        // with the main screen already open, the system brings that one forward: it took the push already
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                app.getPackageManager().getActivityInfo(new ComponentName(app, MainActivity.class), 0).launchMode);
    }

    @Test
    public void serviceCompletionSendsFeedbackOrReportsAProblem() throws Exception {
        login(LAWYER);
        Bundle extras = new Bundle();
        extras.putString("id", "3");
        ServiceCompletionActivity s = start(ServiceCompletionActivity.class, extras);
        // Order 3's isUnlineServer becomes 1 after a problem report and 2 after the completion
        // form; feedBack keeps the last text sent.
        click(s, R.id.tv_have_problem);
        CommunicationProblemsActivity p = follow(s);
        ((EditText) p.findViewById(R.id.et_content)).setText("用户电话无法接通");
        click(p, R.id.tv_submit);
        // Submitting the problem closes that screen with a toast and leaves completion open
        // beneath it.
        waitFor(p::isFinishing);
        assertEquals("提交成功", toast());
        assertEquals(1, server.order("3").get("isUnlineServer").getAsInt());
        assertEquals("用户电话无法接通", server.order("3").get("feedBack").getAsString());

        ((CheckBox) s.findViewById(R.id.cb_status)).setChecked(true);
        ((EditText) s.findViewById(R.id.et_content)).setText("已解答");
        // With cb_status ticked, confirming records 2, finishes, and opens that order's detail.
        click(s, R.id.tv_confirm);
        waitFor(s::isFinishing);
        assertEquals(2, server.order("3").get("isUnlineServer").getAsInt());
        assertEquals("已解答", server.order("3").get("feedBack").getAsString());
        RobOrderDetailActivity d = follow(s);
        String bn = server.order("3").get("bn").getAsString();
        // The detail shows order 3 once its fetch returns the matching bn.
        waitFor(() -> text(d, R.id.tv_order_bn).equals(bn));
    }
}
