/*
 * Lets the user pick favourite book categories from a three-column grid and saves the picks to the
 * server. initView binds the views and calls initData, which reads three things from the launching
 * intent: the full category list, the categories chosen before, and a channel type. It pre-marks
 * the chosen categories and builds the grid. The activity registers itself as the adapter's
 * SelectButtonListener, so setSelectButtonStatus turns the confirm button on or off. Tapping that
 * button gathers the selected category ids, converts them to ints and sends them with channelType
 * through MangaApi.setBookLike. Only a successful save returns RESULT_OK and closes the screen.
 */
package com.soltetia.cartoon.activities.txt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.GridSpacingItemDecoration;
import com.soltetia.cartoon.adapter.txt.PreferencesSettingAdapter;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.txt.GetFreeBooksBean;
import com.soltetia.cartoon.bean.txt.GetPreferenceSettingBean;
import com.soltetia.cartoon.common.utils.DrawableUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.api.MangaApi;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.List;

public class TxtPreferenceSettingActivity extends BaseActivity implements PreferencesSettingAdapter.SelectButtonListener {

    private RecyclerView mRecyclerView;
    private TextView mSelectedTv;
    private PreferencesSettingAdapter preferencesSettingAdapter;
    /**
     * The same Category objects are handed to the adapter, and setSelectCategoryData later reads
     * their selected flags back through adapter.getList().
     */
    private List<GetPreferenceSettingBean.Item.Category> categoryList;
    /**
     * Categories chosen earlier; used only to pre-mark matching entries of categoryList by
     * category id.
     */
    private List<GetPreferenceSettingBean.Item.MyCategory> mCategorySelectList;
    /**
     * Sent as the channel type with every save request. Read from the intent in initData.
     */
    private int channelType = 1;

