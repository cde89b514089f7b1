/*
 * Abstract base for the manga detail section views. It holds the descriptor and the container
 * layout, plus the shared logic for marking and opening sections. bindViews finds the container
 * and calls initViews. refresh first marks the last-read section in each list, then calls
 * updateSections, so subclasses build rows from updated entities. A cell click goes through
 * SectionItemClickListener to MangaSectionClickController, which answers through the section click
 * listener; the default listener opens the reader, a web page or the frame app.
 */
package com.soltetia.cartoon.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.ReadActivity;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.common.read.ReadJumpHelper;
import com.soltetia.cartoon.common.utils.MustPayUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.MangaSectionEntity;
import com.soltetia.cartoon.module.manga.MangaSectionClickController;

import java.util.ArrayList;

public abstract class DSectionView extends BaseCustomRlView {

    /**
     * Container found in bindViews; subclasses put their list or grid inside it and return early
     * when it is null.
     */
    protected RelativeLayout sectionLayout;

    /**
     * Set by setDescriptor and read through getDescriptor, which never returns null.
     */
    protected SectionDescriptor3 descriptor;
    /**
     * Optional click callback. While it is null, getSectionClickListener falls back to the default
     * listener.
     */
    protected MangaSectionClickController.SectionClickListener clickListener;
    /**
     * Default callback. Both outcomes clear the controller's shared clicking flag, so it is reset
     * whether the section opens or the prompt is dismissed.
     */
    private MangaSectionClickController.SectionClickListener defaultClickListener = new MangaSectionClickController.SectionClickListener() {
        @Override
        public void onSectionAvailable(MangaSectionEntity sectionBean) {
            openSection(sectionBean);
            MangaSectionClickController.clicking = false;
        }

        @Override
        public void onDismiss() {
            MangaSectionClickController.clicking = false;
        }
    };

    public DSectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DSectionView(Context context) {
        super(context);
    }

    public DSectionView(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dview_section_gird_view;
    }

    /**
     * Looks up the container before initViews runs, since each initViews here starts by checking
     * it.
     */
    @Override
    protected void bindViews(Context context) {
        sectionLayout = (RelativeLayout) findViewById(R.id.rl_section);
        initViews();
    }

    /**
     * Marks read history before the subclass rebuilds its adapters, so rows are bound with the
     * updated isRead and history values. Always returns false.
     */
    @Override
    public boolean refresh() {
        markHistoryRead();
        updateSections();
        return false;
    }

    /**
     * Applies the descriptor's read section id to the words, rolls and episode lists in turn. Each
     * list is searched on its own, so the same id can be marked in more than one list.
     */
    private void markHistoryRead() {
        if (getDescriptor().getDetailEntity() == null) {
            return;
        }
        if (!StringUtils
                .isListEmpty(getDescriptor().getDetailEntity().getMangaWords())) {
            markSectionRead(getDescriptor().getDetailEntity().getMangaWords(),
                    getDescriptor().getReadSectionId());
        }

        if (!StringUtils
                .isListEmpty(getDescriptor().getDetailEntity().getMangaRolls())) {
            markSectionRead(getDescriptor().getDetailEntity().getMangaRolls(), getDescriptor().getReadSectionId());
        }

        if (!StringUtils
                .isListEmpty(getDescriptor().getDetailEntity().getMangaEpisode())) {
            markSectionRead(getDescriptor().getDetailEntity().getMangaEpisode(), getDescriptor().getReadSectionId());
        }
    }

    protected MangaSectionClickController.SectionClickListener getSectionClickListener() {
        if (clickListener != null) {
            return clickListener;
        }
        return defaultClickListener;
    }

