/*
 * Inflates the subclass's layout into this LinearLayout from every constructor, then runs init,
 * initView and initViews in that order, so the hooks can already find the inflated children. Data
 * arrives later through setDescriptor, and the boolean refresh methods and the onBind, onRecycle
 * and onDetach calls are left for subclasses to fill.
 */
package com.soltetia.cartoon.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

/**
 * 自定义 View 基类（LinearLayout）：构造时把 getLayoutId 的布局填充到自身，再调用 initView / initViews。
 * 数据通过 setDescriptor 传入。
 */
public abstract class BaseCustomLlView extends LinearLayout {

    protected Context context;
    protected Context mContext;

    public BaseCustomLlView(Context context) {
        super(context);
        setup(context);
    }

    public BaseCustomLlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public BaseCustomLlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup(context);
    }

    private void setup(Context context) {
        this.context = context;
        this.mContext = context;
        int layoutId = getLayoutId();
        // A layout id of 0 or less skips inflation, for views that build their children in code.
        if (layoutId > 0) {
            LayoutInflater.from(context).inflate(layoutId, this, true);
        }
        // These hooks run inside the superclass constructor, before the subclass's own field
        // initializers, so a subclass field with an initializer is not yet set while they run and
        // is reset after they return.
        init(context);
        initView(context);
        initViews(context);
    }

    protected abstract int getLayoutId();

    protected void init(Context context) {
    }

    protected void initView(Context context) {
    }

    protected void initViews(Context context) {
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

    public boolean onDataUpdated() {
        return false;
    }

    public boolean bindLabels() {
        return false;
    }

    public boolean onDataChanged() {
        return false;
    }

    public boolean refreshData() {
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
