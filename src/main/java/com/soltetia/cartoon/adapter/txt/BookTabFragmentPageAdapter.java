/*
 * Pages through a fixed list of fragments supplied by the caller: the page count is the list size,
 * and each page returns the fragment at its index.
 */
package com.soltetia.cartoon.adapter.txt;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class BookTabFragmentPageAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> allFragmentList;

    public BookTabFragmentPageAdapter(FragmentManager fm, List<Fragment> allFragmentList) {
        super(fm);
        this.allFragmentList = allFragmentList;
    }

    @Override
    public int getCount() {
        return allFragmentList.size();
    }

    @Override
    public Fragment getItem(int i) {
        // The same prebuilt fragment instance is returned each time this page is requested.
        return allFragmentList.get(i);
    }
}
