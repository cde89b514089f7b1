/*
 * Renders one manga chapter as a grid cell with a shortened chapter name, a "new" badge, a
 * download-progress fill, a status icon and a lock or free-lock icon. onBind calls
 * updateSectionView, which copies state and mode from the NewSectionDescriptor passed to
 * setDescriptor, swaps the static resource ids in applyTheme, styles the icons and then sizes the
 * fill. Taps and long presses on the chapter text reach the SectionClickListener. In the lock and
 * download states, a tap may first toggle the entity's selection and restyle the cell.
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
 * Manga section button in new styles.
 */
public class SectionViewNew extends BaseCustomRlView implements View.OnClickListener, View.OnLongClickListener {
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
     * Static resource ids shared by every SectionViewNew. applyTheme reassigns them on each bind,
     * so all cells use the theme applied most recently. limitFreeIcon and adLockIcon are never
     * reassigned.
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
    private static int lockShadowIcon = R.mipmap.icon_locked_shadow2;
    private static int lockShadowWhiteIcon = R.mipmap.icon_locked_shadow2;
    private static int limitFreeIcon = R.mipmap.d_icon_limt_free;
    private static int freeLockIcon = R.mipmap.d_free_suo;
    private static int freeLockSelectedIcon = R.mipmap.d_free_suo;
    private static int adLockIcon = R.mipmap.icon_ad_locked_shadow2;

    private TextView sectionText;
    private TextView topImage;
    private TextView newBadge;
    private ImageView statusImage;
    private ImageView lockImage;
    /**
     * Bound data set by setDescriptor. updateSectionView and onClick do nothing while it, or its
     * entity, is null.
     */
    private NewSectionDescriptor descriptor;
    private SectionClickListener clickListener;
    /**
     * Copied from the descriptor on each bind and read by applyTheme, updateStatusIcons and
     * onClick.
     */
    public int mode = MODE_NORMAL;
    public int state = STATE_NORMAL;

