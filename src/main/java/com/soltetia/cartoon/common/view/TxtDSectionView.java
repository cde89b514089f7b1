/*
 * Shows a novel's chapter list, with an ad header row, on a detail screen and opens a chosen
 * chapter in the reader. loadContent first marks the last-read section in the descriptor's book
 * detail. refreshContent then applies the stored order, rebuilds the volume title rows, hands the
 * list to the adapter, selects the marked row and loads the ad. changeOrder flips the same shared
 * list in place. The book detail's bookWords list is the shared state: it is reversed and replaced
 * here, and the adapter sees a change only after replaceAll. A row click goes either to
 * BookSectionClickController, whose callback opens TxtReadActivity, or to the descriptor's own
 * listener.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.txt.TxtReadActivity;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.bean.TxtBookWordBean;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.MustPayUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.adview.MangaDetailAdView;
import com.soltetia.cartoon.module.txtread.BookSectionClickController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * 小说描述界面的章节列表模块
 */
public class TxtDSectionView extends BaseCustomRlView {
    /**
     * Set only through setDescriptor. The click handler reads it directly, while the rest of the
     * class goes through getDescriptor.
     */
    private TxtDescriptor txtDescriptor;
    private SectionAdapter adapter;
    private View headerView;
    /**
     * True when the last markSectionRead pass matched the read section id. scrollToUnreadSection
     * moves the list only when it is true.
     */
    private boolean sectionFound = false;
    /**
     * Set from outside. While it is false, loading and reordering never move the list selection.
     */
    private boolean needSelectHadRead = false;
    private MyListView listView;
    private MangaDetailAdView adView;

    /**
     * 标记当前已经阅读的章节
     */
    private void markCurrentSectionRead() {
        // Without book detail there is nothing to mark. The read section id and the read history
        // both come from the descriptor.
        if (getDescriptor().getBookDetail() == null)
            return;
        if (!StringUtils.isListEmpty(getDescriptor().getBookDetail().getBookWords())) {
            markSectionRead(getDescriptor().getBookDetail().getBookWords(), getDescriptor().getReadSectionId());
        }
    }

    /**
     * Handed to BookSectionClickController on each chapter click. Both outcomes clear the
     * controller's static processing flag; on the ready path this happens only after openSection
     * has run.
     */
    BookSectionClickController.SectionClickListener sectionClickListener = new BookSectionClickController.SectionClickListener() {
        @Override
        public void onSectionReady(TxtBookWordBean sectionInfoBean) {
            openSection(sectionInfoBean);
            BookSectionClickController.processing = false;
        }

        @Override
        public void onDismiss() {
            BookSectionClickController.processing = false;
        }
    };

    /**
     * 打开章节
     */
    private void openSection(TxtBookWordBean sectionInfoBean) {
        // Only section types 0 and 1 start the reader. Any other type is ignored here, and the
        // caller still clears the processing flag.
        if (sectionInfoBean.getSectionType() == 0
                || sectionInfoBean.getSectionType() == 1) {
            Intent intent = new Intent(context, TxtReadActivity.class);
            intent.putExtra("bookId", getDescriptor().getBookDetail().getBookId());
            intent.putExtra("bookSectionId", sectionInfoBean.getSectionId());
            // isRead 0 marks the section chosen by markSectionRead, which also attached the read
            // history. So only that section gets a saved location extra.
            if (sectionInfoBean.getIsRead() == 0 && sectionInfoBean.getReadhistoryInfoEntity() != null) {
                intent.putExtra("bookSectionLocation", sectionInfoBean.getReadhistoryInfoEntity().getSectionLocation());
            }
            intent.putExtra("isMustPay", MustPayUtils.getTxtMustPay(getDescriptor().getBookDetail().getBookId()));
            context.startActivity(intent);
            // Records on the shared book detail that the reader was launched from here.
            getDescriptor().getBookDetail().setGoToTxtReadActivity(true);
        }
    }

