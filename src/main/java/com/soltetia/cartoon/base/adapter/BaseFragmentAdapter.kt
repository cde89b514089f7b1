/*
 * Backs a ViewPager with a fixed fragment list, where the count is the list size and each position
 * returns the fragment at that index.
 */
package com.soltetia.cartoon.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

open class BaseFragmentAdapter(manager: FragmentManager, private val fragmentList: List<Fragment>, behavior: Int = BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) :
        FragmentPagerAdapter(manager, behavior) {


    override fun getCount() = fragmentList.size

    override fun getItem(position: Int) = fragmentList[position]

}
