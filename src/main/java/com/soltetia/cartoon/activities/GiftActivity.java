/*
 * Hosts two GiftFragment pages in a ViewPager linked to a TabLayout, with a back button that calls
 * onBackPressed. initView first reuses any fragments the FragmentManager already holds for the
 * pager, so a recreated activity does not add duplicate pages, then builds the pager adapter and
 * labels the tabs from the tabs array. The static startActivity opens the screen from any Context.
 */
package com.soltetia.cartoon.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.BaseFragmentPagerAdapter;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.fragments.GiftFragment;

import java.util.ArrayList;
import java.util.List;

public class GiftActivity extends BaseActivity {
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private BaseFragmentPagerAdapter mPagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Titles for pages 0 and 1; the loops in initView assume exactly two entries.
     */
    private String[] tabs = {"今日礼物", "每周礼物"};

    /**
     * Looks up the fragment under the tag FragmentPagerAdapter gives its pages,
     * "android:switcher:<pager id>:<position>", and returns it if present, else the supplied
     * default. The caller builds the default before the lookup, so a new GiftFragment is made even
     * when an existing one is reused.
     */
    private Fragment instantiateFragment(ViewPager viewPager, int position, Fragment defaultFragment) {
        String name = "android:switcher:" + viewPager.getId() + ":" + position;
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(name);
        return null != fragment ? fragment : defaultFragment;
    }

    private ImageView mLeftIv;
    private TextView mTitleTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void initListener() {

        mLeftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initView() {
        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.setText("礼物");
        mLeftIv.setImageResource(R.drawable.icon_goback);
        mTabLayout = (TabLayout) findViewById(R.id.tablayout);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        for (int i = 0; i < 2; i++) {
            mTabLayout.addTab(mTabLayout.newTab());
            Fragment fragment = instantiateFragment(mViewPager, i, GiftFragment.newInstance(i));
            fragments.add(fragment);
        }
        mPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        // A limit of 2 covers both pages, so neither page's views are destroyed when the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mPagerAdapter);
        // setupWithViewPager removes the tabs added above and rebuilds them from the pager
        // adapter, so the titles have to be set after this call.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < 2; i++) {
            mTabLayout.getTabAt(i).setText(tabs[i]);
        }
    }

    /**
     * Helper that starts the screen from any Context; it adds no extras.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, GiftActivity.class));
    }
}
