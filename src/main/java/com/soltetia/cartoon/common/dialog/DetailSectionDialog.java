/*
 * Shows a manga's sections in a right-hand dialog as up to three swipeable grid pages, one for
 * each non-empty list of words, rolls and episodes, with a tab row, a sliding underline and one
 * shared sort control. Callers set the manga, the modes and an optional click listener, then show
 * the dialog. The show hook registers a download watcher in download mode and calls loadSections,
 * whose result is stored and rendered by populateSections. Pages, tabViews and orderButtons share
 * one index, while sectionAdapters and gridViews are keyed by list kind (0 rolls, 1 words, 2
 * episodes), and each order button's tag links the two. Download progress events rewrite matching
 * section entities and rebind the visible cells; dismissing in download mode removes the watcher.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.OfflineDetailActivity;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.adapter.NoRemoveVpAdapter;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetSectionsBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.NewSectionDescriptor;
import com.soltetia.cartoon.common.view.SectionViewNew;
import com.soltetia.cartoon.common.view.subview.AdsViewPager;
import com.soltetia.cartoon.entity.GetSectionsEntity;
import com.soltetia.cartoon.entity.MangaSectionEntity;
import com.soltetia.cartoon.module.download.DownloadHelper;
import com.soltetia.cartoon.module.download.DownloadManager;
import com.soltetia.cartoon.module.download.DownQueueWatcher;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.manga.MangaSectionClickController;
import com.soltetia.cartoon.module.save.MangaSectionCache;
import com.soltetia.cartoon.module.save.OfflineMangaManager;
import com.soltetia.cartoon.module.save.SectionIdCache;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.save.UserSettings;
import com.soltetia.cartoon.api.MangaApi;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import lib.view.helper.ViewTranslationUtil;

/**
 * sectionType and dialogType are independent: sectionType decides download watching, the
 * refresh-in-place path and analytics reporting, while dialogType picks the layout, the update
 * badge and the cell display type.
 */
public class DetailSectionDialog extends BaseDialog implements View.OnClickListener {
    public static final int SECTION_TYPE_ROLL = 0;  //卷话显示模式
    public static final int SECTION_TYPE_WORD = 1;  //下载表格显示模式
    /**
     * Read on every show, dismiss, populate and cell bind; WORD registers the download watcher and
     * lets a reload refresh the existing adapters in place.
     */
    public int sectionType = SECTION_TYPE_ROLL;
    public int dialogType = DIALOG_TYPE_DETAIL;
    public static final int DIALOG_TYPE_DETAIL = 0;
    public static final int DIALOG_TYPE_RIGHT = 1;
    private LinearLayout contentLayout;
    private AdsViewPager sectionPager;
    private ArrayList<View> pageViews;
    private LinearLayout wordLayout;
    private LinearLayout rollLayout;
    private LinearLayout episodeLayout;
    private TextView wordText;
    private TextView rollText;
    private TextView episodeText;
    private TextView sortText;
    private View dividerLine;
    private ImageView sortLeftIcon;
    private ImageView sortRightIcon;
    private View labelLine;

    //几个文字按钮组成的数组
    private ArrayList<TextView> tabViews = new ArrayList<>();
    //当前选项卡的index，用于设置排序等
    private int currentPage = 0;
    //漫画名，传给下载界面
    private String mangaTitle;
    //上报统计时使用的漫画名
    private String displayMangaName;
    //排序按钮组成的数组
    private ArrayList<TextView> orderButtons = new ArrayList<>();
    /**
     * Kept across rebuilds; each full populateSections hands it a new list of page views.
     */
    private NoRemoveVpAdapter pagerAdapter;
    /**
     * Pixel width of one tab, measured in the runnable posted after layout; it stays zero until
     * then and is used by the page scroll callback to place the underline.
     */
    private int tabWidth;
    //章节是否横屏显示
    private boolean horizontal;
    private int lastSelectedIndex;

    /**
     * 章节列表缓存有效期
     */
    public static final long CACHE_EXPIRE_MILLIS = 60 * 60 * 1000;

    //漫画ID
    private int mangaId = -1;
    //服务器返回的所有章节列表
    private GetSectionsEntity sectionsEntity;

    /**
     * The default -1 matches no section, so resolveInitialPage then falls through to 2.
     */
    private int selectedSectionId = -1;  //当前章节id，用于确定初始选项卡

    /**
     * Keyed by list kind, not by page index: 0 rolls, 1 words, 2 episodes, matching the tag on
     * each order button. Entries are overwritten, not removed, when pages are rebuilt.
     */
    private HashMap<Integer, SectionGridAdapter> sectionAdapters = new HashMap<>();
    private HashMap<Integer, GridView> gridViews = new HashMap<>();
    private SectionViewNew.SectionClickListener sectionClickListener;

    /**
     * Set by setupWindow; also the divisor that scales page scroll pixels to underline movement.
     */
    private int dialogWidth = 0;

    //初始显示的选项卡
    private int initialPage = 0;

