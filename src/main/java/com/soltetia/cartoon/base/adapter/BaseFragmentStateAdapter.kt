/*
 * Backs a ViewPager with a fixed fragment list through FragmentStatePagerAdapter, which can
 * destroy off-screen fragments while keeping their saved state.
 */
package com.soltetia.cartoon.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

open class BaseFragmentStateAdapter(manager: FragmentManager, private val fragmentList: List<Fragment>, behavior: Int = BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) :
        FragmentStatePagerAdapter(manager, behavior) {


    override fun getCount() = fragmentList.size

    override fun getItem(position: Int) = fragmentList[position]

}
