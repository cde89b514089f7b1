/*
 * Feeds a fixed fragment list to a ViewPager2 hosted by the given fragment, returning the list's
 * instance for each position.
 */
package com.soltetia.cartoon.base.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

open class BaseFragmentStateAdapter2(manager: Fragment, private val fragmentList: List<Fragment>) :
        FragmentStateAdapter(manager) {


    override fun createFragment(position: Int) = fragmentList[position]

    override fun getItemCount() = fragmentList.size

}
