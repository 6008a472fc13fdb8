/*
 * Feeds a ViewPager with achievement pages. Each page inflates the achievement layout, binds one
 * AchievementDetailVM as its model and attaches itself to the container. The page's root view
 * doubles as the key object the pager tracks.
 */
package com.belvotia.teenstweens.achievements

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.belvotia.teenstweens.R
import com.belvotia.teenstweens.databinding.AchievementViewBinding

class AchievementPageAdapter : PagerAdapter() {

    /***
     * The items to display in the [ViewPager](ViewPager)
     */
    var items: ArrayList<AchievementDetailVM> = ArrayList()
        set(
            value,
        ) {
            // Only assigning a new list notifies the pager; changing the current list in place
            // does not.
            field = value
            notifyDataSetChanged()
        }

    override fun instantiateItem(
        container: ViewGroup,
        position: Int,
    ): Any {
        val binding =
            DataBindingUtil.inflate<AchievementViewBinding>(
                LayoutInflater.from(container.context),
                R.layout.achievement_view,
                container,
                true,
            )
        binding.model = items[position]
        return binding.root
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        obj: Any,
    ) {
        // instantiateItem returns the page's root view as its key, so this cast matches and
        // removes that page.
        container.removeView(obj as View)
    }

    override fun isViewFromObject(
        view: View,
        obj: Any,
    ): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return items.size
    }
}
