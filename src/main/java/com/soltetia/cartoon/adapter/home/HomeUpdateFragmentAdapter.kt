/*
 * Pages the given fragments through BaseFragmentAdapter with no behaviour of its own.
 */
package com.soltetia.cartoon.adapter.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.soltetia.cartoon.base.adapter.BaseFragmentAdapter

class HomeUpdateFragmentAdapter(manager: FragmentManager, fragmentList: List<Fragment>) :
    BaseFragmentAdapter(manager, fragmentList)
