/*
 * Lets a layout attach a page change listener to a ViewPager, using add rather than set so other
 * listeners on the pager stay in place.
 */
package com.belvotia.teenstweens.bindings;

import androidx.databinding.BindingAdapter;
import androidx.viewpager.widget.ViewPager;

public class ViewPagerBinding {
    @BindingAdapter(value = {"addPageChangeListener"}, requireAll = true)
    public static void setAddPageChangeListener(ViewPager viewPager, ViewPager.OnPageChangeListener pageChangeListener) {
        viewPager.addOnPageChangeListener(pageChangeListener);
    }
}
