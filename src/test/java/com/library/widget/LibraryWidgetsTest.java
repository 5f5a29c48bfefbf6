/*
 * Measures and lays out three controls by hand at fixed pixel sizes and checks where their
 * children land. The tag box must wrap tags into rows, NRecyclerView must grow to the height of
 * all its rows even inside a shorter parent, and the banner must page endlessly in both
 * directions. The helpers exactly and page turn each size into a layout pass, and page finds the
 * visible page by comparing child positions with the pager's scroll offset.
 */
package com.library.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.widget.banner.BannerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The library's controls the app doesn't use: the tag box, the full-height list and the banner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryWidgetsTest {

    /**
     * An EXACTLY spec forces the view to this size in pixels, whatever the view asks for.
     */
    private static int exactly(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
    }

    @Test
    public void tagsWrapIntoRows() {
        FlexBoxViewGroup box = new FlexBoxViewGroup(RuntimeEnvironment.getApplication());
        for (String name : new String[]{"婚姻", "合同", "劳动"}) {
            TextView tag = new TextView(box.getContext());
            tag.setText(name);
            // Each tag is at least 100px wide, so two tags take 200 of the 250px and a third would
            // need 300, which forces a new row.
            tag.setMinWidth(100);
            box.addView(tag);
        }
        // Two tags fit in 250px, the third goes to a second row.
        box.measure(exactly(250), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        box.layout(0, 0, 250, box.getMeasuredHeight());
        View first = box.getChildAt(0), second = box.getChildAt(1), third = box.getChildAt(2);
        assertEquals(first.getTop(), second.getTop());
        assertTrue(second.getLeft() >= first.getRight());
        assertEquals(0, third.getLeft());
        assertTrue(third.getTop() >= first.getBottom());
        // The box's own measured height has to include the second row.
        assertTrue(box.getMeasuredHeight() >= third.getBottom());
    }

    @Test
    public void listTakesTheHeightOfAllItsRows() {
        LinearLayout parent = new LinearLayout(RuntimeEnvironment.getApplication());
        NRecyclerView list = new NRecyclerView(parent.getContext());
        list.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
                View row = new View(group.getContext());
                // Every row is a fixed 50px high.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 10;
            }
        });
        // WRAP_CONTENT lets the list report its own height instead of being cut to the parent's
        // height.
        parent.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The parent is only 200px high; the list still takes all 10 rows of 50px.
        parent.measure(exactly(300), exactly(200));
        parent.layout(0, 0, 300, 200);
        // 10 rows of 50px give 500, and all 10 are laid out as children, not only the four that
        // fit in 200px.
        assertEquals(500, list.getMeasuredHeight());
        assertEquals(10, list.getChildCount());
    }

    /** Pages by step and returns the page on screen. */
    private static View page(ViewPager pager, int step) {
        // Jumps without smooth scrolling, then measures and lays out the pager at 300x100 so the
        // new page is actually placed. The page on screen is the child whose left edge equals the
        // pager's scrollX.
        pager.setCurrentItem(pager.getCurrentItem() + step, false);
        pager.measure(exactly(300), exactly(100));
        pager.layout(0, 0, 300, 100);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page on screen");
    }

    @Test
    public void bannerPagesOnBothWays() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View a = new View(activity), b = new View(activity), c = new View(activity);
        ViewPager pager = new ViewPager(activity);
        // The adapter is also given the pager itself, along with the three pages.
        pager.setAdapter(new BannerAdapter(Arrays.asList(a, b, c), pager));
        // Endless: start in the middle, on a multiple of the 3 pages.
        int start = Integer.MAX_VALUE / 2 / 3 * 3;
        pager.setCurrentItem(start);
        activity.setContentView(pager);
        assertSame(a, page(pager, 0));

        // Back before the first page comes to the last, forward past the last to the first.
        assertSame(c, page(pager, -1));
        assertSame(a, page(pager, 1));
        assertSame(b, page(pager, 1));
        assertSame(c, page(pager, 1));
        assertSame(a, page(pager, 1));
        // The steps -1, +1, +1, +1, +1 add up to +3, so the position really advanced instead of
        // being reset.
        assertEquals(start + 3, pager.getCurrentItem());
    }
}
