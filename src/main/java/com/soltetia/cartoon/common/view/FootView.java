/*
 * Drives a list footer through load states. curType holds one of the TYPE_ constants, and each
 * show method sets it together with the matching FootDescriptor text and the progress bar
 * visibility. Taps on the text reach the registered FootClickListener only while the state is
 * TYPE_LOADING. initView puts the footer into a neutral state: TYPE_NONE with the pull text and
 * the progress bar showing. populate does nothing and returns false, so the footer's content
 * changes only through the show methods.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.common.utils.StringUtils;

public class FootView extends BaseCustomRlView {
    /**
     * TYPE_NONE matches none of the isX checks, which lets callers tell the initial or reset state
     * apart.
     */
    public static final int TYPE_NONE = -1;
    public static final int TYPE_PULL = 0;
    public static final int TYPE_LOADING = 1;
    public static final int TYPE_ERROR = 2;
    public static final int TYPE_NO_MORE = 3;
    private TextView textView;
    private ProgressBar progressBar;
    private FootDescriptor descriptor;
    /**
     * This is the single source for the isX queries. Only the show methods and resetState change
     * it.
     */
    private int curType = TYPE_NONE;
    private FootClickListener clickCallback;

    private View.OnClickListener createClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //只在加载数据时有效
                if (isLoading()) {
                    // Without a registered callback, taps in the loading state are ignored.
                    if (clickCallback != null) {
                        clickCallback.callback();
                    }
                }
            }
        };
    }

    /**
     * This matches showPull on screen but leaves curType at TYPE_NONE, so isPulling stays false.
     */
    private void resetState() {
        curType = TYPE_NONE;
        progressBar.setVisibility(VISIBLE);
        // getDescriptor creates a default descriptor if none was set, so this call does not fail
        // before setDescriptor.
        textView.setText(StringUtils.toNonNullString(getDescriptor().getPullText()));
        textView.setVisibility(VISIBLE);
    }

    @Override
    protected void initView(Context context) {
        textView = (TextView) findViewById(R.id.tv_loading);
        progressBar = (ProgressBar) findViewById(R.id.pb_loading);
        // Only the text view is clickable, so taps on the progress bar never reach the callback.
        textView.setOnClickListener(createClickListener());
        resetState();
    }

    public int getCurType() {
        return curType;
    }

    /**
     * This hides both views but leaves curType alone, so the isX methods still report the last
     * shown state.
     */
    public void hideFoot() {
        progressBar.setVisibility(GONE);
        textView.setVisibility(GONE);
    }

    @Override
    public FootDescriptor getDescriptor() {
        if (descriptor == null) {
            descriptor = new FootDescriptor();
        }
        return descriptor;
    }

    public boolean isLoading() {
        return curType == TYPE_LOADING;
    }

    public boolean isPulling() {
        return curType == TYPE_PULL;
    }

    public boolean isError() {
        return curType == TYPE_ERROR;
    }

    public boolean isNoMore() {
        return curType == TYPE_NO_MORE;
    }

    //修改脚布状态
    public void showPull() {
        curType = TYPE_PULL;
        // Pull is one of the two states that show the progress bar. Loading, error and no-more
        // hide it.
        progressBar.setVisibility(VISIBLE);
        textView.setText(StringUtils.toNonNullString(getDescriptor().getPullText()));
        textView.setVisibility(VISIBLE);
    }

    public void showLoading() {
        curType = TYPE_LOADING;
        progressBar.setVisibility(GONE);
        // Entering this state is what enables the click callback in createClickListener.
        textView.setText(StringUtils.toNonNullString(getDescriptor().getLoadingText()));
        textView.setVisibility(VISIBLE);
    }

    public void showError() {
        curType = TYPE_ERROR;
        progressBar.setVisibility(GONE);
        textView.setText(StringUtils.toNonNullString(getDescriptor().getErrorText()));
        textView.setVisibility(VISIBLE);
    }

    public void showNoMore() {
        curType = TYPE_NO_MORE;
        progressBar.setVisibility(GONE);
        textView.setText(StringUtils.toNonNullString(getDescriptor().getNoMoreText()));
        textView.setVisibility(VISIBLE);
    }

    @Override
    public boolean populate() {
        // The footer has nothing to build from the descriptor, so it always reports false.
        return false;
    }

    @Override
    public void setDescriptor(ViewDescriptor desc) {
        // Null is accepted, and getDescriptor then creates a fresh default on its next call. Text
        // already on screen stays until the next show call.
        descriptor = (FootDescriptor) desc;
    }

    public void setFootClickCallback(FootClickListener callback) {
        // Replaces any earlier callback. Null turns off loading-state taps.
        clickCallback = callback;
    }

    public FootView(Context context) {
        super(context);
    }

    public FootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_foot;
    }

    public interface FootClickListener {
        /**
         * Called on a text tap made while the footer is in TYPE_LOADING.
         */
        void callback();
    }
}