    /**
     * For a manga whose getMangaIsVulgar is 1, the lock dialog is tried first; when it reports
     * that it was shown, nothing else happens. Otherwise types 0 and 1 start ReadActivity, types 4
     * and 5 open a URL, and any other type does nothing.
     */
    private void openSection(MangaSectionEntity sectionBean) {
        if (getDescriptor().getDetailEntity() != null) {
            if (getDescriptor().getDetailEntity().getMangaIsVulgar() == 1) {
                boolean show = ReadJumpHelper.showSectionLockDialog(mContext,
                        getDescriptor().getDetailEntity().getMangaId(), sectionBean.getSectionId(), getDescriptor().getDetailEntity().getMangaName(),
                        getDescriptor().getDetailEntity().getMangaSectionType(), sectionBean.getSectionUrl(), 0, 0,
                        getDescriptor().getDetailEntity().getIsFrameApp() == 1 ? true : false, getDescriptor().getDetailEntity().getFrameAppUrl(),
                        getDescriptor().getDetailEntity().getMangaIsOver(), getDescriptor().getDetailEntity().getMangaVulgarDescription(),
                        getDescriptor().getDetailEntity().getMangaVulgarImage(), getDescriptor().getDetailEntity().getMangaVulgarTitle(),
                        getDescriptor().getDetailEntity().getAppDiversion());
                if (show) {
                    return;
                }
            }
        }
        // 类型0、1的章节进入阅读页,类型4、5走网页跳转
        if (sectionBean.getSectionType() == 0
                || sectionBean.getSectionType() == 1) {
            Intent intent = new Intent(mContext, ReadActivity.class);
            intent.putExtra("mangaId", getDescriptor().getDetailEntity().getMangaId());
            intent.putExtra("mangaName", getDescriptor().getDetailEntity().getMangaName());
            // Start pages default to 0. They are replaced only for a section marked read (isRead
            // 0) that has a history entity, so reading resumes at the stored app and remote pages.
            intent.putExtra("appReadPage", 0);
            intent.putExtra("remoteReadPage", 0);
            intent.putExtra("sectionId", sectionBean.getSectionId());
            // 之前读过,该章节有阅读记录
            if ((sectionBean.getIsRead() == 0)
                    && sectionBean.getReadHistoryEntity() != null) {
                intent.putExtra("appReadPage", sectionBean
                        .getReadHistoryEntity().getSectionApppage());
                intent.putExtra("remoteReadPage", sectionBean
                        .getReadHistoryEntity().getSectionPage());
            }
            intent.putExtra("isMustPay", MustPayUtils.getMangaMustPay(getDescriptor().getDetailEntity().getMangaId()));
            mContext.startActivity(intent);
            // Records on the entity that the reader was opened, after startActivity has been
            // called.
            getDescriptor().getDetailEntity().setGoToReadActivity(true);
        } else if (sectionBean.getSectionType() == 4) {
            ReadJumpHelper.openWebOrFrameApp(mContext, getDescriptor().getDetailEntity().getMangaName(), sectionBean.getSectionUrl(),
                    getDescriptor().getDetailEntity().getIsFrameApp() == 1 ? true : false, getDescriptor().getDetailEntity().getFrameAppUrl());
        } else if (sectionBean.getSectionType() == 5) {
            ReadJumpHelper.openUrlOrFrameApp(mContext, sectionBean.getSectionUrl(),
                    getDescriptor().getDetailEntity().getIsFrameApp() == 1 ? true : false, getDescriptor().getDetailEntity().getFrameAppUrl());
        }
    }

    /**
     * Called from bindViews once sectionLayout has been looked up.
     */
    protected abstract void initViews();

    /**
     * Called from refresh after read history has been marked.
     */
    protected abstract void updateSections();

    /**
     * Does nothing by default; the grid subclass overrides it to hand the frame to its grid.
     */
    protected void attachFrame(View frame) {
    }

    public abstract void setSectionView(int index);

    public abstract void setScrollViewCanScrolling(boolean value);

    public abstract void sortSections(int sectionAosc);

    /**
     * 将传入的ArrayList中对应的章节设置为已阅读
     *
     * @param list         目标章节list
     * @param currSectionId 当前章节id
     */
    private boolean markSectionRead(ArrayList<MangaSectionEntity> list, int currSectionId) {
        // Returns false for an empty list or a section id of -1, and nothing is marked. Only the
        // first entry with a matching id gets isRead 0 and the descriptor's history entity; the
        // loop stops there and returns true.
        if(StringUtils.isListEmpty(list) || currSectionId == -1) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            MangaSectionEntity mangaSectionBean = list.get(i);
            if (mangaSectionBean.getSectionId() == currSectionId) {
                mangaSectionBean.setIsRead(0);
                mangaSectionBean.setReadHistoryEntity(getDescriptor().getReadHistoryEntity());
                return true;
            }
        }
        return false;
    }

    /**
     * Casts the value, so any other descriptor type throws ClassCastException.
     */
    @Override
    public void setDescriptor(ViewDescriptor value) {
        descriptor = (SectionDescriptor3) value;
    }

    /**
     * Returns a new empty SectionDescriptor3 while none is set, so callers never get null.
     * Anything written to that temporary descriptor is lost by the next call.
     */
    @Override
    public SectionDescriptor3 getDescriptor() {
        return descriptor == null ? new SectionDescriptor3() : descriptor;
    }

    public abstract void onDestroy();

    public abstract void onPause();

    /**
     * Cell click handler shared by subclasses; long clicks do nothing.
     */
    protected class SectionItemClickListener implements SectionViewNew.SectionClickListener {

        String type = "";

        public SectionItemClickListener(String type) {
            this.type = type;
        }

        @Override
        public void onSectionLongClick(MangaSectionEntity bean, int position, int type) {

        }

        @Override
        public void onSectionClick(MangaSectionEntity bean, int position, int type) {
            if (bean == null) {
                return;
            }
            // mContext must be a BaseActivity for this cast. The controller receives the
            // descriptor's click source, the current click listener and a login toast text.
            MangaSectionClickController.openSection((BaseActivity) mContext, descriptor.getClickSource(),
                    bean, getSectionClickListener(),
                    ManhuarenApplication.getInstance().getString(R.string.str_pay_go_login_toast1));
        }

    }

}
