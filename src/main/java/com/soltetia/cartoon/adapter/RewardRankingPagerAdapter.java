/*
 * Keeps the ranking pages as fragments supplied by the caller and, on refreshDate, hands each
 * RewardRankingFragment the list for its index: 0 week, 1 month, 2 final.
 */
package com.soltetia.cartoon.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.soltetia.cartoon.bean.reward.Ranking;
import com.soltetia.cartoon.fragments.RewardRankingFragment;

import java.util.List;

/**
 * Pages of the reward ranking screen: week, month and all-time lists, in that order.
 */
public class RewardRankingPagerAdapter extends BaseFragmentPagerAdapter {

    public RewardRankingPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }

    /**
     * Hands each page its list of the new ranking.
     */
    public void refreshDate(Ranking ranking) {
        // A null ranking leaves every page showing its previous data.
        if (ranking == null) {
            return;
        }
        for (int i = 0; i < getCount(); i++) {
            // Other fragment types at an index are skipped, and pages after index 2 get no list.
            if (!(fragments.get(i) instanceof RewardRankingFragment)) {
                continue;
            }
            RewardRankingFragment fragment = (RewardRankingFragment) fragments.get(i);
            if (i == 0) {
                fragment.refreshData(ranking.getWeekRanking());
            } else if (i == 1) {
                fragment.refreshData(ranking.getMonthRanking());
            } else if (i == 2) {
                fragment.refreshData(ranking.getFinalRanking());
            }
        }
    }
}
