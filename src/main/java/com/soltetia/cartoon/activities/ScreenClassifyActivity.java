/*
 * Lets the user pick subcategories in several category groups, then opens a filtered manga list
 * built from that choice. The category list comes from the launching intent. init stores it, and
 * initView hands it to the ScreenClassifyView descriptor, so init must run first. The view reports
 * each group's choice through the listener, which updates selectClassify and redraws the summary
 * text and the confirm button. The confirm handler turns selectClassify into CategoryEntity
 * objects and passes them as JSON to MangaListActivity.
 */
package com.soltetia.cartoon.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.CategoryBean;
import com.soltetia.cartoon.bean.SubcategoryBean.Subcategory;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.ClassifyDescriptor2;
import com.soltetia.cartoon.common.view.ScreenClassifyView;
import com.soltetia.cartoon.entity.CategoryEntity;
import com.brinotor.http.util.FastJsonTools;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 筛选分类页
 */

public class ScreenClassifyActivity extends BaseActivity {

    /**
     * Holds each group's current choice, keyed by the classifyType from the callback, with the
     * Subcategory[] it passed as the value. Insertion order is kept, so the summary text and the
     * JSON list follow the order in which each type was first chosen.
     */
    private LinkedHashMap<Integer, Object> selectClassify;
    private ArrayList<CategoryBean.Category> categories;

    private ImageView mLeftIv;
    private TextView mTitleTv;
    private TextView mSelectScreenTv;
    private Button mConfirmBtn;
    private ScreenClassifyView classifyView;

    /**
     * Builds the callback that copies each selection change into selectClassify and then refreshes
     * the summary text and the button state.
     */
    @NonNull
    private ScreenClassifyView.ScreenClassifyListener getScreenClassifyListener() {
        return new ScreenClassifyView.ScreenClassifyListener() {
            //回调的参数args1为null的时候移除对应项
            @Override
            public void onClassifySelected(int classifyType, Subcategory... args1) {
                // Only a null array removes a type. A call with no varargs passes an empty array,
                // which still counts as a selection.
                if (args1 == null) {
                    selectClassify.remove(classifyType);
                } else {
                    // Replaces any earlier array for this type, so each type holds only its latest
                    // choice.
                    selectClassify.put(classifyType, args1);
                }

                if (selectClassify.size() > 0) { //筛选分类有选取的时候
                    mConfirmBtn.setClickable(true);
                    mSelectScreenTv.setVisibility(View.VISIBLE);
                    mConfirmBtn.setBackgroundResource(R.drawable.btn_confirm_drawable);
                    //筛选时添加分隔符
                    mSelectScreenTv.setText("");
                    // Rebuilds the whole summary. Each name is quoted and joined by " + ", so A
                    // and B in one type and C in another give "A" + "B" + "C".
                    for (Integer key : selectClassify.keySet()) {
                        for (Subcategory value : (Subcategory[]) selectClassify.get(key)) {
                            // The first name is written without a separator; it is detected by the
                            // text still being blank after the reset above.
                            if (StringUtils.isBlankObject(mSelectScreenTv.getText()))
                                mSelectScreenTv.setText("\"" + value.getSubcategoryName() + "\"");
                            else
                                mSelectScreenTv.setText(mSelectScreenTv.getText() + " + " + "\"" + value.getSubcategoryName() + "\"");
                        }
                    }
                } else {
                    // With nothing selected, the button returns to the state and background that
                    // initListener sets at start.
                    mConfirmBtn.setClickable(false);
                    mConfirmBtn.setBackgroundResource(R.drawable.btn_confirm_select);
                    mSelectScreenTv.setVisibility(View.GONE);
                }

            }
        };
    }

    @NonNull
    private View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_left:
                        finish();
                        break;
                    case R.id.btn_confirm:
                        // An empty selection opens nothing.
                        if (selectClassify.size() == 0) return;
                        ArrayList<CategoryEntity> entityList = new ArrayList<>();
                        // Each selected type becomes one CategoryEntity. Its type comes from the
                        // subcategories' skip parameters, not from the map key.
                        for (int key : selectClassify.keySet()) {
                            Subcategory[] arr = (Subcategory[]) selectClassify.get(key);
                            if (arr == null) continue;
                            ArrayList<Integer> idsArr = new ArrayList<>();
                            // Stays -1 if no subcategory in the array has a skip parameter. The
                            // entity is still added, with an empty id list.
                            int category = -1;
                            for (Subcategory v2 : arr) {
                                if (v2.getSkipParam() == null) continue;
                                idsArr.add(v2.getSkipParam().getSubcategory());
                                // Only the first skip parameter sets the category. For example,
                                // (category 3, subcategory 10) and (3, 11) give type 3 with ids
                                // [10, 11].
                                if (category == -1)
                                    category = v2.getSkipParam().getCategory();
                            }
                            entityList.add(getCategoryEntity(category, idsArr));
                        }
                        // The list is passed to the next screen as a JSON string under the extra
                        // key screenMangaList.
                        String gson = FastJsonTools.toJsonString(entityList);
                        Intent intent = new Intent(ScreenClassifyActivity.this, MangaListActivity.class);
                        intent.putExtra("mangaListTitle", "漫画");
                        intent.putExtra("screenMangaList", gson);
                        startActivity(intent);
                        break;
                }
            }
        };
    }

    public CategoryEntity getCategoryEntity(int type, ArrayList<Integer> idsArr) {
        CategoryEntity entity = new CategoryEntity();
        entity.setType(type);
        entity.setSubcategory(idsArr);
        return entity;
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        selectClassify = new LinkedHashMap<>();
        // The extra must be an ArrayList, or this cast throws; if the extra is absent, the field
        // is null.
        categories = (ArrayList<CategoryBean.Category>) getIntent().getSerializableExtra("classify_to_screen");
    }

    @Override
    protected void initListener() {
        // Starts with the no-selection look; the classify listener switches the button once
        // something is picked.
        mConfirmBtn.setClickable(false);
        mConfirmBtn.setBackgroundResource(R.drawable.btn_confirm_select);
        mLeftIv.setOnClickListener(getOnClickListener());
        mConfirmBtn.setOnClickListener(getOnClickListener());
    }

    @Override
    protected void initView() {
        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mSelectScreenTv = (TextView) findViewById(R.id.tv_select_screen);
        mConfirmBtn = (Button) findViewById(R.id.btn_confirm);
        classifyView = (ScreenClassifyView) findViewById(R.id.scv_screen);

        mTitleTv.setText(R.string.str_screen_classify);
        mTitleTv.setVisibility(View.VISIBLE);
        mLeftIv.setImageResource(R.drawable.icon_goback);

        ClassifyDescriptor2 descriptor = (ClassifyDescriptor2)classifyView.getDescriptor();
        descriptor.setCategories(categories);
        classifyView.setDescriptor(descriptor);
        classifyView.setScreenClassifyListener(getScreenClassifyListener());
        // Runs last, after the descriptor holds the categories and the listener is attached.
        classifyView.populateViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_screen_classify;
    }
}
