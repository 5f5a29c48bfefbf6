/*
 * Exercises MainActivity after login: the two tabs, the message entry, recreation, and how
 * MainFragment's panels follow each account's certification and duty state. Each test logs in a
 * particular phone through main; that phone's server record selects the state shown. The test then
 * waits for the asynchronous fetch to fill the views before checking text and visibility.
 * Acknowledging approval and toggling duty are checked both on screen and in the server record.
 */
package com.first.lawyer.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.first.lawyer.R;
import com.first.lawyer.api.Api;
import com.first.lawyer.ui.MainActivity;
import com.first.lawyer.ui.auth.InputLawyerCertificationActivity;
import com.first.lawyer.ui.auth.LawyerCertificationActivity;
import com.first.lawyer.ui.mine.MineFragment;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** Main screen, certification state on main and on/off duty. */
public class MainScreenTest extends MainTestSupport {

    @Test
    public void mainShowsBothTabsAndOpensMessages() throws Exception {
        // LAWYER is certified and starts off duty, so the off-duty text shows and the mine tab's
        // order row is hidden.
        MainActivity a = main(LAWYER);
        waitFor(() -> text(a, R.id.tv_work_status).equals("下班"));
        assertTrue(shown(a, R.id.tv_remind_text));
        assertTrue(text(a, R.id.tv_remind_text).startsWith("您目前是下班状态"));
        assertTrue(!shown(a, R.id.rl_my_order));

        // Switching tabs hides the other tab's views, so iv_work and rl_my_order are checked as
        // never shown together.
        click(a, R.id.tv_tab_mine);
        assertTrue(shown(a, R.id.rl_my_order));
        assertTrue(!shown(a, R.id.iv_work));
        click(a, R.id.tv_tab_main);
        assertTrue(shown(a, R.id.iv_work));

        // tv_right in the title bar opens messages.
        click(a, R.id.tv_right);
        assertEquals(MessageActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void turnedScreenKeepsOneOfEachTab() throws Exception {
        login(LAWYER);
        // recreate() rebuilds the activity as a rotation does; the counts of one below catch a tab
        // fragment added again on top of the restored one.
        MainActivity a = keep(Robolectric.buildActivity(MainActivity.class).setup().recreate().get());
        List<Fragment> fragments = a.getSupportFragmentManager().getFragments();
        assertEquals(1, fragments.stream().filter(f -> f instanceof MainFragment).count());
        assertEquals(1, fragments.stream().filter(f -> f instanceof MineFragment).count());
        waitFor(() -> text(a, R.id.tv_work_status).equals("下班"));
        click(a, R.id.tv_tab_mine);
        assertTrue(shown(a, R.id.rl_my_order) && !shown(a, R.id.iv_work));
    }

    @Test
    public void inReviewAndRejectedTwice() throws Exception {
        MainActivity a = main("13800000002");
        // This account is in review on the server, and the order panel stays hidden.
        waitFor(() -> shown(a, R.id.ll_lawyer_certification_ing));
        assertTrue(!shown(a, R.id.ll_order));

        // After a second rejection the reason is shown, but the resubmit buttons are not.
        MainActivity b = main("13800000004");
        waitFor(() -> shown(b, R.id.ll_lawyer_certification_fail));
        assertTrue(text(b, R.id.tv_certification_fail_remind).contains("两次律师认证都未通过审核，原因是：身份证信息与执业证信息不一致"));
        assertTrue(!shown(b, R.id.rl_certification_fail_btn));
    }

    @Test
    public void rejectedOnceOffersResubmitOrGiveUpAndRefetchesOnOk() throws Exception {
        // A first rejection offers both give-up and submit-again, under the server's stated
        // reason.
        MainActivity a = main("13800000003");
        waitFor(() -> shown(a, R.id.rl_certification_fail_btn));
        assertTrue(text(a, R.id.tv_certification_fail_remind).contains("原因是：律师执业证照片不清晰，请重新上传"));

        // Give up restarts certification, marked as coming from MainFragment; submit again opens
        // the input form.
        click(a, R.id.tv_give_up);
        Intent giveUp = shadowOf(a).getNextStartedActivity();
        assertEquals(LawyerCertificationActivity.class.getName(), giveUp.getComponent().getClassName());
        assertEquals("MainFragment", giveUp.getStringExtra("from"));
        click(a, R.id.tv_submit_again);
        Intent again = shadowOf(a).getNextStartedActivity();
        assertEquals(InputLawyerCertificationActivity.class.getName(), again.getComponent().getClassName());

        // the lawyer resubmits on the server; RESULT_OK from the form refetches the state
        Api.AUTH_API.saveAuths(Hawk.get("hawk_session_id"), "张", "三", "110101199001011234", "律所", "2010-01",
                "北京", "北京", "东城", "1", null, null, "b", "f", "i", "c").execute();
        // RESULT_OK for the submit-again intent makes the screen fetch again; the server now holds
        // a new submission, so the in-review panel appears.
        shadowOf(a).receiveResult(again, Activity.RESULT_OK, null);
        waitFor(() -> shown(a, R.id.ll_lawyer_certification_ing));
    }

    @Test
    public void approvedNoticeIsAcknowledgedThenDutyPanel() throws Exception {
        // Approved but not yet acknowledged: the success notice stands in place of the order panel
        // until tv_know is tapped.
        MainActivity a = main(APPROVED_UNSEEN);
        waitFor(() -> shown(a, R.id.ll_lawyer_certification_success));
        assertTrue(!shown(a, R.id.ll_order));
        click(a, R.id.tv_know);
        waitFor(() -> shown(a, R.id.ll_order));
        // Tapping tv_know records passStatus 1 on the server; the notice then goes and duty starts
        // off.
        assertEquals(1, server.lawyer(APPROVED_UNSEEN).get("passStatus").getAsInt());
        assertTrue(!shown(a, R.id.ll_lawyer_certification_result));
        assertEquals("下班", text(a, R.id.tv_work_status));
    }

    @Test
    public void workSwitchGoesOnAndOffDuty() throws Exception {
        MainActivity a = main(LAWYER);
        waitFor(() -> text(a, R.id.tv_work_status).equals("下班"));
        // Each tap flips the server's onlineStatus: 2 while on duty with no order, 1 when off.
        click(a, R.id.iv_work);
        waitFor(() -> text(a, R.id.tv_work_status).equals("上班"));
        assertEquals(2, server.lawyer(LAWYER).get("onlineStatus").getAsInt());
        assertEquals("暂无订单", text(a, R.id.tv_remind_text));
        click(a, R.id.iv_work);
        waitFor(() -> text(a, R.id.tv_work_status).equals("下班"));
        assertEquals(1, server.lawyer(LAWYER).get("onlineStatus").getAsInt());
        assertTrue(text(a, R.id.tv_remind_text).startsWith("您目前是下班状态"));
    }
}
