/*
 * Shows a floating text tip over the reading screen that slides in and out. showLoading records
 * the time and slides the tip in without ever hiding it. showMessage then replaces the text and
 * schedules the hide, with a delay based on how long the loading tip has been up. The no-previous
 * and no-next tips appear only when the view is hidden and hide after two seconds. Hides arrive
 * through HideHandler, and a ShowCallback set beforehand runs once when the slide-in ends.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.base.ViewDescriptor;

import java.lang.ref.WeakReference;

/**
 * 浮动提示，阅读界面专用
 */
public class TxtReadLoadView extends BaseCustomRlView {
    private HideHandler hideHandler;
    /** 上次显示时间 */
    private long lastShowTime = 0;
    /** 正文显示 */
    private TextView contentText;

    /**
     * Holds the view weakly so a queued hide message does not keep a detached view alive. If the
     * view has been collected, the message does nothing.
     */
    static class HideHandler extends Handler {
        WeakReference<TxtReadLoadView> viewRef;
        private HideHandler(TxtReadLoadView view){
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            TxtReadLoadView view = viewRef.get();
            if(view == null) return;
            view.animateVisibility(false);
        }
    }

    /**
     * 带动画切换显示状态
     */
    private void animateVisibility(boolean visible) {
        // Acts only on a real change. Showing an already visible view, or hiding a gone one, does
        // nothing and leaves the callback pending.
        if (getVisibility() == View.GONE && visible) {
            Animation animationIn = AnimationUtils.loadAnimation(ManhuarenApplication.getInstance(), R.anim.home_top_in);
            startAnimation(animationIn);
            setVisibility(View.VISIBLE);
            animationIn.setAnimationListener(new Animation.AnimationListener(){
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The callback fires once and is then cleared, so a new one must be set for
                    // each show.
                    if(callback != null) {
                        callback.show();
                        callback = null;
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else if (getVisibility() == View.VISIBLE && !visible) {
            Animation animationOut = AnimationUtils.loadAnimation(ManhuarenApplication.getInstance(), R.anim.home_top_out);
            startAnimation(animationOut);
            setVisibility(View.GONE);
        }
    }

    public void scheduleHide(){
        // lastShowTime is set only by showLoading. For example, a message 300 ms after showLoading
        // waits 2000 ms, and one 1500 ms after waits 1000 ms. With no earlier showLoading the
        // start time is 0, which gives 1000 ms.
        if (System.currentTimeMillis() - lastShowTime >= 1000) {
            hideHandler.sendEmptyMessageDelayed(0, 1000);
        } else {
            hideHandler.sendEmptyMessageDelayed(0, 2000);
        }
    }

    /**
     * 显示自定义提示之后自动隐藏
     */
    public void showMessage(String msg) {
        contentText.setText(msg);
        scheduleHide();
    }

    private void showThenAutoHide(){
        // When the tip is already visible, only the text changes and no hide is scheduled here.
        if(getVisibility() == View.GONE) {
            Animation animationIn = AnimationUtils.loadAnimation(ManhuarenApplication.getInstance(), R.anim.home_top_in);
            startAnimation(animationIn);
            setVisibility(View.VISIBLE);
            hideHandler.sendEmptyMessageDelayed(0, 2000);
        }
    }

    /**
     * 显示下一章节不存在自动隐藏提示
     */
    public void showNoNextChapter() {
        contentText.setText("没有下一章节");
        showThenAutoHide();
    }

    /**
     * 显示上一章节不存在自动隐藏提示
     */
    public void showNoPrevChapter() {
        contentText.setText("没有上一章节");
        showThenAutoHide();
    }

    /**
     * 显示正在加载提示，不会自动隐藏
     */
    public void showLoading() {
        contentText.setText("正在读取内容，请稍等...");
        lastShowTime = System.currentTimeMillis();
        animateVisibility(true);
    }
    public TxtReadLoadView(Context context) {
        super(context);
    }

    public TxtReadLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TxtReadLoadView(Context context, AttributeSet attrs, int themeId) {
        super(context, attrs, themeId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_txt_read_load;
    }

    @Override
    protected void initViews(Context context) {
        contentText = (TextView)findViewById(R.id.tv_load_content);
        // Created here with the current thread's looper, so hide messages are handled on that
        // thread.
        hideHandler = new HideHandler(this);
    }

    @Override
    public boolean loadContent() {
        return false;
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {

    }

    @Override
    public ViewDescriptor getDescriptor() {
        // No descriptor is used by this view, so this always returns null.
        return null;
    }

    private ShowCallback callback;
    public interface ShowCallback{
        void show();
    }

    public void setCallback(ShowCallback callback) {
        this.callback = callback;
    }
}
