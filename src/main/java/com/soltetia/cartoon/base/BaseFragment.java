/*
 * Base class for the app's fragments. It inflates getLayoutId, then runs init, initView and
 * initListeners in that order once the view exists, and can subscribe to one LiveEventBus event
 * for the view's lifetime. Two flags track tab visibility for a host that calls onScreenHide and
 * onScreenFirstVisiable, and showShortToast goes through the hosting BaseActivity.
 */
package com.soltetia.cartoon.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import android.text.TextUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Fragment 基类：onCreateView 按 getLayoutId 生成根布局（子类也可自行生成并赋给 view），
 * 视图建好后依次调用 init、initView、initListeners。
 * 首页切换 Tab 时由 HomeActivity 调用 onScreenHide / onScreenEveryVisiable / onScreenFirstVisiable。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Null when the host is not a BaseActivity, and then showShortToast does nothing.
     */
    protected BaseActivity activity;
    protected View view;
    private boolean hasShownOnce;
    private boolean screenHidden;

    protected abstract int getLayoutId();

    protected abstract void init();

    protected abstract void initView(View view);

    protected abstract void initListeners();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Activity host = getActivity();
        if (host instanceof BaseActivity) {
            activity = (BaseActivity) host;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(getLayoutId(), container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Re-read from the argument so the field holds the view in use even when a subclass builds
        // its own.
        this.view = view;
        init();
        initView(view);
        initListeners();
        if (!TextUtils.isEmpty(onRegisterEvent())) {
            // Tied to the view lifecycle, so the subscription ends with the view and is made again
            // when the view is recreated.
            LiveEventBus.get(onRegisterEvent()).observe(getViewLifecycleOwner(), o -> {
                try {
                    onReceiveEvent(o);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * 要监听的事件名，为空时不监听
     */
    protected String onRegisterEvent() {
        return null;
    }

    protected void onReceiveEvent(Object data) {
    }

    /**
     * 当前是否被切到其它页。
     */
    public boolean isHide() {
        return screenHidden;
    }

    /**
     * 首次显示时返回 false，之后返回 true；子类据此决定是否首次加载数据。
     */
    public boolean onScreenFirstVisiable() {
        // Returns the old flag, then sets it: the first call gives false and every later call
        // gives true.
        boolean shown = hasShownOnce;
        hasShownOnce = true;
        return shown;
    }

    /**
     * 每次切换到本页时调用。
     */
    public void onScreenEveryVisiable() {
    }

    /**
     * 切到其它页（hide 为 true）或切回本页（false）时调用。
     */
    public void onScreenHide(boolean hide) {
        screenHidden = hide;
    }

    public void showShortToast(String text) {
        if (activity != null) {
            activity.showToast(text);
        }
    }
}