    /**
     * Divides the reference width by the tab count, in integer arithmetic before widening to
     * float, so 1000 px over 3 tabs gives 333.0. Right-side dialogs use the dialog width only when
     * horizontal and the screen width otherwise; with no tabs the result is 0.
     */
    private float computeTabWidth() {
        if (tabViews != null && tabViews.size() > 0) {
            if (dialogType == DIALOG_TYPE_DETAIL) {
                return ManhuarenApplication.getScreenWidth() / tabViews.size();
            } else {
                if (horizontal) {
                    return dialogWidth / tabViews.size();
                }

                return ManhuarenApplication.getScreenWidth() / tabViews.size();
            }
        }

        return 0;
    }

    /**
     * Delegates to OfflineMangaManager for the current mangaId, so setManga must have run first.
     */
    public int getDownloadCount() {
        return OfflineMangaManager.getDownloadInfo(mangaId)
                .getDownCount();
    }

    public int getMangaId() {
        return mangaId;
    }

    public boolean isHorizontal() {
        return horizontal;
    }

    /**
     * position is the list-kind key (0 rolls, 1 words, 2 episodes), not the pager index; a key
     * with no adapter is ignored.
     */
    public void refreshSection(int position) {
        if (sectionAdapters.get(position) != null) {
            sectionAdapters.get(position).notifyDataSetChanged();
        }
    }

