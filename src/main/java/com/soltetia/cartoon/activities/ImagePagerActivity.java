/*
 * Reads the ImagePagerBean once and copies its URLs into a list shared by the pager adapter and
 * the page indicator. The start page is clamped into range before it is shown. The adapter builds
 * each page from a fresh item binding and removes it when the pager discards it. Page changes
 * update the indicator through the pager's listener.
 */
package com.soltetia.cartoon.activities;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.soltetia.cartoon.bean.ImagePagerBean;
import com.soltetia.cartoon.databinding.ActivityImagePagerBinding;
import com.soltetia.cartoon.databinding.VpItemImagePagerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pictures of a post or game, paged sideways, starting at the tapped one. The extra
 * "imagePager" (ImagePagerBean) gives the picture URLs, the start page and whether these are game
 * screenshots. The indicator shows "page/count"; a tap on a picture closes the screen.
 */
public class ImagePagerActivity extends AppCompatActivity {

    private ActivityImagePagerBinding binding;
    /**
     * Filled once in onCreate before the adapter is set; getCount and the indicator both read it.
     */
    private final List<String> urls = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImagePagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing extra leaves the list empty, so the pager has no pages and the indicator is
        // hidden.
        ImagePagerBean bean = (ImagePagerBean) getIntent().getSerializableExtra("imagePager");
        int start = 0;
        boolean gamePage = false;
        if (bean != null) {
            if (bean.getUl() != null) {
                urls.addAll(bean.getUl());
            }
            // Clamps the start page: p = 7 with 3 URLs gives min(7, 2) = 2, and a negative p gives
            // 0. With no URLs, min gives -1 and max lifts it to 0.
            start = Math.max(0, Math.min(bean.getP(), urls.size() - 1));
            gamePage = bean.isGamePage();
        }
        // Saving pictures is not offered here.
        binding.tvSave.setVisibility(View.GONE);
        // The adapter is set only after the list is filled, because getCount reads the list.
        binding.vpImagePager.setAdapter(new ImageAdapter(gamePage));
        binding.vpImagePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // False jumps straight to the start page without a scroll animation.
        binding.vpImagePager.setCurrentItem(start, false);
        // The first indicator is drawn directly rather than left to the page-change listener.
        showIndicator(start);
    }

    private void showIndicator(int position) {
        // With zero or one picture the indicator is hidden, since there is nothing to count.
        if (urls.size() <= 1) {
            binding.tvIndicator.setVisibility(View.GONE);
            return;
        }
        binding.tvIndicator.setVisibility(View.VISIBLE);
        // Positions start at 0, so position 0 of 4 shows "1/4".
        binding.tvIndicator.setText((position + 1) + "/" + urls.size());
    }

    private class ImageAdapter extends PagerAdapter {
        private final boolean gamePage;

        ImageAdapter(boolean gamePage) {
            this.gamePage = gamePage;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its root view, which matches what instantiateItem returns.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without attaching to the container; it is added to the container by hand
            // below.
            VpItemImagePagerBinding item = VpItemImagePagerBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
            // The larger view is always hidden.
            item.largerview.setVisibility(View.GONE);
            String url = urls.get(position);
            // Both picture views show the same picture; game screenshots use the plain photo view.
            item.ivGameContent.setVisibility(gamePage ? View.VISIBLE : View.GONE);
            item.ivContent.setVisibility(gamePage ? View.GONE : View.VISIBLE);
            // A null or empty URL leaves the page blank, but the page still counts toward the
            // total.
            if (!TextUtils.isEmpty(url)) {
                // ivContent gets the URL even when it is hidden on game pages.
                item.ivContent.setImageURI(Uri.parse(url));
                if (gamePage) {
                    item.ivGameContent.setImageURI(Uri.parse(url));
                }
            }
            // Both views close the screen on tap, so whichever one is visible handles it.
            item.ivContent.setOnViewTapListener((view, x, y) -> finish());
            item.ivGameContent.setOnClickListener(v -> finish());
            container.addView(item.getRoot());
            return item.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Undoes the addView in instantiateItem, using the root view the pager kept as the
            // page key.
            container.removeView((View) object);
        }
    }
}
