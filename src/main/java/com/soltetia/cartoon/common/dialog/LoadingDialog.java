/*
 * A blocking progress dialog with a frame animation and a progress bar, driven by values published
 * through ChangeNotifier. initView starts the animation and registers an observer whose updates
 * set the progress. At 100 or more, the animation stops and the dialog dismisses itself. Back
 * presses and outside touches are ignored, so reaching 100 is how the dialog closes on its own.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ProgressBar;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.module.save.database.ChangeNotifier;

import java.util.Observable;
import java.util.Observer;

/**
 * 显示进度的加载弹窗
 *
 * @description 进度达到100时关闭，不可通过返回键或点击外部取消。
 */
public class LoadingDialog extends BaseDialog {

    private ProgressBar progressBar;
    private View loadingView;
    private AnimationDrawable frameAnimation;

    public LoadingDialog(Context context) {
        super(context, R.style.transparent_style);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.activity_db_transfer;
    }

    private void onProgressUpdate(Integer integer) {
        if (progressBar != null)
            progressBar.setProgress(integer);
        // The animation is stopped and its reference cleared before dismissing, so a later update
        // of 100 or more skips the stop.
        if (integer >= 100) {
            if (frameAnimation != null) {
                frameAnimation.stop();
                frameAnimation = null;
            }
            dismiss();
        }
    }

    @Override
    protected void bindListeners() {

    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void initView() {
        progressBar = (ProgressBar) findViewById(R.id.pb_begin_load);
        loadingView = findViewById(R.id.iv_begin_load);

        progressBar.setProgress(0);

        // 在代码里获取Drawable对象
        frameAnimation = (AnimationDrawable) loadingView.getBackground();
        // Posted so that the animation starts after the view is attached to the window. Starting
        // an AnimationDrawable during setup can leave it stuck on its first frame.
        loadingView.post(new Runnable() {

            @Override
            public void run() {
                if (frameAnimation != null)
                    frameAnimation.start();
            }
        });

        ChangeNotifier.getInstance().addObserver(new Observer() {

            @Override
            public void update(Observable o, final Object arg) {
                // update runs on whichever thread called notifyObservers. The argument must be an
                // Integer, or the cast throws.
                System.out.println("dialog====================>" + Thread.currentThread().getName());
                onProgressUpdate((Integer) arg);
            }
        });
    }

}
