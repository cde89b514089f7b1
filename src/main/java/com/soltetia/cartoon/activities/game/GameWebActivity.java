/*
 * Hosts an HTML5 game page in a GameWebView, configured from the intent's URL, game id and gift
 * id, with a JavaScript bridge exposed under the name "mhr". The back key and the back icon first
 * walk the page history and reveal a close icon once the user has gone back; the close icon, or
 * back with no history left, finishes the activity. Tapping the right text opens the download
 * manager and marks itself through its tag, so that onResume calls the page's gameWebviewFocus()
 * once on return. onResume also refreshes a red download-count badge, and onDestroy removes the
 * bridge's download watcher and destroys the web view.
 */
package com.soltetia.cartoon.activities.game;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.common.impl.IMHRGameJavascriptInterface;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.GameWebDescriptor;
import com.soltetia.cartoon.common.view.GameWebView;
import com.soltetia.cartoon.module.download.DownloadHelper2;
import com.soltetia.cartoon.module.save.GameDownloadHelper;

import java.util.Map;

/**
 * 游戏中心
 */
public class GameWebActivity extends BaseActivity {
    private TextView mTitleTv;
    private TextView mRightTv;
    private ImageView mBackIv;//后退图片
    private ImageView mFinshIv;
    private TextView mRedPointTv;
    private GameWebView mGameWebView;
    /**
     * Bridge object the page calls as "mhr"; it also owns the download watcher that onDestroy
     * removes.
     */
    private IMHRGameJavascriptInterface mGameJsInterface;

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_web;
    }

    @Override
    protected void initView() {
        mGameWebView = findViewById(R.id.game_web);
        mTitleTv = findViewById(R.id.tv_title);
        mRightTv = findViewById(R.id.tv_right);
        mRedPointTv = findViewById(R.id.tv_red_point);
        mBackIv = findViewById(R.id.iv_left);
        mFinshIv = findViewById(R.id.iv_left2);

        // Hidden until the user navigates back inside the page history.
        mFinshIv.setVisibility(View.INVISIBLE);
        mGameJsInterface = new IMHRGameJavascriptInterface(this);
        // Registered before initData calls populate, so the bridge is already present when the
        // first page loads.
        mGameWebView.getView().addJavascriptInterface(mGameJsInterface, "mhr");

        mTitleTv.setVisibility(View.VISIBLE);
        mBackIv.setVisibility(View.VISIBLE);
        mRightTv.setVisibility(View.VISIBLE);
        mRedPointTv.setVisibility(View.VISIBLE);
        initData();

    }

    private void initData() {
        // A missing URL becomes an empty string, while gameId and giftId are passed on as they are
        // and may be null.
        String gameWebUrl = getIntent().getStringExtra("h5GameUrl");
        String gameId = getIntent().getStringExtra("gameId");
        String giftId = getIntent().getStringExtra("giftId");
        GameWebDescriptor options = mGameWebView.getDescriptor();
        options.setUrl(StringUtils.toNonNullString(gameWebUrl));
        options.setGameId(gameId);
        options.setGiftId(giftId);
        // The edited descriptor is set back before populate so that the load uses these values.
        mGameWebView.setDescriptor(options);
        mGameWebView.setIGameWebCircularProgressListener(new WebProgressListener());
        mGameWebView.populate();

        mTitleTv.setText(StringUtils.toNonNullString(getString(R.string.str_game_center)));
        mBackIv.setImageResource(R.drawable.icon_goback);
        mFinshIv.setImageResource(R.mipmap.icon_web_close);
        mRightTv.setText(StringUtils.toNonNullString(getString(R.string.str_game_download_manage)));
    }


    @Override
    protected void initListener() {
        mBackIv.setOnClickListener(getOnClickListener());
        mFinshIv.setOnClickListener(getOnClickListener());
        mRightTv.setOnClickListener(getOnClickListener());
        goBackListener();
    }

    /**
     * 进行Web页面的返回监听
     */
    private void goBackListener() {
        mGameWebView.getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of back is consumed, and only when the history has a page to
                // return to; returning false lets the activity handle back normally.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                        if (isGoBack()) {
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * 点击事件
     */
    public View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                // Back goes to the previous web page first and finishes the activity only when
                // there is no history left.
                if (id == R.id.iv_left) {
                    if (isGoBack()) {
                        mFinshIv.setVisibility(View.VISIBLE);
                        return;
                    }
                    finish();
                } else if (id == R.id.iv_left2) {
                    finish();
                } else if (id == R.id.tv_right) {
                    // The flag is read in onResume when the user returns from the manager.
                    mRightTv.setTag(true);
                    Intent intent = new Intent(GameWebActivity.this, GameDownloadManageActivity.class);
                    startActivity(intent);
                }
            }
        };
    }

    /**
     * 返回上一页
     */
    private boolean isGoBack() {
        // Returns true when it navigated, so callers know the back action was used; the close icon
        // is revealed then so the user can leave in one tap.
        if (mGameWebView.getView().canGoBack()) {
            mGameWebView.getView().goBack();
            mFinshIv.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    private class WebProgressListener implements GameWebView.GameProgressListener {
        @Override
        public void onLoadStart() {
            showCircularProgress();
        }

        @Override
        public void onTitleReceived(String title) {
            // A page title is used only while the title view is blank, so a title that is already
            // shown is never replaced.
            if (StringUtils.isBlankObject(mTitleTv.getText())) {
                mTitleTv.setText(StringUtils.toNonNullString(title));
            }
        }

        @Override
        public void onLoadFinish() {
            dismissCircularProgress();
        }
    }

    /**
     * Shows progress and makes the view visible before loading; a non-null head map is sent as
     * extra request headers.
     */
    public void loadUrl(WebView webView, String gameWebViewUrl, Map<String, String> head) {
        showCircularProgress();
        webView.setVisibility(View.VISIBLE);
        if (head != null) {
            webView.loadUrl(gameWebViewUrl, head);
        } else {
            webView.loadUrl(gameWebViewUrl);
        }
    }

    public GameWebView getGameWebView() {
        return mGameWebView;
    }

    public TextView getRightTv() {
        return mRightTv;
    }

    public TextView getTitleTv() {
        return mTitleTv;
    }

    public TextView getRedPointTv() {
        return mRedPointTv;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The badge is refreshed only when the title text is exactly "游戏中心"; any other page title
        // skips it.
        if (mTitleTv != null && StringUtils.toNonNullString(mTitleTv.getText()).equals("游戏中心")) {
            updateDownloadTasks();
        }
        // The tag is cleared after the script call, so gameWebviewFocus() runs once for each
        // return from the download manager.
        if (mGameWebView != null && mRightTv != null && StringUtils.toBooleanOr(mRightTv.getTag(), false)) {
            String url = "javascript:gameWebviewFocus()";
            mGameWebView.getView().loadUrl(url);
            mRightTv.setTag(false);
        }
    }

    public void updateDownloadTasks() {
        if (mRedPointTv != null) {
            // A positive count is shown as text on the badge; zero or less hides the badge.
            int downloadCount = GameDownloadHelper.getDownloadCount();
            if (downloadCount > 0) {
                mRedPointTv.setText("" + downloadCount);
                mRedPointTv.setVisibility(View.VISIBLE);
            } else {
                mRedPointTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGameJsInterface != null) {
            // The watcher is removed from DownloadHelper2's observers so that it is not notified
            // after this activity is gone.
            if (mGameJsInterface.getMhrDownloadFileWatcher() != null) {
                DownloadHelper2.getInstance(this).removeObserver(mGameJsInterface.getMhrDownloadFileWatcher());
            }
        }
        if (mGameWebView != null) {
            mGameWebView.destroyWebView();
        }

    }
}