    /**
     * Shows a progress circle for the request. On failure or a server-side exception the circle is
     * dismissed and the screen stays open with the selection unchanged. On success the caller gets
     * RESULT_OK and the activity finishes.
     */
    private void getLike(int channelType, int[] categorys) {
        MangaApi.setBookLike(channelType, categorys, new MHRCallbackListener<GetFreeBooksBean>() {
            @Override
            public void onPreExecute() {
                showCircularProgress();
            }

            @Override
            public void onFailure(HttpException result) {
                dismissCircularProgress();
            }

            @Override
            public void onCustomException(String exceptionCode, String exceptionMsg) {
                dismissCircularProgress();
            }

            @Override
            public void onSuccess(GetFreeBooksBean result) {
                dismissCircularProgress();
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void initData() {
        if (getIntent() != null) {
            // The extras are unchecked casts from Serializable. When the screen is started through
            // intoActivity none are present, so both lists stay null, no adapter is created and
            // the confirm tap returns early.
            categoryList = (List<GetPreferenceSettingBean.Item.Category>) getIntent().getSerializableExtra("preference_category_list");
            mCategorySelectList = (List<GetPreferenceSettingBean.Item.MyCategory>) getIntent().getSerializableExtra("preference_category_select_list");
            // Defaults to 1 when the extra is missing, matching the field's initial value.
            channelType = getIntent().getIntExtra("preference_channel_type", 1);
        }

        // Marks every category whose id equals a previously chosen id. For example, chosen ids "3"
        // and "7" set the flag on the categories with ids 3 and 7. Ids with no match are ignored,
        // and a duplicate id just sets the same flag again.
        if (mCategorySelectList != null && mCategorySelectList.size() > 0) {
            for (int i = 0; i < mCategorySelectList.size(); i++) {
                String categorysId = mCategorySelectList.get(i).getCategoryId();
                for (int j = 0; j < categoryList.size(); j++) {
                    if (StringUtils.isEqual(categorysId, categoryList.get(j).getCategoryId())) {
                        categoryList.get(j).setSelected(true);
                    }
                }
            }
        }

        if (categoryList != null && categoryList.size() > 0) {
            preferencesSettingAdapter = new PreferencesSettingAdapter(this, categoryList);
            // Three columns per row; the spacing decoration is given the same span count so the
            // gaps line up with the columns.
            GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
            mRecyclerView.setLayoutManager(linearLayoutManager);

            // Guard so a repeated initData call does not stack a second spacing decoration on the
            // RecyclerView.
            if (mRecyclerView.getItemDecorationCount() < 1) {
                mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(linearLayoutManager.getSpanCount(), (int) getResources().getDimension(R.dimen.space_15), true));
            }
            mRecyclerView.setAdapter(preferencesSettingAdapter);
            // Registers this activity as the adapter's SelectButtonListener, so the adapter's
            // callbacks arrive in setSelectButtonStatus.
            preferencesSettingAdapter.setOnItemClickListener(this);
        }
    }

    /**
     * Starts the screen without any of the preference extras that initData reads.
     */
    public static void intoActivity(Context mContext) {
        if (mContext == null) {
            return;
        }
        Intent intent = new Intent(mContext, TxtPreferenceSettingActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_txt_preference_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    /**
     * Collects the ids of categories whose selected flag is set, in list order, and sends them as
     * ints; with nothing selected it returns without a request. Each id goes through
     * StringUtils.toIntOrZero, giving one array entry per selected category, e.g. selected ids "2"
     * and "5" become {2, 5}.
     */
    private void setSelectCategoryData(List<GetPreferenceSettingBean.Item.Category> list) {
        List<String> selectedList = new ArrayList<>();
        selectedList.clear();
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isSelected()) {
                continue;
            }
            selectedList.add(list.get(i).getCategoryId());
        }

        if (selectedList.size() <= 0) {
            return;
        }

        int[] categoryId = new int[selectedList.size()];
        for (int i = 0; i < selectedList.size(); i++){
            categoryId[i] = StringUtils.toIntOrZero(selectedList.get(i));
        }
        getLike(channelType, categoryId);
    }

    @Override
    protected void initListener() {
        // mSelectedTv is assigned in initView, so this wiring depends on initView having run
        // first.
        mSelectedTv.setOnClickListener(onBtnClick());
    }

    @Override
    protected void initView() {
        ImageView mLeftBtnIv = (ImageView) findViewById(R.id.iv_left_btn);
        mLeftBtnIv.setVisibility(View.VISIBLE);
        mLeftBtnIv.setOnClickListener(onBtnClick());
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText(R.string.preference_setting);

        mSelectedTv = (TextView) findViewById(R.id.tv_selected);
        // Starts the confirm button with the same dimmed background that
        // setSelectButtonStatus(false) applies.
        DrawableUtils.setRoundedBackground(mSelectedTv, getResources().getColor(R.color.color_50_transparent_ffd850), getResources().getColor(R.color.color_50_transparent_ffd850), getResources().getDimension(R.dimen.space_25));
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // initData uses mRecyclerView, so it is called only after the view lookups above.
        initData();
    }

    public View.OnClickListener onBtnClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_left_btn:
                        finish();
                        break;
                    case R.id.tv_selected:
                        // Null when no category list arrived with the intent.
                        if (preferencesSettingAdapter == null) {
                            return;
                        }
                        List<GetPreferenceSettingBean.Item.Category> list = preferencesSettingAdapter.getList();
                        if (list == null || list.size() <= 0) {
                            return;
                        }
                        setSelectCategoryData(list);
                        break;
                }
            }
        };
    }

    /**
     * Called by the adapter: true applies the solid background and sets the button clickable,
     * while false restores the dimmed background used in initView and clears clickable.
     */
    @Override
    public void setSelectButtonStatus(boolean select) {
        if (select) {
            DrawableUtils.setRoundedBackground(mSelectedTv, getResources().getColor(R.color.color_ffd850), getResources().getColor(R.color.color_ffd850), getResources().getDimension(R.dimen.space_25));
            mSelectedTv.setClickable(true);
        } else {
            DrawableUtils.setRoundedBackground(mSelectedTv, getResources().getColor(R.color.color_50_transparent_ffd850), getResources().getColor(R.color.color_50_transparent_ffd850), getResources().getDimension(R.dimen.space_25));
            mSelectedTv.setClickable(false);
        }
    }
}
