/*
 * Shows a tabbed category browser: a top-level category list is loaded from the cache and then
 * from the server, and each category becomes a label page holding a grid of subcategories.
 * notifyClassify builds one page and one ClassifyAdapter2 per category and registers the adapter
 * in detailAdapter under the category type. getSubcategory then fills that adapter from cache and
 * from the network through noLabelDetail. Both requests send the cached bean's version, or an
 * empty string when nothing is cached, and each non-null result is written back to CartoonCache.
 * Tapping a grid item goes through skipActivity, which picks a target screen by skip type and logs
 * analytics events.
 */
package com.soltetia.cartoon.fragments;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.HomeActivity;
import com.soltetia.cartoon.activities.HomeMangaMoreActivity;
import com.soltetia.cartoon.activities.MangaListActivity;
import com.soltetia.cartoon.activities.RankingActivity;
import com.soltetia.cartoon.activities.SearchActivity;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.adapter.ClassifyAdapter2;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseFragment;
import com.soltetia.cartoon.bean.CategoryBean;
import com.soltetia.cartoon.bean.SubcategoryBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.BookClassifyView;
import com.soltetia.cartoon.common.view.ClassifyDescriptor;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.CartoonCache;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.HashMap;

public class ClassifyFragment extends BaseFragment {
    private BookClassifyView mClassifyView;
    private ImageView mRightIv;
    private View mRequestErrorView;
    private Button mAgainRequestBtn;
    private HomeActivity mHomeActivity;
    /**
     * Adapters keyed by category type. notifyClassify fills this map and noLabelDetail looks
     * adapters up here, so an entry must exist before subcategory data is applied. A repeated type
     * replaces the earlier adapter.
     */
    private HashMap<Integer, ClassifyAdapter2> detailAdapter;
    private ArrayList<CategoryBean.Category> categories;

    /**
     * Lazily casts and caches the host activity; the host must be a HomeActivity, or the cast
     * throws ClassCastException.
     */
    private HomeActivity getAty() {
        if (mHomeActivity == null) {
            mHomeActivity = (HomeActivity) getActivity();
        }
        return mHomeActivity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_classify;
    }

    @Override
    protected void init() {
        detailAdapter = new HashMap<>();
    }

    @Override
    protected void initListeners() {
        mRightIv.setOnClickListener(getOnClickListener());
        mAgainRequestBtn.setOnClickListener(getOnClickListener());
    }

