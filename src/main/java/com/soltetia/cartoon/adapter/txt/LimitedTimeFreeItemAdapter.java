/*
 * Shows the books of one free batch. Each row has a cover, name, content text, an author · word
 * count · categories line, and a collect toggle. At bind time the collect state is read from
 * TxtCollectStore for the session user. Toggling writes the change to TxtCollectStore and then
 * schedules an upload through JobSchedulerHelper. The toggle icon's selected flag carries the
 * current state: a click passes its inverse. Tapping the row opens TxtDetailActivity.
 */
package com.soltetia.cartoon.adapter.txt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.txt.TxtDetailActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.TxtCollectInfoBean;
import com.soltetia.cartoon.bean.txt.GetFreeBooksBean;
import com.soltetia.cartoon.common.utils.JobSchedulerHelper;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.save.TxtCollectStore;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.sync.ServerTimeSync;

import java.util.List;

public class LimitedTimeFreeItemAdapter extends RecyclerView.Adapter<LimitedTimeFreeItemAdapter.BookViewHolder> {
    private Context context;
    /**
     * Held by reference. LimitedTimeFreeAdapter passes one FreeItem's books list here.
     */
    private List<GetFreeBooksBean.FreeItem.Book> list;

    public LimitedTimeFreeItemAdapter(Context context, List<GetFreeBooksBean.FreeItem.Book> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void notifyAdapter(List<GetFreeBooksBean.FreeItem.Book> list) {
        // Swaps the reference and refreshes every row.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BookViewHolder holder, int position) {
        holder.bind(list.get(position));
    }

    @NonNull
    @Override
    public BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.activity_txt_limited_time_free_item_item, parent, false);
        return new BookViewHolder(inflate);
    }

    class BookViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView coverView;

        private TextView nameView;
        private TextView describeView;
        private TextView contentView;
        private ImageView collectIcon;

        /**
         * Set by bind and read by both click handlers when the click happens, so after recycling
         * they act on the currently bound book.
         */
        private GetFreeBooksBean.FreeItem.Book book;

        public BookViewHolder(@NonNull final View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_book_cover);
            nameView = itemView.findViewById(R.id.tv_book_name);
            describeView = itemView.findViewById(R.id.tv_book_describe);
            contentView = itemView.findViewById(R.id.tv_book_content);
            collectIcon = itemView.findViewById(R.id.iv_collect);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (book != null) {
                        TxtDetailActivity.intoActivity(context, book.getBookId());
                    }

                }
            });

            collectIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selected flag set by changeCollectIcon tells the current state, and its
                    // negation is the target. Example: an unselected icon gives isCollect true, so
                    // the book is saved and the icon switches to the cancel-collect image. A null
                    // book makes collectBook return before the icon changes.
                    collectBook(collectIcon, book, !v.isSelected());
                }
            });
        }

        public void bind(GetFreeBooksBean.FreeItem.Book items) {
            this.book = items;
            coverView.setImageURI(Uri.parse(StringUtils.toNonNullString(items.getBookPicimageUrl())));
            nameView.setText(StringUtils.toNonNullString(items.getBookName()));
            contentView.setText(StringUtils.toNonNullString(items.getBookContent()));
            // Author, word count and categories are joined with " · ". Missing parts become empty
            // strings, so the separators still appear.
            describeView.setText(
                    StringUtils.toNonNullString(items.getBookAuthor())
                            + " · "
                            + StringUtils.toNonNullString(items.getBookAllWords())
                            + " · "
                            + StringUtils.toNonNullString(items.getBookCategorys()));
            // The string book id goes through toIntOrZero, so an id that does not parse checks the
            // store under id 0.
            boolean collected = TxtCollectStore.isTxtCollected(UserSession.getUserIdFromSession(), StringUtils.toIntOrZero(items.getBookId()));
            changeCollectIcon(collectIcon, collected);
        }

        final LimitedTimeFreeItemAdapter outerAdapter() {
            return LimitedTimeFreeItemAdapter.this;
        }
    }

    /**
     * Returns early on a null book. Otherwise it updates the icon first, then either saves a
     * TxtCollectInfoBean built from the book's fields or marks the raw string id as not collected.
     * Both branches schedule an upload.
     */
    private void collectBook(ImageView mCollectIv, GetFreeBooksBean.FreeItem.Book bookBean, boolean isCollect) {
        if (bookBean == null) {
            return;
        }
        changeCollectIcon(mCollectIv, isCollect);
        if (isCollect) {
            TxtCollectInfoBean infoBean = new TxtCollectInfoBean();
            // Saving uses the int id from toIntOrZero, while the remove branch below passes
            // getBookId() as returned.
            infoBean.setBookId(StringUtils.toIntOrZero(bookBean.getBookId()));
            infoBean.setBookIsSerialize(bookBean.getBookIsOver());
            infoBean.setBookCoverimageUrl(StringUtils.toNonNullString(bookBean.getBookPicimageUrl()));
            infoBean.setBookName(StringUtils.toNonNullString(bookBean.getBookName()));
            infoBean.setBookNewsectionTitle(StringUtils.toNonNullString(bookBean.getBookNewestContent()));
            // Stores the server-synced time in milliseconds, taken from ServerTimeSync and
            // converted to a string.
            infoBean.setLastUpdateTimestamp(String.valueOf(ServerTimeSync.getServerMillisWithZone()));
            TxtCollectStore.saveTxtCollect(UserSession.getUserIdFromSession(), infoBean);
        } else {
            TxtCollectStore.setTxtCollect(UserSession.getUserIdFromSession(), bookBean.getBookId(), false);
        }
        // This runs after both collect and uncollect, so either change is queued for upload.
        JobSchedulerHelper.scheduleUploadDataEnabled(context);
    }

    /**
     * Sets the selected flag that the next collect click reads. It shows the cancel-collect icon
     * when collected and the collect icon otherwise.
     */
    private void changeCollectIcon(ImageView mCollectIv, boolean isCollect) {
        mCollectIv.setSelected(isCollect);
        Drawable collectDrawable;
        int resId;
        if (isCollect) {
            // On API 21 and later the themed getDrawable overload is used; older versions use the
            // overload without a theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                collectDrawable = ManhuarenApplication.getInstance().getResources()
                        .getDrawable(R.mipmap.icon_txt_free_limit_cancel_collect, ManhuarenApplication.getInstance().getTheme());
            } else {
                collectDrawable = ManhuarenApplication.getInstance().getResources()
                        .getDrawable(R.mipmap.icon_txt_free_limit_cancel_collect);
            }
            resId = R.mipmap.icon_txt_free_limit_cancel_collect;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                collectDrawable = ManhuarenApplication.getInstance().getResources()
                        .getDrawable(R.mipmap.icon_txt_free_limit_collect, ManhuarenApplication.getInstance().getTheme());
            } else {
                collectDrawable = ManhuarenApplication.getInstance().getResources()
                        .getDrawable(R.mipmap.icon_txt_free_limit_collect);
            }
            resId = R.mipmap.icon_txt_free_limit_collect;
        }
        collectDrawable.setBounds(0, 0, collectDrawable.getMinimumWidth(),
                collectDrawable.getMinimumHeight());
        // The shown image is loaded from resId by setImageResource; collectDrawable is only
        // measured above.
        mCollectIv.setImageResource(resId);
    }

}
