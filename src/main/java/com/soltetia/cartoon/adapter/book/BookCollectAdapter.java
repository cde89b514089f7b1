/*
 * Binds a list of collected titles to a RecyclerView, either as a three-column grid of covers or
 * as a list of detailed rows, and shows a per-item panel for adding or removing a super-like. Each
 * item carries one of three payloads, chosen by its collect type: 0 reads the manga payload, 1 the
 * book payload and 2 the soman payload. The view mode, edit flag, tag type and open-panel position
 * are adapter fields that every bind reads; their setters do not refresh, so the caller must call
 * a notify method afterwards. A long press on a cover stores that position and refreshes all rows
 * so only the matching row shows the panel. Tapping the panel button writes the favorite flag,
 * empties the list and hands control to the registered listener.
 */
package com.soltetia.cartoon.adapter.book;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.CommonUtils;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.JobSchedulerHelper;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.entity.ChangedCollectEntity;
import com.soltetia.cartoon.entity.CollectInfoEntity;
import com.soltetia.cartoon.entity.SomanCollectInfoEntity;
import com.soltetia.cartoon.entity.TxtCollectInfoEntity;
import com.soltetia.cartoon.image.FrescoHelper;
import com.soltetia.cartoon.module.save.CollectManager2;
import com.soltetia.cartoon.module.save.SomanCollectStore;
import com.soltetia.cartoon.module.save.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏页漫画列表的Adapter
 */