    /**
     * 选中上次阅读的章节
     */
    private void scrollToUnreadSection() {
        if (!needSelectHadRead) {
            return;
        }
        // Despite the method name, the target is the first row with isRead 0, which is the
        // last-read section marked by markSectionRead.
        if (sectionFound && listView != null) {
            for (int i = 0; i < getDescriptor().getBookDetail().getBookWords().size(); i++) {
                if (getDescriptor().getBookDetail().getBookWords().get(i).getIsRead() == 0) {
                    // Adds one because the ad header occupies list position 0, so a marked row at
                    // index 3 of bookWords is list position 4. The indexes include the inserted
                    // volume title rows, because they sit in the same list.
                    listView.setSelection(i + 1);
                    break;
                }
            }
        }
    }

    public void setNeedSelectHadRead(boolean needSelectHadRead) {
        this.needSelectHadRead = needSelectHadRead;
    }

    /**
     * 标记某个章节已经阅读
     */
    private boolean markSectionRead(ArrayList<TxtBookWordBean> bookWords, long readSectionId) {
        // -1 means there is no read section. In that case, and for an empty list, sectionFound
        // keeps its previous value.
        if (StringUtils.isListEmpty(bookWords) || readSectionId == -1) {
            return false;
        }
        sectionFound = false;
        for (int i = 0; i < bookWords.size(); i++) {
            TxtBookWordBean sectionInfoBean = bookWords.get(i);
            // Only the first section with the matching id gets isRead 0 and the descriptor's read
            // history. A duplicate id later in the list falls to the else branch.
            if (!sectionFound && sectionInfoBean.getSectionId() == readSectionId) {
                sectionInfoBean.setIsRead(0);
                sectionInfoBean.setReadhistoryInfoEntity(getDescriptor().getReadHistory());
                sectionFound = true;
            } else if (sectionInfoBean.getIsRead() == 0 && StringUtils.isBlank(sectionInfoBean.getTitleName())) {
                sectionInfoBean.setIsRead(1);
                sectionInfoBean.setReadhistoryInfoEntity(null);
            }
        }
        // markCurrentSectionRead ignores this result. The field carries it on to
        // scrollToUnreadSection.
        return sectionFound;
    }

    public void setScrollViewCanScrolling(boolean canScrolling) {
        if (listView != null)
            listView.setCanScroll(canScrolling);
        if (!canScrolling) {
            return;
        }
        if (adapter == null) {
            return;
        }
        // Adapter rows are counted here, including volume titles but not the header. With more
        // than four rows the method stops. With four or fewer, enabling scrolling fires the
        // descriptor's onTop listener at once.
        if (adapter.getCount() > 4) {
            return;
        }
        getDescriptor().getOnTopListener().onTop();
    }

    @Override
    protected void initViews(Context context) {
        listView = (MyListView) findViewById(R.id.listview);
        // Inflated with no parent, so the root layout params of dview_head_ad are not applied by
        // inflate.
        headerView = LayoutInflater.from(context).inflate(R.layout.dview_head_ad, null);
        adView = (MangaDetailAdView) headerView.findViewById(R.id.adview);
        // Added before setAdapter because older Android versions reject addHeaderView once an
        // adapter is set.
        listView.addHeaderView(headerView);
        adapter = new SectionAdapter();
        listView.setAdapter(adapter);
    }

    @Override
    public boolean loadContent() {
        // Marking must come first so that refreshContent can select the marked row. The method
        // returns false in every case.
        markCurrentSectionRead();
        refreshContent();
        return false;
    }

    public void changeOrder(int orderType) {
        if (getDescriptor().getBookDetail() == null || adapter == null) return;
        if (!StringUtils.isListEmpty(getDescriptor().getBookDetail().getBookWords())) {
            // Reverses whatever the current order is, so repeated calls toggle the list. orderType
            // is only stored and does not choose the direction.
            Collections.reverse(getDescriptor().getBookDetail().getBookWords());
            // This flag stops refreshContent from reversing the list a second time when the stored
            // order type is 1.
            getDescriptor().getBookDetail().setBookWordFirstReverse(true);
            // Rebuilds the volume rows for the new order. Example: [V1, a, b, V2, c] reversed is
            // [c, V2, b, a, V1]. The old titles are dropped and new ones are inserted where
            // volumeSort changes, giving [V2, c, V1, b, a].
            insertVolumeTitles();
            adapter.replaceAll(getDescriptor().getBookDetail().getBookWords());
            scrollToUnreadSection();
        }
        // Stored even when there is no chapter list to reverse.
        getDescriptor().setOrderType(orderType);
    }

