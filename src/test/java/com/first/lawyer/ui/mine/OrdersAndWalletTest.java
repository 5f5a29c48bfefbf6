/*
 * Tests the order list, the shared calendar dialog, the balance screen with its monthly bill and
 * bar chart, and the withdrawal form. The order list part covers month counts, paging, and the
 * calendar and day screens. Expected values are taken from the test server rather than written in.
 * orders() scans the seeded orders. answer() posts the same form the app sends and returns the
 * data object of the reply. Calendar days are found by walking the view tree for visible DayView
 * cells, reading their dates by reflection, and then clicking them.
 */
package com.first.lawyer.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.first.lawyer.AppTestSupport;
import com.first.lawyer.R;
import com.first.lawyer.api.Api;
import com.first.lawyer.widget.CalendarDialog;
import com.first.lawyer.widget.MyBarChartView1;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Test;
import org.robolectric.shadows.ShadowCanvas;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** My orders, balance and monthly bill, and withdrawal. */
public class OrdersAndWalletTest extends AppTestSupport {

    /** The lawyer's seeded orders (ids 1-20) whose createTime starts with the prefix. */
    private static List<JsonObject> orders(String prefix) {
        List<JsonObject> list = new ArrayList<>();
        // Scans a fixed id range of 1 to 20, so only the seeded orders are seen. The prefix is
        // matched as text: a yyyy-MM month or a yyyy-MM-dd day, as LocalDate.toString produces
        // them.
        for (int i = 1; i <= 20; i++) {
            JsonObject o = server.order("" + i);
            if (o.get("createTime").getAsString().startsWith(prefix)) list.add(o);
        }
        return list;
    }

