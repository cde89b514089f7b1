/*
 * Shows a full-screen, two-step guide overlay on the home screen. setGuideParams stores the banner
 * flag, the menu size and the classification index, then lays out the first step. That step sizes
 * the banner area and places a highlight and an arrow over the chosen menu item. Its next button
 * either moves to the novel step or dismisses the dialog, depending on the global config. The ok
 * button on the second step dismisses the dialog. Both steps look up views with findViewById, so
 * setGuideParams must run after the layout is inflated.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.view.RecycledImageView;

/**
 * 一行描述：HomeGuideDialog。
 */

public class HomeGuideDialog extends BaseDialog {
    private int classificationPosition = 0;
    private boolean showBanner = false;
    /**
     * Zero means no classification highlight is laid out.
     */
    private int menuSize = 0;
    public HomeGuideDialog(Context context) {
        super(context, R.style.dialogStyle);
        // Tapping outside closes the guide at either step.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.dialog_home_guide;
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initViews() {
        // Any exception while adjusting the window is swallowed, leaving the default window size.
        try {
            Window window = getWindow();
            if (window != null) {
                window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
            }
        } catch (Exception ignore) {

        }
    }

    private void setupGuideViews() {
        RecycledImageView guideNext = (RecycledImageView) findViewById(R.id.iv_guide_next);
        RecycledImageView topArrow = (RecycledImageView) findViewById(R.id.iv_top_arrow_tip);
        RecycledImageView arrowIcon = (RecycledImageView) findViewById(R.id.iv_top_arrow);
        guideNext.setRatio(0.19650654f);
        topArrow.setRatio(0.104166664f);
        arrowIcon.setRatio(1.2051282f);
        int screenWidth = ManhuarenApplication.getWidth();
        View vBanner = findViewById(R.id.v_banner);
        if (showBanner) {
            // Multiplying before dividing keeps integer precision: a screen width of 1080 gives
            // 1080*800/1280 = 675.
            int bannerHeight = screenWidth * 800 / 1280;
            RelativeLayout.LayoutParams bannerLP = (RelativeLayout.LayoutParams) vBanner.getLayoutParams();
            if (bannerLP != null) {
                bannerLP.height = bannerHeight;
                vBanner.setLayoutParams(bannerLP);
            }
        } else {
            // Without a banner, the placeholder view is removed from the layout.
            vBanner.setVisibility(View.GONE);
        }
        // Skipping this when menuSize is 0 avoids dividing by zero; the highlight and the arrow
        // keep their layout positions.
        if (menuSize > 0) {
            RecycledImageView classify = (RecycledImageView) findViewById(R.id.iv_classify);
            classify.setRatio(0.9375f);
            RelativeLayout.LayoutParams classifyLP = (RelativeLayout.LayoutParams) classify.getLayoutParams();
            float classifyWidth = mContext.getResources().getDimension(R.dimen.space_55);
            // Stays 0 if the highlight has no RelativeLayout params, so the arrow is then placed
            // relative to the left edge.
            int arrowLeftMargin = 0;
            if (classifyLP != null) {
                float itemWidth = (float) screenWidth / (float) menuSize;
                // This centers the highlight in its menu slot. For example, width 1080, 4 items,
                // position 1 and a 165px highlight give a slot of 270 and an offset of 1*270 +
                // (int)52.5 = 322.
                arrowLeftMargin = (int) (classificationPosition * itemWidth + (int) ((itemWidth - classifyWidth) / 2));
                int leftMargin = (int) mContext.getResources().getDimension(R.dimen.space_10);
                classifyLP.setMargins(arrowLeftMargin, leftMargin, 0, leftMargin);
                classifyLP.width = (int) classifyWidth;
                classify.setLayoutParams(classifyLP);
            }

            RelativeLayout.LayoutParams arrowIconLP = (RelativeLayout.LayoutParams) arrowIcon.getLayoutParams();
            // This replaces the ratio set on the same view earlier in this method.
            arrowIcon.setRatio(0.82978725f);
            if (arrowIconLP != null) {
                int arrowWidth = (int) (0.12f * screenWidth);
                arrowIconLP.width = arrowWidth;
                // The arrow's right edge lines up with the highlight's center. Continuing the
                // example: 322 + 82.5 - (int)129.6 = 275.5, which truncates to 275.
                arrowIconLP.setMargins((int) (arrowLeftMargin + classifyWidth / 2 - arrowWidth), 0, 0, 0);
                arrowIcon.setLayoutParams(arrowIconLP);
            }
        }
        guideNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 只有在配置明确关闭小说tab时才直接关闭引导
                boolean isShowNovelTab = !(ManhuarenApplication.getInstance().sGlobalConfigBean != null
                        && ManhuarenApplication.getInstance().sGlobalConfigBean.getGlobalConfig() != null
                        && ManhuarenApplication.getInstance().sGlobalConfigBean.getGlobalConfig().getNovelTabbarShow() != 1);
                // When no config is loaded, the novel step is shown; it is skipped only when a
                // loaded config has a value other than 1.
                if (isShowNovelTab) {
                    // This hides the first step's group and reveals the second step in the same
                    // dialog.
                    findViewById(R.id.rl_classification).setVisibility(View.GONE);
                    findViewById(R.id.rl_novel).setVisibility(View.VISIBLE);
                    setupNextGuide();
                } else {
                    dismiss();
                }
            }
        });
    }

    private void setupNextGuide() {
        RecycledImageView ok = (RecycledImageView) findViewById(R.id.iv_guide_ok);
        RecycledImageView arrowIcon = (RecycledImageView) findViewById(R.id.iv_down_arrow);
        RecycledImageView arrowTip = (RecycledImageView) findViewById(R.id.iv_down_arrow_tip);
        arrowTip.setRatio(0.083333336f);
        arrowIcon.setRatio(1.2051282f);
        ok.setRatio(0.19650654f);
        RelativeLayout.LayoutParams arrowIconLP = (RelativeLayout.LayoutParams) arrowIcon.getLayoutParams();
        if (arrowIconLP != null) {
            int screenWidth = ManhuarenApplication.getWidth();
            // The bottom bar is treated as 5 equal slots, and the arrow starts halfway through the
            // second one. At width 1080: slot 216, margin 324, arrow width 108.
            int itemWidth = screenWidth / 5;
            int leftMargin = itemWidth + itemWidth / 2;
            arrowIconLP.setMargins(leftMargin, 0, 0, 0);
            arrowIconLP.width = itemWidth / 2;
            arrowIcon.setLayoutParams(arrowIconLP);
        }
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Calling this again recomputes the layout and replaces the next button's listener.
     */
    public void setGuideParams(boolean showBanner, int menuSize, int classificationPosition) {
        this.showBanner = showBanner;
        this.menuSize = menuSize;
        this.classificationPosition = classificationPosition;
        setupGuideViews();
    }

}