    protected void refreshContent() {
        if (getDescriptor().getBookDetail() == null || StringUtils.isListEmpty(getDescriptor().getBookDetail().getBookWords())) {
            return;
        }
        // Reverses only once per book detail. After that the flag keeps later refreshes from
        // flipping the list back.
        if (getDescriptor().getOrderType() == 1 && !getDescriptor().getBookDetail().isBookWordFirstReverse()) {
            Collections.reverse(getDescriptor().getBookDetail().getBookWords());
            getDescriptor().getBookDetail().setBookWordFirstReverse(true);
        }
        // Runs on every refresh. Old title rows are stripped before new ones are added, so
        // repeated calls do not stack titles.
        insertVolumeTitles();
        if (adapter != null) {
            adapter.replaceAll(getDescriptor().getBookDetail().getBookWords());
            scrollToUnreadSection();
        }
        // The ad header loads only when the descriptor both asks for it and has ads enabled. The
        // ad is told it belongs to this book.
        if (adView != null && getDescriptor().isShowAd() && getDescriptor().isAdEnabled()) {
            adView.getDescriptor().setIsBook(true);
            adView.getDescriptor().setBookId(getDescriptor().getBookDetail().getBookId());
            adView.loadContent();
        }
        // Passes the descriptor's onTop listener on to the list view on each refresh that has
        // data.
        listView.setmIOnTopListener(getDescriptor().getOnTopListener());
    }

    public void releaseAd(){
        if(adView != null) adView.clearAdState();
    }

    private class SectionAdapter extends BaseListAdapter<TxtBookWordBean> {