    @Override
    protected void initView(View view) {
        mClassifyView = view.findViewById(R.id.cfv_classify);
        mRightIv = view.findViewById(R.id.iv_right);
        mRightIv.setImageResource(R.mipmap.h_icon_search_black);
        mRightIv.setVisibility(View.VISIBLE);
        mRequestErrorView = view.findViewById(R.id.view_request_error);
        mRequestErrorView.setVisibility(View.GONE);
        mAgainRequestBtn = view.findViewById(R.id.btn_again_request);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks each category grid to redraw on resume; before the first load the map is empty and
        // nothing happens.
        if (detailAdapter != null && detailAdapter.size() > 0) {
            for (ClassifyAdapter2 adapter : detailAdapter.values()) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void getCategory(final CategoryBean categoryBean) {
        // With no cached bean the version sent is an empty string; otherwise it is the cached
        // version passed through StringUtils.toNonNullString.
        MangaApi.getMangaCategory(categoryBean == null ? "" : StringUtils.toNonNullString(categoryBean.getVersion()), new MHRCallbackListener<CategoryBean>() {
            @Override
            public void onPreExecute() {
                // The spinner shows only on a cold load, with no cached bean and the error view
                // hidden. A retry from the error view therefore runs without a spinner, because
                // the view is still visible at that point.
                if (categoryBean == null && mRequestErrorView.getVisibility() == View.GONE) {
                    getAty().showCircularProgress();
                }
            }

            @Override
            public void onAsyncPreSuccess(CategoryBean result) {
                if (result != null) {
                    // Persists the fresh result before onSuccess runs, so the next first visit can
                    // render from cache.
                    CartoonCache.saveCategory(result);
                }
            }

            @Override
            public void onSuccess(CategoryBean result) {
                getAty().dismissCircularProgress();
                if (result != null) {
                    // Hides the error view, which a failed earlier load may have left visible, and
                    // rebuilds all labels from the new data.
                    mRequestErrorView.setVisibility(View.GONE);
                    notifyClassify(result);
                }
            }

            @Override
            public void onFailure(HttpException result) {
                getAty().dismissCircularProgress();
                // The error view appears only when there was nothing cached to show; with a cached
                // bean the failure is silent and the cached labels stay.
                if (categoryBean == null) {
                    mRequestErrorView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                getAty().dismissCircularProgress();
                if (categoryBean == null) {
                    mRequestErrorView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void getSubcategory(final int mangaCategoryType, final CategoryBean.Category category) {
        // Cache first: a cached subcategory list is shown at once and its version is sent with the
        // request. With no cache an empty version is sent and the spinner stays until the request
        // ends.
        SubcategoryBean localData = CartoonCache.getSubcategory(mangaCategoryType);
        String version = localData == null ? "" : localData.getVersion();
        if (localData != null) {
            getAty().dismissCircularProgress();
            // Copies the subcategories into the category object and fills the grid adapter; both
            // steps are repeated on network success.
            category.setMangaSubcategory(localData.getMangaSubcategory());
            noLabelDetail(mangaCategoryType, localData);
        } else {
            getAty().showCircularProgress();
        }
        // The request always runs, even after cached data was shown, and a non-null success
        // replaces the grid contents.
        MangaApi.getSubcategory(mangaCategoryType, version,
                new MHRCallbackListener<SubcategoryBean>() {
                    @Override
                    public void onAsyncPreSuccess(SubcategoryBean result) {
                        if (result != null) {
                            CartoonCache.saveSubcategory(mangaCategoryType, result);
                        }
                    }

                    @Override
                    public void onSuccess(SubcategoryBean result) {
                        getAty().dismissCircularProgress();
                        if (result != null) {
                            category.setMangaSubcategory(result.getMangaSubcategory());
                            noLabelDetail(mangaCategoryType, result);
                        }
                    }

                    @Override
                    public void onFailure(HttpException result) {
                        getAty().dismissCircularProgress();
                    }

                    @Override
                    public void onCustomException(String errorCode, String errorMessage) {
                        getAty().dismissCircularProgress();
                    }
                });
    }

    @Override
    public void onScreenEveryVisiable() {
        super.onScreenEveryVisiable();
        getAty().dismissCircularProgress();
    }

    @Override
    public boolean onScreenFirstVisiable() {
        boolean isShow = super.onScreenFirstVisiable();
        CategoryBean localData = CartoonCache.getCategory();
        // Loads when the base reports the screen had not been shown yet, or when nothing is
        // cached. notifyClassify renders the cached bean (a no-op for null) and getCategory
        // refreshes it. When the base returns true and a cache exists, nothing is loaded here.
        if (!isShow || localData == null) {
            notifyClassify(localData);
            getCategory(localData);
        }
        // Always returns false, whatever the base returned.
        return false;
    }

    private void notifyClassify(CategoryBean categoryBean) {
        // A null bean returns with no change, which lets callers pass the cache result straight
        // through.
        if (categoryBean == null)
            return;
        categories = categoryBean.getMangaCategory();
        ClassifyDescriptor descriptor = mClassifyView.getDescriptor();
        ArrayList<String> labelTitles = new ArrayList<>();
        ArrayList<View> views = new ArrayList<>();
        for (CategoryBean.Category category : categoryBean.getMangaCategory()) {
            labelTitles.add(category.getCategoryName());
            // Each category gets its own inflated page with a grid and a fresh adapter whose item
            // clicks go to skipActivity.
            View label = LayoutInflater.from(view.getContext()).inflate(R.layout.ll_classify_item, null);
            GridView gridView = label.findViewById(R.id.gv_classify);
            ClassifyAdapter2 mClassifyAdapter = new ClassifyAdapter2(activity);
            mClassifyAdapter.setDetailListener(new ClassifyAdapter2.OnDetailClickListener() {
                @Override
                public void onDetailClick(int position, SubcategoryBean.Subcategory subcategory) {
                    skipActivity(subcategory);
                }
            });
            // The adapter must be in the map before getSubcategory runs, because a cached
            // subcategory list is applied synchronously through noLabelDetail, which looks it up
            // here.
            detailAdapter.put(category.getCategoryType(), mClassifyAdapter);
            gridView.setAdapter(mClassifyAdapter);
            getSubcategory(category.getCategoryType(), category);
            views.add(label);
        }
        // Titles and page views are added in the same loop, so index i of each list belongs to the
        // same category.
        descriptor.setLabelTitles(labelTitles);
        descriptor.setLabelViews(views);
        mClassifyView.setDescriptor(descriptor);
        mClassifyView.renderLabels();
    }

    private void noLabelDetail(int categoryType, SubcategoryBean subcategoryBean) {
        // Replaces the grid contents for one category; it expects an adapter registered by
        // notifyClassify for this type.
        BaseListAdapter adapter = detailAdapter.get(categoryType);
        adapter.clearAll();
        adapter.addAll(subcategoryBean.getMangaSubcategory());
    }

    private void skipActivity(SubcategoryBean.Subcategory subcategory) {
        if (subcategory == null) {
            return;
        }
        // Skip types 1 and 2 open nothing but are still logged below. Mapping: 3, 4, 6 and 8 open
        // the more-manga screen with kinds 0, 2, 1 and 3; 5 opens a manga list; 7 opens the
        // ranking screen; any other value opens nothing.
        if (subcategory.getSkipType() != 1 && subcategory.getSkipType() != 2) {
            if (subcategory.getSkipType() == 3) {
                skipHomeMangaMoreActivity(0);
            } else if (subcategory.getSkipType() == 4) {
                skipHomeMangaMoreActivity(2);
            } else if (subcategory.getSkipType() == 5) {
                // Type 5 needs skipParam for the list id and type; without it the method returns
                // before any analytics event is sent.
                if (subcategory.getSkipParam() == null)
                    return;
                Intent intent = new Intent(activity, MangaListActivity.class);
                intent.putExtra("mangaListTitle", subcategory.getSubcategoryName());
                intent.putExtra("mangaListId", subcategory.getSkipParam().getSubcategory());
                intent.putExtra("mangaListType", subcategory.getSkipParam().getCategory());
                startActivity(intent);
            } else if (subcategory.getSkipType() == 6) {
                skipHomeMangaMoreActivity(1);
            } else if (subcategory.getSkipType() == 7) {//排行榜
                Intent intent = new Intent(activity, RankingActivity.class);
                activity.startActivity(intent);
            } else if (subcategory.getSkipType() == 8) {
                skipHomeMangaMoreActivity(3);
            }
        }

        // Every click that reaches here logs its skip type, then an item event: types 7, 6 and 4
        // use fixed labels, all others the subcategory name.
        AnalyticsEvents.trackSkipType(activity,subcategory.getSkipType());
        if (subcategory.getSkipType() == 7) {
            AnalyticsEvents.trackClassifyItemClick(activity,"排行版");
        } else if (subcategory.getSkipType() == 6) {
            AnalyticsEvents.trackClassifyItemClick(activity,"新番收录");
        } else if (subcategory.getSkipType() == 4) {
            AnalyticsEvents.trackClassifyItemClick(activity,"最近更新");
        } else {
            AnalyticsEvents.trackClassifyItemClick(activity,subcategory.getSubcategoryName());
        }
    }

    /**
     * Opens the more-manga screen, passing the list kind as the homeMangaType extra.
     */
    private void skipHomeMangaMoreActivity(int category) {
        Intent intent = new Intent(activity, HomeMangaMoreActivity.class);
        intent.putExtra("homeMangaType", category);
        activity.startActivity(intent);
    }

    @NonNull
    private View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves both the search icon and the retry button, dispatching by
                // view id.
                switch (v.getId()) {
                    case R.id.iv_right:
                        startActivity(new Intent(v.getContext(), SearchActivity.class));
                        break;
                    case R.id.btn_again_request:
                        CategoryBean localData = CartoonCache.getCategory();
                        // Retry acts only when nothing is cached. notifyClassify returns at once
                        // on null, so the real work is getCategory(null), which shows the error
                        // view again if it fails.
                        if (localData == null) {
                            notifyClassify(localData);
                            getCategory(localData);
                        }
                        break;
                }
            }
        };
    }
}