    /**
     * Renders sectionsEntity and does nothing before one is set. In download mode with adapters
     * already built, it refreshes them in place and keeps the pages. Otherwise it inflates a fresh
     * grid page per non-empty list, rebinds the pager at initialPage, rebuilds the tabs and moves
     * the underline once laid out.
     */
    public void populateSections() {
        if (sectionsEntity == null) {
            return;
        }

        // focusPage holds a list-kind key. Outside roll mode it stays 1 (words), so only the words
        // grid jumps to its first unread entry then.
        int focusPage = 1;

        if (dialogType == DIALOG_TYPE_RIGHT || dialogType == DIALOG_TYPE_DETAIL) {
            if (sectionType == SECTION_TYPE_ROLL) //只在卷话时才执行
            {
                // resolveInitialPage also sets the selected section to unread, so findFirstUnread
                // below stops at that section or earlier.
                focusPage = resolveInitialPage(sectionsEntity);
            }
        }

        // Refresh-in-place path: each existing adapter's items are swapped for the new list,
        // reversed as in the first build, and every page's direction is reset to decreasing to
        // match. A list that is now empty keeps its old items, and no page is added or removed.
        if (sectionType == SECTION_TYPE_WORD && sectionAdapters != null && sectionAdapters.size() > 0) {
            if (sectionsEntity.getMangaWords() != null && sectionsEntity.getMangaWords().size() > 0) {
                SectionGridAdapter wordAdapter = sectionAdapters.get(1);
                if (wordAdapter != null) {
                    wordAdapter.replaceAll(sectionsEntity.getMangaWords());
                    Collections.reverse(wordAdapter.getItems2());
                    wordAdapter.notifyDataSetChanged();
                }
            }
            if (sectionsEntity.getMangaRolls() != null && sectionsEntity.getMangaRolls().size() > 0) {
                SectionGridAdapter rollAdapter = sectionAdapters.get(0);
                if (rollAdapter != null) {
                    rollAdapter.replaceAll(sectionsEntity.getMangaRolls());
                    Collections.reverse(rollAdapter.getItems2());
                    rollAdapter.notifyDataSetChanged();
                }
            }
            if (sectionsEntity.getMangaEpisode() != null && sectionsEntity.getMangaEpisode().size() > 0) {
                SectionGridAdapter adapter = sectionAdapters.get(2);
                if (adapter != null) {
                    adapter.replaceAll(sectionsEntity.getMangaEpisode());
                    Collections.reverse(adapter.getItems2());
                    adapter.notifyDataSetChanged();
                }
            }
            // The order buttons' text is the per-page direction record that onPageSelected reads
            // back, so it must be reset along with the icons.
            for (TextView button : orderButtons) {
                button.setText(R.string.str_md_order_decrease);
            }
            setSortDecreaseIcons();
            if (sectionPager != null) {
                // Reapplies the selected state to the tab of the page the pager is showing.
                selectTab(tabViews.get(sectionPager.getCurrentItem()));
            }

            return;
        }
        getLayoutInflater();
        LayoutInflater inflater = LayoutInflater.from(context);
        //填充到viewpager
        pageViews = new ArrayList<>();

        // Fresh lists start reversed, which the sort controls present as decreasing.
        setSortDecreaseIcons();

        // Cleared so that orderButtons indices line up with the pages added below.
        orderButtons.clear();

        // Pages are added as words, rolls, episodes, skipping empty lists, so a list's page index
        // depends on which earlier lists exist: with no words, rolls become page 0.
        if (sectionsEntity.getMangaWords() != null && sectionsEntity.getMangaWords().size() > 0) {
            View gvLayout = inflater.inflate(R.layout.gv_single_layout, null);

            gvLayout.findViewById(R.id.rl_sectionlist_head).setVisibility(View.GONE);
            GridView wordGv = gvLayout.findViewById(R.id.my_gridview);
            TextView tvSort = gvLayout.findViewById(R.id.tv_order_btn);

            // Adapter key 1 must agree with the button tag SECTION_TYPE_WORD (1), because the sort
            // listener finds the adapter through that tag.
            SectionGridAdapter wordAdapter = new SectionGridAdapter(1, wordGv);
            gridViews.put(1, wordGv);
            sectionAdapters.put(1, wordAdapter);
            wordAdapter.replaceAll(sectionsEntity.getMangaWords());
            //倒序显示
            Collections.reverse(wordAdapter.getItems2());
            wordGv.setAdapter(wordAdapter);
            if (focusPage == 1) {
                wordGv.setSelection(findFirstUnread(wordAdapter));
            }
            tvSort.setTag(SECTION_TYPE_WORD);
            orderButtons.add(tvSort);
            pageViews.add(gvLayout);

            // Puts the update icon on the tab when a detail dialog's list has a newest section,
            // and clears it otherwise.
            updateTabBadge(sectionsEntity.getMangaWords(), wordText);
        }
        if (sectionsEntity.getMangaRolls() != null && sectionsEntity.getMangaRolls().size() > 0) {
            View gvLayout = inflater.inflate(R.layout.gv_single_layout, null);

            gvLayout.findViewById(R.id.rl_sectionlist_head).setVisibility(View.GONE);
            GridView rollGv = gvLayout.findViewById(R.id.my_gridview);
            TextView tvSort = gvLayout.findViewById(R.id.tv_order_btn);
            SectionGridAdapter rollAdapter = new SectionGridAdapter(0, rollGv);

            gridViews.put(0, rollGv);
            sectionAdapters.put(0, rollAdapter);

            rollAdapter.replaceAll(sectionsEntity.getMangaRolls());
            //倒序显示
            Collections.reverse(rollAdapter.getItems2());
            rollGv.setAdapter(rollAdapter);
            if (focusPage == 0) {
                rollGv.setSelection(findFirstUnread(rollAdapter));
            }
            tvSort.setTag(SECTION_TYPE_ROLL);
            orderButtons.add(tvSort);
            pageViews.add(gvLayout);
            updateTabBadge(sectionsEntity.getMangaRolls(), rollText);
        }
        if (sectionsEntity.getMangaEpisode() != null && sectionsEntity.getMangaEpisode().size() > 0) {
            View gvLayout = inflater.inflate(R.layout.gv_single_layout, null);

            gvLayout.findViewById(R.id.rl_sectionlist_head).setVisibility(View.GONE);
            GridView episodeGv = gvLayout.findViewById(R.id.my_gridview);
            TextView tvSort = gvLayout.findViewById(R.id.tv_order_btn);

            // Key 2 here and tag 2 on the order button below must stay equal for the same reason
            // as the words page.
            SectionGridAdapter adapter = new SectionGridAdapter(2, episodeGv);
            gridViews.put(2, episodeGv);
            sectionAdapters.put(2, adapter);

            adapter.replaceAll(sectionsEntity.getMangaEpisode());
            Collections.reverse(adapter.getItems2());
            episodeGv.setAdapter(adapter);
            if (focusPage == 2) {
                episodeGv.setSelection(findFirstUnread(adapter));
            }

            tvSort.setTag(2);
            orderButtons.add(tvSort);
            pageViews.add(gvLayout);
            updateTabBadge(sectionsEntity.getMangaEpisode(), episodeText);
        }

        if (pagerAdapter == null) {
            pagerAdapter = new NoRemoveVpAdapter();
        }

        // currentPage starts at initialPage, which onPageSelected keeps equal to the last page
        // viewed, so a rebuild reopens that page.
        currentPage = initialPage;

        pagerAdapter.setListViews(pageViews);
        // Reassigning the adapter makes the pager take the new page list before it jumps to
        // initialPage.
        sectionPager.setAdapter(pagerAdapter);
        sectionPager.setCurrentItem(initialPage);

        //根据已有章节类型重新设置选项卡
        bindTabs(sectionsEntity);

        labelLine.setVisibility(View.VISIBLE);
        // Posted so it runs after layout, when contentLayout has a real width. Example: width 900
        // with 3 pages gives tabWidth 300, and a 60 px line on page 1 moves to 150 - 30 + 300 =
        // 420, the centre of the second tab.
        labelLine.post(new Runnable() {
            @Override
            public void run() {
                if (orderButtons.size() > 0) {
                    tabWidth = contentLayout.getWidth() / orderButtons.size();
                    ViewTranslationUtil.setTranslationX(labelLine, tabWidth / 2 - labelLine.getWidth() / 2 + tabWidth * currentPage);
                }
            }
        });
    }

