/*
 * Lets a signed-in user copy the data gathered while browsing as an anonymous guest into their
 * login account. Tapping the import button calls postUserMerge with the guest id and the login id
 * from UserSession. In the callback's onAsyncPreRequest, a loading dialog opens and local reading
 * history and collections are moved between the two ids. A successful request swaps the import
 * layout and button for the success layout and complete button. Every close path (back arrow,
 * complete button, back key) sets a static flag on SelfFragment before the screen finishes.
 */
package com.soltetia.cartoon.activities;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.MergeBean;
import com.soltetia.cartoon.common.utils.DrawableUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.fragments.SelfFragment;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.CollectManager2;
import com.soltetia.cartoon.module.save.ReadHistoryStore;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;
import com.brinotor.http.exception.HttpException;

/**
 * 游客模式数据同步
 */
public class SelfAnonymousSyncActivity extends BaseActivity {

    private ImageView mLeftIv;
    private TextView mImportRegisteredAccountTv;
    private TextView mCompleteTv;
    /**
     * Only one of these two layouts is meant to show: postUserMerge hides the import layout and
     * reveals the success layout after a merge succeeds.
     */
    private LinearLayout mSyncImportLayoutLl;
    private LinearLayout mSyncSuccessLayoutLl;

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    /**
     * OnClickListener
     */
    private View.OnClickListener getOnClickListener() {
        // Each call builds a new listener, so the three views in initListener get separate but
        // identical instances.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.iv_left:
                    case R.id.tv_complete:
                        // The static flag on SelfFragment is set before finish so the fragment can
                        // tell this screen was closed; isGoBack sets it the same way for the back
                        // key.
                        SelfFragment.isAnonymousSyncActivityFinish = true;
                        finish();
                        break;
                    case R.id.tv_import_registered_account:
                        // Both ids are read from UserSession at tap time, with the guest id as the
                        // source and the logged-in id as the target.
                        postUserMerge(UserSession.getAnonyUserId(), UserSession.getLoginUserId());
                        break;
                }
            }
        };
    }

    @Override
    protected void initListener() {
        // These calls use the fields found in initView, so initView must have run first.
        mLeftIv.setOnClickListener(getOnClickListener());
        mImportRegisteredAccountTv.setOnClickListener(getOnClickListener());
        mCompleteTv.setOnClickListener(getOnClickListener());
    }

    @Override
    protected void initView() {
        mLeftIv = findViewById(R.id.iv_left);
        RelativeLayout layout = findViewById(R.id.rl_title_root);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        // Moves the title bar down by the status bar height so it is not drawn underneath it.
        lp.topMargin = ScreenUtils.getStatusBarHeight(this);
        layout.setLayoutParams(lp);

        mImportRegisteredAccountTv = findViewById(R.id.tv_import_registered_account);
        DrawableUtils.setRoundedBackground(mImportRegisteredAccountTv, getResources().getColor(R.color.color_front60), getResources().getColor(R.color.color_front60), getResources().getDimension(R.dimen.space_24));
        mCompleteTv = findViewById(R.id.tv_complete);
        DrawableUtils.setRoundedBackground(mCompleteTv, getResources().getColor(R.color.color_front60), getResources().getColor(R.color.color_front60), getResources().getDimension(R.dimen.space_24));
        mSyncImportLayoutLl = findViewById(R.id.ll_sync_import_layout);
        mSyncSuccessLayoutLl = findViewById(R.id.ll_sync_success_layout);
        ImageView topIv = findViewById(R.id.iv_anonymous_sync_top);

        ImageView infoIv = findViewById(R.id.iv_anonymous_sync_info);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;

        // The width is in raw pixels. On a 480 px wide screen the top image is removed and the
        // info image gets the space_250 height; at 720 px or more the layout stays as inflated.
        if (screenWidth < 720) {
            // 适配 小于720的情况 ，删除头部图片，并将中间的图片设置长度
            topIv.setVisibility(View.GONE);
            LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) infoIv.getLayoutParams();
            lp1.height = (int) getResources().getDimension(R.dimen.space_250);
            infoIv.setLayoutParams(lp1);
        }
    }

    @Override
    protected boolean isGoBack(int i, KeyEvent keyEvent) {
        // The flag is set before delegating, so SelfFragment sees the close whatever the base
        // class returns.
        SelfFragment.isAnonymousSyncActivityFinish = true;
        return super.isGoBack(i, keyEvent);
    }

    /**
     * 同步数据
     *
     * @param fromId 游客ID
     * @param toId   登录用户ID
     */
    public void postUserMerge(final int fromId, final int toId) {

        // Every callback below dismisses the loading dialog that onAsyncPreRequest opens.
        MangaApi.mergeUser(fromId, toId, 0, new MHRCallbackListener<MergeBean>() {
            @Override
            public void onSuccess(MergeBean result) {
                dismissLoadingDialog();
                // After success only the complete button is visible, and its click closes the
                // screen.
                mSyncImportLayoutLl.setVisibility(View.GONE);
                mSyncSuccessLayoutLl.setVisibility(View.VISIBLE);
                mImportRegisteredAccountTv.setVisibility(View.GONE);
                mCompleteTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(HttpException tphttpException) {
                dismissLoadingDialog();
                // A null exception still dismisses the dialog but shows no toast.
                if (tphttpException != null) {
                    ToastUtils.showTypedToastText(getResources().getString(R.string.please_re_import), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                dismissLoadingDialog();
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public MergeBean onAsyncPreRequest() {
                // The local moves read both ids from UserSession again, not from the method
                // parameters. Reading history is transferred before collections are merged.
                showLoadingDialog(getResources().getString(R.string.information_importing));
                int sourceId = UserSession.getAnonyUserId();
                int destId = UserSession.getLoginUserId();

                ReadHistoryStore.transferReadhistory(sourceId, destId);
                //根据游客合并登录用户收藏
                CollectManager2.mergeVisitorCollects(sourceId, destId);
                return super.onAsyncPreRequest();
            }

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_self_anonymous_sync;
    }
}
