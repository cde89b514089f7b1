/*
 * Renders one manga chapter as a tappable cell with a shortened chapter name, a newest-section
 * dot, a download-progress fill, a status icon and a lock icon. onBind calls updateSectionView,
 * which copies state and mode from the SectionDescriptor2 passed to setDescriptor, swaps the
 * static resource ids in applyTheme, styles the icons and then sizes the progress fill. Clicks and
 * long clicks on the chapter text go to the SectionClickListener. In the lock and download states,
 * a tap may first toggle the entity's selection and restyle the cell.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.MangaSectionEntity;
import com.soltetia.cartoon.module.manga.MangaSectionClickController;

import java.util.HashMap;

/**
 * Manga section button.
 */
public class SectionView extends BaseCustomRlView implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Mode normal.
     */
    public static final int MODE_NORMAL = 0;
    /**
     * Mode read.
     */
    public static final int MODE_READ = 1;
    /**
     * State normal.
     */
    public static final int STATE_NORMAL = 10;
    /**
     * State download.
     */
    public static final int STATE_DOWNLOAD = 11;
    /**
     * State read.
     */
    public static final int STATE_READ = 12;
    /**
     * State lock.
     */
    public static final int STATE_LOCK = 13;

    /**
     * Callback that receives the section entity, then the descriptor's group index as arg1 and its
     * item index as arg2.
     */
    public interface SectionClickListener {

        void onSectionLongClick(MangaSectionEntity sectionEntity, int arg1, int arg2);

        void onSectionClick(MangaSectionEntity sectionEntity, int arg1, int arg2);
    }

    /**
     * Drawable, mipmap and colour ids used for styling. They are static, so every SectionView
     * shares them and applyTheme reassigns them on each bind. That is why they start at the
     * normal-mode values.
     */
    private static int downloadingBg = R.drawable.bg_d_downloading;
    private static int downloadFinishBg = R.drawable.bg_d_download_finish;
    private static int normalBg = R.drawable.bg_d_normal;
    private static int normalTransparentBg = R.drawable.bg_d_normal_transparency;
    private static int downloadingTransparentBg = R.drawable.bg_d_downloading_transparency;
    private static int selectedBg = R.drawable.bg_d_selected;
    private static int doneIcon = R.mipmap.icon_s_done_s;
    private static int loadingIcon = R.mipmap.icon_s_loading;
    private static int textColor = R.color.color_3;
    private static int selectedTextColor = R.color.color_white;
    private static int lockIcon = R.mipmap.icon_section_lock;
    private static int lockWhiteIcon = R.mipmap.icon_section_lock_white;
    private static int unlockRedIcon = R.mipmap.icon_section_unlock_red;
    private static int unlockWhiteIcon = R.mipmap.icon_section_unlock_white;

    private TextView sectionText;
    private TextView topImage;
    private ImageView pointImage;
    private ImageView statusImage;
    private ImageView lockImage;
    /**
     * Bound data set by setDescriptor. updateSectionView and onClick do nothing while it, or its
     * entity, is null.
     */
    private SectionDescriptor2 descriptor;
    private SectionClickListener clickListener;
    /**
     * Copied from the descriptor on each bind. onClick branches on state, so between binds it
     * holds the value from the last bound descriptor.
     */
    public int mode = MODE_NORMAL;
    public int state = STATE_NORMAL;

    /**
     * Layout id this cell supplies to its base class.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.view_d_section;
    }

    public SectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Refreshes the whole cell from the descriptor. With no descriptor or entity it returns early
     * and leaves the previous content on screen.
     */
    private void updateSectionView() {
        if (descriptor != null && descriptor.getSectionEntity() != null) {
            setSection(StringUtils.toNonNullString(descriptor.getSectionEntity().getSectionSubName()));
            // The dot shows only for a newest section, and never in the download or lock states.
            if (descriptor.getSectionEntity().getSectionIsNewest() == 0) {
                pointImage.setVisibility(View.GONE);
            } else {
                if (descriptor.getState() != STATE_DOWNLOAD && descriptor.getState() != STATE_LOCK) {
                    pointImage.setVisibility(View.VISIBLE);
                } else {
                    pointImage.setVisibility(View.GONE);// 正在缓存和离线的最新话不需要画加号
                }
            }

            // These fields must be copied before applyTheme and updateStatusIcons run, because
            // both read the fields rather than the descriptor.
            state = descriptor.getState();
            mode = descriptor.getMode();
            applyTheme();
            updateStatusIcons();

            // Runs after updateStatusIcons, which hides topImage first, so the progress logic
            // decides the fill's final visibility. In STATE_READ the fill stays hidden.
            if (state == STATE_NORMAL || state == STATE_DOWNLOAD || state == STATE_LOCK) {
                // 计算进度值
                updateProgress();
            }
        }
    }

    /**
     * 计算相应背景进度值
     */
    private int calcProgressHeight(float textHeight, final MangaSectionEntity sectionEntity) {
        // Scales the text height by the fraction of pages present, using float math and then
        // truncating. For example, curCount 5, count 12 and height 70 give 350/12 = 29.16, so 29
        // pixels. updateProgress calls this only when count is nonzero.
        return (int) (sectionEntity.getCurCount() * textHeight / sectionEntity.getCount());
    }

    /**
     * 设置下载中的背景高度，根据章节章的页数计算高度
     */
    private void updateProgress() {
        // Two view tags act as caches: sectionText's tag holds the measured text height, and
        // topImage's tag holds the last height passed to setProgressImage.
        final MangaSectionEntity entity = descriptor.getSectionEntity();
        final int textHeight = null != sectionText.getTag() ? (Integer) sectionText.getTag() : 0;

        // With no page count or no stored pages, the fill is hidden. The value -1 is
        // LayoutParams.MATCH_PARENT.
        if (0 == entity.getCount() || 0 == entity.getCurCount()) {
            topImage.setVisibility(View.INVISIBLE);
            topImage.setBackgroundResource(normalBg);
            setProgressImage(-1);
        } else {
            // Offline state 6 shows the fill at full size with the normal background instead of a
            // partial bar.
            if (6 == entity.getOfflineState()) {// 离线下载完成状态
                topImage.setVisibility(View.VISIBLE);
                topImage.setBackgroundResource(normalBg);
                setProgressImage(-1);
            } else { // 正在下载或未下载时显示下载进度
                topImage.setBackgroundResource(downloadingBg);
                // A cached height of zero means the text has not yet been measured in this view.
                if (0 != textHeight) {
                    // Both paths end with the newly computed height applied and the fill visible.
                    // The comparison only decides whether to return early.
                    if (null != topImage.getTag()) {
                        int oldProgressHeight = (Integer) topImage.getTag();
                        final int progressHeight = calcProgressHeight(textHeight, entity);
                        if (progressHeight != oldProgressHeight) {
                            setProgressImage(progressHeight);
                            topImage.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                    setProgressImage(calcProgressHeight(textHeight, entity));
                    topImage.setVisibility(View.VISIBLE);
                } else {
                    // Before layout, getHeight returns 0, so measuring is posted to run after
                    // layout. The height is cached in the tag so later binds skip the post.
                    sectionText.post(new Runnable() {
                        @Override
                        public void run() {
                            int textHeight = sectionText.getHeight();
                            sectionText.setTag(textHeight);
                            int height = calcProgressHeight(textHeight, entity);
                            setProgressImage(height);
                            topImage.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        }
    }

    /**
     * 设置主题切换效果
     */
    private void applyTheme() {
        // A mode other than MODE_NORMAL or MODE_READ leaves the static ids as the previous call on
        // any instance set them.
        switch (mode) {
            case MODE_NORMAL:
                downloadingBg = R.drawable.bg_d_downloading;
                downloadFinishBg = R.drawable.bg_d_download_finish;
                normalBg = R.drawable.bg_d_normal;
                selectedBg = R.drawable.bg_d_selected;
                normalTransparentBg = R.drawable.bg_d_normal_transparency;
                downloadingTransparentBg = R.drawable.bg_d_downloading_transparency;
                doneIcon = R.mipmap.icon_s_done_s;
                loadingIcon = R.mipmap.icon_s_loading;
                textColor = R.color.color_3;
                selectedTextColor = R.color.color_white;
                lockIcon = R.mipmap.icon_section_lock;
                lockWhiteIcon = R.mipmap.icon_section_lock_white;
                unlockRedIcon = R.mipmap.icon_section_unlock_red;
                unlockWhiteIcon = R.mipmap.icon_section_unlock_white;
                break;
            case MODE_READ:
                downloadingBg = R.drawable.bg_r_downloading;
                downloadingTransparentBg = R.drawable.bg_r_downloading_transparency;
                downloadFinishBg = R.drawable.bg_r_download_finish;
                normalBg = R.drawable.bg_r_normal;
                selectedBg = R.drawable.bg_r_selected;
                doneIcon = R.mipmap.icon_s_done_read;
                loadingIcon = R.mipmap.icon_s_loading_read;
                textColor = R.color.color_white;
                selectedTextColor = R.color.color_black;
                lockIcon = R.mipmap.icon_section_lock;
                lockWhiteIcon = R.mipmap.icon_section_lock_white;
                unlockRedIcon = R.mipmap.icon_section_unlock_red;
                unlockWhiteIcon = R.mipmap.icon_section_unlock_white;
                break;
        }
    }

    /**
     * 设置锁定图标，已读图标，标记为选中的效果
     */
    private void updateStatusIcons() {
        // Resets the overlays so each rule below only turns on what applies. Later steps override
        // earlier ones, so their order matters.
        topImage.setVisibility(View.INVISIBLE);
        statusImage.setVisibility(View.GONE);
        final MangaSectionEntity entity = descriptor.getSectionEntity();
        boolean isVisitor = true;
        // Offline states 3, 4 and 5 get the loading icon only outside STATE_READ. In STATE_READ,
        // isVisitor stays true and the plain styling applies.
        if (entity.getOfflineState() == 4
                || entity.getOfflineState() == 5
                || entity.getOfflineState() == 3) {// 如果在缓存或已加入下载队列,显示加载中的图标
            if (state == STATE_LOCK || state == STATE_DOWNLOAD || state == STATE_NORMAL) {// 阅读页面不要显示状态
                statusImage.setVisibility(View.VISIBLE);
                isVisitor = false;
                sectionText.setTextColor(getContext().getResources().getColor(textColor));
                sectionText.setBackgroundResource(downloadingTransparentBg);
                statusImage.setImageResource(loadingIcon);
            }
        }
        // Offline state 6 shows the done icon in every state. Only the text background depends on
        // the state.
        if (entity.getOfflineState() == 6) {// 如果下载成功,显示下载完成图标
            statusImage.setVisibility(View.VISIBLE);

            if (state == STATE_LOCK || state == STATE_DOWNLOAD || state == STATE_NORMAL) {// 阅读页面不要显示状态
                sectionText.setBackgroundResource(downloadFinishBg);
            } else {
                sectionText.setBackgroundResource(normalTransparentBg);
            }

            statusImage.setImageResource(doneIcon);
            sectionText.setTextColor(getContext().getResources().getColor(textColor));
            isVisitor = false;
        }
        // Cells without a status icon get the normal background, which is replaced by the selected
        // look when the entity is selected.
        if (isVisitor) {
            sectionText.setBackgroundResource(normalBg);
            sectionText.setTextColor(getContext().getResources().getColor(textColor));
            if (entity.isSelect()) {// 标记为已选中
                sectionText.setBackgroundResource(selectedBg);
                sectionText.setTextColor(getContext().getResources().getColor(selectedTextColor));
            }
        }

        // This runs after the blocks above. So when getIsRead returns 0 in STATE_NORMAL or
        // STATE_READ, it overrides their background and colour and hides the status icon, even for
        // offline states 3 to 6.
        if ((state == STATE_NORMAL || state == STATE_READ) && entity.getIsRead() == 0) {// 标记为已浏览
            topImage.setVisibility(View.INVISIBLE);
            statusImage.setVisibility(View.GONE);
            sectionText.setBackgroundResource(selectedBg);
            sectionText.setTextColor(getContext().getResources().getColor(selectedTextColor));
        }

        // The lock icon applies only to cells without a status icon whose authority has bit 1 or
        // bit 2 set. For example, authority 2 or 3 qualifies, but 4 does not.
        if (isVisitor && ((entity.getAuthority() & 2) == 2 || (entity.getAuthority() & 1) == 1)) {

            if (null != MangaSectionClickController.getPurchasedSections()) {
                // Purchases are looked up by manga id, then by section id as a string. Only a
                // value of 1 counts as purchased; a missing key or any other value falls to the
                // lock icons.
                HashMap<String, Integer> hashMap = MangaSectionClickController.getPurchasedSections().get(descriptor.getMangaId());

                if (null != hashMap && null != hashMap.get("" + entity.getSectionId())
                        && 1 == hashMap.get("" + entity.getSectionId())) {

                    // Uses the white unlock icon when the cell has the selected-style background
                    // (selected, or getIsRead is 0), and the red one otherwise.
                    if (entity.isSelect() || entity.getIsRead() == 0) {
                        lockImage.setImageResource(unlockWhiteIcon);
                    } else {
                        lockImage.setImageResource(unlockRedIcon);
                    }
                } else {
                    // Not purchased: white icons on a selected cell, and a lock-date icon instead
                    // of the plain lock when getHasUnlockDate returns 1.
                    if (entity.isSelect()) {
                        if (entity.getHasUnlockDate() == 1) {
                            lockImage.setImageResource(R.mipmap.icon_section_lockdate_white);
                        } else {
                            lockImage.setImageResource(lockWhiteIcon);
                        }
                    } else {
                        if (entity.getHasUnlockDate() == 1) {
                            lockImage.setImageResource(R.mipmap.icon_section_lockdate);
                        } else {
                            lockImage.setImageResource(lockIcon);
                        }
                    }

                }
            } else {
                // With no purchase table at all, the same icon choice is made as for an
                // unpurchased section.
                if (entity.isSelect()) {
                    if (entity.getHasUnlockDate() == 1) {
                        lockImage.setImageResource(R.mipmap.icon_section_lockdate_white);
                    } else {
                        lockImage.setImageResource(lockWhiteIcon);
                    }

                } else {
                    if (entity.getHasUnlockDate() == 1) {
                        lockImage.setImageResource(R.mipmap.icon_section_lockdate);
                    } else {
                        lockImage.setImageResource(lockIcon);
                    }
                }
            }
        } else {
            // Clears any lock icon left over from a previous bind, since views may be rebound.
            lockImage.setImageBitmap(null);
        }
    }

    /**
     * 设置相应背景进度高度
     */
    private void setProgressImage(int progressHeight) {
        // Stores the height in the tag so updateProgress can compare against it. A value of -1
        // means MATCH_PARENT.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) topImage.getLayoutParams();
        lp.height = progressHeight;
        topImage.setLayoutParams(lp);
        topImage.setTag(progressHeight);
    }

    /**
     * 设置适配章节名称，单位为话或回或卷时，只显示数字。
     */
    private void setSection(String text) {
        // For a blank name it returns without calling setText, so the view keeps its previous
        // text.
        if (StringUtils.isBlank(text)) {
            return;
        } else {
            text = text.trim();
        }
        // For example, "第12话" loses the leading "第" to become "12话", then loses the trailing unit
        // to become "12". A lone "第" is kept because its length is 1.
        if (text.startsWith("第") && text.length() > 1) {
            text = text.substring(1, text.length());
        }
        if (text.endsWith("话") || text.endsWith("卷") || text.endsWith("回")) {
            text = text.substring(0, text.length() - 1);
        }
        sectionText.setText(text);
    }

    @Override
    protected void initViews(Context context) {
        // The casts assume these ids resolve to these widget types in the inflated hierarchy.
        sectionText = (TextView) findViewById(R.id.tv_section);
        topImage = (TextView) findViewById(R.id.tv_top_image);
        pointImage = (ImageView) findViewById(R.id.iv_point);
        statusImage = (ImageView) findViewById(R.id.iv_status);
        lockImage = (ImageView) findViewById(R.id.iv_lock);

        // Only sectionText receives the click and long-click listeners, and this view handles
        // both.
        sectionText.setOnClickListener(this);
        sectionText.setOnLongClickListener(this);
    }

    /**
     * All redrawing from bound data goes through updateSectionView.
     */
    @Override
    public void onBind() {
        updateSectionView();
    }

    @Override
    public void onClick(View v) {
        if (descriptor != null && descriptor.getSectionEntity() != null) {
            int offlineState = descriptor.getSectionEntity().getOfflineState();

            // In the lock and download states, offline states 4, 5 and 6 are reported without
            // toggling selection. Any other offline state, including 3, toggles selection.
            if (state == STATE_LOCK || state == STATE_DOWNLOAD) {
                // 缓存中或已下载的章节不切换选中状态
                if (offlineState == 4 || offlineState == 5
                        || offlineState == 6) {
                    if (offlineState == 6) {
                        if (clickListener != null) {
                            clickListener.onSectionClick(descriptor.getSectionEntity(), descriptor.getGroupIndex(), descriptor.getItemIndex());
                        }
                    } else if (offlineState == 4 || offlineState == 5) {
                        if (clickListener != null) {
                            clickListener.onSectionClick(descriptor.getSectionEntity(), descriptor.getGroupIndex(), descriptor.getItemIndex());
                        }
                    }
                    return;
                }

                // Toggling happens only when a listener is set. The entity is changed in place and
                // restyled before notifying, so the listener sees the new isSelect value.
                if (clickListener != null) {
                    descriptor.getSectionEntity().setIsSelect(!descriptor.getSectionEntity().isSelect());
                    updateStatusIcons();
                    clickListener.onSectionClick(descriptor.getSectionEntity(), descriptor.getGroupIndex(), descriptor.getItemIndex());
                }
            } else if (state == STATE_NORMAL || state == STATE_READ) {
                if (clickListener != null) {
                    clickListener.onSectionClick(descriptor.getSectionEntity(), descriptor.getGroupIndex(), descriptor.getItemIndex());
                }
            }

        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so Android does not also deliver a click for it.
        if (clickListener != null && descriptor.getSectionEntity() != null) {
            clickListener.onSectionLongClick(descriptor.getSectionEntity(), descriptor.getGroupIndex(), descriptor.getItemIndex());
            return true;
        }
        return false;
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {
        // The cast throws ClassCastException for any other ViewDescriptor subtype.
        this.descriptor = (SectionDescriptor2) descriptor;
    }

    public void setSectionViewClick(SectionClickListener mSectionViewClick) {
        this.clickListener = mSectionViewClick;

    }

    @Override
    public SectionDescriptor2 getDescriptor() {
        // With nothing bound, it returns a new empty descriptor without storing it, so each such
        // call gives a different object.
        return descriptor == null ? new SectionDescriptor2() : descriptor;
    }

    /**
     * Like the other constructors, it looks up the child views and attaches listeners once per
     * instance, right after super.
     */
    public SectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SectionView(Context context) {
        super(context);
        initViews(context);
    }
}