        @Override
        protected View getItemView(int position, View converView, ViewGroup parent) {
            SectionHolder mHolder = null;
            TitleHolder titleHolder = null;
            View view = null;
            int itemViewType = getItemViewType(position);
            // Holders are stored as view tags. A recycled view comes back with the holder of its
            // own type because the list recycles by getItemViewType.
            if (converView == null) {
                switch (itemViewType) {
                    case 0:
                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.d_txt_section_listview_item_title, null);
                        titleHolder = new TitleHolder(view);
                        view.setTag(titleHolder);
                        break;
                    case 1:
                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.d_txt_section_listview_item, null);
                        mHolder = new SectionHolder(view);
                        view.setTag(mHolder);
                        break;
                }
            } else {
                view = converView;
                switch (itemViewType) {
                    case 0:
                        titleHolder = (TitleHolder) converView.getTag();
                        break;
                    case 1:
                        mHolder = (SectionHolder) converView.getTag();
                        break;
                }
            }
            final TxtBookWordBean info = getItem(position);
            if (itemViewType == 0) {
                titleHolder.titleText.setText(StringUtils.toNonNullString(info.getTitleName()));
            } else {
                mHolder.sectionText.setText(StringUtils.toNonNullString(info.getSectionName()));
                // Recycled rows may still show icons or texts from another chapter. So every
                // optional part is hidden first and shown again below only when its condition
                // holds.
                mHolder.costLayout.setVisibility(View.GONE);//不显示
                mHolder.freeIcon.setVisibility(View.GONE);//不显示
                mHolder.newLabel.setVisibility(View.GONE);//不显示
                mHolder.promotionText.setVisibility(View.GONE);//不显示

                // Offline states 3 to 6 skip the lock, free and limited-free icons. States 4 and 6
                // get their own icons further down.
                boolean isFree = info.getOfflineState() == 4
                        || info.getOfflineState() == 5
                        || info.getOfflineState() == 3
                        || info.getOfflineState() == 6;

                if (!isFree) {
                    // Authority bit 1 or bit 2 selects the branch that can show a lock. For
                    // example, authority 2 or 3 enters it and authority 4 does not.
                    boolean isFree2 = (info.getAuthority() & 2) == 2
                            || (info.getAuthority() & 1) == 1;
                    if (isFree2) {
                        if (BookSectionClickController.getSectionStatusMap() != null) {
                            HashMap<String, Integer> map = null;
                            try {
                                // The status map is keyed first by book source, then by section id
                                // as a string. A value of 1 shows the d_free_suo icon instead of
                                // any lock.
                                map = BookSectionClickController.getSectionStatusMap().get(getDescriptor().getBookSource());
                            } catch (Exception e) {
                                //ignore this exception
                            }
                            if (map != null && map.get(info.getSectionId() + "") != null && 1 == map.get(info.getSectionId() + "")) {//免费
                                mHolder.freeIcon.setVisibility(View.VISIBLE);
                                mHolder.freeIcon.setImageResource(R.mipmap.d_free_suo);
                            } else {
                                // With hasUnlockDate 1, the row shows the limited-free icon. If
                                // beFreeSince is also set, it adds the remaining time plus the
                                // localized suffix. Otherwise the row shows the lock icon.
                                if (info.getHasUnlockDate() == 1) {
                                    mHolder.freeIcon.setVisibility(View.VISIBLE);
                                    mHolder.freeIcon.setImageResource(R.mipmap.d_icon_limt_free);
                                    if (!StringUtils.isBlank(info.getBeFreeSince())) {
                                        mHolder.promotionText.setVisibility(View.VISIBLE);
                                        mHolder.promotionText.setText(DateUtils2.parseRemainingTime(info.getBeFreeSince()) + ManhuarenApplication.getInstance().getString(R.string.str_d_befreeSince));
                                    }
                                } else {
                                    mHolder.freeIcon.setVisibility(View.VISIBLE);
                                    mHolder.freeIcon.setImageResource(R.mipmap.d_icon_lock);
                                }
                            }
                        } else {
                            if (info.getHasUnlockDate() == 1) {
                                mHolder.freeIcon.setVisibility(View.VISIBLE);
                                mHolder.freeIcon.setImageResource(R.mipmap.d_icon_limt_free);
                                if (!StringUtils.isBlank(info.getBeFreeSince())) {
                                    mHolder.promotionText.setVisibility(View.VISIBLE);
                                    mHolder.promotionText.setText(DateUtils2.parseRemainingTime(info.getBeFreeSince()) + ManhuarenApplication.getInstance().getString(R.string.str_d_befreeSince));
                                }
                            } else {
                                mHolder.freeIcon.setVisibility(View.VISIBLE);
                                mHolder.freeIcon.setImageResource(R.mipmap.d_icon_lock);
                            }
                        }
                    } else {
                        // A null result from getSectionStatusMap throws here and is swallowed,
                        // which leaves map null and shows no icon. On this path only status 1
                        // shows an icon.
                        HashMap<String, Integer> map = null;
                        try {
                            map = BookSectionClickController.getSectionStatusMap().get(getDescriptor().getBookSource());
                        } catch (Exception e) {
                            //ignore this exception
                        }
                        if (map != null && map.get(info.getSectionId() + "") != null && 1 == map.get(info.getSectionId() + "")) {//免费
                            mHolder.freeIcon.setVisibility(View.VISIBLE);
                            mHolder.freeIcon.setImageResource(R.mipmap.d_free_suo);
                        }
                    }
                }
                // Overrides whichever icon was chosen above for these two offline states.
                if (info.getOfflineState() == 4) {
                    mHolder.freeIcon.setVisibility(View.VISIBLE);
                    mHolder.freeIcon.setImageResource(R.mipmap.d_icon_loading);
                } else if (info.getOfflineState() == 6) {
                    mHolder.freeIcon.setVisibility(View.VISIBLE);
                    mHolder.freeIcon.setImageResource(R.mipmap.d_icon_download_finish);
                }
                // The marked last-read section shows the read mark and skips promotion pricing.
                if (info.getIsRead() == 0) {
                    mHolder.readMark.setVisibility(View.VISIBLE);
                } else {
                    mHolder.readMark.setVisibility(View.GONE);
                    // Pricing appears only for sections that have a non-null entry in the book's
                    // promotion list, keyed by section id.
                    if (null != getDescriptor().getBookDetail() && null != getDescriptor().getBookDetail().getPromotionList() && getDescriptor().getBookDetail().getPromotionList().containsKey(info.getSectionId()) && getDescriptor().getBookDetail().getPromotionList().get(info.getSectionId()) != null) {
                        mHolder.sectionText.setVisibility(View.VISIBLE);
                        // A promotional price of 0 coins shows the word for free instead of the
                        // number 0.
                        if(getDescriptor().getBookDetail().getPromotionList().get(info.getSectionId()).getMangaCoin()==0){
                            mHolder.currentCost.setText("免费");
                        }else {
                            mHolder.currentCost.setText(getDescriptor().getBookDetail().getPromotionList().get(info.getSectionId()).getMangaCoin() + "");
                        }
                        mHolder.originalCost.setText(getDescriptor().getBookDetail().getPromotionList().get(info.getSectionId()).getOriginalMangaCoin() + "");
                        mHolder.originalCost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        // The cost layout stays hidden when the promotion description is blank,
                        // even though the prices were filled in.
                        if (!StringUtils.isBlank(getDescriptor().getBookDetail().getPromotionList().get(info.getSectionId()).getPromotionDescription())) {
                            mHolder.costLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Space reserved to the right of the title for trailing parts. It is space_35,
                // plus space_15 for a visible icon, space_28 for the new label, and the measured
                // promotion text width plus space_12. getDimension returns float pixels, and +=
                // truncates them into the int. For example, if space_35 is 70 px and space_15 is
                // 30 px, a row with only the icon gets 100 px.
                int moreRightSpace = (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_35);
                if (mHolder.freeIcon.getVisibility() == View.VISIBLE) {
                    moreRightSpace += ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_15);
                }
                if (mHolder.newLabel.getVisibility() == View.VISIBLE) {
                    moreRightSpace += ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_28);
                }
                if (mHolder.promotionText.getVisibility() == View.VISIBLE) {
                    Rect rect = new Rect();
                    mHolder.promotionText.getPaint().getTextBounds(mHolder.promotionText.getText().toString(), 0, mHolder.promotionText.getText().toString().length(), rect);
                    moreRightSpace += rect.width();
                    moreRightSpace += ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_12);
                }
                // The title text keeps that space free on its right, and the section label is
                // given the same amount as a negative left margin.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mHolder.sectionText.getLayoutParams();
                layoutParams.setMargins(0, 0, moreRightSpace, 0);
                mHolder.sectionText.setLayoutParams(layoutParams);

                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mHolder.sectionLabel.getLayoutParams();
                layoutParams2.setMargins(-moreRightSpace, 0, 0, 0);
                mHolder.sectionLabel.setLayoutParams(layoutParams2);

                HashMap<String, Integer> map = null;
                try {
                    map = BookSectionClickController.getSectionStatusMap().get(getDescriptor().getBookSource());
                } catch (Exception e) {
                    //ignore this exception
                }
                // Status 1 for this section hides pricing and promotion text after the margins
                // were set, so the margin still counts any promotion text that was visible at that
                // point.
                if (map != null && map.get(info.getSectionId() + "") != null && 1 == map.get(info.getSectionId() + "")) {
                    mHolder.costLayout.setVisibility(View.GONE);
                    mHolder.promotionText.setVisibility(View.GONE);
                }
                RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) mHolder.divider.getLayoutParams();
                // The divider always gets a space_15 top margin. The space_20 right margin depends
                // on the descriptor.
                if(getDescriptor().hasDividerRightMargin()) {
                    layoutParams3.setMargins(0, (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_15), (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_20), 0);
                }else{
                    layoutParams3.setMargins(0, (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_15), 0, 0);
                }
                mHolder.divider.setLayoutParams(layoutParams3);

