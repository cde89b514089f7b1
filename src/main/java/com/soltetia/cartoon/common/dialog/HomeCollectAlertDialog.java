/*
 * Shows a full-width dialog pinned to the bottom of the screen with a horizontal strip of the
 * user's most recently collected manga. initViews binds the views and attaches the lazily created
 * adapter. showCollections fills the title and the adapter, so it relies on initViews having
 * already run. Tapping a real item dismisses the dialog and opens DetailActivity with that item's
 * id. Tapping the trailing placeholder item, or the tv_goto_collect text, dismisses the dialog and
 * switches HomeActivity to its welfare fragment.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.DetailActivity;
import com.soltetia.cartoon.activities.HomeActivity;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetLatestCollectionMangaBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.HorizontalListView;

import java.util.ArrayList;

/**
 * 一行描述：HomeCollectAlertDialog。
 */

public class HomeCollectAlertDialog extends BaseDialog {

    private TextView titleText;
    private HorizontalListView listView;
    private TextView gotoCollectText;
    /**
     * Created once by getAdapter, so initViews and showCollections work on the same instance the
     * list view holds.
     */
    private CollectAdapter adapter;

    public HomeCollectAlertDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    /**
     * Only a HomeActivity context is handled; in any other context the click does nothing, and the
     * dialog is not even dismissed.
     */
    private View.OnClickListener createCloseListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mContext instanceof HomeActivity) {
                    dismiss();
                    if (mContext instanceof HomeActivity) {
                        ((HomeActivity) mContext).setFragmentIndicator(HomeActivity.FRAGMENT_WELFARE);
                    }
                }
            }
        };
    }

    private CollectAdapter getAdapter() {
        if (adapter == null) {
            adapter = new CollectAdapter();
        }
        return adapter;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.dialog_home_collect_alert;
    }

    @Override
    protected void setListeners() {
        gotoCollectText.setOnClickListener(createCloseListener());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list view's adapter is the one attached in initViews, so the cast to
                // CollectAdapter matches it.
                BaseListAdapter adapter = (CollectAdapter) listView.getAdapter();
                if (adapter != null && mContext != null) {
                    dismiss();
                    int mangaId = ((GetLatestCollectionMangaBean.Manga) adapter.getItem(position)).getMangaId();
                    // An id of -1 marks the placeholder that showCollections appends when there
                    // are more than 20 collections; it goes to the welfare fragment instead of a
                    // detail page.
                    if (mangaId == -1) {
                        if (mContext instanceof HomeActivity) {
                            ((HomeActivity) mContext).setFragmentIndicator(HomeActivity.FRAGMENT_WELFARE);
                        }
                    } else {
                        Intent intent = new Intent(mContext, DetailActivity.class);
                        intent.putExtra("mangaId", mangaId);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    protected void initViews() {
        titleText = (TextView) findViewById(R.id.tv_title2);
        listView = (HorizontalListView) findViewById(R.id.hlv_manga_arr);
        gotoCollectText = (TextView) findViewById(R.id.tv_goto_collect);
        listView.setAdapter(getAdapter());
        // Tapping outside the dialog closes it.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is only changed on the attributes object here, and it takes effect when
        // setAttributes runs after the gravity and animation are set.
        attributes.width = ManhuarenApplication.getScreenWidth();
        window.setWindowAnimations(R.style.dialogBottomAnimStyle);
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(attributes);
    }

    /**
     * @param arr        最近收藏的漫画
     * @param totalCount 收藏总数量
     */
    public void showCollections(ArrayList<GetLatestCollectionMangaBean.Manga> arr, int totalCount) {
        // A null or empty list returns early, so the title and the adapter keep whatever they
        // showed before.
        if (StringUtils.isListEmpty(arr)) {
            return;
        }
        // The count comes from arr.size() before any placeholder is added, so 5 real items show as
        // "5" even if a placeholder follows.
        titleText.setText(Html.fromHtml(ManhuarenApplication.getInstance().getString(R.string.str_dialog_hca_title2, arr.size() + "")));
        // For example, totalCount 21 with 20 items appends a placeholder, giving 21 entries; a
        // totalCount of exactly 20 appends nothing.
        if (totalCount > 20) {
            // 追加一个id为-1的占位项，作为“更多”入口
            GetLatestCollectionMangaBean.Manga notMoreManga = new GetLatestCollectionMangaBean().new Manga();
            notMoreManga.setMangaId(-1);
            // This adds to the caller's own list, so that list grows by one element.
            arr.add(notMoreManga);
        }
        // replaceAll swaps in the whole list, placeholder included, so the placeholder renders as
        // the last cell.
        getAdapter().replaceAll(arr);
    }

    public class CollectAdapter extends BaseListAdapter<GetLatestCollectionMangaBean.Manga> {
        public CollectAdapter() {

        }

        @Override
        protected View getItemView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are recycled: a new row is inflated and tagged with its holder only when no
            // convertView is passed in.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hlv_dhca_collect_alert, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            GetLatestCollectionMangaBean.Manga manga = getItems2().get(position);
            holder.nameText.setText(StringUtils.toNonNullString(manga.getMangaName()));
            holder.coverView.setImageURI(Uri.parse(StringUtils.toNonNullString(manga.getMangaCoverimageUrl())));
            holder.updateText.setText(StringUtils.toNonNullString(manga.getMangaNewestContent()));
            // The "more" icon shows only on the placeholder; its name, cover and update fields
            // were never set, so they pass through toNonNullString.
            holder.moreView.setVisibility(manga.getMangaId() == -1 ? View.VISIBLE : View.GONE);
            return convertView;
        }

        private class ViewHolder {
            private SimpleDraweeView coverView;
            private TextView nameText;
            private TextView updateText;
            private ImageView moreView;

            private ViewHolder(View v) {
                coverView = (SimpleDraweeView) v.findViewById(R.id.iv_cartoon_pic);
                nameText = (TextView) v.findViewById(R.id.tv_cartoon_name);
                updateText = (TextView) v.findViewById(R.id.tv_cartoon_update);
                moreView = (ImageView) v.findViewById(R.id.iv_more);
            }
        }
    }
}