public class BookCollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type value for the cover grid; onCreateViewHolder falls back to the grid for any type
     * other than TYPE_LIST.
     */
    public static final int TYPE_GIRD = 0;
    /**
     * View-type value for the detailed row layout bound by ListViewHolder.
     */
    public static final int TYPE_LIST = 1;
    /**
     * Live backing list that getList returns by reference, so outside changes and the clear done
     * after a super-like tap act on the rows shown here.
     */
    protected List<ChangedCollectEntity> mList;
    /**
     * One click handler shared by every cover, and by every list row; each of those views carries
     * its bound entity as its tag, so the handler can read the entity from the clicked view.
     */
    private View.OnClickListener mOnClickListener;
    /**
     * When true, the selection overlays are shown and long press is turned off; it is read only at
     * bind time.
     */
    private boolean isEdit = false;
    /**
     * Adapter position whose super-like panel is open, or -1 for none; a long press sets it and a
     * panel tap resets it.
     */
    private int superLikePanelPosition = -1;
    /**
     * Context used for strings, drawables and scheduling the upload job from the super-like click
     * handlers.
     */
    private Context mContext;
    /**
     * Current view type, returned for every position, so the whole list switches between grid and
     * list together.
     */
    private int mType = TYPE_GIRD;
    /**
     * Chooses which status badge a bind shows: the update dot, the finished tag or a mix of both.
     */
    private TagType mTagType = TagType.MIX;
    /**
     * Optional callback run after a super-like change; it may be null, and the click handlers
     * check for that.
     */
    private SuperLikeListener superLikeListener;

    /**
     * Starts with an empty list, so getItemCount returns 0 until append is called.
     */
    public BookCollectAdapter(Context context) {
        this.mContext = context;
        mList = new ArrayList<>();
    }

    /**
     * Builds the read-progress line from a section name, an optional title and a page. An empty
     * name or the literal "未读" gives an empty string. Otherwise it gives "上次看到：" plus the name,
     * the title appended with no separator, and " 第N页" only when the page is above zero. For
     * example, name "第5话", empty title and page 3 give "上次看到：第5话 第3页"; with page 0 the page part
     * is left off.
     */
    private String getReadHistoryText(String sectionName, String sectionTitle, int sectionApppage) {
        StringBuilder sb = new StringBuilder();
        if (TextUtils.isEmpty(sectionName) || "未读".equals(sectionName)) {
            // 不拼接
        } else {
            sb.append("上次看到：").append(sectionName);
            if (!TextUtils.isEmpty(sectionTitle)) {
                sb.append(sectionTitle);
            }
            if (sectionApppage > 0) {
                sb.append(" 第").append(sectionApppage).append("页");
            }
        }
        return sb.toString();
    }

    /**
     * Adds the given items after the current ones and refreshes every row; a null list is ignored,
     * and items already present are added again as duplicates.
     */
    public void append(List<ChangedCollectEntity> https) {
        if (https == null) {
            return;
        }
        mList.addAll(https);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Guards a null list even though the constructor always creates one.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Gives the same type for every position; after setType and a full notify, RecyclerView
        // asks onCreateViewHolder for holders of the new type instead of reusing the old ones.
        return mType;
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<ChangedCollectEntity> getList() {
        return mList;
    }

    public TagType getTagType() {
        return mTagType;
    }

    public int getType() {
        return mType;
    }

    public boolean isEdit() {
        return isEdit;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class rather than the view type; each holder reads the shared
        // adapter fields inside its bindView.
        if (holder instanceof BookCollectViewHolder) {
            ((BookCollectViewHolder) holder).bindView(mList.get(position), position);
        } else if (holder instanceof ListViewHolder) {
            ((ListViewHolder) holder).bindView(mList.get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only TYPE_LIST picks the row layout; every other value, including unknown ones, inflates
        // the grid cell.
        if (viewType == TYPE_LIST) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_book_item, parent, false);
            ListViewHolder holder = new ListViewHolder(view);
            return holder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_collect, parent, false);
            BookCollectViewHolder holder = new BookCollectViewHolder(view);
            return holder;
        }
    }

    /**
     * Does not refresh; the selection overlays and long-press rule change only on the next bind.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    /**
     * Lets a caller open or close a panel from outside; any negative value means no panel, because
     * the bind test needs a value of 0 or more.
     */
    public void setSuperLikePanelPosition(int superLikePanelPosition) {
        this.superLikePanelPosition = superLikePanelPosition;
    }

    public void setSuperLikeListener(SuperLikeListener superLikeListener) {
        this.superLikeListener = superLikeListener;
    }

    /**
     * Does not refresh; the new badge rule shows only after rows are rebound.
     */
    public void setTagType(TagType type) {
        this.mTagType = type;
    }

    /**
     * Does not refresh; call notifyDataSetChanged so RecyclerView recreates holders for the new
     * type.
     */
    public void setType(int type) {
        this.mType = type;
    }

    /**
     * Sets the handler that binds attach to covers and list rows; rows bound before this call keep
     * the old handler until they are rebound.
     */
    public void setmOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    /**
     * Called after a super-like change has been written and the list has been emptied, so the
     * implementer can reload the items.
     */
    public interface SuperLikeListener {
        void onSuperLikeChanged();
    }

    /**
     * Grid cell that sizes its cover so that three covers and their margins fill the screen width.
     */
    public class BookCollectViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView mPicTv;
        TextView mMangaTv;
        TextView mSectionTv;
        ImageView mSelectBgTv;
        ImageView mSelectTv;
        ImageView mLockIv;
        ImageView mPointTv;
        ImageView mIsOver;
        ImageView mTxtTag;
        ImageView ivSuperLikeStart;
        RelativeLayout superLikeLayout;
        TextView tvSuperLike;
        /**
         * Pixel size of 8 dp, used as the gap unit for the cover margins and the width
         * calculation.
         */
        private int fiveDp;
        /**
         * Cover width in pixels, fixed once per holder from the screen width.
         */
        private int mangaWidth = 0;
        private int mangaHeight = 0;

        public BookCollectViewHolder(View itemView) {
            super(itemView);
            mPicTv = (SimpleDraweeView) itemView.findViewById(R.id.iv_pic);
            mPointTv = (ImageView) itemView.findViewById(R.id.iv_point);
            mSelectTv = (ImageView) itemView.findViewById(R.id.iv_select);
            mSelectBgTv = (ImageView) itemView.findViewById(R.id.iv_select_bg);
            mMangaTv = (TextView) itemView.findViewById(R.id.tv_manga_name);
            mSectionTv = (TextView) itemView.findViewById(R.id.tv_manga_section);
            mLockIv = (ImageView) itemView.findViewById(R.id.iv_lock);
            mIsOver = (ImageView) itemView.findViewById(R.id.iv_is_over);
            mTxtTag = (ImageView) itemView.findViewById(R.id.iv_txt_tag);
            ivSuperLikeStart = itemView.findViewById(R.id.iv_super_like_start);
            superLikeLayout = itemView.findViewById(R.id.super_like_layout);
            tvSuperLike = itemView.findViewById(R.id.tv_super_like);
            // Converts 8 dp to pixels; at a density of 3 this gives 24.
            fiveDp = (int) ManhuarenApplication.getDpToPx(8);
            // Three covers share the width left after eight gap units: a row's margins add up to
            // 2f+f, f+f and f+2f, which is 8f. For a width of 1080 and f = 24 this is (1080 − 192)
            // / 3 = 296.
            mangaWidth = (ManhuarenApplication.getWidth() - 2 * fiveDp * 4) / 3;
            // Height keeps a 3:4 cover ratio; 296 / 0.75 = 394.67, which the cast truncates to
            // 394.
            mangaHeight = (int) (mangaWidth / 0.75);
            // The cast needs the cover's parent in view_collect to be a RelativeLayout; any other
            // parent would throw ClassCastException here.
            RelativeLayout.LayoutParams mPicTvLayoutParams = (RelativeLayout.LayoutParams) mPicTv.getLayoutParams();
            mPicTvLayoutParams.width = mangaWidth;
            mPicTvLayoutParams.height = mangaHeight;
            mPicTv.setLayoutParams(mPicTvLayoutParams);
        }

        /**
         * Fills one cell from the payload chosen by the collect type, then applies the margins,
         * edit overlay, long-press rule and panel state shared by all types. An unknown type, or a
         * matching type with a null payload, skips the content part, and only the shared steps
         * run.
         */
        public void bindView(ChangedCollectEntity bean, int position) {
            int dataType = bean.getCollectType();
            // Type 0 binds the manga payload, including the super-like panel that writes through
            // CollectManager2.
            if (0 == dataType && bean.getMangaCollectInfo() != null) {
                if (itemView.getContext() != null) {
                    NightModeUtils.applyNightAlpha(itemView.getContext(), mPicTv);
                }
                CommonUtils.setRoundCorners(mPicTv, 8);
                // A blank cover URL shows the bundled placeholder instead of starting an image
                // request.
                if (StringUtils.isBlank(bean.getMangaCollectInfo().getMangaCoverimageUrl())) {
                    mPicTv.setImageResource(R.drawable.icon_loading_default);
                } else {
                    DraweeController controller = FrescoHelper.createControllerForUrl(bean.getMangaCollectInfo().getMangaCoverimageUrl());
                    mPicTv.setController(controller);
                }
                mMangaTv.setText(StringUtils.toNonNullString(bean.getMangaCollectInfo().getMangaName()));
                // Writes the not-read string into the entity itself when its read section is
                // empty, so later reads of the entity see that text instead of an empty value.
                if (TextUtils.isEmpty(bean.getMangaCollectInfo().getReadHistorySection())) {
                    bean.getMangaCollectInfo().setReadHistorySection
                            (ManhuarenApplication.getInstance().getResources().getString(R.string.str_not_read));
                }
                // Shows the read section and the newest section as "read/newest"; toNonNullString
                // keeps a null part from appearing as "null".
                mSectionTv.setText(StringUtils.toNonNullString(bean.getMangaCollectInfo().getReadHistorySection()) + "/" + StringUtils.toNonNullString(bean.getMangaCollectInfo().getMangaNewsectionName()));

                // An update counts only when the newest flag is 1 and DateUtils2 finds the update
                // time newer than the last read time.
                boolean isUpdate = bean.getMangaCollectInfo().getMangaIsNewest() == 1
                        && DateUtils2.isUpdateNewer(bean.getMangaCollectInfo().getMangaLastUpdatetime(), bean.getMangaCollectInfo().getMangaLastReadTime());
                // In MIX mode the update dot wins: when there is an update the finished tag is
                // hidden, otherwise the finished tag shows when the over flag is not 0.
                if (mTagType == TagType.MIX) {
                    if (isUpdate) {
                        mPointTv.setVisibility(View.VISIBLE);
                        mIsOver.setVisibility(View.GONE);
                    } else {
                        mIsOver.setVisibility(bean.getMangaCollectInfo().getMangaIsOver() == 0 ? View.GONE : View.VISIBLE);
                        mPointTv.setVisibility(View.GONE);
                    }
                } else if (mTagType == TagType.NEW) {
                    mPointTv.setVisibility(isUpdate ? View.VISIBLE : View.GONE);
                    mIsOver.setVisibility(View.GONE);
                } else {
                    mIsOver.setVisibility(bean.getMangaCollectInfo().getMangaIsOver() == 0 ? View.GONE : View.VISIBLE);
                    mPointTv.setVisibility(View.GONE);
                }
                // Section types 2 and 3 count as locked. This runs after the badge logic, so it
                // can hide a dot the badge logic just showed.
                if (bean.getMangaCollectInfo().getMangaSectionType() == 2 || bean.getMangaCollectInfo().getMangaSectionType() == 3) {
                    // 显示锁头
                    boolean isHaveOtherSource = bean.getMangaCollectInfo().getMangaIsHaveOtherSource() == 1;
                    // The lock icon is hidden when the other-source flag is 1, even for a locked
                    // section type; the long-press check below reads this visibility.
                    mLockIv.setVisibility(isHaveOtherSource ? View.GONE : View.VISIBLE);
                    mPointTv.setVisibility(View.GONE);
                    // For locked items the newest-section part is replaced by the lock string,
                    // with the read section kept in front.
                    mSectionTv.setText(StringUtils.toNonNullString(bean.getMangaCollectInfo().getReadHistorySection()) + "/" + mContext.getString(R.string.str_lock));
                } else {
                    mLockIv.setVisibility(View.GONE);
                }
                // Manga items show no corner type tag; types 1 and 2 set their own icon.
                mTxtTag.setVisibility(View.GONE);
                // The favorite flag picks the panel label, its top icon and whether the star
                // marker shows; the click handler below reads this label back to decide the
                // action.
                if (bean.getMangaCollectInfo().getIsFav() == 1) {
                    tvSuperLike.setText("移除本命");
                    // setCompoundDrawables uses the drawable's current bounds, which start empty,
                    // so the bounds are set to its minimum size before it is attached.
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_delete_super_like);
                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvSuperLike.setCompoundDrawables(null, drawable, null, null);
                    ivSuperLikeStart.setVisibility(View.VISIBLE);
                } else {
                    tvSuperLike.setText("添加本命");
                    Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.icon_add_super_like);
                    // 这一步必须要做,否则不会显示.
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    tvSuperLike.setCompoundDrawables(null, drawable2, null, null);
                    ivSuperLikeStart.setVisibility(View.GONE);
                }
                // A new handler is attached on every bind, replacing the one from the item this
                // view showed before.
                tvSuperLike.setOnClickListener(view -> {
                    // The action follows the label text set above: the remove label clears the
                    // favorite, any other text sets it.
                    if ("移除本命".equals(tvSuperLike.getText().toString())) {
                        CollectManager2.setFavorite(UserSession.getUserIdFromSession(), bean.getMangaCollectInfo().getMangaId(), false);
                    } else {
                        CollectManager2.setFavorite(UserSession.getUserIdFromSession(), bean.getMangaCollectInfo().getMangaId(), true);
                    }
                    // The panel is hidden and the position reset before the list is emptied, so no
                    // row stays marked as open.
                    superLikeLayout.setVisibility(View.GONE);
                    superLikePanelPosition = -1;
                    // Empties the shared list without a notify call, so getItemCount returns 0
                    // from here until append is called again.
                    getList().clear();
                    // The listener runs after the store write and the clear, so a reload it starts
                    // sees the new favorite state.
                    if (superLikeListener != null) superLikeListener.onSuperLikeChanged();
                    // Schedules the upload job after every toggle, in either direction.
                    JobSchedulerHelper.scheduleUploadDataEnabled(mContext);
                });
            } else if (1 == dataType && bean.getBookCollectInfo() != null) {
                if (itemView.getContext() != null) {
                    NightModeUtils.applyNightAlpha(itemView.getContext(), mPicTv);
                }
                // Book covers are not given rounded corners here, unlike the manga and grid soman
                // paths differ as well; only the manga path calls setRoundCorners.
                if (StringUtils.isBlank(bean.getBookCollectInfo().getBookCoverimageUrl())) {
                    mPicTv.setImageResource(R.drawable.icon_loading_default);
                } else {
                    DraweeController controller = FrescoHelper.createControllerForUrl(bean.getBookCollectInfo().getBookCoverimageUrl());
                    mPicTv.setController(controller);
                }
                mMangaTv.setText(StringUtils.toNonNullString(bean.getBookCollectInfo().getBookName()));
                if (TextUtils.isEmpty(bean.getBookCollectInfo().getReadHistorySection())) {
                    bean.getBookCollectInfo().setReadHistorySection
                            (ManhuarenApplication.getInstance().getResources().getString(R.string.str_not_read));
                }
                mSectionTv.setText(StringUtils.toNonNullString(bean.getBookCollectInfo().getReadHistorySection()) + "/" + StringUtils.toNonNullString(bean.getBookCollectInfo().getBookNewsectionName()));

                boolean isUpdate = bean.getBookCollectInfo().getBookIsNewest() == 1
                        && DateUtils2.isUpdateNewer(bean.getBookCollectInfo().getBookLastUpdateTime(), bean.getBookCollectInfo().getBookLastReadTime());
                if (mTagType == TagType.MIX) {
                    if (isUpdate) {
                        mPointTv.setVisibility(View.VISIBLE);
                        mIsOver.setVisibility(View.GONE);
                    } else {
                        mIsOver.setVisibility(bean.getBookCollectInfo().getBookIsOver() == 0 ? View.GONE : View.VISIBLE);
                        mPointTv.setVisibility(View.GONE);
                    }
                } else if (mTagType == TagType.NEW) {
                    mPointTv.setVisibility(isUpdate ? View.VISIBLE : View.GONE);
                    mIsOver.setVisibility(View.GONE);
                } else {
                    mIsOver.setVisibility(bean.getBookCollectInfo().getBookIsOver() == 0 ? View.GONE : View.VISIBLE);
                    mPointTv.setVisibility(View.GONE);
                }

                // For books, section types 2 and 3 always show the lock icon; there is no
                // other-source check on this path.
                if (bean.getBookCollectInfo().getBookSectionType() == 2 || bean.getBookCollectInfo().getBookSectionType() == 3) {
                    mLockIv.setVisibility(View.VISIBLE);
                    mPointTv.setVisibility(View.GONE);
                    mSectionTv.setText(StringUtils.toNonNullString(bean.getBookCollectInfo().getReadHistorySection()) + "/" + mContext.getString(R.string.str_lock));
                } else {
                    mLockIv.setVisibility(View.GONE);
                }
                // Clears the handler a recycled view may still hold from a manga or soman item, so
                // a tap on the book's panel button does nothing.
                tvSuperLike.setOnClickListener(null);
                ivSuperLikeStart.setVisibility(View.GONE);
                // Marks the cell as a text book with the text tag icon.
                mTxtTag.setImageResource(R.mipmap.icon_tag_txt);
                mTxtTag.setVisibility(View.VISIBLE);
            } else if (2 == dataType && bean.getSomanCollectInfo() != null) {
                // Kept in a local so the click handler below captures this exact entity.
                SomanCollectInfoEntity somanInfo = bean.getSomanCollectInfo();
                if (itemView.getContext() != null) {
                    NightModeUtils.applyNightAlpha(itemView.getContext(), mPicTv);
                }
                if (StringUtils.isBlank(somanInfo.getMangaCoverimageUrl())) {
                    mPicTv.setImageResource(R.drawable.icon_loading_default);
                } else {
                    DraweeController controller = FrescoHelper.createControllerForUrl(somanInfo.getMangaCoverimageUrl());
                    mPicTv.setController(controller);
                }
                mMangaTv.setText(StringUtils.toNonNullString(somanInfo.getMangaName()));
                if (TextUtils.isEmpty(somanInfo.getReadHistorySection())) {
                    somanInfo.setReadHistorySection
                            (ManhuarenApplication.getInstance().getResources().getString(R.string.str_not_read));
                }
                mSectionTv.setText(StringUtils.toNonNullString(somanInfo.getReadHistorySection()) + "/" + StringUtils.toNonNullString(somanInfo.getMangaNewsectionName()));

                boolean isUpdate = somanInfo.getMangaIsNewest() == 1
                        && DateUtils2.isUpdateNewer(somanInfo.getMangaLastUpdatetime(), somanInfo.getMangaLastReadTime());
                if (mTagType == TagType.MIX) {
                    if (isUpdate) {
                        mPointTv.setVisibility(View.VISIBLE);
                        mIsOver.setVisibility(View.GONE);
                    } else {
                        mIsOver.setVisibility(somanInfo.getMangaIsOver() == 0 ? View.GONE : View.VISIBLE);
                        mPointTv.setVisibility(View.GONE);
                    }
                } else if (mTagType == TagType.NEW) {
                    mPointTv.setVisibility(isUpdate ? View.VISIBLE : View.GONE);
                    mIsOver.setVisibility(View.GONE);
                } else {
                    mIsOver.setVisibility(somanInfo.getMangaIsOver() == 0 ? View.GONE : View.VISIBLE);
                    mPointTv.setVisibility(View.GONE);
                }

                if (somanInfo.getMangaSectionType() == 2 || somanInfo.getMangaSectionType() == 3) {
                    // 显示锁头
                    boolean isHaveOtherSource = somanInfo.getMangaIsHaveOtherSource() == 1;
                    mLockIv.setVisibility(isHaveOtherSource ? View.GONE : View.VISIBLE);
                    mPointTv.setVisibility(View.GONE);
                    mSectionTv.setText(StringUtils.toNonNullString(somanInfo.getReadHistorySection()) + "/" + mContext.getString(R.string.str_lock));
                } else {
                    mLockIv.setVisibility(View.GONE);
                }
                // Soman items show their own corner icon and make the tag visible again after a
                // manga bind may have hidden it.
                mTxtTag.setImageResource(R.mipmap.soman_icon);
                mTxtTag.setVisibility(View.VISIBLE);
                // Same label and icon rule as the manga path, driven by the soman favorite flag.
                if (somanInfo.getIsFav() == 1) {
                    tvSuperLike.setText("移除本命");
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_delete_super_like);
                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvSuperLike.setCompoundDrawables(null, drawable, null, null);
                    ivSuperLikeStart.setVisibility(View.VISIBLE);
                } else {
                    tvSuperLike.setText("添加本命");
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_add_super_like);
                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvSuperLike.setCompoundDrawables(null, drawable, null, null);
                    ivSuperLikeStart.setVisibility(View.GONE);
                }
                // Same sequence as the manga handler, except that the favorite is stored by
                // SomanCollectStore under the soman id.
                tvSuperLike.setOnClickListener(view -> {
                    if ("移除本命".equals(tvSuperLike.getText().toString())) {
                        SomanCollectStore.setSomanFavorite(UserSession.getUserIdFromSession(), somanInfo.getSomanMangaId(), false);
                    } else {
                        SomanCollectStore.setSomanFavorite(UserSession.getUserIdFromSession(), somanInfo.getSomanMangaId(), true);
                    }
                    superLikeLayout.setVisibility(View.GONE);
                    superLikePanelPosition = -1;
                    getList().clear();
                    if (superLikeListener != null) superLikeListener.onSuperLikeChanged();
                    JobSchedulerHelper.scheduleUploadDataEnabled(mContext);
                });
            }
            // The entity is stored as the cover's tag so the shared click handler can find which
            // item was tapped.
            mPicTv.setTag(bean);
            mPicTv.setOnClickListener(mOnClickListener);
            RelativeLayout.LayoutParams mPicTvLayoutParams = (RelativeLayout.LayoutParams) mPicTv.getLayoutParams();
            // The column follows position mod 3: column 0 gets a double left gap, column 2 a
            // double right gap and the middle column single gaps. For example, position 4 is in
            // column 1, so with f = 24 its margins are 24 on the left and 24 on the right.
            if (position % 3 == 0) {
                mPicTvLayoutParams.setMargins(2 * fiveDp, fiveDp, fiveDp, 0);
            } else if (position % 3 == 1) {
                mPicTvLayoutParams.setMargins(fiveDp, fiveDp, fiveDp, 0);
            } else if (position % 3 == 2) {
                mPicTvLayoutParams.setMargins(fiveDp, fiveDp, 2 * fiveDp, 0);
            }
            mPicTv.setLayoutParams(mPicTvLayoutParams);
            // The overlay and checkmark appear only in edit mode; the checkmark's selected state
            // mirrors the entity's select flag.
            mSelectBgTv.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            mSelectTv.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            mSelectTv.setSelected(bean.isSelect());
            // This must run after the lock branch above, because it reads the lock icon's
            // visibility for the current item. No long press is offered in edit mode, on a
            // locked item or on a book, so the super-like panel cannot be opened for them.
            if (isEdit || mLockIv.getVisibility() != View.GONE || 1 == dataType) {
                mPicTv.setOnLongClickListener(null);
            } else {
                // The bind-time position is captured. A full refresh rebinds every row, so only
                // the row whose position matches shows the panel. The listener returns true, so
                // the long press is consumed and no click follows it.
                mPicTv.setOnLongClickListener(view -> {
                    superLikePanelPosition = position;
                    notifyDataSetChanged();
                    return true;
                });
            }
            // The panel shows only on the row whose position equals the stored one; every other
            // row hides it, which closes a panel left open on a recycled view.
            if (superLikePanelPosition >= 0 && superLikePanelPosition == position) {
                superLikeLayout.setVisibility(View.VISIBLE);
            } else {
                superLikeLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Detailed row that shows the cover, name, newest-section line, a continue-reading label and a
     * read-progress line built by getReadHistoryText.
     */
    public class ListViewHolder extends RecyclerView.ViewHolder {


        private ImageView mSelectIv;
        private SimpleDraweeView mMangaCoverSdv;
        private ImageView mNewestIv;
        private TextView mMangaNameTv;
        private TextView mMangaNewestContentTv;
        private TextView mGoonReadTv;
        private ImageView mLockTv;
        private ImageView mIsOver;
        private TextView mAuthorTv;
        private ImageView mTxtTag;
        public ImageView mSelectItemIv;
        ImageView ivSuperLikeStart;
        RelativeLayout superLikeLayout;
        TextView tvSuperLike;

        public ListViewHolder(View v) {
            super(v);
            mSelectItemIv = (ImageView) v.findViewById(R.id.ibtn_select_item);
            mSelectIv = (ImageView) v.findViewById(R.id.iv_select_bg);
            mMangaCoverSdv = (SimpleDraweeView) v.findViewById(R.id.iv_manga_cover);
            mNewestIv = (ImageView) v.findViewById(R.id.iv_newest);
            mMangaNameTv = (TextView) v.findViewById(R.id.tv_manga_name);
            mMangaNewestContentTv = (TextView) v.findViewById(R.id.tv_manga_newest_content);
            mGoonReadTv = (TextView) v.findViewById(R.id.tv_goon_read);
            mLockTv = (ImageView) v.findViewById(R.id.iv_lock);
            mIsOver = (ImageView) v.findViewById(R.id.iv_is_over);
            mAuthorTv = (TextView) v.findViewById(R.id.tv_manga_author);
            mTxtTag = (ImageView) v.findViewById(R.id.iv_txt_tag);
            ivSuperLikeStart = itemView.findViewById(R.id.iv_super_like_start);
            superLikeLayout = itemView.findViewById(R.id.super_like_layout);
            tvSuperLike = itemView.findViewById(R.id.tv_super_like);
        }

        /**
         * Fills one row from the payload chosen by the collect type, then applies the edit-mode
         * views, tags, long-press rule and panel state. Unlike the grid, it does not rewrite an
         * empty read section on the entity; the continue label instead falls back to the
         * start-reading text.
         */
        public void bindView(ChangedCollectEntity bean, int position) {
            int dataType = bean.getCollectType();
            // Type 0 binds the manga payload with rounded corners and the CollectManager2
            // super-like handler.
            if (0 == dataType && bean.getMangaCollectInfo() != null) {
                CollectInfoEntity entity = bean.getMangaCollectInfo();
                NightModeUtils.applyNightAlpha(itemView.getContext(), mMangaCoverSdv);
                CommonUtils.setRoundCorners(mMangaCoverSdv, 8);
                if (StringUtils.isBlank(entity.getMangaCoverimageUrl())) {
                    mMangaCoverSdv.setImageResource(R.drawable.icon_loading_default);
                } else {
                    DraweeController controller = FrescoHelper.createControllerForUrl(entity.getMangaCoverimageUrl());
                    mMangaCoverSdv.setController(controller);
                }
                mMangaNameTv.setText(StringUtils.toNonNullString(entity.getMangaName()));
                // A blank newest-section name gives an empty line instead of the update prefix on
                // its own.
                if (!StringUtils.isBlank(entity.getMangaNewsectionName())) {
                    mMangaNewestContentTv.setText(ManhuarenApplication.getInstance().getResources().getString(R.string.str_b_update) + StringUtils.toNonNullString(entity.getMangaNewsectionName()));
                } else {
                    mMangaNewestContentTv.setText("");
                }
                // Locked section types 2 and 3 show the lock unless the other-source flag is 1.
                // The badge block below runs after this and sets the newest icon again, so the
                // GONE set here holds only when that block also hides it.
                if (entity.getMangaSectionType() == 2 || entity.getMangaSectionType() == 3) {
                    //显示锁头
                    boolean isHaveOtherSource = entity.getMangaIsHaveOtherSource() == 1;
                    mLockTv.setVisibility(isHaveOtherSource ? View.GONE : View.VISIBLE);
                    mNewestIv.setVisibility(View.GONE);
                    // An empty read section or the literal "未读" shows the start-reading label;
                    // otherwise the continue prefix plus the section name.
                    if (!TextUtils.isEmpty(entity.getReadHistorySection()) && !"未读".equals(entity.getReadHistorySection())) {
                        mGoonReadTv.setText(itemView.getContext().getString(R.string.str_bh_goon) + StringUtils.toNonNullString(entity.getReadHistorySection()));
                    } else {
                        mGoonReadTv.setText("开始阅读");
                    }
                    // Both branches attach the shared handler to the whole row; the row's tag is
                    // set to the entity further down.
                    itemView.setOnClickListener(mOnClickListener);
                } else {
                    mLockTv.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(entity.getReadHistorySection()) && !"未读".equals(entity.getReadHistorySection())) {
                        mGoonReadTv.setText(itemView.getContext().getString(R.string.str_bh_goon) + StringUtils.toNonNullString(entity.getReadHistorySection()));
                    } else {
                        mGoonReadTv.setText("开始阅读");
                    }
                    itemView.setOnClickListener(mOnClickListener);
                }
                // Same update test as the grid: the newest flag must be 1 and the update time
                // newer than the last read time.
                boolean isUpdate = (entity.getMangaIsNewest() == 1 && DateUtils2.isUpdateNewer(entity.getMangaLastUpdatetime(), entity.getMangaLastReadTime()));
                if (mTagType == TagType.MIX) {
                    if (isUpdate) {
                        mNewestIv.setVisibility(View.VISIBLE);
                        mIsOver.setVisibility(View.GONE);
                    } else {
                        mIsOver.setVisibility(entity.getMangaIsOver() == 0 ? View.GONE : View.VISIBLE);
                        mNewestIv.setVisibility(View.GONE);
                    }
                } else if (mTagType == TagType.NEW) {
                    mNewestIv.setVisibility(isUpdate ? View.VISIBLE : View.GONE);
                    mIsOver.setVisibility(View.GONE);
                } else {
                    mIsOver.setVisibility(entity.getMangaIsOver() == 0 ? View.GONE : View.VISIBLE);
                    mNewestIv.setVisibility(View.GONE);
                }
                // The author view shows the read-progress text, with section title and page; it is
                // empty when the item has not been read.
                mAuthorTv.setText(getReadHistoryText(entity.getReadHistorySection(),
                        entity.getReadHistorySectionTitle(),
                        entity.getReadHistorySectionAppPage()));
                mTxtTag.setVisibility(View.GONE);
                // Same label rule as the grid cell; the click handler reads the label back to
                // choose between setting and clearing the favorite.
                if (bean.getMangaCollectInfo().getIsFav() == 1) {
                    tvSuperLike.setText("移除本命");
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_delete_super_like);
                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvSuperLike.setCompoundDrawables(null, drawable, null, null);
                    ivSuperLikeStart.setVisibility(View.VISIBLE);
                } else {
                    tvSuperLike.setText("添加本命");
                    Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.icon_add_super_like);
                    // 这一步必须要做,否则不会显示.
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    tvSuperLike.setCompoundDrawables(null, drawable2, null, null);
                    ivSuperLikeStart.setVisibility(View.GONE);
                }
                // Same sequence as the grid handler: store the favorite, hide the panel, reset the
                // position, empty the list, call the listener and schedule the upload.
                tvSuperLike.setOnClickListener(view -> {
                    if ("移除本命".equals(tvSuperLike.getText().toString())) {
                        CollectManager2.setFavorite(UserSession.getUserIdFromSession(), bean.getMangaCollectInfo().getMangaId(), false);
                    } else {
                        CollectManager2.setFavorite(UserSession.getUserIdFromSession(), bean.getMangaCollectInfo().getMangaId(), true);
                    }
                    superLikeLayout.setVisibility(View.GONE);
                    superLikePanelPosition = -1;
                    // Empties the shared list without a notify call, so the row count is 0 until
                    // append refills it.
                    getList().clear();
                    if (superLikeListener != null) superLikeListener.onSuperLikeChanged();
                    JobSchedulerHelper.scheduleUploadDataEnabled(mContext);
                });
            } else if (1 == dataType && bean.getBookCollectInfo() != null) {
                TxtCollectInfoEntity entity = bean.getBookCollectInfo();
                NightModeUtils.applyNightAlpha(itemView.getContext(), mMangaCoverSdv);
                if (StringUtils.isBlank(entity.getBookCoverimageUrl())) {
                    mMangaCoverSdv.setImageResource(R.drawable.icon_loading_default);
                } else {
                    DraweeController controller = FrescoHelper.createControllerForUrl(entity.getBookCoverimageUrl());
                    mMangaCoverSdv.setController(controller);
                }
                mMangaNameTv.setText(StringUtils.toNonNullString(entity.getBookName()));
                if (!StringUtils.isBlank(entity.getBookNewsectionName())) {
                    mMangaNewestContentTv.setText(ManhuarenApplication.getInstance().getResources().getString(R.string.str_b_update) + StringUtils.toNonNullString(entity.getBookNewsectionName()));
                } else {
                    mMangaNewestContentTv.setText("");
                }
                // Book rows show the lock for section types 2 and 3 with no other-source check, as
                // in the grid.
                if (entity.getBookSectionType() == 2 || entity.getBookSectionType() == 3) {
                    //显示锁头
                    mLockTv.setVisibility(View.VISIBLE);
                    mNewestIv.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(entity.getReadHistorySection()) && !"未读".equals(entity.getReadHistorySection())) {
                        mGoonReadTv.setText(itemView.getContext().getString(R.string.str_bh_goon) + StringUtils.toNonNullString(entity.getReadHistorySection()));
                    } else {
                        mGoonReadTv.setText("开始阅读");
                    }
                    itemView.setOnClickListener(mOnClickListener);
                } else {
                    mLockTv.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(entity.getReadHistorySection()) && !"未读".equals(entity.getReadHistorySection())) {
                        mGoonReadTv.setText(itemView.getContext().getString(R.string.str_bh_goon) + StringUtils.toNonNullString(entity.getReadHistorySection()));
                    } else {
                        mGoonReadTv.setText("开始阅读");
                    }
                    itemView.setOnClickListener(mOnClickListener);
                }
                boolean isUpdate = (entity.getBookIsNewest() == 1 && DateUtils2.isUpdateNewer(entity.getBookLastUpdateTime(), entity.getBookLastReadTime()));
                if (mTagType == TagType.MIX) {
                    if (isUpdate) {
                        mNewestIv.setVisibility(View.VISIBLE);
                        mIsOver.setVisibility(View.GONE);
                    } else {
                        mIsOver.setVisibility(entity.getBookIsOver() == 0 ? View.GONE : View.VISIBLE);
                        mNewestIv.setVisibility(View.GONE);
                    }
                } else if (mTagType == TagType.NEW) {
                    mNewestIv.setVisibility(isUpdate ? View.VISIBLE : View.GONE);
                    mIsOver.setVisibility(View.GONE);
                } else {
                    mIsOver.setVisibility(entity.getBookIsOver() == 0 ? View.GONE : View.VISIBLE);
                    mNewestIv.setVisibility(View.GONE);
                }
                // Books pass no title and page 0, so the progress line is just the prefix and the
                // section name, with no page part.
                mAuthorTv.setText(getReadHistoryText(entity.getReadHistorySection(),
                        null, 0));
                // Removes any handler left from a previous bind so the panel button does nothing
                // for a book.
                tvSuperLike.setOnClickListener(null);
                ivSuperLikeStart.setVisibility(View.GONE);
                mTxtTag.setImageResource(R.mipmap.icon_tag_txt);
                mTxtTag.setVisibility(View.VISIBLE);
            } else if (2 == dataType && bean.getSomanCollectInfo() != null) {
                SomanCollectInfoEntity entity = bean.getSomanCollectInfo();
                NightModeUtils.applyNightAlpha(itemView.getContext(), mMangaCoverSdv);
                if (StringUtils.isBlank(entity.getMangaCoverimageUrl())) {
                    mMangaCoverSdv.setImageResource(R.drawable.icon_loading_default);
                } else {
                    DraweeController controller = FrescoHelper.createControllerForUrl(entity.getMangaCoverimageUrl());
                    mMangaCoverSdv.setController(controller);
                }
                mMangaNameTv.setText(StringUtils.toNonNullString(entity.getMangaName()));
                if (!StringUtils.isBlank(entity.getMangaNewsectionName())) {
                    mMangaNewestContentTv.setText(ManhuarenApplication.getInstance().getResources().getString(R.string.str_b_update) + StringUtils.toNonNullString(entity.getMangaNewsectionName()));
                } else {
                    mMangaNewestContentTv.setText("");
                }
                // Same lock rule as the manga row: hidden when the other-source flag is 1.
                if (entity.getMangaSectionType() == 2 || entity.getMangaSectionType() == 3) {
                    //显示锁头
                    boolean isHaveOtherSource = entity.getMangaIsHaveOtherSource() == 1;
                    mLockTv.setVisibility(isHaveOtherSource ? View.GONE : View.VISIBLE);
                    mNewestIv.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(entity.getReadHistorySection()) && !"未读".equals(entity.getReadHistorySection())) {
                        mGoonReadTv.setText(itemView.getContext().getString(R.string.str_bh_goon) + StringUtils.toNonNullString(entity.getReadHistorySection()));
                    } else {
                        mGoonReadTv.setText("开始阅读");
                    }
                    itemView.setOnClickListener(mOnClickListener);
                } else {
                    mLockTv.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(entity.getReadHistorySection()) && !"未读".equals(entity.getReadHistorySection())) {
                        mGoonReadTv.setText(itemView.getContext().getString(R.string.str_bh_goon) + StringUtils.toNonNullString(entity.getReadHistorySection()));
                    } else {
                        mGoonReadTv.setText("开始阅读");
                    }
                    itemView.setOnClickListener(mOnClickListener);
                }
                boolean isUpdate = (entity.getMangaIsNewest() == 1 && DateUtils2.isUpdateNewer(entity.getMangaLastUpdatetime(), entity.getMangaLastReadTime()));
                if (mTagType == TagType.MIX) {
                    if (isUpdate) {
                        mNewestIv.setVisibility(View.VISIBLE);
                        mIsOver.setVisibility(View.GONE);
                    } else {
                        mIsOver.setVisibility(entity.getMangaIsOver() == 0 ? View.GONE : View.VISIBLE);
                        mNewestIv.setVisibility(View.GONE);
                    }
                } else if (mTagType == TagType.NEW) {
                    mNewestIv.setVisibility(isUpdate ? View.VISIBLE : View.GONE);
                    mIsOver.setVisibility(View.GONE);
                } else {
                    mIsOver.setVisibility(entity.getMangaIsOver() == 0 ? View.GONE : View.VISIBLE);
                    mNewestIv.setVisibility(View.GONE);
                }
                mAuthorTv.setText(getReadHistoryText(entity.getReadHistorySection(),
                        entity.getReadHistorySectionTitle(),
                        entity.getReadHistorySectionAppPage()));
                // Soman rows show their own corner icon; the manga path hides this view.
                mTxtTag.setImageResource(R.mipmap.soman_icon);
                mTxtTag.setVisibility(View.VISIBLE);
                if (entity.getIsFav() == 1) {
                    tvSuperLike.setText("移除本命");
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_delete_super_like);
                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvSuperLike.setCompoundDrawables(null, drawable, null, null);
                    ivSuperLikeStart.setVisibility(View.VISIBLE);
                } else {
                    tvSuperLike.setText("添加本命");
                    Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.icon_add_super_like);
                    // 这一步必须要做,否则不会显示.
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    tvSuperLike.setCompoundDrawables(null, drawable2, null, null);
                    ivSuperLikeStart.setVisibility(View.GONE);
                }
                // Captures the local entity, so the soman id used here is the one bound to this
                // row.
                tvSuperLike.setOnClickListener(view -> {
                    if ("移除本命".equals(tvSuperLike.getText().toString())) {
                        SomanCollectStore.setSomanFavorite(UserSession.getUserIdFromSession(), entity.getSomanMangaId(), false);
                    } else {
                        SomanCollectStore.setSomanFavorite(UserSession.getUserIdFromSession(), entity.getSomanMangaId(), true);
                    }
                    superLikeLayout.setVisibility(View.GONE);
                    superLikePanelPosition = -1;
                    getList().clear();
                    if (superLikeListener != null) superLikeListener.onSuperLikeChanged();
                    JobSchedulerHelper.scheduleUploadDataEnabled(mContext);
                });
            }
            // The checkmark's selected state follows the entity whatever the mode, so it is
            // already correct when edit mode turns on.
            mSelectItemIv.setSelected(bean.isSelect());
            // Edit mode swaps the continue-reading label for the selection controls.
            if (isEdit) {
                mSelectItemIv.setVisibility(View.VISIBLE);
                mSelectIv.setVisibility(View.VISIBLE);
                mGoonReadTv.setVisibility(View.GONE);
            } else {
                mSelectItemIv.setVisibility(View.GONE);
                mSelectIv.setVisibility(View.GONE);
                mGoonReadTv.setVisibility(View.VISIBLE);
            }
            // Both the whole row and the cover carry the entity as their tag, because both get the
            // shared click handler.
            itemView.setTag(bean);
            // Repeats the visibility set just above, with the same result for each value of
            // isEdit.
            mSelectItemIv.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            mSelectIv.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            mSelectIv.setSelected(bean.isSelect());
            // Reads the lock visibility set by the branch above, so it must stay after it; edit
            // mode, a visible lock and books all leave the cover without a long press.
            if (isEdit || mLockTv.getVisibility() != View.GONE || 1 == dataType) {
                mMangaCoverSdv.setOnLongClickListener(null);
            } else {
                // Captures the bind-time position; the full refresh rebinds every row so only the
                // matching row opens its panel, and returning true consumes the press so no click
                // follows it.
                mMangaCoverSdv.setOnLongClickListener(view -> {
                    superLikePanelPosition = position;
                    notifyDataSetChanged();
                    return true;
                });
            }
            // Same tag as the row, so a tap on the cover reaches the handler with the same entity.
            mMangaCoverSdv.setTag(bean);
            mMangaCoverSdv.setOnClickListener(mOnClickListener);
            // Only a stored position of 0 or more that equals this row's position shows the panel;
            // all other rows hide it.
            if (superLikePanelPosition >= 0 && superLikePanelPosition == position) {
                superLikeLayout.setVisibility(View.VISIBLE);
            } else {
                superLikeLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 在收藏页展示的标签类型
     */
    public enum TagType {
        /**
         * Shows the update dot when there is an update, otherwise the finished tag when the item
         * is finished.
         */
        MIX,

        /**
         * Shows only the update dot and never the finished tag.
         */
        NEW,

        /**
         * Shows only the finished tag; the binds reach it through their final else branch.
         */
        END,
    }
}
