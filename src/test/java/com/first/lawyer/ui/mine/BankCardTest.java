/*
 * Drives the bank-card screens under Robolectric and checks both what they show and what the test
 * server stores afterwards. The first test starts with a logged-in lawyer who already has a card.
 * It follows the change and detail entries, unbinds through the confirmation dialog, and then
 * resumes the list screen to reach its empty state. The second test removes the card through the
 * API, so the list opens empty. It then walks the bind form through one failing check per click
 * before a valid submit.
 */
package com.first.lawyer.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.first.lawyer.AppTestSupport;
import com.first.lawyer.R;
import com.first.lawyer.api.Api;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Bank card: shown, change, detail and unbind; empty state and bind with its checks. */
public class BankCardTest extends AppTestSupport {

    /**
     * Reads the current text of the view with that id; the cast fails if the id names something
     * other than a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the view showing this text. */
    private static boolean clickText(View v, String text) {
        // Depth-first search: the first TextView whose whole text equals the argument is clicked,
        // and true ends the search.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            v.performClick();
            // Idling the main looper runs the work the click posted before the caller goes on.
            shadowOf(Looper.getMainLooper()).idle();
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        // False when no view in this subtree matches, which lets a surrounding waitFor keep
        // polling until a dialog's rows have been laid out.
        return false;
    }

    @Test
    public void cardShownChangedAndUnbound() throws Exception {
        login(LAWYER);
        ActivityController<MyBankCardActivity> c = Robolectric.buildActivity(MyBankCardActivity.class).setup();
        MyBankCardActivity a = c.get();
        // The card is fetched asynchronously, so the panel checks below only mean something once
        // its number has filled in.
        waitFor(() -> text(a, R.id.tv_bank_card_num).equals("3445"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_have_bank_card).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_empty).getVisibility());

        click(a, R.id.rl_bottom);
        Intent change = shadowOf(a).getNextStartedActivity();
        assertEquals(BindBankCardActivity.class.getName(), change.getComponent().getClassName());
        // The bottom row opens the bind screen in change mode, marked by this extra.
        assertEquals("change", change.getStringExtra("from"));

        click(a, R.id.ll_bank);
        MyBankCardDetailActivity detail = follow(a);
        assertEquals("3445", text(detail, R.id.tv_bank_card_num));
        click(detail, R.id.tv_un_bind);
        // The confirm button is found by its text inside the dialog's decor view rather than by
        // id.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        waitFor(detail::isFinishing);
        assertEquals("解绑成功", toast());
        // The key must still be present and hold JSON null; a missing key would make get return
        // null and throw here.
        assertTrue(server.lawyer(LAWYER).get("bankCard").isJsonNull());

        // Pausing and resuming makes the list screen fetch again, so the empty panel appearing
        // proves the reload on resume.
        c.pause().resume();
        waitFor(() -> a.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.ll_have_bank_card).getVisibility());
    }

    @Test
    public void bindChecksEachFieldAndComparesTheNumbers() throws Exception {
        // Removes any card first so the list screen opens in its empty state whatever the seeded
        // data holds.
        Api.MINE_API.removeBankCard(login(LAWYER).getSessionId()).execute();
        MyBankCardActivity a = start(MyBankCardActivity.class, null);
        waitFor(() -> a.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        click(a, R.id.tv_bind_bank_card);
        BindBankCardActivity b = follow(a);

        // Each step fills one more field before confirm, so each toast names the first check still
        // failing. For example, at step 4 both numbers are set but differ in their last digit, so
        // the mismatch is reported.
        String[] toasts = {"请输入持卡人姓名", "选择银行", "请输入银行卡账号", "请再次输入银行卡账号", "两次输入的银行卡账号不一致"};
        for (int step = 0; step < toasts.length; step++) {
            if (step == 1) ((EditText) b.findViewById(R.id.et_name)).setText("王明");
            if (step == 2) {
                click(b, R.id.ll_choose_bank);
                // The bank picker fills in asynchronously, so this retries until the dialog is
                // showing and the bank's row could be clicked.
                waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                        && clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "中国建设银行"));
                assertEquals("中国建设银行", text(b, R.id.tv_bank_name));
            }
            if (step == 3) ((EditText) b.findViewById(R.id.et_bank_card_num1)).setText("6217000011112222");
            if (step == 4) ((EditText) b.findViewById(R.id.et_bank_card_num2)).setText("6217000011112223");
            click(b, R.id.tv_confirm);
            assertEquals(toasts[step], toast());
        }
        ((EditText) b.findViewById(R.id.et_bank_card_num2)).setText("6217000011112222");
        click(b, R.id.tv_confirm);
        waitFor(b::isFinishing);
        assertEquals("绑定银行卡成功", toast());
        // The stored card combines the picked bank's code and name with the holder name typed at
        // step 1 and the matching number.
        JsonObject card = server.lawyer(LAWYER).getAsJsonObject("bankCard");
        assertEquals("6217000011112222", card.get("bankCard").getAsString());
        assertEquals("CCB", card.get("bankCardCode").getAsString());
        assertEquals("中国建设银行", card.get("bankHoursName").getAsString());
        assertEquals("王明", card.get("userName").getAsString());
    }
}
