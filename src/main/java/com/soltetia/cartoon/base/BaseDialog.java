/*
 * Builds a Dialog whose content and wiring are all set from the constructor. The layout id passes
 * through getLayoutId, getLayoutRes, resolveLayoutType and mapType, which by default returns
 * layoutType unchanged; then the view, listener and window hooks run in a fixed order. dialogType
 * starts as NORMAL and only setDialogType changes it.
 */
package com.soltetia.cartoon.base;

import android.app.Dialog;
import android.content.Context;

/**
 * 对话框基类：构造时按 getLayoutId 设置布局，然后依次调用子类的视图、监听与窗口初始化方法。
 * 子类只需覆写用到的那些方法。
 */
public abstract class BaseDialog extends Dialog {

    /**
     * 对话框的用途，例如升级提示里的下载。
     */
    public static final class DialogType {
        public static final int NORMAL = 0;
        public static final int DOWNLOAD = 1;
    }

    protected Context context;
    protected Context mContext;
    protected int dialogType = DialogType.NORMAL;

    public BaseDialog(Context context, int themeResId) {
        // Passes layout type 0, so no content view is set unless a subclass override in the lookup
        // chain returns a non-zero id.
        this(context, themeResId, 0);
    }

    /**
     * @param layoutType 传给 getLayoutId 的参数，也可直接是布局 id
     */
    public BaseDialog(Context context, int themeResId, int layoutType) {
        super(context, themeResId);
        this.context = context;
        this.mContext = context;
        int layoutId = getLayoutId(layoutType);
        // A resolved id of 0 skips setContentView, so the hooks then find no views from a layout.
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        // All hooks run inside this constructor, before any subclass field initializer or
        // setDialogType call, so dialogType is still NORMAL while they run.
        initView();
        initViews();
        bindViews();
        initListener();
        initListeners();
        setListeners();
        bindListeners();
        bindEvents();
        initWindow();
        setWindowLayout();
    }

    /**
     * 默认布局：getLayoutRes 的结果。
     */
    protected int getLayoutId(int type) {
        return getLayoutRes(type);
    }

    protected int getLayoutRes(int type) {
        return resolveLayoutType(type);
    }

    protected int resolveLayoutType(int layoutType) {
        return mapType(layoutType);
    }

    protected int mapType(int type) {
        return type;
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void bindViews() {
    }

    protected void initListener() {
    }

    protected void initListeners() {
    }

    protected void setListeners() {
    }

    protected void bindListeners() {
    }

    protected void bindEvents() {
    }

    public void initWindow() {
    }

    public void setWindowLayout() {
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public int getDialogType() {
        return dialogType;
    }
}
