/*
 * Shows a fixed list of three third-party account rows and marks the ones the server reports as
 * bound. initData fills the adapter with entries of account types 1, 8 and 2, all unbound.
 * getBindingAccount then sets isBind to 1 on each row whose type matches a bound type in the
 * response. Tapping an unbound row marks it bound locally, while bindAccount sends a binding to
 * the server and resets that row through cancelSelect on an error response. The adapter's entity
 * objects are changed in place and followed by notifyDataSetChanged.
 */
package com.soltetia.cartoon.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.BindAccountAdapter;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.BindAccountBean;
import com.soltetia.cartoon.bean.GetBindingAccountBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.entity.ThirdAccountEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定账号
 */

public class BindAccountActivity extends BaseActivity{
    private ListView mListview;
    private ImageView mLeftIv;
    private TextView mTitleTv;

    private BindAccountAdapter mAdapter;
    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        mListview = (ListView)findViewById(R.id.lv_bind_aaount);
        mLeftIv = (ImageView)findViewById(R.id.iv_left);
        mTitleTv = (TextView)findViewById(R.id.tv_title);
        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.setText(getString(R.string.str_bind_account));
        mLeftIv.setImageResource(R.drawable.icon_goback);
        mAdapter = new BindAccountAdapter();
        mListview.setAdapter(mAdapter);
        // initData must run before getBindingAccount so the response finds rows to mark.
        initData();
        getBindingAccount();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_account;
    }

    @Override
    protected void initListener() {
        mLeftIv.setOnClickListener(btnOnClickListener());
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This list has no header, so the list position is the adapter index; the count
                // check skips positions past the rows.
                if (mAdapter != null && mAdapter.getCount() > position) {
                    ThirdAccountEntity accountEntity = mAdapter.getItem(position);
                    if (accountEntity.getIsBind() == 1){  //如果已经绑定，点击不触发方法
                        return;
                    }
                    // Rows already at 1 returned above, so for an unbound row at 0 this gives 1;
                    // the change is local only and sends no request.
                    accountEntity.setIsBind((accountEntity.getIsBind() + 1) %2);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * One listener that dispatches by view id; only the back icon is handled, and it closes the
     * page.
     */
    private View.OnClickListener btnOnClickListener(){
        return new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                int vid = view.getId();
                if (vid == R.id.iv_left){
                    finish();
                }
            }
        };
    }

    private void initData(){
        // This order is the display order; the account type numbers must match the bindType values
        // from the server for getBindingAccount and cancelSelect to find the rows.
        ArrayList<ThirdAccountEntity> accountEntities = new ArrayList<ThirdAccountEntity>();
        ThirdAccountEntity weiboEntity = new ThirdAccountEntity();
        weiboEntity.setLogoId(R.mipmap.logo_sina_weibo);
        weiboEntity.setIsBind(0);
        weiboEntity.setThirdName(getString(R.string.str_weibo));
        weiboEntity.setAccountType(1);
        ThirdAccountEntity wechatEntity = new ThirdAccountEntity();
        wechatEntity.setLogoId(R.mipmap.logo_wechat);
        wechatEntity.setIsBind(0);
        wechatEntity.setThirdName(getString(R.string.str_wechat));
        wechatEntity.setAccountType(8);
        ThirdAccountEntity qqEntity = new ThirdAccountEntity();
        qqEntity.setLogoId(R.mipmap.logo_qq);
        qqEntity.setIsBind(0);
        qqEntity.setThirdName(getString(R.string.str_qq));
        qqEntity.setAccountType(2);
        accountEntities.add(weiboEntity);
        accountEntities.add(wechatEntity);
        accountEntities.add(qqEntity);
        mAdapter.replaceAll(accountEntities);
    }

    private void getBindingAccount(){
        MangaApi.getBindingAccount(new MHRCallbackListener<GetBindingAccountBean>() {
            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                // Both error paths close the spinner and toast the message; the rows keep their
                // local state.
                dismissCircularProgress();
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onFailure(HttpException result) {
                dismissCircularProgress();
                if (result != null)
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onPreExecute() {
                showCircularProgress();
                super.onPreExecute();
            }

            @Override
            public void onSuccess(GetBindingAccountBean result) {
                dismissCircularProgress();

                if (result == null)
                    return;

                // A null or empty bound list leaves every row in its initial state, with no
                // refresh.
                if (StringUtils.isListEmpty(result.getBindingAccounts()))
                    return;

                if (mAdapter == null)
                    return;
                // Each row is compared with every bound entry, and a match sets isBind to 1;
                // nothing is ever cleared. A server bindType of 8 marks only the type-8 row, and
                // types not in the list are ignored.
                List<ThirdAccountEntity> entities = mAdapter.getItems2();
                for (ThirdAccountEntity entity : entities){
                    for (GetBindingAccountBean.HadBind hadBind : result.getBindingAccounts()){
                        if (entity.getAccountType() == hadBind.getBindType()){
                            entity.setIsBind(1);
                        }
                    }
                }
                // One refresh after all rows are marked.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAsyncPreOriginal(String result) {
            }
        });
    }

    /**
     * bindType is final because the callbacks use it to revert the row; on success only a toast is
     * shown, and the row keeps the bound flag set by the tap.
     */
    private void bindAccount(final int bindType, String bindId, String bindName, String bindHeadimageUrl) {
        MangaApi.bindAccount(bindType, bindId, bindName, bindHeadimageUrl, new MHRCallbackListener<BindAccountBean>() {
            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage), ToastUtils.ToastPersonType.FAILURE);
                cancelSelect(bindType);
            }

            @Override
            public void onFailure(HttpException result) {
                // A null failure object neither toasts nor reverts the row.
                if (result != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                    cancelSelect(bindType);
                }
            }

            @Override
            public void onSuccess(BindAccountBean result) {
                ToastUtils.showTypedToastText(getString(R.string.str_bind_success), ToastUtils.ToastPersonType.SUCCEED);
            }

            @Override
            public void onAsyncPreOriginal(String result) {
            }
        });
    }

    /**
     * Resets only the first row with this account type to 0 and refreshes; with no matching row
     * nothing changes.
     */
    private void cancelSelect(int bindType) {
        if (mAdapter == null)
            return;

        List<ThirdAccountEntity> entities = mAdapter.getItems2();
        for (ThirdAccountEntity entity : entities){
            if (entity.getAccountType() == bindType){
                entity.setIsBind(0);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }

    }
}
