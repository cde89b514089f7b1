/*
 * Sends user feedback: the typed text, the contact text, any image paths from the launching intent
 * and the device model. With no images, the submit click calls opinion directly. With images, it
 * first requests an upload URL, then uploads scaled and compressed copies of the images, keeps the
 * relative URLs the server returns, and only then submits. Each network callback hands off to the
 * next step through FeedbackHandler messages: what 0 starts the upload and what 1 submits. One
 * loading dialog covers the whole sequence, and cancelling it clears the collected URLs and
 * cancels both stored requests.
 */
package com.soltetia.cartoon.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.OpinionBean;
import com.soltetia.cartoon.bean.UpLoadUrlBean;
import com.soltetia.cartoon.common.dialog.LoadingDialog2;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.ImageUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.brinotor.http.exception.HttpException;
import com.brinotor.request.Request;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 意见反馈
 * <p/>
 *
 */
public class FeedbackActivity extends BaseActivity {

    private ListView mListView;

    private TextView mRightTv, mTitleTv, mPicCount;

    private ImageView mLeftIv;

    private RelativeLayout mPicFl;

    private EditText mContentEt, mContactContentEt;

    /**
     * Holds the "isSuccess" integer parsed from the raw submit response in onAsyncPreOriginal.
     * onSuccess reads it afterwards, so it only means something once a response has arrived.
     */
    private int code = 0;

    /**
     * Relative image URLs returned by the upload. They are cleared at each submit click and on
     * dialog cancel so that stale URLs from an earlier attempt are never sent again.
     */
    private List<String> mPictureInfos = new ArrayList<>();

    /**
     * Image file paths from the "files" extra. Null until initPicCount finds that extra, and a
     * non-empty list switches the submit click to the upload path.
     */
    private ArrayList<String> files;

    private FeedbackHandler mHandler;

    /**
     * Kept only so the dialog's cancel listener can cancel an upload that is still running.
     */
    private Request mUnLoadLogingRequest;

    /**
     * Kept only so the dialog's cancel listener can cancel a submission that is still running.
     */
    private Request mOpinionRequest;

    /**
     * A single matrix reused for every image; SendPostZoomImage resets it before each use so
     * scales never accumulate.
     */
    private Matrix matrix = new Matrix();

    private String model;

    private LoadingDialog2 loadingDialog;

    /**
     * Runs the next step on the handler's thread after a network callback finishes. It holds the
     * activity through a WeakReference and copies it into the field only while handling a message.
     */
    private static class FeedbackHandler extends Handler {
        WeakReference<FeedbackActivity> activityRef;
        FeedbackActivity activity;

