/*
 * Sets up a RelativeLayout the same way as the LinearLayout base: every constructor stores the
 * context, resolves the hosting Activity, inflates getLayoutId into the view and then calls init,
 * initView, initViews and bindViews in that order. Subclasses receive data through setDescriptor
 * and override whichever of the many boolean refresh methods fits them.
 */
package com.soltetia.cartoon.base;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

/**
 * 自定义 View 基类（RelativeLayout）：构造时把 getLayoutId 的布局填充到自身，再调用 initView / initViews。
 * 数据通过 setDescriptor 传入。
 */
public abstract class BaseCustomRlView extends RelativeLayout {

    protected Context context;
    protected Context mContext;
    /**
     * context, mContext and viewContext always hold the same object passed to the constructor.
     */
    protected Context viewContext;
    /** 所在的 Activity（context 不是 Activity 时为 null）。 */
    protected Activity mActivity;

    public BaseCustomRlView(Context context) {
        super(context);
        setup(context);
    }

    public BaseCustomRlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public BaseCustomRlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup(context);
    }

    private void setup(Context context) {
        this.context = context;
        this.mContext = context;
        this.viewContext = context;
        // Only a context that is itself an Activity counts; a wrapper around one, such as a
        // ContextThemeWrapper, leaves mActivity null, so check it before use.
        this.mActivity = context instanceof Activity ? (Activity) context : null;
        int layoutId = getLayoutId();
        // Inflation happens before the hooks so they can look up children by id; a layout id of 0
        // or less skips it.
        if (layoutId > 0) {
            LayoutInflater.from(context).inflate(layoutId, this, true);
        }
        // The hooks run during the superclass constructor, before subclass field initializers, so
        // they must not rely on subclass fields having their declared values.
        init(context);
        initView(context);
        initViews(context);
        bindViews(context);
    }

    protected abstract int getLayoutId();

    protected void init(Context context) {
    }

    protected void initView(Context context) {
    }

    protected void initViews(Context context) {
    }

    protected void bindViews(Context context) {
    }

    public abstract void setDescriptor(ViewDescriptor descriptor);

    public abstract ViewDescriptor getDescriptor();

    /**
     * 是否使用 descriptor，默认使用。
     */
    public boolean isDescriptorEnabled() {
        return true;
    }

    // 按 descriptor 刷新界面的方法（各 View 覆写其中之一），默认不处理，返回 false。

    public boolean refresh() {
        return false;
    }

    public boolean updateView() {
        return false;
    }

    public boolean refreshView() {
        return false;
    }

    public boolean populate() {
        return false;
    }

    public boolean bindData() {
        return false;
    }

    public boolean loadData() {
        return false;
    }

    public boolean onDataUpdated() {
        return false;
    }

    public boolean refreshViews() {
        return false;
    }

    public boolean setupListView() {
        return false;
    }

    public boolean renderLabels() {
        return false;
    }

    public boolean reset() {
        return false;
    }

    public boolean retryLoad() {
        return false;
    }

    public boolean setupTabs() {
        return false;
    }

    public boolean hasContent() {
        return false;
    }

    public boolean loadContent() {
        return false;
    }

    public boolean refreshReadData() {
        return false;
    }

    /**
     * This notifyDataSetChanged takes no arguments and returns false by default; it belongs to the
     * view, not to any adapter.
     */
    public boolean notifyDataSetChanged() {
        return false;
    }

    public boolean bindAdContent() {
        return false;
    }

    public boolean bindAdView() {
        return false;
    }

    public boolean hasDescriptor() {
        return false;
    }

    public boolean isInterceptTouch() {
        return false;
    }

    public boolean isScrollable() {
        return false;
    }

    public boolean refreshBanners() {
        return false;
    }

    public boolean refreshSlices() {
        return false;
    }

    public boolean startLoading() {
        return false;
    }

    public boolean updateContent() {
        return false;
    }

    /**
     * 列表项绑定数据时调用。
     */
    public void onBind() {
    }

    /**
     * 列表项被回收时调用。
     */
    public void onRecycle() {
    }

    /**
     * 所在页面销毁、View 不再使用时调用。
     */
    public void onDetach() {
    }
}
