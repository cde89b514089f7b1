/*
 * Settings panel listing five page-turn modes, each a clickable row with a check icon. Tapping a
 * row hides every icon, shows that row's icon and reports a mode number to the ModelSelectListener
 * when one is set. initViews wires the rows and icons from the inflated layout. setCurSelectModel
 * shows the icon for a given mode without notifying the listener. The codes used are 0 left-right
 * coverage, 1 up-down translation, 2 simulation, 3 up-down coverage and 4 no animation.
 */
package com.soltetia.cartoon.module.txtread.readview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ViewDescriptor;

public class PageAnimationView extends BaseCustomRlView {

    private ImageView noAnimationIcon;
    private ImageView leftRightIcon;
    private ImageView upDownTranslationIcon;
    private ImageView simulationIcon;
    private ImageView upDownCoverageIcon;
    /**
     * May be null, in which case clicks still update the icons but report nothing.
     */
    private ModelSelectListener callback;

    public PageAnimationView(Context context) {
        super(context);
    }

    public PageAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.txtview_page_animation;
    }

    /**
     * No descriptor is kept, so this returns null and hasDescriptor returns false.
     */
    @Override
    public ViewDescriptor getDescriptor() {
        return null;
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {

    }

    @Override
    public boolean hasDescriptor() {
        return false;
    }

    /**
     * Each row gets its own listener instance, but all of them run the same switch on the clicked
     * view's id.
     */
    private OnClickListener createClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding all icons first leaves at most one visible.
                hideAllIcons();
                switch (view.getId()) {
                    case R.id.rl_no_animation: {
                        noAnimationIcon.setVisibility(View.VISIBLE);
                        // The codes sent here match the ones setCurSelectModel accepts.
                        if (callback != null) callback.onModelSelected(4);
                        break;
                    }
                    case R.id.rl_left_right_coverage: {
                        leftRightIcon.setVisibility(View.VISIBLE);
                        if (callback != null)
                            callback.onModelSelected(0);
                        break;
                    }
                    case R.id.rl_up_down_translation: {
                        upDownTranslationIcon.setVisibility(View.VISIBLE);
                        if (callback != null)
                            callback.onModelSelected(1);
                        break;
                    }
                    case R.id.rl_simulation: {
                        simulationIcon.setVisibility(View.VISIBLE);
                        if (callback != null)
                            callback.onModelSelected(2);
                        break;
                    }
                    case R.id.rl_up_down_coverage: {
                        upDownCoverageIcon.setVisibility(View.VISIBLE);
                        if (callback != null)
                            callback.onModelSelected(3);
                        break;
                    }
                    default:
                        break;
                }
            }
        };
    }

    private void hideAllIcons() {
        noAnimationIcon.setVisibility(GONE);
        leftRightIcon.setVisibility(GONE);
        upDownTranslationIcon.setVisibility(GONE);
        simulationIcon.setVisibility(GONE);
        upDownCoverageIcon.setVisibility(GONE);
    }

    @Override
    protected void initViews(Context context) {
        // Each row is paired with the icon that marks it as selected.
        RelativeLayout rlNoAnimation = (RelativeLayout) findViewById(R.id.rl_no_animation);
        rlNoAnimation.setOnClickListener(createClickListener());
        noAnimationIcon = (ImageView) findViewById(R.id.iv_no_animation);
        RelativeLayout rlLeftRightCoverage = (RelativeLayout) findViewById(R.id.rl_left_right_coverage);
        rlLeftRightCoverage.setOnClickListener(createClickListener());
        leftRightIcon = (ImageView) findViewById(R.id.iv_left_right_coverage);
        RelativeLayout rlUpDownTranslation = (RelativeLayout) findViewById(R.id.rl_up_down_translation);
        rlUpDownTranslation.setOnClickListener(createClickListener());
        upDownTranslationIcon = (ImageView) findViewById(R.id.iv_up_down_translation);
        RelativeLayout rlSimulation = (RelativeLayout) findViewById(R.id.rl_simulation);
        rlSimulation.setOnClickListener(createClickListener());
        simulationIcon = (ImageView) findViewById(R.id.iv_simulation);
        RelativeLayout rlUpDownCoverage = (RelativeLayout) findViewById(R.id.rl_up_down_coverage);
        rlUpDownCoverage.setOnClickListener(createClickListener());
        upDownCoverageIcon = (ImageView) findViewById(R.id.iv_up_down_coverage);
    }

    public interface ModelSelectListener {
        void onModelSelected(int model);
    }

    public void setCallback(ModelSelectListener callback) {
        this.callback = callback;
    }

    public void setCurSelectModel(int model){
        // Returns without change until initViews has found all five icons; an unknown mode leaves
        // every icon hidden.
        if(noAnimationIcon==null || leftRightIcon==null || upDownTranslationIcon==null || simulationIcon==null || upDownCoverageIcon==null) return;
        hideAllIcons();
        switch (model) {
            case 4: {
                noAnimationIcon.setVisibility(View.VISIBLE);
                break;
            }
            case 0: {
                leftRightIcon.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                upDownTranslationIcon.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                simulationIcon.setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                upDownCoverageIcon.setVisibility(View.VISIBLE);
                break;
            }
            default:
                break;
        }
    }
}
