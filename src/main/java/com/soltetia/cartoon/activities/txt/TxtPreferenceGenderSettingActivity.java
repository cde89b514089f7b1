/*
 * Shows two channel cards, each with a cover, a name and a summary of the categories already
 * chosen; tapping a card opens TxtPreferenceSettingActivity for that channel. initView binds and
 * styles the views, then initData marks the card for the current mode and calls getLike. On
 * success, setCategorysData fills the cards and the per-channel lists, which onBtnClick later
 * sends as intent extras. The child screen is opened with REQUEST_CODE, and an OK result for that
 * request finishes this screen too.
 */
package com.soltetia.cartoon.activities.txt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.txt.GetPreferenceSettingBean;
import com.soltetia.cartoon.common.utils.DrawableUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.AppConfig;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.brinotor.http.exception.HttpException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TxtPreferenceGenderSettingActivity extends BaseActivity {

    /**
     * Views of the first card, which is used for channel type 1; the mGirl fields below are the
     * same set for the second card.
     */
    private ImageView mBoyBookCoverIv;
    private TextView mBoyCurrentTagTv;
    private TextView mBoyChannelName;
    private TextView mBoySelectedTypeTv;
    private RelativeLayout mBoyRootLayoutRl;
    private ImageView mGirlBookCoverIv;
    private TextView mGirlChannelNameTv;
    private TextView mGirlCurrentTagTv;
    private TextView mGirlSelectedTypeTv;
    private RelativeLayout mGirlRootLayoutRl;

    /**
     * Full category lists for each channel, filled in setCategorysData and sent as the
     * preference_category_list extra. While a list is empty, tapping its card does nothing.
     */
    private List<GetPreferenceSettingBean.Item.Category> mBoyCategoryList;
    private List<GetPreferenceSettingBean.Item.Category> mGirlCategoryList;
    /**
     * Categories already picked for each channel, sent as the preference_category_select_list
     * extra.
     */
    private List<GetPreferenceSettingBean.Item.MyCategory> mBoyCategorySelectList;
    private List<GetPreferenceSettingBean.Item.MyCategory> mGirlCategorySelectList;

    /**
     * Request code for the category screen; onActivityResult finishes this screen only when this
     * code comes back with RESULT_OK.
     */
    public static final int REQUEST_CODE = 10010;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_txt_preference_gender_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {


    }

    @Override
    protected void initListener() {
        // The card roots are assigned in initView, so this listener setup depends on initView
        // running first.
        mBoyRootLayoutRl.setOnClickListener(onBtnClick());
        mGirlRootLayoutRl.setOnClickListener(onBtnClick());
    }

    @Override
    protected void initView() {

        ImageView mLeftBtnIv = (ImageView) findViewById(R.id.iv_left_btn);
        mLeftBtnIv.setVisibility(View.VISIBLE);
        // The back button gets its listener here rather than in initListener, because it is only
        // held in a local variable.
        mLeftBtnIv.setOnClickListener(onBtnClick());
        TextView mTitleTv = (TextView) findViewById(R.id.tv_title);
        mTitleTv.setText(R.string.preference_setting);

        mBoyRootLayoutRl = (RelativeLayout) findViewById(R.id.rl_boy_root_layout);
        DrawableUtils.setRoundedBackground(mBoyRootLayoutRl, getResources().getColor(R.color.white), getResources().getColor(R.color.white), getResources().getDimension(R.dimen.space_15));
        mBoyBookCoverIv = (ImageView) findViewById(R.id.iv_boy_book_cover);
        mBoyCurrentTagTv = (TextView) findViewById(R.id.tv_boy_current_tag);
        DrawableUtils.setRoundedBackground(mBoyCurrentTagTv, getResources().getColor(R.color.color_FF4F4B), getResources().getColor(R.color.color_FF4F4B), getResources().getDimension(R.dimen.space_10));
        mBoyChannelName = (TextView) findViewById(R.id.tv_boy_channel_name);
        mBoySelectedTypeTv = (TextView) findViewById(R.id.tv_boy_selected_type);

        mGirlRootLayoutRl = (RelativeLayout) findViewById(R.id.rl_girl_root_layout);
        DrawableUtils.setRoundedBackground(mGirlRootLayoutRl, getResources().getColor(R.color.white), getResources().getColor(R.color.white), getResources().getDimension(R.dimen.space_15));
        mGirlBookCoverIv = (ImageView) findViewById(R.id.iv_girl_book_cover);
        mGirlCurrentTagTv = (TextView) findViewById(R.id.tv_girl_current_tag);
        DrawableUtils.setRoundedBackground(mGirlCurrentTagTv, getResources().getColor(R.color.color_FF4F4B), getResources().getColor(R.color.color_FF4F4B), getResources().getDimension(R.dimen.space_10));
        mGirlChannelNameTv = (TextView) findViewById(R.id.tv_girl_channel_name);
        mGirlSelectedTypeTv = (TextView) findViewById(R.id.tv_girl_selected_type);

        // initData uses the tag views bound above, so it is called last.
        initData();
    }

    private void initData() {
        // Mode 1 marks the first card as current; any other value marks the second, so a mode of 2
        // or of 0 both show the second card's tag.
        if (AppConfig.PlaybackFlags.CURRENT_MODE == 1) {
            mBoyCurrentTagTv.setVisibility(View.VISIBLE);
            mGirlCurrentTagTv.setVisibility(View.GONE);
        } else {
            mBoyCurrentTagTv.setVisibility(View.GONE);
            mGirlCurrentTagTv.setVisibility(View.VISIBLE);
        }
        // The lists are created before getLike so that setCategorysData can clear and fill them.
        mBoyCategoryList = new ArrayList<>();
        mGirlCategoryList = new ArrayList<>();
        mBoyCategorySelectList = new ArrayList<>();
        mGirlCategorySelectList = new ArrayList<>();
        getLike();
    }


    private void getLike() {

        MangaApi.getBookLike(new MHRCallbackListener<GetPreferenceSettingBean>() {
            @Override
            public void onPreExecute() {
                showCircularProgress();
            }

            @Override
            public void onSuccess(GetPreferenceSettingBean result) {
                dismissCircularProgress();
                // A null body, or an empty item list, leaves the cards as inflated and the lists
                // empty, so tapping a card does nothing.
                if (result == null) {

                    return;
                }
                List<GetPreferenceSettingBean.Item> items = result.getItems();
                if (items != null && items.size() > 0) {
                    setCategorysData(items);
                }
            }

            // Failures only dismiss the progress. The lists stay empty, so card taps return early.
            @Override
            public void onFailure(HttpException results) {
                dismissCircularProgress();
            }

            @Override
            public void onCustomException(String code, String msg) {
                dismissCircularProgress();
            }
        });
    }

    public static void intoActivity(Context mContext) {

        if (mContext == null) {
            return;
        }
        Intent intent = new Intent(mContext, TxtPreferenceGenderSettingActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Sends each item to a card by channel type: type 1 fills the first card and any other type
     * fills the second. If two items have the same type, the later one overwrites the text and,
     * when its lists are not empty, the lists too. A null or empty category list keeps the earlier
     * contents instead of clearing them.
     */
    private void setCategorysData(List<GetPreferenceSettingBean.Item> items) {

        for (int i = 0; i < items.size(); i++) {

            GetPreferenceSettingBean.Item item = items.get(i);
            int channelType = item.getChannelType();
            if (channelType == 1) {

                mBoyChannelName.setText(StringUtils.toNonNullString(item.getChannelName()));
                mBoyBookCoverIv.setImageURI(Uri.parse(StringUtils.toNonNullString(item.getChannelPicUrl())));
                List<GetPreferenceSettingBean.Item.Category> categorys = item.getCategorys();

                if (categorys != null && categorys.size() > 0) {
                    mBoyCategoryList.clear();
                    mBoyCategoryList.addAll(categorys);
                }

                List<GetPreferenceSettingBean.Item.MyCategory> myCategorys = item.getMyCategorys();
                if (myCategorys != null && myCategorys.size() > 0) {
                    mBoyCategorySelectList.clear();
                    mBoyCategorySelectList.addAll(myCategorys);
                    // The summary is only rewritten when the user has picked categories; otherwise
                    // the summary TextView keeps its earlier text.
                    showUserSelectCategory(channelType, myCategorys);
                }
            } else {
                mGirlChannelNameTv.setText(StringUtils.toNonNullString(item.getChannelName()));
                mGirlBookCoverIv.setImageURI(Uri.parse(StringUtils.toNonNullString(item.getChannelPicUrl())));
                List<GetPreferenceSettingBean.Item.Category> categorys = item.getCategorys();
                if (categorys != null && categorys.size() > 0) {
                    mGirlCategoryList.clear();
                    mGirlCategoryList.addAll(categorys);
                }
                List<GetPreferenceSettingBean.Item.MyCategory> myCategorys = item.getMyCategorys();
                if (myCategorys != null && myCategorys.size() > 0) {
                    mGirlCategorySelectList.clear();
                    mGirlCategorySelectList.addAll(myCategorys);
                    showUserSelectCategory(channelType, myCategorys);
                }
            }
        }
    }

    /**
     * Joins the category names with " · " between them and nothing after the last one, then puts
     * the have_chosen string in front. For example, names Romance and Fantasy give "Romance ·
     * Fantasy". Channel type 1 writes to the first card and any other type to the second.
     */
    private void showUserSelectCategory(int channelType, List<GetPreferenceSettingBean.Item.MyCategory> myCategorys) {

        String selectList = "";
        for (int i = 0; i < myCategorys.size(); i++) {
            if (i == myCategorys.size() - 1) {
                selectList += myCategorys.get(i).getCategoryName();
            } else {
                selectList += myCategorys.get(i).getCategoryName() + " · ";
            }
        }
        if (channelType == 1) {
            mBoySelectedTypeTv.setText(getString(R.string.have_chosen) + selectList);
        } else {
            mGirlSelectedTypeTv.setText(getString(R.string.have_chosen) + selectList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result code leaves this screen open.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            finish();
        }
    }

    public View.OnClickListener onBtnClick() {

        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.iv_left_btn:
                        finish();
                        break;
                    case R.id.rl_boy_root_layout:
                        // No categories were loaded for this channel, so the tap is ignored.
                        if (mBoyCategoryList == null || mBoyCategoryList.size() <= 0) {
                            return;
                        }
                        Intent intent1 = new Intent();
                        intent1.setClass(TxtPreferenceGenderSettingActivity.this, TxtPreferenceSettingActivity.class);
                        // The channel type extra is 1 for this card and 2 for the other card.
                        intent1.putExtra("preference_channel_type", 1);
                        // The casts are needed because the fields are declared as List. At runtime
                        // they are the ArrayLists made in initData, and ArrayList implements
                        // Serializable.
                        intent1.putExtra("preference_category_list", (Serializable) mBoyCategoryList);
                        intent1.putExtra("preference_category_select_list", (Serializable)mBoyCategorySelectList);
                        startActivityForResult(intent1, REQUEST_CODE);

                        break;
                    case R.id.rl_girl_root_layout:
                        if (mGirlCategoryList == null || mGirlCategoryList.size() <= 0) {
                            return;
                        }
                        Intent intent2 = new Intent();
                        intent2.setClass(TxtPreferenceGenderSettingActivity.this, TxtPreferenceSettingActivity.class);
                        intent2.putExtra("preference_channel_type", 2);
                        intent2.putExtra("preference_category_list", (Serializable) mGirlCategoryList);
                        intent2.putExtra("preference_category_select_list", (Serializable)mGirlCategorySelectList);
                        startActivityForResult(intent2, REQUEST_CODE);
                        break;

                }

            }
        };
    }
}
