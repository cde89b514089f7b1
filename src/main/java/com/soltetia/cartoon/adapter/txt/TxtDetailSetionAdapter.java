/*
 * Builds a chapter list for a text book and tracks which row holds the section being read.
 * setDetailEntity fills the list from the entity and inserts a heading row before each new volume.
 * setCurrentSectionId and reverse then find the current section and store its row in mReadPos, so
 * the current id should be set after the list is filled. When the holder at mReadPos is attached
 * or recycled, the ReadStateListener receives true or false.
 */
package com.soltetia.cartoon.adapter.txt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.bean.TxtBookWordBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.GetTxtSectionEntity;

import java.util.ArrayList;
import java.util.Collections;

public class TxtDetailSetionAdapter extends RecyclerView.Adapter<TxtDetailSectionViewHolder> {

    private Context mContext;
    private ArrayList<TxtBookWordBean> mAuthorBooks;
    private GetTxtSectionEntity mDetailEntity;
    /**
     * Row index of the current section. It starts at -2, which never equals an adapter position
     * (RecyclerView uses -1 for none), so no read-state callback fires until a match is found.
     */
    private int mReadPos = -2;
    private ReadStateListener mViewRead;

    /**
     * Section id compared with each entry's getSectionId. It stays 0 until setCurrentSectionId
     * runs on a non-empty list.
     */
    private long mCurrentSectionId;

    public TxtDetailSetionAdapter(Context context) {
        mContext = context;
        mAuthorBooks = new ArrayList<>();
    }

    public void clear() {
        if (StringUtils.isListEmpty(mAuthorBooks)) {
            return;
        }
        mAuthorBooks.clear();
    }

    @Override
    public int getItemCount() {
        return StringUtils.isListEmpty(mAuthorBooks) ? 0 : mAuthorBooks.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView never hands a holder made for one
        // row to another row.
        return position;
    }

    public ArrayList<TxtBookWordBean> getList() {
        // Returns the live list, not a copy. Changes made through it are not followed by a notify
        // call here.
        return mAuthorBooks;
    }

    public int getReadPos() {
        return mReadPos;
    }

    public void reverse() {
        if (mAuthorBooks == null) {
            return;
        }
        // Reversing changes the row indices, so the scan below recomputes mReadPos for the stored
        // section id. If nothing matches, the old index stays; with duplicate ids the last
        // matching row wins.
        Collections.reverse(mAuthorBooks);

        for (int i = 0; i < mAuthorBooks.size(); i++) {
            final TxtBookWordBean chapterBean = mAuthorBooks.get(i);
            if (mCurrentSectionId == chapterBean.getSectionId()) {
                mReadPos = i;
                AppLogger.error("===========" + " " + mReadPos + " " + mCurrentSectionId + " " + chapterBean.getSectionId());
            }
        }
        notifyDataSetChanged();
    }

    public void setCurrentSectionId(long sectionId) {
        // On an empty list the id is not stored at all, so calling this before setDetailEntity
        // leaves mCurrentSectionId unchanged. Unlike reverse, this does not call
        // notifyDataSetChanged.
        if (StringUtils.isListEmpty(mAuthorBooks)) {
            return;
        }
        mCurrentSectionId = sectionId;
        for (int i = 0; i < mAuthorBooks.size(); i++) {
            final TxtBookWordBean chapterBean = mAuthorBooks.get(i);
            if (mCurrentSectionId == chapterBean.getSectionId()) {
                mReadPos = i;
                AppLogger.error("===========" + " " + mReadPos + " " + mCurrentSectionId + " " + chapterBean.getSectionId());
            }
        }
    }

    public void setDetailEntity(GetTxtSectionEntity detailEntity) {
        if (detailEntity == null) {
            return;
        }
        mDetailEntity = detailEntity;
        if (mAuthorBooks == null) {
            mAuthorBooks = new ArrayList<>();
        }
        mAuthorBooks.clear();

        // Volume sort of the last heading inserted. The starting value -1 gives the first kept
        // entry a heading unless its sort is -1. For example, sorts 1, 1, 2 produce heading, a, b,
        // heading, c.
        int tempVolume = -1;
        ArrayList<TxtBookWordBean> tData = mDetailEntity.getBookWords();
        for (int i = 0; i < tData.size(); i++) {
            TxtBookWordBean section = tData.get(i);
            // Only entries whose title name is blank are added to the list.
            if (StringUtils.isBlank(section.getTitleName())) {
                if (tempVolume != section.getVolumeSort()) {
                    TxtBookWordBean volume = new TxtBookWordBean();
                    // The heading row is a fresh bean with only its title set: the volume name, or
                    // the default label when that name is empty.
                    volume.setTitleName(StringUtils.defaultIfEmpty(section.getVolumeName(), "正文卷"));
                    tempVolume = section.getVolumeSort();
                    mAuthorBooks.add(volume);
                }
                mAuthorBooks.add(section);
            }
        }
        notifyDataSetChanged();
    }

    public void setViewRead(ReadStateListener viewRead) {
        this.mViewRead = viewRead;
    }

    @Override
    public void onBindViewHolder(TxtDetailSectionViewHolder holder, int position) {
        // The current section id and the whole entity are passed so the holder can mark the
        // current row itself.
        holder.bingView(mContext, mCurrentSectionId, mDetailEntity, mAuthorBooks.get(position));
    }

    @Override
    public TxtDetailSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_txt_section, parent, false);
        return new TxtDetailSectionViewHolder(v);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull TxtDetailSectionViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Reports true only when the row at mReadPos comes on screen and a listener has been set.
        if (mReadPos == holder.getAdapterPosition() && mViewRead != null) {
            AppLogger.error("onViewAttachedToWindow " + mReadPos);
            mViewRead.onReadStateChanged(true);
        }
    }

    @Override
    public void onViewRecycled(@NonNull TxtDetailSectionViewHolder holder) {
        super.onViewRecycled(holder);
        // Mirrors the attach check, reporting false when that row's holder is recycled.
        if (mReadPos == holder.getAdapterPosition() && mViewRead != null) {
            AppLogger.error("onViewRecycled " + mReadPos);
            mViewRead.onReadStateChanged(false);
        }
    }

    /**
     * Receives true when the current section's row is attached and false when its holder is
     * recycled.
     */
    public interface ReadStateListener {
        void onReadStateChanged(boolean isRead);
    }
}