                // A new listener is set on every bind so the click uses this row's current bean.
                // Title rows never get one.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // BaseActivity is checked first. There the controller decides, using the
                        // login toast text, and reports back through sectionClickListener, which
                        // opens the reader.
                        if(context instanceof BaseActivity) {
                            BookSectionClickController.handleSectionClick((BaseActivity) context, txtDescriptor.getBookSource(), info, sectionClickListener, ManhuarenApplication.getInstance().getString(R.string.str_pay_go_login_toast1));
                        }else if(context instanceof ContextThemeWrapper){
                            if(getDescriptor().getSectionClickListener() != null){
                                getDescriptor().getSectionClickListener().onSectionClick(txtDescriptor.getBookSource(), info);
                            }
                        }
                    }
                });
            }
            return view;
        }

        @Override
        public int getItemViewType(int position) {
            TxtBookWordBean info = getItem(position);
            // A missing item renders as a chapter row. A non-blank title name marks an inserted
            // volume row, type 0.
            if (info == null) return 1;
            if (!StringUtils.isBlank(info.getTitleName())) {//如果是分卷
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }

        private class TitleHolder {
            private TextView titleText;

            public TitleHolder(View itemView) {
                titleText = (TextView) itemView.findViewById(R.id.tv_title);
            }
        }

        private class SectionHolder {
            private TextView sectionText;
            private ImageView readMark;
            private View costLayout;
            private TextView currentCost;
            private TextView originalCost;
            private ImageView freeIcon;
            private TextView newLabel;
            private TextView promotionText;
            private View sectionLabel;
            private View divider;

            public SectionHolder(View itemView) {
                sectionText = (TextView) itemView.findViewById(R.id.tv_section);
                readMark = (ImageView) itemView.findViewById(R.id.tv_hadread);
                costLayout = itemView.findViewById(R.id.v_cost_layout);
                currentCost = (TextView) itemView.findViewById(R.id.tv_cur_cost);
                originalCost = (TextView) itemView.findViewById(R.id.tv_original_cost);
                freeIcon = (ImageView) itemView.findViewById(R.id.ic_icon1);
                newLabel = (TextView) itemView.findViewById(R.id.tv_new);
                promotionText = (TextView) itemView.findViewById(R.id.tv_promotionDescription);
                sectionLabel = itemView.findViewById(R.id.section_label);
                divider = itemView.findViewById(R.id.line);
            }
        }
    }

    /**
     * 在分卷或者单章结束插入分卷名，如果没有分卷名字，则插入"正文卷"
     */
    private void insertVolumeTitles() {
        if (getDescriptor().getBookDetail() == null || StringUtils.isListEmpty(getDescriptor().getBookDetail().getBookWords())) {
            return;
        }
        // Starts at -1 so the first chapter normally gets a title row. A chapter whose volumeSort
        // is also -1 would not get one.
        int volumeSort = -1;
        ArrayList<TxtBookWordBean> sections = new ArrayList<>();
        for (int i = 0; i < getDescriptor().getBookDetail().getBookWords().size(); i++) {
            TxtBookWordBean section = getDescriptor().getBookDetail().getBookWords().get(i);
            // Rows that have a title name are earlier volume rows and are dropped, so only
            // chapters are copied across.
            if (StringUtils.isBlank(section.getTitleName())) {
                // A title row is inserted whenever volumeSort differs from the previous chapter's.
                // So a volume split apart by reordering gets one title per contiguous run.
                if (volumeSort != section.getVolumeSort()) {//分割不同的分卷
                    TxtBookWordBean volume = new TxtBookWordBean();
                    volume.setTitleName(StringUtils.defaultIfEmpty(section.getVolumeName(), "正文卷"));
                    volumeSort = section.getVolumeSort();
                    sections.add(volume);
                }
                sections.add(section);
            }
        }
        // Replaces the book detail's list with a new one. Callers pass this new list to the
        // adapter afterwards.
        getDescriptor().getBookDetail().setBookWords(sections);
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {
        // Casts without checking, so only a TxtDescriptor may be passed.
        this.txtDescriptor = (TxtDescriptor)descriptor;
    }

    @Override
    public TxtDescriptor getDescriptor() {
        // With no descriptor set, every call returns a new empty TxtDescriptor, so values set on
        // it are not kept.
        return null==this.txtDescriptor?new TxtDescriptor():this.txtDescriptor;
    }

    /**
     * Receives chapter clicks when the view sits in a context that is not a BaseActivity. It is
     * registered on the descriptor.
     */
    public interface SectionClickListener{
        void onSectionClick(int bookSource, TxtBookWordBean sectionInfoBean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.txt_dview_section;
    }

    public TxtDSectionView(Context context) {
        super(context);
    }

    public TxtDSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TxtDSectionView(Context context, AttributeSet attrs, int themeId) {
        super(context, attrs, themeId);
    }
}