    /**
     * Shows a tab for each non-empty list in page order and adds its text view to tabViews, so a
     * tab's index equals its page index. The word and roll layouts get the running page index as
     * their tag for onClick. Tabs for empty lists are not touched. At the end, the tab at
     * initialPage is selected; a null entity returns early.
     */
    private void bindTabs(GetSectionsEntity section) {
        if (section != null && tabViews != null) {
            tabViews.clear();
        } else {
            return;
        }

        int index = 0;

        if (section.getMangaWords() != null && section.getMangaWords().size() > 0) {
            wordText.setText(context.getString(R.string.str_d_word));
            wordText.setVisibility(View.VISIBLE);

            wordLayout.setTag(index++);
            wordLayout.setVisibility(View.VISIBLE);
            tabViews.add(wordText);
        }
        if (section.getMangaRolls() != null && section.getMangaRolls().size() > 0) {
            rollText.setText(context.getString(R.string.str_d_roll));
            rollText.setVisibility(View.VISIBLE);
            rollLayout.setTag(index++);
            rollLayout.setVisibility(View.VISIBLE);
            tabViews.add(rollText);
        }

        if (section.getMangaEpisode() != null && section.getMangaEpisode().size() > 0) {
            episodeText.setText(context.getString(R.string.str_d_episode));
            episodeText.setVisibility(View.VISIBLE);
            episodeLayout.setTag(index + 1);
            episodeLayout.setVisibility(View.VISIBLE);
            tabViews.add(episodeText);
        }

        if (tabViews.size() > 0) {
            selectTab(tabViews.get(initialPage));
        }
    }

    /**
     * True when any section has the newest flag set to 1; lists that StringUtils reports empty
     * give false.
     */
    private boolean hasNewestSection(ArrayList<MangaSectionEntity> sections) {
        if (StringUtils.isListEmpty(sections)) {
            return false;
        }

        for (MangaSectionEntity entry : sections) {
            if (entry.getSectionIsNewest() == 1) {
                return true;
            }
        }

        return false;
    }

    /**
     * Increasing shows a black left icon and a grey right icon; setSortDecreaseIcons below is the
     * mirror image.
     */
    private void setSortIncreaseIcons() {
        sortText.setText(R.string.str_md_order_increase);
        sortLeftIcon.setImageResource(R.mipmap.icon_sort_left_black);
        sortRightIcon.setImageResource(R.mipmap.icon_sort_right_gray);
    }

    private void setSortDecreaseIcons() {
        sortText.setText(R.string.str_md_order_decrease);
        sortLeftIcon.setImageResource(R.mipmap.icon_sort_left_gray);
        sortRightIcon.setImageResource(R.mipmap.icon_sort_right_black);
    }

