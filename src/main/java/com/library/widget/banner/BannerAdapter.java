/*
 * Pages a fixed list of views through a ViewPager that appears endless, by reporting a huge count
 * and reusing the views in a cycle.
 */
package com.library.widget.banner;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BannerAdapter extends PagerAdapter {

    /**
     * 界面列表
     */
    private List<View> views;
    private ViewPager viewPager;

    public BannerAdapter(List<View> views, ViewPager viewPager) {
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int size = views.size();
        if (size > 0) {
            // Position wraps modulo the list size, so with 3 views, position 7 shows views.get(1).
            View v = views.get(position % views.size());
            // The same view can be asked for at two positions, so it is detached from this
            // container before being added again.
            if (container.equals(v.getParent())) {
                container.removeView(v);
            }
            container.addView(v);
            return v;
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        // The huge count lets the pager scroll almost without end, while instantiateItem maps each
        // position back onto the short list.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
