/*
 * Shows a customer-service contact screen. initView binds the views, sets the header and starts an
 * asynchronous fetch of the contact details. The success callback stores the three contact strings
 * in fields, hides the rows whose values are blank and fills the labels. initListener gives the
 * back icon and the three copy buttons a click listener that either finishes the activity or
 * copies the matching stored field to the clipboard and shows a toast. Copy buttons read the
 * fields at click time, so a click before a successful fetch copies the initial empty string.
 */
package com.soltetia.cartoon.activities;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.api.MangaApi;
import com.brinotor.http.exception.HttpException;

import java.util.HashMap;

public class WelfareCustomerServiceActivity extends BaseActivity{
    private TextView mTitleTv;
    private ImageView mLeftIv;
    private TextView mServiceTimeTv;
    private TextView mWeixinTv;
    private TextView mQqTv;
    private TextView mEmailTv;
    /**
     * Empty defaults mean the copy buttons pass "" rather than null to the clipboard while no
     * fetch has succeeded.
     */
    private String weixin="";
    private String qq="";
    private String email="";
    private View mWeixinVi;
    private View mQqVi;
    private View mEmailVi;
    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welfare_customer_service;
    }

    @Override
    protected void initView() {
        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.setText("\u5ba2\u670d\u5728\u7ebf");
        mLeftIv.setImageResource(R.drawable.icon_goback);
        mServiceTimeTv= (TextView) findViewById(R.id.tv_service_time);
        mWeixinTv= (TextView) findViewById(R.id.tv_weixin);
        mQqTv= (TextView) findViewById(R.id.tv_qq);
        mEmailTv= (TextView) findViewById(R.id.tv_email);
        mWeixinVi=findViewById(R.id.rl_weixin);
        mQqVi=findViewById(R.id.rl_qq);
        mEmailVi=findViewById(R.id.rl_email);
        // The fetch starts only after every row and label is bound, because the success callback
        // uses them.
        getCustomerServiceInfo();
    }

    private void getCustomerServiceInfo() {
        MangaApi.getCustomerServiceInfo(new MHRCallbackListener<HashMap<String,String>>() {
            @Override
            public void onSuccess(HashMap<String,String> bean) {
                // With a null map, every field, row and label keeps its current state.
                if (bean==null)return;
                // The keys "weChat", "qq" and "mailbox" fill the fields that the copy buttons
                // read.
                weixin=StringUtils.toNonNullString(bean.get("weChat"));
                qq=StringUtils.toNonNullString(bean.get("qq"));
                email=StringUtils.toNonNullString(bean.get("mailbox"));
                // Hiding only goes one way: a later success with a non-blank value does not show
                // the row again. The labels of hidden rows are still filled below.
                if (StringUtils.isBlank(weixin))mWeixinVi.setVisibility(View.GONE);
                if (StringUtils.isBlank(qq))mQqVi.setVisibility(View.GONE);
                if (StringUtils.isBlank(email))mEmailVi.setVisibility(View.GONE);
                // The service time is only displayed and is not kept in a field.
                mServiceTimeTv.setText("\u670d\u52a1\u65f6\u95f4\uff1a"+StringUtils.toNonNullString(bean.get("serviceTime")));
                mWeixinTv.setText("\u5fae\u4fe1\u516c\u4f17\u53f7\uff1a"+weixin);
                mQqTv.setText("QQ\u7fa4\uff1a"+qq);
                mEmailTv.setText("\u90ae\u7bb1\uff1a"+email);
            }

            // Failures are ignored, so the screen keeps its defaults and any copy still uses the
            // empty fields.
            @Override
            public void onFailure(HttpException e) {

            }

            @Override
            public void onCustomException(String errNo, String errInfo) {

            }
        });
    }

    @Override
    protected void initListener() {
        // Each call creates a new listener, but all of them dispatch on the clicked view's id.
        mLeftIv.setOnClickListener(getOnClickListener());
        findViewById(R.id.tv_copy_weixin).setOnClickListener(getOnClickListener());
        findViewById(R.id.tv_copy_qq).setOnClickListener(getOnClickListener());
        findViewById(R.id.tv_copy_email).setOnClickListener(getOnClickListener());
    }

    @NonNull
    private View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids not listed here fall through and do nothing.
                switch (v.getId()){
                    case R.id.iv_left:WelfareCustomerServiceActivity.this.finish();break;
                    case R.id.tv_copy_weixin:copyToPastePlate(weixin);break;
                    case R.id.tv_copy_qq:copyToPastePlate(qq);break;
                    case R.id.tv_copy_email:copyToPastePlate(email);break;
                }
            }
        };
    }

    public void copyToPastePlate(String value){
        copyHoneycomb(value);
        // The toast appears even when copyHoneycomb copied nothing.
        showToast(R.string.str_copy_ok);
    }
    //FOR 11
    @TargetApi(11)
    private void copyHoneycomb(String value) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // "text" is only the clip's label; value is the copied content.
        ClipData clipData = ClipData.newPlainText("text", value);
        // When the clipboard service is unavailable, nothing is copied and no error is raised.
        if(cmb != null){
            cmb.setPrimaryClip(clipData);
        }
    }
}
