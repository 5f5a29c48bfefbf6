/*
 * Checks the two order detail screens, and the message list with paging and detail, against the
 * test server's orders and messages. Each detail screen takes the record id in an id extra,
 * fetches the record, and is compared field by field with server.order. The message test loads the
 * first page, pulls up for the next, then opens row 0. Opening that row's detail must mark the
 * message read on the server.
 */
package com.first.lawyer.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.first.lawyer.R;
import com.first.lawyer.ui.mine.MyOrderDetailActivity;

import org.junit.Test;

/** Order detail and messages. */
public class OrderAndMessageTest extends MainTestSupport {

    /**
     * Both detail screens read the record to show from this extra.
     */
    private static Bundle id(String id) {
        Bundle b = new Bundle();
        b.putString("id", id);
        return b;
    }

    @Test
    public void orderDetailsShowTheOrder() throws Exception {
        login(LAWYER);
        RobOrderDetailActivity r = start(RobOrderDetailActivity.class, id("13"));
        // The order number appears only after the fetch, so the remaining fields are read once it
        // matches.
        waitFor(() -> text(r, R.id.tv_order_bn).equals(server.order("13").get("bn").getAsString()));
        assertEquals(server.order("13").get("createTime").getAsString(), text(r, R.id.tv_order_time));
        assertEquals("合同审查", text(r, R.id.tv_consultation_type));
        assertEquals("60分钟", text(r, R.id.tv_talk_time));
        // The grab-detail screen shows the bare amount, while my-order detail adds a ￥ prefix:
        // 200.00 against ￥60.00.
        assertEquals("200.00", text(r, R.id.tv_order_amount));
        assertEquals("用户已支付", text(r, R.id.tv_account_entry));
        assertEquals("用户已评价", text(r, R.id.tv_evaluate));

        MyOrderDetailActivity m = start(MyOrderDetailActivity.class, id("3"));
        waitFor(() -> text(m, R.id.tv_order_bn).equals(server.order("3").get("bn").getAsString()));
        assertEquals("电话咨询", text(m, R.id.tv_consultation_type));
        assertEquals("30分钟", text(m, R.id.tv_talk_time));
        assertEquals("￥60.00", text(m, R.id.tv_order_amount));
        assertEquals("用户未支付", text(m, R.id.tv_account_entry));
        assertEquals("用户未评价", text(m, R.id.tv_evaluate));
    }

    /** Scrolls the list to its end and pulls up, as a finger would. */
    private static void pullUp(View refresh, RecyclerView list) {
        // A large scroll puts the list at its end whatever the row height, which the pull-up load
        // needs.
        list.scrollBy(0, 100000);
        long t = SystemClock.uptimeMillis();
        // Down at y 400 then move to y 100 is a 300-pixel upward drag; all three events share one
        // timestamp.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out and returns the row at this position. */
    private static View row(RecyclerView list, int position) {
        // A fixed 480x800 measure and layout binds view holders; without a layout,
        // findViewHolderForAdapterPosition can return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void messagesArePagedAndOneIsReadInDetail() throws Exception {
        login(LAWYER);
        MessageActivity a = start(MessageActivity.class, null);
        RecyclerView list = (RecyclerView) a.findViewById(R.id.list);
        View refresh = a.findViewById(R.id.refreshLayout);
        // The first page holds 10 messages; after the pull-up there are 12, so the second page
        // adds 2.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // the round image shows the picture itself on its first load, not the crossfade's placeholder frame
        ImageView image = (ImageView) row(list, 0).findViewById(R.id.iv);
        waitFor(() -> image.getDrawable() instanceof GlideDrawable);
        pullUp(refresh, list);
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        // Back at the top, row 0 is message 1, which is unread before the click.
        list.scrollToPosition(0);
        View row = row(list, 0);
        assertEquals("订单通知", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(server.message("1").get("read").getAsBoolean());
        row.performClick();
        MessageDetailActivity d = follow(a);
        assertEquals("订单通知", text(d, R.id.tv_title));
        // The detail loads the message content into its WebView as data, which must equal the
        // server's text.
        assertEquals(server.message("1").get("content").getAsString(),
                shadowOf((WebView) d.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data);
        // The read flag reaches the server asynchronously after the detail opens.
        waitFor(() -> server.message("1").get("read").getAsBoolean());
    }
}
