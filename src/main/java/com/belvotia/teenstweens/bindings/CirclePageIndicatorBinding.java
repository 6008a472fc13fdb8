/*
 * Links a circle page indicator to a pager when a layout sets the pager, its adapter and the
 * selected position together.
 */
package com.belvotia.teenstweens.bindings;

import androidx.databinding.BindingAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

public class CirclePageIndicatorBinding {
    @BindingAdapter(value = {"viewPager", "pagerAdapter", "currentPosition"}, requireAll = true)
    public static void bindSelectedPage(CirclePageIndicator circlePageIndicator, ViewPager viewPager, PagerAdapter pagerAdapter, int currentPosition) {
        // This comes first because the indicator requires the pager to already have an adapter.
        viewPager.setAdapter(pagerAdapter);
        circlePageIndicator.setViewPager(viewPager);
        circlePageIndicator.setCurrentItem(currentPosition);
    }
}