    /** The data of the backend's own answer to an API call of the lawyer's. */
    private static JsonObject answer(String path, String form) throws Exception {
        // For example, path walletBalanceAndWalletLogList yields the server base followed by
        // api/app/user/walletBalanceAndWalletLogList.json.
        HttpURLConnection c = (HttpURLConnection) new URL(server.base() + "api/app/user/" + path + ".json").openConnection();
        // Enabling output makes the connection a POST; the form is written as given, so the caller
        // must supply it already URL-encoded.
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        Reader body = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8);
        // Only the data member is returned, so a reply without it yields null.
        return new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("data");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void row(RecyclerView list, int position) {
        // The position must already be bound to a holder, otherwise
        // findViewHolderForAdapterPosition returns null and this throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The calendar's shown cell of that day. */
    private static View dayView(View v, LocalDate day) throws Exception {
        // Cells are matched by simple class name, and invisible ones are skipped.
        if (v.getClass().getSimpleName().equals("DayView") && v.getVisibility() == View.VISIBLE) {
            Method m = v.getClass().getMethod("getDate");
            m.setAccessible(true);
            // CalendarDay months here are zero-based while LocalDate's are one-based, so a June
            // day becomes month 5. Null lets the search continue.
            return m.invoke(v).equals(CalendarDay.from(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth())) ? v : null;
        }
        // The loop condition doubles as the ViewGroup check, and the first match found in any
        // child ends the search.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = dayView(((ViewGroup) v).getChildAt(i), day);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the day, as the lawyer would. */
    private static void tap(View calendar, LocalDate day) throws Exception {
        // Throws a NullPointerException when the day is not on the calendar's current page.
        dayView(calendar, day).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View calendar(MyOrderActivity a) {
        click(a, R.id.iv_right);
        // The calendar lives in the dialog fragment that the activity keeps in a field; the icon
        // click opens it.
        return a.simpleCalendarDialogFragment.getDialog().findViewById(R.id.calendarView);
    }

    @Test
    public void myOrdersCountsPagesCalendarAndDetail() throws Exception {
        login(LAWYER);
        LocalDate today = LocalDate.now();
        // The first seven characters of an ISO date give the year-month prefix that orders()
        // matches.
        String month = today.toString().substring(0, 7);
        int inMonth = orders(month).size();
        MyOrderActivity a = start(MyOrderActivity.class, null);
        RecyclerView list = (RecyclerView) a.findViewById(R.id.list);
        waitFor(() -> text(a, R.id.tv_now_month_order).equals("本月订单：" + inMonth));
        // The total counts all 20 seeded orders, while the month counter and list only hold this
        // month's.
        assertEquals("全部订单：20", text(a, R.id.tv_all_order));
        // The first page holds 10 rows; scrolling far down loads further pages until exactly the
        // month's orders are listed.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == inMonth);

        // a row opens its detail
        list.scrollToPosition(0);
        // Idling lets position 0 be laid out again before its holder is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Stripping the label leaves the bare order number that the detail screen shows on its
        // own.
        String bn = ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_order_bn))
                .getText().toString().replace("订单编号：", "");
        row(list, 0);
        Activity detail = follow(a);
        waitFor(() -> text(detail, R.id.tv_order_bn).equals(bn));

        // a day with orders, then in the day screen's own calendar a day without
        tap(calendar(a), today);
        MyOrderDayActivity day = follow(a);
        RecyclerView dayList = (RecyclerView) day.findViewById(R.id.list);
        // The day screen also pages by 10, so it shows at most 10 of today's orders.
        waitFor(() -> dayList.getAdapter().getItemCount() == Math.min(10, orders(today.toString()).size()));
        LocalDate empty = today.withDayOfMonth(1);
        while (!orders(empty.toString()).isEmpty()) empty = empty.plusDays(1);
        click(day, R.id.iv_right);
        tap(day.simpleCalendarDialogFragment.getDialog().findViewById(R.id.calendarView), empty);
        waitFor(() -> day.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals("当日暂无订单", text(day, R.id.tv_empty));
        assertEquals(0, dayList.getAdapter().getItemCount());

        // the previous month reloads the count and the list
        ((MaterialCalendarView) calendar(a)).goToPrevious();
        String prev = today.minusMonths(1).toString().substring(0, 7);
        int inPrev = orders(prev).size();
        // Paging the dialog's calendar back reloads both the month counter and the list for that
        // month.
        waitFor(() -> text(a, R.id.tv_now_month_order).equals("本月订单：" + inPrev));
        waitFor(() -> list.getAdapter().getItemCount() == inPrev);
    }

    @Test
    public void sharedCalendarDialogShowsOnceAndHandsBackThePick() throws Exception {
        login(LAWYER);
        MyOrderActivity a = start(MyOrderActivity.class, null);
        // A second call while the first dialog is still opening returns the same fragment, so two
        // dialogs cannot stack.
        CalendarDialog.SimpleCalendarDialogFragment f = CalendarDialog.showCalendarDialog(a);
        // a second call while it opens adds nothing
        assertSame(f, CalendarDialog.showCalendarDialog(a));
        // A one-element array lets the anonymous callback write the picked day back to the test.
        CalendarDay[] picked = new CalendarDay[1];
        f.setOnDateCallBack(new CalendarDialog.SimpleCalendarDialogFragment.OnDateCallBack() {
            @Override
            public void onDateCallBack(CalendarDay date) {
                picked[0] = date;
            }

            @Override
            public void onMonthCallBack(CalendarDay date) {
            }
        });
        // Idling makes the dialog show and create its views before getDialog is used.
        shadowOf(Looper.getMainLooper()).idle();
        LocalDate today = LocalDate.now();
        tap(f.getDialog().findViewById(R.id.calendarView), today);
        assertEquals(CalendarDay.from(today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth()), picked[0]);
    }

    @Test
    public void balanceMonthsAndMonthlyBillWithChart() throws Exception {
        String sid = login(LAWYER).getSessionId();
        // A withdrawal of 100 is filed first so the balance screen has a pending request to show.
        Api.MINE_API.toWithdraw(sid, "100").execute();
        // Fetched after the withdrawal so the expected balance already reflects it.
        JsonObject wallet = answer("walletBalanceAndWalletLogList", "sessionId=" + sid + "&pageNumber=1&pageSize=10");

        MyBlanceActivity a = start(MyBlanceActivity.class, null);
        waitFor(() -> text(a, R.id.tv_amount).equals(wallet.get("walletBalance").getAsString() + " 元"));
        // The pending amount is shown with two decimals, so 100 appears as 100.00.
        waitFor(() -> text(a, R.id.tv_remind).equals("提醒：您有一个100.00元的提现申请正在处理中"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_remind).getVisibility());
        RecyclerView list = (RecyclerView) a.findViewById(R.id.listView);
        JsonArray months = wallet.getAsJsonArray("walletLogList");
        // One row for each entry of walletLogList. The first row shows its createTime as the month
        // and its amount with a plus sign and unit.
        assertEquals(months.size(), list.getAdapter().getItemCount());
        String month = months.get(0).getAsJsonObject().get("createTime").getAsString();
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(month, ((TextView) first.findViewById(R.id.tv_month)).getText().toString());
        assertEquals("+" + months.get(0).getAsJsonObject().get("amount").getAsString() + " 元",
                ((TextView) first.findViewById(R.id.tv_amount)).getText().toString());

        // the month's figures and its rating counts, drawn as five bars
        JsonObject b = answer("walletLogInfoByMonth", "sessionId=" + sid + "&createTime=" + month);
        // The bill reply has three parts: top figures, content figures and a list of five rating
        // counts.
        JsonObject top = b.getAsJsonObject("monthBillingDetailsTopResult");
        JsonObject content = b.getAsJsonObject("monthBillingDetailsContentResult");
        // The first row opens the bill for the same createTime month used in the request above.
        row(list, 0);
        MonthlyBillDetailActivity bill = follow(a);
        waitFor(() -> text(bill, R.id.tv_month_order_num).equals(top.get("count").getAsString()));
        assertEquals("¥" + top.get("sumPayAmount").getAsString(), text(bill, R.id.tv_month_amount_sum_pay));
        assertEquals("¥" + top.get("sumOrderAmount").getAsString(), text(bill, R.id.tv_month_order_sum));
        assertEquals("¥" + content.get("userPayment").getAsString(), text(bill, R.id.tv_user_pay));
        assertEquals("¥" + content.get("platformAdvance").getAsString(), text(bill, R.id.tv_palntform_advance_pay));
        assertEquals("¥" + content.get("payArrears").getAsString(), text(bill, R.id.tv_pay_arreas));
        assertEquals("¥" + content.get("userNotPaid").getAsString(), text(bill, R.id.tv_not_pay));

        MyBarChartView1 chart = (MyBarChartView1) bill.findViewById(R.id.chart);
        // Drawing onto an offscreen bitmap of the chart's laid-out size lets ShadowCanvas record
        // every drawText call.
        Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        String[] stars = {"一星", "二星", "三星", "四星", "五星"};
        JsonArray ratings = b.getAsJsonArray("MonthBillingDetailsDownResult");
        // Text events alternate label then count. Rating r has its label at event 2r-2 and its
        // count at 2r-1; for example, rating 3 uses events 4 and 5. These must therefore be the
        // chart's first ten drawn texts.
        for (int r = 1; r <= 5; r++) {
            assertEquals(stars[r - 1], drawn.getDrawnTextEvent(2 * r - 2).text);
            assertEquals(ratings.get(r - 1).getAsJsonObject().get("countEvaluateRate").getAsString(),
                    drawn.getDrawnTextEvent(2 * r - 1).text);
        }
    }

    @Test
    public void withdrawalFormAndPendingPanel() throws Exception {
        login(LAWYER);
        MyBlanceActivity a = start(MyBlanceActivity.class, null);
        click(a, R.id.tv_right);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        WithdrawActivity w = follow(a);
        // With no pending request, the form panel is shown and the pending panel is hidden.
        assertEquals(View.VISIBLE, w.findViewById(R.id.ll_no_return).getVisibility());
        assertEquals(View.GONE, w.findViewById(R.id.ll_has_one_return).getVisibility());

        click(w, R.id.tv_withdraw);
        // An empty amount only toasts; no activity starts.
        assertEquals("请输入金额", toast());
        EditText amount = (EditText) w.findViewById(R.id.et_amount);
        amount.setText("1150");
        click(w, R.id.tv_withdraw);
        // A valid amount starts the status screen and finishes the form.
        waitFor(() -> shadowOf(w).peekNextStartedActivity() != null);
        assertTrue(w.isFinishing());
        WithdrawStatusActivity status = follow(w);
        assertEquals("申请提现", text(status, R.id.tv_title));
        click(status, R.id.tv_back);
        assertTrue(status.isFinishing());
        // The server keeps the pending amount with two decimals.
        assertEquals("1150.00", server.lawyer(LAWYER).get("pending").getAsString());

        click(a, R.id.tv_right);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        WithdrawActivity pending = follow(a);
        // Reopening from the same balance screen now finds the pending request and swaps the two
        // panels.
        assertEquals(View.VISIBLE, pending.findViewById(R.id.ll_has_one_return).getVisibility());
        assertEquals(View.GONE, pending.findViewById(R.id.ll_no_return).getVisibility());
    }
}
