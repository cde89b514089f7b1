/*
 * A retry panel shown when there is no network. The base class inflates the layout given by
 * getLayoutId, then initView wires the retry text so a click calls the RetryCallback. The view
 * reports no content and carries no descriptor.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ViewDescriptor;

public class NoNetworkView extends BaseCustomRlView {
    public interface RetryCallback {
        void callback();
    }

    private TextView retryView;

    public void setRetryCallback(RetryCallback retryCallback) {
        this.retryCallback = retryCallback;
    }

    private RetryCallback retryCallback;

    /**
     * The callback field is read at click time, so setRetryCallback can be called before or after
     * initView. If no callback is set, clicks do nothing.
     */
    private View.OnClickListener createRetryClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryCallback != null) {
                    retryCallback.callback();
                }
            }
        };
    }

    public NoNetworkView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NoNetworkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoNetworkView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_no_network;
    }

    @Override
    protected void initView(Context context) {
        retryView = (TextView) findViewById(R.id.tv_retry);
        retryView.setOnClickListener(createRetryClickListener());
    }

    /**
     * This view always reports no content and returns no descriptor. setDescriptor ignores its
     * argument.
     */
    @Override
    public boolean hasContent() {
        return false;
    }

    @Override
    public ViewDescriptor getDescriptor() {
        return null;
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {

    }
}