    /**
     * Layout id this cell supplies to its base class.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.dview_section_gird_item;
    }

    public SectionViewNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Refreshes the whole cell from the descriptor. With no descriptor or entity it returns early
     * and leaves the old content shown.
     */
    private void updateSectionView() {
        if (descriptor != null && descriptor.getSectionEntity() != null) {
            setSection(StringUtils.toNonNullString(descriptor.getSectionEntity().getSectionSubName()));
            // The badge shows only for a newest section outside the download and lock states.
            if (descriptor.getSectionEntity().getSectionIsNewest() == 0) {
                newBadge.setVisibility(View.GONE);
            } else {
                if (descriptor.getState() != STATE_DOWNLOAD && descriptor.getState() != STATE_LOCK) {
                    newBadge.setVisibility(View.VISIBLE);
                } else {
                    newBadge.setVisibility(View.GONE);// 正在缓存和离线的最新话不需要画加号
                }
            }

            // These must be set before applyTheme and updateStatusIcons, which read the fields.
            state = descriptor.getState();
            mode = descriptor.getMode();
            applyTheme();
            updateStatusIcons();

            // Runs after updateStatusIcons hides topImage, so the progress logic sets the fill's
            // final visibility. STATE_READ leaves the fill hidden.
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
        // Computes the fill height as curCount times text height divided by count, truncated. For
        // example, 3 of 12 pages with a text height of 80 gives 20 pixels. updateProgress ensures
        // count is nonzero before calling this.
        return (int) (sectionEntity.getCurCount() * textHeight / sectionEntity.getCount());
    }

    /**
     * 设置下载中的背景高度，根据章节章的页数计算高度
     */
    private void updateProgress() {
        // The sectionText tag caches the measured text height. The topImage tag caches the last
        // fill height applied.
        final MangaSectionEntity entity = descriptor.getSectionEntity();
        final int textHeight = null != sectionText.getTag() ? (Integer) sectionText.getTag() : 0;

        // With no page count or no stored pages, the fill is hidden at MATCH_PARENT (-1) height.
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
                // A height of zero means the text has not yet been measured in this view.
                if (0 != textHeight) {
                    // Whether or not the height changed, the computed height ends up applied and
                    // the fill becomes visible.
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
                    // getHeight is 0 before layout, so the measurement is posted to run after
                    // layout and then cached in the tag for later binds.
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
        // Only MODE_NORMAL and MODE_READ reassign the ids. Any other mode keeps whatever the last
        // call set.
        switch (mode) {
            case MODE_NORMAL:
                downloadingBg = R.drawable.bg_d_downloading;
                downloadFinishBg = R.drawable.bg_d_download_finish;
                normalBg = R.drawable.d_bg_d_normal;
                selectedBg = R.drawable.d_bg_d_selected;
                normalTransparentBg = R.drawable.bg_d_normal_transparency;
                downloadingTransparentBg = R.drawable.bg_d_downloading_transparency;
                doneIcon = R.mipmap.d_icon_download_finish;
                loadingIcon = R.mipmap.d_icon_loading;
                textColor = R.color.color_front14;
                selectedTextColor = R.color.color_front14;

                lockShadowIcon = R.mipmap.icon_locked_shadow2;
                lockShadowWhiteIcon = R.mipmap.icon_locked_shadow2;

                freeLockIcon = R.mipmap.d_free_suo;
                freeLockSelectedIcon = R.mipmap.d_free_suo;
                break;
            case MODE_READ:
                downloadingBg = R.drawable.bg_r_downloading;
                downloadingTransparentBg = R.drawable.bg_r_downloading_transparency;
                downloadFinishBg = R.drawable.bg_r_download_finish;
                normalBg = R.drawable.bg_r_normal;
                selectedBg = R.drawable.bg_r_selected;
                doneIcon = R.mipmap.d_icon_download_finish;
                loadingIcon = R.mipmap.d_icon_loading;
                textColor = R.color.color_white;
                selectedTextColor = R.color.color_front1;

                lockShadowIcon = R.mipmap.icon_locked_shadow2;
                lockShadowWhiteIcon = R.mipmap.icon_locked_shadow2;

                freeLockIcon = R.mipmap.d_free_suo;
                freeLockSelectedIcon = R.mipmap.d_free_suo;
                break;
        }
    }

    /**
     * 设置锁定图标，已读图标，标记为选中的效果
     */
    private void updateStatusIcons() {
        // Resets the overlays first. Later steps override earlier ones, so their order decides the
        // final look.
        topImage.setVisibility(View.INVISIBLE);
        statusImage.setVisibility(View.GONE);
        final MangaSectionEntity entity = descriptor.getSectionEntity();
        boolean isVisitor = true;
        // Offline states 3, 4 and 5 show the loading icon, except in STATE_READ, where isVisitor
        // stays true and plain styling applies.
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
        // Offline state 6 shows the done icon in every state and does not set a background here.
        if (entity.getOfflineState() == 6) {// 如果下载成功,显示下载完成图标
            statusImage.setVisibility(View.VISIBLE);

            statusImage.setImageResource(doneIcon);
            sectionText.setTextColor(getContext().getResources().getColor(textColor));
            isVisitor = false;
        }
        // Cells without a status icon get the normal background, or the selected background and
        // colour when the entity is selected.
        if (isVisitor) {
            sectionText.setBackgroundResource(normalBg);
            sectionText.setTextColor(getContext().getResources().getColor(textColor));
            if (entity.isSelect()) {// 标记为已选中
                sectionText.setBackgroundResource(selectedBg);
                sectionText.setTextColor(getContext().getResources().getColor(selectedTextColor));
            }
        }


        // Lock icons apply only to cells without a status icon. Otherwise the lock image is
        // cleared and only the read styling below may still apply.
        if (isVisitor) {
            // Neither authority bit 1 nor bit 2 is set; for example, authority 0 or 4. Such a
            // section shows the free-lock icon only when the purchase table marks it with 1.
            if ((entity.getAuthority() & 2) != 2 && (entity.getAuthority() & 1) != 1) {
                // 未锁定的章节只在购买记录中存在时显示图标
                if (null != MangaSectionClickController.getPurchasedSections()) {
                    HashMap<String, Integer> hashMap = MangaSectionClickController.getPurchasedSections().get(descriptor.getMangaId());

                    // Purchases are keyed by manga id, then by section id as a string. Only a
                    // value of exactly 1 counts, so a missing entry clears the icon.
                    if (null != hashMap && null != hashMap.get("" + entity.getSectionId())
                            && 1 == hashMap.get("" + entity.getSectionId())) {
                        lockImage.setImageResource(freeLockSelectedIcon);
                    } else {
                        lockImage.setImageBitmap(null);
                    }
                } else {
                    lockImage.setImageBitmap(null);
                }
            } else if (null != MangaSectionClickController.getPurchasedSections()) {
                // At least one authority bit is set and a purchase table exists, so the icon
                // depends on whether this section is marked purchased.
                HashMap<String, Integer> hashMap = MangaSectionClickController.getPurchasedSections().get(descriptor.getMangaId());

                if (null != hashMap && null != hashMap.get("" + entity.getSectionId())
                        && 1 == hashMap.get("" + entity.getSectionId())) {

                    // A purchased section shows the selected free-lock variant on a selected cell
                    // or when getIsRead returns 0, and the plain variant otherwise.
                    if (entity.isSelect() || entity.getIsRead() == 0) {
                        lockImage.setImageResource(freeLockSelectedIcon);
                    } else {
                        lockImage.setImageResource(freeLockIcon);
                    }
                } else {
                    // Not purchased: a section sign of 1 takes precedence and shows adLockIcon.
                    // Otherwise getHasUnlockDate of 1 shows limitFreeIcon, and anything else shows
                    // the shadow lock.
                    if (entity.isSelect()) {
                        if (entity.getSectionSign() == 1) {
                            lockImage.setImageResource(adLockIcon);
                        } else {
                            if (entity.getHasUnlockDate() == 1) {
                                lockImage.setImageResource(limitFreeIcon);
                            } else {
                                lockImage.setImageResource(lockShadowWhiteIcon);
                            }
                        }
                    } else {
                        if (entity.getSectionSign() == 1) {
                            lockImage.setImageResource(adLockIcon);
                        } else {
                            if (entity.getHasUnlockDate() == 1) {
                                lockImage.setImageResource(limitFreeIcon);
                            } else {
                                lockImage.setImageResource(lockShadowIcon);
                            }
                        }
                    }

                }
            } else {
                // With no purchase table, it chooses icons the same way as for an unpurchased
                // section, then returns early. This skips the read styling at the end of this
                // method.
                if (entity.isSelect()) {
                    if (entity.getSectionSign() == 1) {
                        lockImage.setImageResource(adLockIcon);
                    } else {
                        if (entity.getHasUnlockDate() == 1) {
                            lockImage.setImageResource(limitFreeIcon);
                        } else {
                            lockImage.setImageResource(lockShadowWhiteIcon);
                        }
                    }

                } else {
                    if (entity.getSectionSign() == 1) {
                        lockImage.setImageResource(adLockIcon);
                    } else {
                        if (entity.getHasUnlockDate() == 1) {
                            lockImage.setImageResource(limitFreeIcon);
                        } else {
                            lockImage.setImageResource(lockShadowIcon);
                        }
                    }
                }
                // 没有购买记录时不再设置已浏览效果
                return;
            }
        } else {
            // Clears any lock icon left from a previous bind, since the cell may be rebound.
            lockImage.setImageBitmap(null);
        }

        // Applied last, so when getIsRead returns 0 in STATE_NORMAL or STATE_READ it overrides the
        // background and colour chosen above and hides the status icon.
        if ((state == STATE_NORMAL || state == STATE_READ) && entity.getIsRead() == 0) {// 标记为已浏览
            topImage.setVisibility(View.INVISIBLE);
            statusImage.setVisibility(View.GONE);
            // Uses fixed resources here rather than the theme fields, so this look is the same in
            // both modes.
            sectionText.setBackgroundResource(R.drawable.bg_r_selected);
            sectionText.setTextColor(getContext().getResources().getColor(R.color.color_ff7224_ffac34));
        }
    }

    /**
     * 设置相应背景进度高度
     */
    private void setProgressImage(int progressHeight) {
        // Records the applied height in the tag so updateProgress can tell whether it changed. -1
        // is MATCH_PARENT.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) topImage.getLayoutParams();
        lp.height = progressHeight;
        topImage.setLayoutParams(lp);
        topImage.setTag(progressHeight);
    }

    /**
     * 设置适配章节名称，单位为话或回或卷时，只显示数字。
     */
    private void setSection(String text) {
        // For a blank name it returns before setText, so the previous text remains.
        if (StringUtils.isBlank(text)) {
            return;
        } else {
            text = text.trim();
        }
        // For example, "第3卷" becomes "3卷" after the leading "第" is dropped, then "3" after the
        // unit is dropped. A lone "第" stays because its length is 1.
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
        // The casts assume these ids resolve to these widget types, including a TextView for the
        // badge.
        sectionText = (TextView) findViewById(R.id.tv_section);
        topImage = (TextView) findViewById(R.id.tv_top_image);
        newBadge = (TextView) findViewById(R.id.iv_new);
        statusImage = (ImageView) findViewById(R.id.iv_status);
        lockImage = (ImageView) findViewById(R.id.iv_lock);

        // Only sectionText receives clicks and long clicks, and this view handles both.
        sectionText.setOnClickListener(this);
        sectionText.setOnLongClickListener(this);
    }

    @Override
    public void onBind() {
        // All redrawing from bound data goes through updateSectionView.
        updateSectionView();
    }

    @Override
    public void onClick(View v) {
        // Does nothing until a descriptor with an entity is bound.
        if (descriptor != null && descriptor.getSectionEntity() != null) {
            int offlineState = descriptor.getSectionEntity().getOfflineState();

            // In the lock and download states, offline states 4, 5 and 6 are reported as they are.
            // Other offline states, including 3, toggle selection first.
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

                // The toggle happens only when a listener is set. The entity is changed in place
                // and restyled before notifying, so the listener sees the updated isSelect value.
                if (clickListener != null) {
                    descriptor.getSectionEntity().setIsSelect(!descriptor.getSectionEntity().isSelect());
                    updateStatusIcons();
                    clickListener.onSectionClick(descriptor.getSectionEntity(), descriptor.getGroupIndex(), descriptor.getItemIndex());
                }
            } else if (state == STATE_NORMAL || state == STATE_READ) {
                // The normal and read states just report the tap. Any other state ignores it.
                if (clickListener != null) {
                    clickListener.onSectionClick(descriptor.getSectionEntity(), descriptor.getGroupIndex(), descriptor.getItemIndex());
                }
            }

        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so Android does not also deliver a click.
        if (clickListener != null && descriptor.getSectionEntity() != null) {
            clickListener.onSectionLongClick(descriptor.getSectionEntity(), descriptor.getGroupIndex(), descriptor.getItemIndex());
            return true;
        }
        return false;
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {
        // The cast throws ClassCastException for any other ViewDescriptor subtype.
        this.descriptor = (NewSectionDescriptor) descriptor;
    }

    public void setSectionViewClick(SectionClickListener mSectionViewClick) {
        this.clickListener = mSectionViewClick;

    }

    @Override
    public NewSectionDescriptor getDescriptor() {
        // With nothing bound, it returns a new empty descriptor without storing it, so repeated
        // calls give different objects.
        return descriptor == null ? new NewSectionDescriptor() : descriptor;
    }

    /**
     * Like the other constructors, it looks up the children and attaches listeners once, right
     * after super.
     */
    public SectionViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SectionViewNew(Context context) {
        super(context);
        initViews(context);
    }
}