    /**
     * Receives download progress for any manga and drops events for other mangas. For a matching
     * section, the totals, state and done count are written into the entity the adapter holds, and
     * the cell is rebound if visible. In download mode every matching entry across all lists is
     * updated; otherwise the first match ends the handler.
     */
    DownQueueWatcher downloadListener = new DownQueueWatcher() {
        @Override
        public void onDownQueueBean(DownloadManager.DownQueueBean bean) {
            if (bean != null) {
                int mangaId = bean.mangaId;
                if (DetailSectionDialog.this.mangaId != mangaId)
                    return;
                int sectionId = bean.sectionId;
                int downloadState = bean.downloadState;
                int downloadSize = bean.downloadSize;
                int doneSize = bean.doneSize;
                Iterator<Map.Entry<Integer, SectionGridAdapter>> iterator = sectionAdapters.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Integer, SectionGridAdapter> entry = iterator.next();
                    SectionGridAdapter sectionAdapter = entry.getValue();
                    if (sectionAdapter != null) {
                        for (int i = 0; i < sectionAdapter.getItems2().size(); i++) {
                            MangaSectionEntity sectionBean = sectionAdapter.getItem(i);
                            if (sectionId == sectionBean.getSectionId()) {
                                sectionBean.setCount(downloadSize);
                                sectionBean.setOfflineState(downloadState);
                                sectionBean.setCurCount(doneSize);
                                sectionAdapter.refreshItem(i, sectionBean);
                                if (SECTION_TYPE_WORD != sectionType)//非下载模式只更新第一个匹配的章节
                                    return;
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Unlike the three-argument constructor, this one chooses no layout and does not call
     * updateLayoutForType.
     */
    public DetailSectionDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    /**
     * Returns the position of the first entry with isRead 0 in the adapter's current order, or 0
     * when none is unread or the adapter is null. Example: read flags 1, 1, 0, 0 give 2.
     */
    private int findFirstUnread(SectionGridAdapter adapter) {
        if (adapter == null) {
            return 0;
        }

        for (int i = 0; i < adapter.getItems2().size(); i++) {
            MangaSectionEntity entity = adapter.getItems2().get(i);
            if (entity != null && entity.getIsRead() == 0) {
                return i;
            }
        }
        return 0;
    }


    /**
     * Takes effect at the next full populateSections and does not move a pager already built.
     */
    public void setInitialPage(int page) {
        initialPage = page;
    }

    /**
     * Recomputes the window at once, because setupWindow bases the width on the height when
     * horizontal on a landscape screen.
     */
    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
        setupWindow();
    }

    /**
     * Both names start equal, and setMangaName can later change only the analytics name. The id
     * must be positive before show, or no sections are loaded.
     */
    public void setManga(int mangaId, String name) {
        this.mangaId = mangaId;
        this.mangaTitle = name;
        this.displayMangaName = name;
    }

    /**
     * Only stores the entity; populateSections must be called to render it.
     */
    public void setSectionsEntity(GetSectionsEntity entity) {
        sectionsEntity = entity;
    }

    /**
     * 设置章节类型：卷话/下载模式下的章节列表
     */
    public void setSectionType(int sectionType) {
        this.sectionType = sectionType;
    }

    /**
     * Cells bound while this listener is null get no click wrapper until they are bound again.
     */
    public void setSectionClickListener(SectionViewNew.SectionClickListener sectionViewClick) {
        sectionClickListener = sectionViewClick;
    }

    /**
     * Both branches hide the divider after setupWindow runs; dividerLine must already be bound
     * when this is called.
     */
    private void updateLayoutForType() {
        setupWindow();
        if (sectionType == SECTION_TYPE_ROLL) {
            dividerLine.setVisibility(View.GONE);
        } else if (SECTION_TYPE_WORD == sectionType) {
            dividerLine.setVisibility(View.GONE);
        }
    }

    /**
     * Anchors the window to the right edge at full height, with a width of 948/1125 of the screen
     * width. When horizontal on a landscape screen, the height is used instead, so the panel is no
     * wider than in portrait. Example: 1080 px gives 1080 * 948 / 1125 = 910 after integer
     * division.
     */
    private void setupWindow() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setWindowAnimations(R.style.dialogRightAnimStyle); // 添加动画
        dialogWindow.setGravity(Gravity.RIGHT);

        int screenWidth = ManhuarenApplication.getScreenWidth();
        int screenHeight = ManhuarenApplication.getScreenHeight();

        if (horizontal && screenWidth >= screenHeight) {
            screenWidth = screenHeight;
        }

        dialogWidth = screenWidth * 948 / 1125;

        lp.width = dialogWidth;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void bindEvents() {
        // All three sort views share one toggle, the tab layouts go to onClick, and the pager
        // drives the underline and the sort display.
        bindSortListener(sortText);
        bindSortListener(sortLeftIcon);
        bindSortListener(sortRightIcon);

        wordLayout.setOnClickListener(this);
        rollLayout.setOnClickListener(this);
        episodeLayout.setOnClickListener(this);

        sectionPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float p, int pOffset) {
                // While dragging, pOffset is the page's pixel offset, and scaling it by tabWidth /
                // dialogWidth maps a full page swipe to one tab width. Example: tabWidth 300,
                // dialogWidth 948 and pOffset 474 give 474 * 300 / 948 = 150, half a tab.
                if (p != 0) {
                    int offset = pOffset * tabWidth / dialogWidth;
                    ViewTranslationUtil.setTranslationX(labelLine, tabWidth / 2 - labelLine.getWidth() / 2 + offset + tabWidth * position);
                } else {
                    ViewTranslationUtil.setTranslationX(labelLine, tabWidth / 2 - labelLine.getWidth() / 2 + tabWidth * position);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // initialPage follows the visible page so that a later rebuild reopens it.
                currentPage = position;
                initialPage = currentPage;
                // 根据新的位置设置选项卡
                if (tabViews == null || tabViews.size() <= 0 || tabViews.size() <= position)
                    return;

                selectTab(tabViews.get(position));
                // The shared sort label takes this page's remembered direction from its order
                // button, and the icons are then matched to that text.
                sortText.setText(orderButtons.get(position)
                        .getText());
                if (sortText
                        .getText().toString().equals(getContext().getResources()
                        .getString(R.string.str_md_order_increase))) {
                    sortLeftIcon.setImageResource(R.mipmap.icon_sort_left_black);
                    sortRightIcon.setImageResource(R.mipmap.icon_sort_right_gray);
                } else {
                    sortLeftIcon.setImageResource(R.mipmap.icon_sort_left_gray);
                    sortRightIcon.setImageResource(R.mipmap.icon_sort_right_black);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Clears selection on every tab text, then selects the given view; with no tabs nothing
     * changes.
     */
    private void selectTab(View view) {
        if (tabViews != null && tabViews.size() > 0) {
            for (TextView text : tabViews) {
                text.setSelected(false);
            }
            view.setSelected(true);
        }
    }

    private void bindSortListener(View sort) {
        // Reverses the current page's list in place, then flips that page's button text along with
        // the shared label and icons. The direction is read from the shared label, which
        // onPageSelected keeps equal to the current page's button.
        sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接反转列表实现排序
                if (currentPage >= orderButtons.size()) {
                    return;
                }
                // The button's tag is the list-kind key, so the right adapter is found whatever
                // the page position is.
                SectionGridAdapter rollAdapter = sectionAdapters.get(orderButtons.get(currentPage)
                        .getTag());
                Collections.reverse(rollAdapter.getItems2());
                rollAdapter.notifyDataSetChanged();
                if (sortText
                        .getText().toString().equals(getContext().getResources()
                        .getString(R.string.str_md_order_increase))) {
                    orderButtons.get(currentPage)
                            .setText(R.string.str_md_order_decrease);
                    setSortDecreaseIcons();
                } else {
                    orderButtons.get(currentPage)
                            .setText(R.string.str_md_order_increase);
                    setSortIncreaseIcons();
                }
            }
        });
    }

    @Override
    protected int mapType(int sectionType) {
        return sectionType;
    }

    /**
     * Sets isRead to 0 on the first section with the given id and reports whether one was found;
     * callers pass only non-empty lists.
     */
    private boolean markSectionRead(ArrayList<MangaSectionEntity> sections, int sectionId) {
        boolean valid = false;
        for (int j = 0; j < sections.size(); j++) {
            MangaSectionEntity entity = sections.get(j);
            if (entity.getSectionId() == sectionId) {
                entity.setIsRead(0);
                valid = true;
                break;
            }
        }
        return valid;
    }

    /**
     * Returns the list-kind key of the list holding selectedSectionId: 1 for words, 0 for rolls,
     * otherwise 2, even when no list contains it; a null entity gives 1. The search runs words,
     * rolls, episodes, and the found section is set to unread along the way.
     */
    private int resolveInitialPage(GetSectionsEntity entity) {
        if (entity == null) {
            return 1;
        }

        boolean valid = false;

        if (!StringUtils.isListEmpty(entity.getMangaWords())) {
            valid = markSectionRead(entity.getMangaWords(), selectedSectionId);
        }
        if (valid) {
            return 1;
        }

        if (!StringUtils.isListEmpty(entity.getMangaRolls())) {
            valid = markSectionRead(entity.getMangaRolls(), selectedSectionId);
        }
        if (valid) {
            return 0;
        }

        if (!StringUtils.isListEmpty(entity.getMangaEpisode())) {
            markSectionRead(entity.getMangaEpisode(), selectedSectionId);
        }
        return 2;
    }

    /**
     * Only detail dialogs show the icon. Bounds come from the drawable's minimum size because
     * setCompoundDrawables needs bounds to draw. If loading the drawable throws, the exception is
     * swallowed and the tab is left unchanged.
     */
    private void updateTabBadge(ArrayList<MangaSectionEntity> sectionList, TextView tabText) {
        if (dialogType == DIALOG_TYPE_DETAIL && hasNewestSection(sectionList)) {
            //添加更新图标
            try {
                Drawable drawable = null;
                // The theme-aware getDrawable overload exists only from API 21.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawable = context.getResources()
                            .getDrawable(R.mipmap.icon_d_update, context.getTheme());
                } else {
                    drawable = context.getResources()
                            .getDrawable(R.mipmap.icon_d_update);
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tabText.setCompoundDrawables(null, null, drawable, null);
            } catch (Exception e) {

            }
        } else {
            tabText.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Fetches sections through MangaApi backed by a local cache. onAsyncIsNetWork asks for the
     * network only when the last saved fetch is over an hour old, and onAsyncPreRequest supplies
     * the cached bean. The built entity is rendered by populateSections, and paid-section ids are
     * saved or restored for the logged-in user.
     */
    private void loadSections(final int mangaId) {
        MangaApi.getMangaSections(mangaId, new MHRCallbackListener<GetSectionsBean>() {
            @Override
            public boolean onAsyncIsNetWork() {
                long lastUpdated = UserSettings.getSectionLastUpdateTime(mangaId);
                // abs also treats a saved time more than an hour in the future as expired.
                // Example: a fetch saved 90 minutes ago gives 5,400,000 > 3,600,000, so the
                // network is used.
                return Math.abs(System.currentTimeMillis() - lastUpdated) > CACHE_EXPIRE_MILLIS;
            }

            @Override
            public void onAsyncPreOriginal(String json) {
                //保存章节JSON文本
                MangaSectionCache.saveSectionsJson(mangaId, json);
                // The timestamp is saved with the JSON so the next expiry check measures from this
                // fetch.
                UserSettings.saveSectionLastUpdateTime(mangaId, System.currentTimeMillis());
            }

            @Override
            public void onCustomData(Object entity, boolean fromNetwork) {
                if (entity == null) {
                    return;
                }
                GetSectionsEntity sections = (GetSectionsEntity) entity;
                setSectionsEntity(sections);
                populateSections();
            }

            @Override
            public void onCustomException(String resultCode, String resultMsg) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(resultMsg), ToastUtils.ToastPersonType.FAILURE);
            }

            // Accumulates, across the built lists, the sections whose offline state is neither 7
            // nor 6.
            private int currentCount = 0;

            private void getCurrentCount(ArrayList<MangaSectionEntity> sections) {
                if (sections == null || sections.size() <= 0) {
                    return;
                }
                for (MangaSectionEntity bean : sections) {
                    if (bean.getOfflineState() != 7 && bean.getOfflineState() != 6) {
                        currentCount++;
                    }
                }
            }

            @Override
            public GetSectionsEntity onAsyncCustomData(GetSectionsBean bean, boolean fromNetwork) {
                if (bean == null) return null;
                // Builds the display entity from the bean; a null bean yields null, which
                // onCustomData ignores.
                GetSectionsEntity rollResult = OfflineMangaManager.buildSections(mangaId, bean);
                if (rollResult != null) {
                    getCurrentCount(rollResult.getMangaWords());
                    getCurrentCount(rollResult.getMangaRolls());
                    getCurrentCount(rollResult.getMangaEpisode());
                }
                return rollResult;
            }

            @Override
            public GetSectionsBean onAsyncPreRequest() {
                return MangaSectionCache.loadSectionsBean(mangaId);
            }

            @Override
            public void onSuccess(GetSectionsBean result, boolean fromNetwork) {
                if (result == null) {
                    return;
                }
                //已付费列表保存到本地
                if (fromNetwork) {
                    MangaSectionClickController.saveReadStatus(result.getPayedList(), mangaId);
                    SectionIdCache.replaceSectionIds(UserSession.getLoginUserId(), mangaId, result.getPayedList());
                } else {
                    MangaSectionClickController.saveReadStatus(SectionIdCache.loadSectionIds(UserSession.getLoginUserId(), mangaId), mangaId);
                }
            }

            @Override
            public void onFailure(HttpException error) {
            }
        });
    }

    /**
     * Detail dialogs use dialog_d_sections and the others use dialog_r_section_new. Both modes are
     * stored before updateLayoutForType reads sectionType, and a tap outside cancels the dialog.
     */
    public DetailSectionDialog(Context context, int dialogType, int sectionType) {
        super(context, R.style.dialogStyle, dialogType == DIALOG_TYPE_DETAIL ? R.layout.dialog_d_sections : R.layout.dialog_r_section_new);
        this.sectionType = sectionType;
        this.dialogType = dialogType;
        updateLayoutForType();
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void bindViews() {
        sectionPager = (AdsViewPager) findViewById(R.id.vp_container);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);

        wordLayout = (LinearLayout) findViewById(R.id.ll_word);
        rollLayout = (LinearLayout) findViewById(R.id.ll_roll);
        episodeLayout = (LinearLayout) findViewById(R.id.ll_episode);

        wordText = (TextView) findViewById(R.id.rb_word);
        rollText = (TextView) findViewById(R.id.rb_roll);
        episodeText = (TextView) findViewById(R.id.rb_episode);

        dividerLine = findViewById(R.id.line);
        sortText = (TextView) findViewById(R.id.tv_sort);

        sortLeftIcon = (ImageView) findViewById(R.id.iv_sort_left);
        sortRightIcon = (ImageView) findViewById(R.id.iv_sort_right);

        labelLine = findViewById(R.id.v_label_line);
        // Calling both setters with null installs the wrappers defined below, so the watcher and
        // loading hooks run even when callers set no listener.
        setOnShowListener(null);
        setOnDismissListener(null);
    }

    public void setMangaName(String mMangaName) {
        this.displayMangaName = mMangaName;
    }

    public void showForSection(int sectionId) {
        // Recorded before showing, so the load that follows can find this section and focus its
        // list.
        selectedSectionId = sectionId;
        this.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tab layouts carry their page index in the tag; a layout with no tag, for a list that
        // never appeared, is ignored.
        if (id == R.id.ll_word || id == R.id.ll_roll || id == R.id.ll_episode) {
            if (v.getTag() == null) {
                return;
            }
            int index = Integer.valueOf(v.getTag().toString());

            sectionPager.setCurrentItem(index);
            if (id == R.id.ll_word) {
                selectTab(wordText);
            } else if (id == R.id.ll_roll) {
                selectTab(rollText);
            } else if (id == R.id.ll_episode) {
                selectTab(episodeText);
            }

        } else if (id == R.id.tv_download) {
            // Dismisses first, which also removes the download watcher in download mode, then
            // opens the offline detail screen with the id and the title given to setManga.
            dismiss();
            Intent intent = new Intent(getContext(), OfflineDetailActivity.class);
            intent.putExtra("mangaId", this.mangaId);
            intent.putExtra("mangaName", this.mangaTitle);
            getContext().startActivity(intent);

        }
    }

    @Override
    public void setOnDismissListener(final OnDismissListener listener) {
        super.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (sectionType == SECTION_TYPE_WORD)//列表处于下载状态时
                {
                    DownloadHelper.getInstance(ManhuarenApplication.getInstance())
                            .removeWatcher(downloadListener);
                }
                if (listener != null)
                    listener.onDismiss(dialog);
            }
        });
    }

    @Override
    public void setOnShowListener(final OnShowListener listener) {
        // Wraps the caller's listener: registers the download watcher in download mode, starts
        // loading when mangaId is positive, then forwards the event.
        super.setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (sectionType == SECTION_TYPE_WORD)//列表处于下载状态时
                {
                    DownloadHelper.getInstance(ManhuarenApplication.getInstance())
                            .addWatcher(downloadListener);
                }
                if (mangaId > 0) {
                    loadSections(mangaId);
                }
                if (listener != null)
                    listener.onShow(dialog);
            }
        });
    }

    @Override
    public void show() {
        // Both branches hide the divider. Every existing adapter is redrawn so that entity changes
        // made while the dialog was hidden show on reopen.
        if (SECTION_TYPE_WORD == sectionType) {
            dividerLine.setVisibility(View.GONE);
        } else {
            dividerLine.setVisibility(View.GONE);
        }

        for (Map.Entry<Integer, SectionGridAdapter> adapter : sectionAdapters.entrySet()) {
            if (adapter.getValue() != null) {
                BaseAdapter gridAdapter = adapter.getValue();
                if (gridAdapter != null) {
                    gridAdapter.notifyDataSetChanged();
                }
            }
        }
        super.show();
    }

    /**
     * Grid adapter for one list kind. Its own sectionType is the list key (0, 1, 2) and shadows
     * the dialog's mode, so reads of the mode go through DetailSectionDialog.this.sectionType.
     */
    private class SectionGridAdapter extends BaseListAdapter<MangaSectionEntity> {
        private int sectionType = SECTION_TYPE_ROLL;
        private GridView gridView;

        private class SectionHolder {
            private SectionViewNew sectionView;

            public SectionHolder(View rootView) {
                this.sectionView = (SectionViewNew) rootView.findViewById(R.id.sectionview);
            }
        }

        /**
         * The grid is kept so refreshItem can reach the cell views directly.
         */
        public SectionGridAdapter(int mSectionType, GridView mDownloadGv) {
            super();
            gridView = mDownloadGv;
            sectionType = mSectionType;
        }

        /**
         * Fills the cell's descriptor with the entity, manga id, list key and position, then binds
         * the view. The display type is 10 or 11 in detail dialogs and 12 or 13 otherwise, the
         * lower value in roll mode. Each bind sets a new forwarding click listener, and long
         * clicks do nothing.
         */
        private void bindItem(int position, SectionHolder holder, MangaSectionEntity section) {
            NewSectionDescriptor descriptor = holder.sectionView.getDescriptor();
            descriptor.setSectionEntity(section);
            descriptor.setMangaId(mangaId);
            descriptor.setSectionState(0);

            if (dialogType == DIALOG_TYPE_DETAIL) {
                descriptor.setDisplayType(DetailSectionDialog.this.sectionType == SECTION_TYPE_ROLL ? 10 : 11);
            } else {
                descriptor.setDisplayType(DetailSectionDialog.this.sectionType == SECTION_TYPE_ROLL ? 12 : 13);
            }
            descriptor.setSectionType(sectionType);
            descriptor.setPosition(position);
            holder.sectionView.setDescriptor(descriptor);
            holder.sectionView.onBind();
            if (sectionClickListener != null)
                holder.sectionView.setSectionViewClick(new SectionViewNew.SectionClickListener() {
                    @Override
                    public void onSectionClick(MangaSectionEntity section, int position, int sectionType) {
                        sectionClickListener.onSectionClick(section, position, sectionType);
                    }

                    @Override
                    public void onSectionLongClick(MangaSectionEntity section, int position, int sectionType) {

                    }
                });
        }

        @Override
        protected View getItemView(int position, View convertView, ViewGroup parent) {
            // Holder pattern: a recycled view reuses the holder stored in its tag.
            SectionHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gv_item_d_section, null);
                holder = new SectionHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (SectionHolder) convertView.getTag();
            }

            MangaSectionEntity section = getItem(position);

            bindItem(position, holder, section);

            // In roll mode each section is reported to analytics once, on its first bind, and is
            // then flagged as shown.
            if (!section.isShow()) {
                if (DetailSectionDialog.this.sectionType == SECTION_TYPE_ROLL) {
                    AnalyticsEvents.ignoreMangaSectionEventAlt(DetailSectionDialog.this.context, displayMangaName, section.getSectionName());
                    section.setIsShow(true);
                }
            }

            return convertView;
        }

        /**
         * Rebinds the cell only when it is on screen; the child index is index minus the first
         * visible position, so index 15 with 12 first visible is child 3. Off-screen items pick up
         * the changed entity the next time getItemView binds them.
         */
        public void refreshItem(int index, MangaSectionEntity newItem) {
            if (gridView == null) {
                return;
            }
            int first = index - gridView.getFirstVisiblePosition();
            if (first >= 0 && first < gridView.getChildCount()) {
                View convertView = gridView.getChildAt(first);
                if (convertView == null) {
                    return;
                }
                SectionHolder holder = (SectionHolder) convertView.getTag();

                bindItem(index, holder, newItem);
            }
        }
    }
}