        FeedbackHandler(FeedbackActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the activity has already been collected, the message is dropped and only a "Time
            // Out" toast is shown.
            if (activityRef.get() == null) {
                ToastUtils.showTypedToastText("Time Out",
                        ToastUtils.ToastPersonType.NONE);
                return;
            }
            activity = activityRef.get();
            switch (msg.what) {
                // The upload URL and the local paths both travel in the message Bundle that
                // getPublicGetURL's onSuccess built.
                case 0:
                    String url = StringUtils.toNonNullString(msg.getData().get(
                            "uploadUrl"));
                    ArrayList<String> nativeUrl = msg.getData()
                            .getStringArrayList("uris");
                    activity.unLoadLoging(nativeUrl, url);
                    break;
                // Reached after the upload ends or after the upload-URL request fails, so feedback
                // is still submitted even when no image URLs were collected.
                case 1:
                    // With no collected URLs, an error string is appended to the content field
                    // before submitting, so that text becomes part of the content sent.
                    if (StringUtils.isListEmpty(activity.mPictureInfos)) {
                        activity.mContentEt.getText().append(activity.getString(R.string.str_image_upload_error));
                    }
                    activity.opinion(activity.mPictureInfos,
                            activity.mContentEt.getText().toString(), activity.mContactContentEt.getText().toString(),
                            0, StringUtils.toNonNullString(activity.model));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * First step of the image path. Success posts what 0 with the URL and paths, while an API
     * error or HTTP failure posts what 1 so submission goes ahead without images. The click
     * handler passes bizType 2.
     */
    private void getPublicGetURL(final int bizType, final ArrayList<String> uris) {
        MangaApi.getUploadUrl(bizType, new MHRCallbackListener<HashMap<String, Object>>() {
        @Override
            public void onCustomException(String code, String msg) {
                AppLogger.debug(StringUtils.toNonNullString(msg));
                mHandler.sendEmptyMessage(1);
        }

        @Override
            public void onFailure(HttpException result) {
                if (result != null) {
                    AppLogger.debug(StringUtils.toNonNullString(result.getErrorMessage()));
            }
                mHandler.sendEmptyMessage(1);
        }

        @Override
            public void onSuccess(HashMap<String, Object> result) {
                // A null result posts nothing, so the chain stops there and the loading dialog
                // stays open.
                if (result != null) {
                    Message message = new Message();
                    message.what = 0;
                    final Bundle bundle = new Bundle();
                    bundle.putString("uploadUrl", StringUtils.toNonNullString(result.get("uploadUrl").toString()));
                    bundle.putStringArrayList("uris", uris);
                    message.setData(bundle);
                    mHandler.sendMessage(message);
            }
        }
        });
    }

    /**
     * 初始化图片数量
     */
    private void initPicCount() {
        // Re-run from onNewIntent after setIntent, so it reflects the newest intent's "files"
        // extra. A missing Bundle changes nothing and keeps the previous list, while a missing or
        // empty list hides the count and deselects the picture area.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getStringArrayList("files") != null) {
                files = bundle.getStringArrayList("files");
                if (!StringUtils.isListEmpty(files)) {
                    mPicFl.setSelected(true);
                    mPicCount.setVisibility(View.VISIBLE);
                    mPicCount.setText("" + files.size());
                } else {
                    mPicFl.setSelected(false);
                    mPicCount.setVisibility(View.GONE);
                }
            } else {
                mPicFl.setSelected(false);
                mPicCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each call builds a new listener, but all of them share one switch on the view id, so one
     * listener serves back, submit and picture clicks.
     */
    private View.OnClickListener onClick() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_left:
                        finish();
                        break;
                    case R.id.tv_right:
                        // Cleared before anything is sent, so URLs left over from a cancelled or
                        // failed attempt are not reused.
                        mPictureInfos.clear();
                        if (loadingDialog != null) {
                            loadingDialog.show();
                            loadingDialog.setLoadingText(StringUtils.toNonNullString(getString(R.string.str_send_opinion_ing)));
                        }
                        if (!StringUtils.isListEmpty(files)) {
                            getPublicGetURL(2, files);
                        } else {
                            opinion(mPictureInfos, mContentEt.getText().toString(),
                                    mContactContentEt.getText().toString(), 0, StringUtils.toNonNullString(model));
                        }
                        break;
                    case R.id.fl_pic:
                        // Extra intentType 100 is passed to ImageFileListActivity; the chosen
                        // paths come back through onNewIntent.
                        startActivity(new Intent(FeedbackActivity.this, ImageFileListActivity.class).putExtra("intentType", 100));
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Submits the feedback and closes the dialog on every outcome. Success is judged by the
     * "isSuccess" value in the raw response rather than by the parsed OpinionBean; only isSuccess
     * == 1 clears both fields and finishes the activity.
     */
    private void opinion(List<String> mPictureInfo, String content, String contactInfo, int state, String model) {
        mOpinionRequest = MangaApi.submitOpinion(mPictureInfo, content, contactInfo, state, model, new MHRCallbackListener<OpinionBean>() {
        @Override
        public void onAsyncPreOriginal(String originalData) {
                // Parses the raw response text before the typed result is delivered and stores the
                // "isSuccess" value in the code field.
                JSONObject objectJsonObject = JSON.parseObject(originalData);
                code = objectJsonObject.getInteger("isSuccess");
        }

        @Override
            public void onCustomException(String code, String msg) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(msg), ToastUtils.ToastPersonType.FAILURE);
        }

            @Override
            public void onSuccess(OpinionBean result) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (code == 1) {
                    ToastUtils.showTypedToastText(getString(R.string.str_feedback_success), ToastUtils.ToastPersonType.SUCCEED);
                    mContentEt.setText("");
                    mContactContentEt.setText("");
                    finish();
                } else {
                    ToastUtils.showTypedToastText(getString(R.string.str_feedback_error), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onFailure(HttpException result) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (result != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(StringUtils.toNonNullString(result.getErrorMessage())), ToastUtils.ToastPersonType.FAILURE);
                }
            }

        });
    }

    /**
     * Uploads the images to the URL obtained earlier. Multipart parameters are built in
     * onAsyncPreParams, and any returned relative URLs are appended to mPictureInfos. onOver then
     * triggers submission through the handler.
     */
    private void unLoadLoging(final ArrayList<String> uris, String url) {
        mUnLoadLogingRequest = MangaApi.createUploadRequest(url, new MHRCallbackListener<UpLoadUrlBean>() {
            @Override
            public void onCustomException(String code, String msg) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                AppLogger.debug(StringUtils.toNonNullString(msg));
            }

            @Override
            public void onCancelled() {
                AppLogger.debug("==========反馈图片上传被取消============");
            }

            @Override
            public Map<String, Object> onAsyncPreParams() {
                // Each readable image becomes a parameter keyed by its index ("0", "1", ...).
                // Files that fail to decode are skipped, which leaves gaps in the keys.
                Map<String, Object> map = super.onAsyncPreParams();
                for (int i = 0; i < uris.size(); i++) {
                    Bitmap bm = BitmapFactory.decodeFile(uris.get(i));
                    if (bm != null) {
                        // When the width is 440 or less, the same bitmap comes back unscaled.
                        Bitmap mPictureInfo = SendPostZoomImage(bm);
                        if (mPictureInfo != null) {
                            Bitmap bitmap = ImageUtils.compressToSize(mPictureInfo, 1024 * 500, "");
                            // In the unscaled case this recycles bm itself; the isRecycled check
                            // in disposeBitmap then makes the later dispose of bm do nothing.
                            disposeBitmap(mPictureInfo);
                            if (bitmap != null) {
                                InputStream is = ImageUtils.toInputStream(bitmap, 100);
                                disposeBitmap(bitmap);
                                if (is != null) {
                                    // The stream comes from re-encoding the bitmap compressed with
                                    // a size argument of 1024 * 500 = 512,000, at quality 100.
                                    map.put("" + i, is);
                                    try {
                                        is.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else {
                            AppLogger.debug("==========图片资源不存在============");
                        }
                        disposeBitmap(bm);
                    }
                }
                return map;
            }

            @Override
            public void onOver() {
                super.onOver();
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
            }

            @Override
            public void onFailure(HttpException result) {
                if (result != null) {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    AppLogger.debug(StringUtils.toNonNullString(result.getErrorMessage()));
                }
            }

        @Override
            public void onSuccess(UpLoadUrlBean result) {
            if (result != null) {
                    if (!StringUtils.isListEmpty(result.getRelativeUrl())) {
                        List<String> relativeUrl = result.getRelativeUrl();
                        for (String s : relativeUrl) {
                            mPictureInfos.add(StringUtils.toNonNullString(s));
                        }
                    }
            }
        }
        });
    }

    /**
     * Scales a bitmap down to 440 pixels wide while keeping the aspect ratio; bitmaps 440 or
     * narrower come back unchanged. Example: 880x600 gives a target height of
     * (int)(600*440/880)=300, so the factors are 0.5 and 0.5 and the result is 440x300. For
     * 1000x333, the target height truncates from 146.52 to 146, giving a vertical factor of
     * 146/333.
     */
    public Bitmap SendPostZoomImage(Bitmap bitmap) {
        if (bitmap != null) {
            if (matrix != null) {
                matrix.reset();
            } else {
                matrix = new Matrix();
            }
            float width = bitmap.getWidth();
            float height = bitmap.getHeight();
            float scale = 440;
            if (width > scale) {
                // vertical factor uses the truncated target height
                float scaleHeight = (int) (height * scale / width) / height;
                scale = (scale / width);
                matrix.postScale(scale, scaleHeight);
                int newWidth = (int) width;
                int newHeight = (int) height;
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, newWidth, newHeight, matrix, true);
            }
            // Returns either the original object or a new scaled copy. Callers must not recycle
            // both separately without checking.
            return bitmap;
        }
        return null;
    }

    /**
     * Skips null bitmaps and already-recycled ones, so it can safely be called twice on the same
     * object.
     */
    public void disposeBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        // The dialog is created here, before any click can show it; the null checks elsewhere
        // cover the time before this runs.
        loadingDialog = new LoadingDialog2(this);
        mLeftIv.setOnClickListener(onClick());
        mPicFl.setOnClickListener(onClick());
        mContentEt.addTextChangedListener(new TextWatcher() { // 对反馈进行监听

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            // The submit listener is attached only while the content field has text. An empty
            // field removes it and greys the label, so feedback cannot be sent without content.
            @Override
            public void afterTextChanged(Editable s) {
                if (mContentEt.getText().length() > 0) {
                    mRightTv.setOnClickListener(onClick());
                    mRightTv.setTextColor(getResources().getColor(R.color.color_front47));
                } else {
                    mRightTv.setOnClickListener((View.OnClickListener) null);
                    mRightTv.setTextColor(Color.GRAY);
                }
            }
        });
        if (loadingDialog != null) {
            // Backing out of the dialog stops the chain: URLs are cleared and both stored requests
            // are cancelled. Either request may be null if that step never started.
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (!StringUtils.isListEmpty(mPictureInfos)) {
                        mPictureInfos.clear();
                    }
                    if (mUnLoadLogingRequest != null) {
                        mUnLoadLogingRequest.cancel();
                    }
                    if (mOpinionRequest != null) {
                        mOpinionRequest.cancel();
                    }
                    AppLogger.debug("=============取消反馈=============");
                }
            });
        }
    }

    @Override
    protected void initView() {
        mListView = (ListView) findViewById(R.id.lv_setting);
        mRightTv = (TextView) findViewById(R.id.tv_right);
        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mPicFl = (RelativeLayout) findViewById(R.id.fl_pic);
        mPicCount = (TextView) findViewById(R.id.tv_pic_count);
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText(getString(R.string.str_submit));
        mRightTv.setTextColor(Color.GRAY);
        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.setText(getString(R.string.str_feedback_title));
        mLeftIv.setImageResource(R.drawable.icon_goback);
        mContentEt = (EditText) findViewById(R.id.et_content);
        mContactContentEt = (EditText) findViewById(R.id.et_contact_content);
        // The device model is captured once and sent with every submission.
        model = Build.MODEL;
        mHandler = new FeedbackHandler(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so that initPicCount reads the extras of this new intent, not
        // the original one.
        setIntent(intent);
        initPicCount();
    }
}
