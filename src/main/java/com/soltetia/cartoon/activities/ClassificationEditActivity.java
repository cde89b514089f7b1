/*
 * Shows a screen where the user's chosen subcategories sit above the full category list in a
 * four-column grid, and the user can drag their own channels into a new order while in edit mode.
 * `getCategory` reads the cached category data, sends its version with the request, and caches any
 * response that has categories. It then merges in the user's saved subcategories and flattens
 * everything into title, content and other rows for the adapter. `isNovel` must be read in `init`
 * before `initView` builds the adapter and starts the request, and `initView` must find the
 * title-bar views before `initListener` attaches to them.
 */
package com.soltetia.cartoon.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.ClassificationEditAdapter;
import com.soltetia.cartoon.adapter.ClassificationItemTouchCallback;
import com.soltetia.cartoon.adapter.OnRecyclerItemClickListener;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.CategorysBean;
import com.soltetia.cartoon.bean.GetCategoryBean;
import com.soltetia.cartoon.bean.SubCategorysBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.ClassificationEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.CartoonCache;
import com.soltetia.cartoon.module.save.UserSettings;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.Map;

public class ClassificationEditActivity extends BaseActivity {

    private RecyclerView mEditRv;
    private ClassificationEditAdapter classificationEditAdapter;
    /**
     * Selects the novel catalogue instead of the manga one; it drives the adapter, the cache keys,
     * the saved user channels and every title string.
     */
    private boolean isNovel;
    private ImageView mLeftIv;
    private TextView mTitleTv;
    /**
     * Mirrors the right-hand button: false shows the edit label, true shows the complete label and
     * allows dragging.
     */
    private boolean isEdit = false;
    private TextView mRightTv;
    /**
     * Kept as a field so the long-press handler can start a drag on the touched holder.
     */
    private ItemTouchHelper itemTouchHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classification_edit;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing extra falls back to false, so the screen opens as the manga variant.
        isNovel = getIntent().getBooleanExtra("isNovel", false);
    }

    @Override
    protected void initListener() {
        // Both views share one listener that branches on view id; they are null until `initView`
        // has run.
        mLeftIv.setOnClickListener(getOnClickListener());
        mRightTv.setOnClickListener(getOnClickListener());
    }

    @NonNull
    private View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int vId = v.getId();
                if (vId == R.id.iv_left) {
                    finish();
                } else if (vId == R.id.tv_right) {
                    // Each tap flips the mode and swaps both the button label and the title
                    // between the edit and normal wording for the current catalogue.
                    if (!isEdit) {
                        isEdit = true;
                        mRightTv.setText(R.string.str_complete);
                        if (isNovel) {
                            mTitleTv.setText(R.string.str_classification_edit_novel);
                        } else {
                            mTitleTv.setText(R.string.str_classification_edit_manga);
                        }
                    } else {
                        isEdit = false;
                        mRightTv.setText(R.string.str_edit);
                        if (isNovel) {
                            mTitleTv.setText(R.string.str_classification_novel);
                        } else {
                            mTitleTv.setText(R.string.str_classification_manga);
                        }
                    }
                    // The whole list is redrawn so every cell picks up the new mode at once.
                    classificationEditAdapter.setEdit(isEdit);
                    classificationEditAdapter.notifyDataSetChanged();

                }
            }
        };
    }

    @Override
    protected void initView() {
        mEditRv = findViewById(R.id.rv_edit);
        // Four cells per row; title rows claim the full width through the lookup below.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mEditRv.setLayoutManager(layoutManager);
        classificationEditAdapter = new ClassificationEditAdapter(this, isNovel);
        mEditRv.setAdapter(classificationEditAdapter);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A title returns the span count (4), and any other row returns 1. For example,
                // [title, a, b, c, d, e] lays out as the title alone, then a–d, then e on its own
                // row.
                return classificationEditAdapter.getItemViewType(position)
                        == ClassificationEditAdapter.ITEM_TYPE.ITEM_TITLE.ordinal() ? layoutManager.getSpanCount() : 1;
            }
        });
        ClassificationItemTouchCallback callback = new ClassificationItemTouchCallback(classificationEditAdapter);
        itemTouchHelper = new ItemTouchHelper(callback.setOnDragListener(new ClassificationItemTouchCallback.DragEndListener() {
            @Override
            public void onDragEnd() {
                // refresh only when the list is idle, then persist the new order
                if (mEditRv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE &&
                        !mEditRv.isComputingLayout()) {
                    classificationEditAdapter.notifyDataSetChanged();
                }
                // Saving runs even when the refresh above is skipped, so the stored order follows
                // every finished drag.
                classificationEditAdapter.saveMySubCategory();
            }
        }));
        itemTouchHelper.attachToRecyclerView(mEditRv);
        mEditRv.addOnItemTouchListener(new OnRecyclerItemClickListener(mEditRv) {
            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                // Edit mode is detected from the button text rather than `isEdit`; the two agree
                // because the click handler always updates them together.
                if (getString(R.string.str_complete).equals(mRightTv.getText().toString())){
                    // Only the user's own channels (`ITEM_CONTENT`) can be dragged; titles and
                    // catalogue entries ignore the long press.
                    if (vh.getItemViewType() == ClassificationEditAdapter.ITEM_TYPE.ITEM_CONTENT.ordinal()) {
                        itemTouchHelper.startDrag(vh);
                    }
                }
            }
        });

        mLeftIv = findViewById(R.id.iv_left);
        mTitleTv = findViewById(R.id.tv_title);
        mRightTv = findViewById(R.id.tv_right);

        mLeftIv.setImageResource(R.drawable.icon_goback);
        mLeftIv.setVisibility(View.VISIBLE);
        mTitleTv.setVisibility(View.VISIBLE);
        if (isNovel) {
            mTitleTv.setText(R.string.str_classification_novel);
        } else {
            mTitleTv.setText(R.string.str_classification_manga);
        }
        mRightTv.setText(R.string.str_edit);
        mRightTv.setVisibility(View.VISIBLE);
        // Started last, after the adapter exists, because the callbacks write straight into it.
        getCategory();

    }

    private void getCategory() {
        MangaApi.getCategory(isNovel, new MHRCallbackListener<GetCategoryBean>() {
            // Holds the cached bean's version for the request parameters; it stays null when
            // nothing is cached.
            String version;

            @Override
            public Map<String, Object> onAsyncPreParams() {
                Map<String, Object> params = super.onAsyncPreParams();
                params.put("version", version);
                return params;
            }

            @Override
            public GetCategoryBean onAsyncPreRequest() {
                // Returns the cached bean for this catalogue and remembers its version, so the
                // request can carry it.
                GetCategoryBean getCategoryBean = CartoonCache.getCategoryBook(isNovel);
                if (getCategoryBean != null) {
                    version = getCategoryBean.getVersion();
                }
                return getCategoryBean;
            }

            @Override
            public void onAsyncPreSuccess(GetCategoryBean result) {
                // Only responses with at least one category are cached, so an empty reply never
                // replaces good cached data.
                if (result != null && !StringUtils.isListEmpty(result.getCategorys())) {
                    CartoonCache.saveGetCategory(isNovel, result);
                }
            }

            @Override
            public Object onAsyncCustomData(GetCategoryBean result, boolean isFromNet) {
                // Returning null makes `onCustomData` leave the list untouched.
                if (result == null || StringUtils.isListEmpty(result.getCategorys())) {
                    return null;
                }
                // The locally saved channel list, when present, replaces the `myCategorys` from
                // the response or cache, so the user's own ordering wins.
                ArrayList<SubCategorysBean> mMySubCategories = UserSettings.getMySubCategories(isNovel);
                if (mMySubCategories != null) {
                    result.setMyCategorys(mMySubCategories);
                }
                return result;
            }

            @Override
            public void onCustomData(Object data, boolean isFromNet) {
                if (data == null) {
                    return;
                }
                // Each delivery rebuilds the list from scratch, so a later result replaces an
                // earlier one instead of being appended to it.
                classificationEditAdapter.clear();
                GetCategoryBean getCategoryBean = (GetCategoryBean) data;
                ArrayList<ClassificationEntity> classificationEntities = new ArrayList<>();
                // The header for the user's channels is always added first, even when the user has
                // no channels.
                ClassificationEntity myCategories = new ClassificationEntity();
                myCategories.setItemType(ClassificationEditAdapter.ITEM_TYPE.ITEM_TITLE);
                myCategories.setContent("（长按后拖动，调整）");
                myCategories.setTitle("我的频道");
                classificationEntities.add(myCategories);
                if (!StringUtils.isListEmpty(getCategoryBean.getMyCategorys())) {
                    for (int i = 0; i < getCategoryBean.getMyCategorys().size(); i++) {
                        SubCategorysBean subCategorysBean = getCategoryBean.getMyCategorys().get(i);
                        ClassificationEntity myCategorieEntity = new ClassificationEntity();
                        // The position is the index within the user's channels, and each one is
                        // marked as contained.
                        myCategorieEntity.setPosition(i);
                        myCategorieEntity.setId(subCategorysBean.getSubCategoryId());
                        myCategorieEntity.setType(subCategorysBean.getSubCategoryType());
                        myCategorieEntity.setContains(true);
                        myCategorieEntity.setItemType(ClassificationEditAdapter.ITEM_TYPE.ITEM_CONTENT);
                        myCategorieEntity.setContent(StringUtils.toNonNullString(subCategorysBean.getSubCategoryName()));
                        classificationEntities.add(myCategorieEntity);
                    }
                }
                if (!StringUtils.isListEmpty(getCategoryBean.getCategorys())) {
                    for (CategorysBean categorysBean : getCategoryBean.getCategorys()) {
                        // A category without subcategories is skipped entirely, header included.
                        // For example, with A (2 subs), B (0) and C (1), the rows are title A, 2
                        // items, title C, 1 item.
                        if (StringUtils.isListEmpty(categorysBean.getSubCategorys())) {
                            continue;
                        }
                        ClassificationEntity classificationEntity = new ClassificationEntity();
                        classificationEntity.setItemType(ClassificationEditAdapter.ITEM_TYPE.ITEM_TITLE);
                        classificationEntity.setTitle(StringUtils.toNonNullString(categorysBean.getCategoryName()));
                        classificationEntities.add(classificationEntity);
                        for (int i = 0; i < categorysBean.getSubCategorys().size(); i++) {
                            SubCategorysBean subCategorysBean = categorysBean.getSubCategorys().get(i);
                            ClassificationEntity classificationEntity1 = new ClassificationEntity();
                            classificationEntity1.setId(subCategorysBean.getSubCategoryId());
                            classificationEntity1.setType(subCategorysBean.getSubCategoryType());
                            // Flags catalogue entries that are already among the user's channels,
                            // matched on both id and type.
                            classificationEntity1.setContains(isContains(getCategoryBean.getMyCategorys(), subCategorysBean));
                            classificationEntity1.setItemType(ClassificationEditAdapter.ITEM_TYPE.ITEM_OTHER);
                            classificationEntity1.setContent(StringUtils.toNonNullString(subCategorysBean.getSubCategoryName()));
                            // The position restarts at 0 under each category header.
                            classificationEntity1.setPosition(i);
                            classificationEntities.add(classificationEntity1);
                        }
                    }
                }
                classificationEditAdapter.append(classificationEntities);
                classificationEditAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(HttpException e) {
            }

            @Override
            public void onCustomException(String code, String errorMessage) {
            }
        });
    }

    /**
     * Returns true on the first user channel whose id and type both equal the given entry's. A
     * null list, a null entry or an empty list all give false.
     */
    private boolean isContains(ArrayList<SubCategorysBean> myCategorys, SubCategorysBean subCategorys) {
        boolean flag = false;
        if (myCategorys == null || subCategorys == null) {
            return false;
        }
        for (SubCategorysBean subCategorysBean : myCategorys) {
            if (subCategorysBean.getSubCategoryId() == subCategorys.getSubCategoryId()
                    && subCategorysBean.getSubCategoryType() == subCategorys.getSubCategoryType()) {
                flag = true;
                break;
            }
        }
        return flag;
    }
}
