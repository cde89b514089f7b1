/*
 * Composes and publishes a topic post made of text with emoticons, mentions and links, optional
 * pictures, and an optional linked manga. A publish click with pictures runs a chain through
 * SendPostHandler: it fetches an upload address, uploads the scaled and compressed images,
 * collects the returned relative URLs into mPictureInfoBeans, and then posts the text with those
 * URLs. Without pictures the text is posted straight away. Two view tags carry state across the
 * asynchronous callbacks: mRightTv's tag blocks repeat publishing and selects the picture path,
 * and mTitleTv's tag counts upload retries. Mentions and links sit in the editor as display text,
 * backed by maps stored under tag_detail_at and tag_detail_url whose keys are swapped for their
 * values just before posting.
 */
package com.soltetia.cartoon.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.CAddPicsBean;
import com.soltetia.cartoon.bean.CircleSendPostInfoBean;
import com.soltetia.cartoon.bean.ContentParserBean;
import com.soltetia.cartoon.bean.FacialBean;
import com.soltetia.cartoon.bean.PictureInfoBean;
import com.soltetia.cartoon.bean.UpLoadUrlBean;
import com.soltetia.cartoon.common.dialog.PostUrlDialog;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.utils.ContentSpanUtils;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.ImageUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.AddPicsDescriptor;
import com.soltetia.cartoon.common.view.AddPicsView;
import com.soltetia.cartoon.common.view.FacialView;
import com.soltetia.cartoon.entity.CircleSendPostInfoEntity;
import com.soltetia.cartoon.entity.SearchMangaEntity;
import com.soltetia.cartoon.image.FacialDataHelper;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.UserSession;
import com.brinotor.request.Request;
import com.brinotor.http.exception.HttpException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The picture, manga and emoticon panels share the space below the editor, and hideAllBottomView
 * keeps at most one of them open. initListener uses views bound in initView, so initView has to
 * run first.
 */
public class PublishTopicActivity extends BaseActivity {
    /**
     * Text substituted on the picture path when the editor is blank, so a picture-only post still
     * carries text.
     */
    private static final String DEFAULT = "分享图片";
    public static final int requestCode = 100;
    private TextView mTitleTv;
    private ImageView mLeftIv;
    private TextView mRightTv;
    private EditText mContextEt;
    private LinearLayout mBottomRl;
    private TextView mExpressionTv;
    private TextView mPicTv;
    private FrameLayout mPicFl;
    private TextView mPicCountTv;
    private TextView mMangaTv;
    private TextView mAtTv;
    private TextView mUrlTv;
    private TextView mAddMangaTv;
    private ImageView mDelMangaIv;
    private ImageView mMomentsIv;
    private ImageView mSinaIv;
    private ImageView mQzoneIv;
    private AddPicsView mAddPicsView;
    /**
     * Reused by SendPostZoomImage for every picture and reset there before each use.
     */
    private Matrix matrix = new Matrix();
    private View mAddManga;
    private SimpleDraweeView mAddMangaSdv;
    private FacialView mFacialFv;

    private Request mSendPostRequest;
    private Request mUnLoadLogingRequest;
    /**
     * Carries each step of the upload-then-post chain back into the activity; created in initView.
     */
    private SendPostHandler mSendPostHandler;
    /**
     * Relative URLs returned by picture uploads. Cleared on each publish click and after a post
     * request ends; SEND_POST compares its size with mImageSize to decide when to post.
     */
    private List<PictureInfoBean> mPictureInfoBeans = new ArrayList<>();
    /**
     * 图片数量
     */
    private int mImageSize = 0;
    /**
     * Circle id sent with every post. When blank it is filled lazily from the "circleSendpost"
     * intent extra.
     */
    private String mClubId;
    /**
     * Manga linked to the post; null means none, and the post then goes out with manga id -1.
     */
    private SearchMangaEntity searchMangaEntity;

    /**
     * Builds a stateless dispatcher keyed on the clicked view's id. initListener attaches a
     * separate instance to each control.
     */
    private View.OnClickListener btnOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int v_id = v.getId();
                if (v_id == R.id.tv_right) {  //发表
                    // -1 from UserSession means no user is logged in, so publishing is refused
                    // with a reminder toast.
                    int userId = UserSession.getLoginUserId();
                    if (userId == -1) {
                        String toastString = getResources().getString(R.string.str_add_default_remind);
                        ToastUtils.showTypedToastText(toastString, ToastUtils.ToastPersonType.NONE);
                        return;
                    }
                    if (StringUtils.isBlank(mClubId)) {
                        mClubId = getIntent().getStringExtra("circleSendpost");
                    }
                    // A null tag means a publish is already under way (it is cleared below), so a
                    // second tap stops here. initView seeds the tag with 1 so the first tap gets
                    // through.
                    if (mRightTv.getTag() == null) {
                        AppLogger.debug("-----------重复点击发帖-----------");
                        return;
                    }
                    // Drops URLs left over from an earlier attempt so the count check in SEND_POST
                    // starts from zero.
                    mPictureInfoBeans.clear();
                    ArrayList<String> uris = new ArrayList<>();
                    if (mAddPicsView.getDescriptor() != null && !StringUtils
                            .isListEmpty(mAddPicsView.getDescriptor().getPics())) {
                        // mImageSize counts every grid entry, including an add placeholder. For
                        // example, three chosen pictures plus the placeholder give 4. Only entries
                        // with isAddPic false and a non-blank uri go into uris.
                        mImageSize = mAddPicsView.getDescriptor().getPics().size();
                        for (CAddPicsBean item : mAddPicsView.getDescriptor().getPics()) {
                            if (!item.isAddPic()) {
                                Uri mUri = item.getBitmapUri();
                                if (mUri == null) {
                                    continue;
                                }
                                String uriStr = mUri.toString();
                                if (!StringUtils.isBlank(uriStr)) {
                                    uris.add(uriStr);
                                }
                            }
                        }
                    }
                    String context = StringUtils.toNonNullString(mContextEt.getText().toString());
                    // Blank text is rejected only when mImageSize is at most 1, meaning the grid
                    // holds just the placeholder. With any picture, blank text passes and is
                    // replaced by DEFAULT on the upload path.
                    if (StringUtils.isBlank(context) && mImageSize <= 1) {
                        ToastUtils.showTypedToastRes(R.string.str_input_post_content_null,
                                ToastUtils.ToastPersonType.NONE);
                    } else {
                        // Locks the publish button; the post callbacks unlock it by putting 2
                        // back.
                        mRightTv.setTag(null);
                        //启动转圈圈
                        showCircularProgress();
                        // Tag 2 selects the upload path; on a text-only post the tag stays null
                        // here.
                        if (!StringUtils.isListEmpty(uris)) {
                            mRightTv.setTag(2);
                        }
                        int mMangaId = -1;
                        if (searchMangaEntity != null) {
                            mMangaId = searchMangaEntity.getMangaId();
                        }
                        closeSoftKeyword(mContextEt);
                        // mTitleTv's tag restarts at 0 as the retry counter for this upload chain,
                        // and type 1 asks the server for an upload address.
                        if (mRightTv.getTag() != null
                                && (Integer) mRightTv.getTag() == 2) {//上传图片
                            mTitleTv.setTag(0);
                            context = !StringUtils.isBlank(context) ? context : DEFAULT;
                            getPublicGetURL(1, uris, context, mMangaId);
                        } else {
                            // With neither a mention map nor a link map, the text is posted as it
                            // is. Otherwise parserNewPost swaps the keys first, and an empty map
                            // stands in for whichever one is absent.
                            if (mContextEt.getTag(R.id.tag_detail_at) == null//@
                                    && mContextEt.getTag(R.id.tag_detail_url) == null) {//url
                                postNewPost(mMangaId, StringUtils.toNonNullString(mClubId), context,
                                        mPictureInfoBeans);
                            } else {
                                HashMap<String, String> at_herf = new HashMap<String, String>();
                                HashMap<String, String> url_herf = new HashMap<String, String>();
                                if (mContextEt.getTag(R.id.tag_detail_at) != null) {//@
                                    at_herf = (HashMap<String, String>) mContextEt.getTag(R.id.tag_detail_at);
                                }
                                if (mContextEt.getTag(R.id.tag_detail_url) != null) {//url
                                    url_herf = (HashMap<String, String>) mContextEt.getTag(R.id.tag_detail_url);
                                }
                                parserNewPost(context, mMangaId, at_herf, url_herf);
                            }
                        }
                    }
                    // Tracked on every click that gets past the login and repeat guards, including
                    // clicks rejected for empty content.
                    AnalyticsEvents.trackPublishPublishButton(PublishTopicActivity.this);
                } else if (v_id == R.id.iv_left) {
                    // Same path as the hardware back key: asks before discarding typed text.
                    whetherContinueInput();
                    AnalyticsEvents.trackPublishBackButton(PublishTopicActivity.this);
                } else if (v_id == R.id.tv_expression) { //表情
                    initFacial();
                    AnalyticsEvents.trackPublishExpressButton(PublishTopicActivity.this);
                } else if (v_id == R.id.fl_pic) { //选图片
                    closeSoftKeyword(mContextEt);
                    // Toggles the picture panel; opening it first closes the other panels and the
                    // keyboard.
                    if (mAddPicsView.getVisibility() == View.GONE) {
                        hideAllBottomView();
                        mPicFl.setSelected(true);
                        mAddPicsView.setVisibility(View.VISIBLE);
                    } else {
                        mPicFl.setSelected(false);
                        mAddPicsView.setVisibility(View.GONE);
                    }
                    AnalyticsEvents.trackPublishPicButton(PublishTopicActivity.this);
                } else if (v_id == R.id.tv_manga) { //漫画关联
                    closeSoftKeyword(mContextEt);
                    // Toggles the manga panel in the same way as the picture panel.
                    if (mAddManga.getVisibility() == View.GONE) {
                        hideAllBottomView();
                        mMangaTv.setSelected(true);
                        mAddManga.setVisibility(View.VISIBLE);
                    } else {
                        mMangaTv.setSelected(false);
                        mAddManga.setVisibility(View.GONE);
                    }
                    AnalyticsEvents.trackPublishRelevanceMangaButton(PublishTopicActivity.this);
                } else if (v_id == R.id.tv_at) { //@
                    // Opens the member picker in mode 4. The chosen member comes back through
                    // onActivityResult, which matches it on the result code rather than the
                    // request code.
                    Intent myIntent = new Intent(PublishTopicActivity.this,
                            MembersActivity.class);
                    myIntent.putExtra("fansAttentionMember", 4);
                    startActivityForResult(myIntent, 0);
                    AnalyticsEvents.trackPublishAtButton(PublishTopicActivity.this);
                } else if (v_id == R.id.tv_url) { //url
                    final PostUrlDialog postUrlDialog = new PostUrlDialog(PublishTopicActivity.this);
                    // Submit inserts a link span at the cursor through ContentSpanUtils and closes
                    // the dialog. Without a URL the dialog stays open and shows an error toast.
                    postUrlDialog.setSubmitClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ContentParserBean contentParserBean;
                            if (postUrlDialog.getUrl() != null) {
                                contentParserBean = new ContentParserBean();
                                contentParserBean.setType("link");
                                contentParserBean.setUri(postUrlDialog.getUrl());
                                contentParserBean.setDisplayType(postUrlDialog.getOpenType());
                                contentParserBean.setText(postUrlDialog.getUrlTitle());
                                ContentSpanUtils.insertContentIntoEditText(mContextEt, contentParserBean);
                                postUrlDialog.dismiss();
                            } else {
                                showToast(StringUtils.toNonNullString(getString(R.string.str_post_url_dialog_error)));
                            }
                        }
                    });
                    postUrlDialog.show();
                    closeSoftKeyword(mContextEt);
                } else if (v_id == R.id.iv_moments || v_id == R.id.iv_sina || v_id == R.id.iv_qzone) { //分享
                } else if (v_id == R.id.et_context) { //输入框
                    // A tap on the editor closes every panel so the keyboard has the space.
                    hideAllBottomView();
                } else if (v_id == R.id.sdv_added_manga) {//增加漫画
                    // Opens search in mode 2; the picked manga returns under "addedManga" in
                    // onActivityResult.
                    Intent intent = new Intent(PublishTopicActivity.this,
                            SearchActivity.class);
                    intent.putExtra("searchType", 2);
                    startActivityForResult(intent, 0);
                    AnalyticsEvents.trackPublishAddMangaButton(PublishTopicActivity.this);
                } else if (v_id == R.id.iv_del_manga) {//删除漫画
                    // Resets the manga tile to its add state; with searchMangaEntity cleared,
                    // later posts use manga id -1.
                    mAddMangaSdv.setImageResource(R.mipmap.img_add_pics);
                    mAddMangaTv.setText(getResources().getString(R.string.str_c_publish_add_relevance_manga));
                    mDelMangaIv.setVisibility(View.GONE);
                    searchMangaEntity = null;
                    AnalyticsEvents.trackPublishDelMangaButton(PublishTopicActivity.this);
                }
            }
        };
    }

    /**
     * 获取URL
     */
    private void getPublicGetURL(final int type, final ArrayList<String> uris, final String content,
                                final int mangaId) {
        // Fetches an upload address of the given type. On success the values are handed to
        // SendPostHandler as CHECK_UNLOADLOGING, which starts unLoadLoging. Failures here are
        // logged, stop the progress and show a failure toast.
        MangaApi.getUploadUrl(type, new MHRCallbackListener<HashMap<String, Object>>() {

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                AppLogger.debug(StringUtils.toNonNullString(errorMessage));
                dismissCircularProgress();
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(getString(
                        R.string.str_send_post_errorr)), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onFailure(HttpException error) {
                if (error != null) {
                    AppLogger.debug(StringUtils.toNonNullString(error.getErrorMessage()));
                }
                dismissCircularProgress();
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(getString(
                        R.string.str_send_post_errorr)), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onSuccess(HashMap<String, Object> resultMap) {
                // The upload address and post values travel in a Bundle, so the handler starts the
                // upload on the looper of the thread that created it in initView.
                if (resultMap != null) {
                    Message msg = new Message();
                    msg.what = SendPostHandler.CHECK_UNLOADLOGING;
                    Bundle data = new Bundle();
                    data.putString("uploadUrl", StringUtils
                            .toNonNullString(resultMap.get("uploadUrl").toString()));
                    data.putStringArrayList("uris", uris);
                    data.putString("content", content);
                    data.putInt("mangaId", mangaId);
                    msg.setData(data);
                    mSendPostHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * 上传图片
     */
    private void unLoadLoging(final ArrayList<String> uris,String url,final String context,
                              final int mangaId
            ) {
        // Builds the upload request to the fetched address. onAsyncPreParams turns each picture
        // path into a compressed image stream, keyed by its index in uris ("0", "1", ...).
        mUnLoadLogingRequest = MangaApi
                .createUploadRequest(url, new MHRCallbackListener<UpLoadUrlBean>() {

                    @Override
                    public Map<String, Object> onAsyncPreParams() {
                        // Starts from the parameters of the base listener and adds one stream
                        // entry per decodable picture.
                        Map<String, Object> params = super.onAsyncPreParams();
                        String uri = null;
                        for (int i = 0; i < uris.size(); i++) {
                            uri = uris.get(i);
                            // A path that fails to decode is skipped, which leaves a gap in the
                            // keys; for example, a failure at index 1 gives keys "0" and "2".
                            Bitmap avatarBitmap = BitmapFactory.decodeFile(uri);
                            if (avatarBitmap != null) {
                                // Pictures wider than 440 pixels are scaled down; narrower ones
                                // come back as the same bitmap object.
                                Bitmap sendPostZoomImage = SendPostZoomImage(avatarBitmap);
                                if (sendPostZoomImage != null) {
                                    //设置图片的大小
                                    Bitmap bitmap = ImageUtils.compressBitmap(sendPostZoomImage, 512000L, "");
                                    // When no scaling happened, sendPostZoomImage is avatarBitmap
                                    // itself. The isRecycled check in disposeBitmap turns the
                                    // later dispose of avatarBitmap into a no-op.
                                    disposeBitmap(sendPostZoomImage);
                                    if (bitmap != null) {
                                        InputStream bitmapStream = ImageUtils.
                                                bitmapToStream(bitmap, 100);
                                        disposeBitmap(bitmap);
                                        if (bitmapStream != null) {
                                            params.put(i + "", bitmapStream);
                                            try {
                                                AppLogger.debug("压缩后的图片大小--->>>" + bitmapStream.available());
                                                bitmapStream.close();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                } else {
                                    AppLogger.debug("==========图片资源不存在============");
                                }
                                disposeBitmap(avatarBitmap);
                            }
                        }
                        return params;
                    }

                    @Override
                    public void onCancelled() {
                        AppLogger.debug("==============发帖图片上传被取消==============");
                    }

                    @Override
                    public void onCustomException(String errorCode, String errorMessage) {
                        // Shows the server message, falling back to the generic send-failure text
                        // when the message is blank.
                        if (StringUtils.isBlank(errorMessage)) {
                            ToastUtils.showTypedToastText(StringUtils.toNonNullString(getString(
                                    R.string.str_send_post_errorr)), ToastUtils.ToastPersonType.FAILURE);
                        } else {
                            ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage),
                                    ToastUtils.ToastPersonType.FAILURE);
                        }
                        // Tags 0, 1 and 2 schedule another attempt, and UPLOAD_AGAIN adds 1 each
                        // time. A chain therefore makes at most four tries (tag 0 to 3) before
                        // this branch stops the spinner and resets the counter.
                        if (mTitleTv.getTag() != null) {
                            if ((Integer) mTitleTv.getTag() > 2) { //超过一定次数则不在上传
                                dismissCircularProgress();
                                mTitleTv.setTag(0);
                            } else {
                                Message msg = new Message();
                                msg.what = SendPostHandler.UPLOAD_AGAIN;
                                Bundle databd = new Bundle();
                                databd.putStringArrayList("uris", uris);
                                databd.putString("content", context);
                                databd.putInt("mangaId", mangaId);
                                msg.setData(databd);
                                mSendPostHandler.sendMessage(msg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error) {
                        if (error != null) {
                            dismissCircularProgress();
                            if (StringUtils.isBlank(error.getErrorMessage())) {
                                ToastUtils.showTypedToastText(StringUtils.toNonNullString(getString(
                                        R.string.str_send_post_errorr)), ToastUtils.ToastPersonType.FAILURE);
                            } else {
                                ToastUtils.showTypedToastText(StringUtils.toNonNullString(error
                                        .getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                            }
                        }
                        // Applies the same retry limit as onCustomException, and restarts from a
                        // fresh upload address.
                        if (mTitleTv.getTag() != null) {
                            if ((Integer) mTitleTv.getTag() > 2) { //超过一定次数则不在上传
                                mTitleTv.setTag(0);
                            } else {
                                Message msg = new Message();
                                msg.what = SendPostHandler.UPLOAD_AGAIN;
                                Bundle databd = new Bundle();
                                databd.putStringArrayList("uris", uris);
                                databd.putString("content", context);
                                databd.putInt("mangaId", mangaId);
                                msg.setData(databd);
                                mSendPostHandler.sendMessage(msg);
                            }
                        }
                    }

                    @Override
                    public void onOver() {
                        super.onOver();
                        // Hands off to SEND_POST with the manga id in arg1 and the text in obj.
                        // The handler posts only when the collected URL count matches the picture
                        // count, so a short attempt ends there.
                        Message msg = new Message();
                        msg.what = SendPostHandler.SEND_POST;
                        msg.arg1 = mangaId;
                        msg.obj = context;
                        mSendPostHandler.sendMessage(msg);
                    }

                    @Override
                    public void onSuccess(UpLoadUrlBean result) {
                        // Appends to the shared list, which is not cleared between retries of one
                        // publish; it is cleared only on the next click or after the post ends.
                        if (result != null && !StringUtils.isListEmpty(result
                                .getRelativeUrl())) {
                            for (String mRelativeUrl : result.getRelativeUrl()) {
                                PictureInfoBean pictureInfoBean = new PictureInfoBean();
                                pictureInfoBean.setUrl(StringUtils.toNonNullString(mRelativeUrl));
                                mPictureInfoBeans.add(pictureInfoBean);
                            }
                        }
                    }
                });
    }

    /**
     * 发表主题
     */
    private void postNewPost(int searchMangaId, String mClubId, String mContentText,
                             List<PictureInfoBean> mPictureInfoBeans) {
        // Sends the post with the manga id (-1 for none), circle id, text and picture URLs. Error
        // callbacks and success put tag 2 back on mRightTv, which unlocks the publish button.
        mSendPostRequest = MangaApi.newPost(searchMangaId, mClubId, mContentText, mPictureInfoBeans,
                new MHRCallbackListener<CircleSendPostInfoBean>() {

                    @Override
                    public void onCancelled() {
                        AppLogger.debug("==============发帖被取消==============");
                    }

                    @Override
                    public void onCustomException(String errorCode, String errorMessage) {
                        dismissCircularProgress();
                        ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage),
                                ToastUtils.ToastPersonType.FAILURE);
                        // Unlocks publishing so the user can try again.
                        mRightTv.setTag(2);
                    }

                    @Override
                    public void onFailure(HttpException error) {
                        if (error != null) {
                            dismissCircularProgress();
                            ToastUtils.showTypedToastText(StringUtils.toNonNullString(error
                                    .getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                        }
                        mRightTv.setTag(2);
                    }

                    @Override
                    public void onOver() {
                        dismissCircularProgress();
                        // The qualified field is needed because the parameter of the same name
                        // shadows it; the field is emptied so the next publish starts clean.
                        if (!StringUtils.isListEmpty(PublishTopicActivity.this.mPictureInfoBeans)) {
                            PublishTopicActivity.this.mPictureInfoBeans.clear();
                        }
                    }

                    @Override
                    public void onSuccess(CircleSendPostInfoBean mCircleSendPostInfoBean) {
                        if (mCircleSendPostInfoBean == null) {
                            return;
                        }
                        // The message for the success toast comes from the server response through
                        // the entity wrapper.
                        CircleSendPostInfoEntity bean = new CircleSendPostInfoEntity(mCircleSendPostInfoBean);
                        ToastUtils.showTypedToastText(StringUtils.toNonNullString(bean.getMessage()),
                                ToastUtils.ToastPersonType.SUCCEED);
                        mRightTv.setTag(2);

                        dismissCircularProgress();
                        // Closes the composer and then opens the circle contents screen.
                        finish();
                        Intent intentInfo = new Intent(PublishTopicActivity.this,
                                CircleContentsActivity.class);
                        startActivity(intentInfo);
                    }
                });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reads the club id before setIntent, so getIntent still returns the previous intent at
        // this point.
        if (StringUtils.isBlank(mClubId)) {
            mClubId = getIntent().getStringExtra("circleSendpost");
        }
        super.onNewIntent(intent);
        setIntent(intent);
        // Reloads pictures from the "files" extra of the new intent.
        initAddPicsView();
    }

    private void initAddPicsView() {
        // Loads picture paths from the intent's "files" extra into the grid. Each path fills the
        // last entry, and a new CAddPicsBean is appended after it while fewer than nine entries
        // exist. Example: with 2 entries a file fills index 1 and a third is appended; at 9
        // entries nothing is appended, so the list stops at nine.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ArrayList<String> arrayList = new ArrayList<>();
            if (bundle.getStringArrayList("files") != null) {
                hideAllBottomView();
                mPicFl.setSelected(true);
                mAddPicsView.setVisibility(View.VISIBLE);
                for (String uri : bundle.getStringArrayList("files")) {
                    // Nothing is filled when the descriptor's list is empty.
                    if (!StringUtils.isListEmpty(mAddPicsView.getDescriptor().getPics())) {
                        int add = mAddPicsView.getDescriptor().getPics().size();
                        if (add <= 9) {
                            mAddPicsView.getDescriptor().getPics().get(add - 1).
                                    setBitmapPath(uri);
                            mAddPicsView.getDescriptor().getPics().get(add - 1).
                                    setBitmapUri(Uri.parse(uri));
                            mAddPicsView.getDescriptor().getPics().get(add - 1).
                                    setIsAddPic(false);
                            if (add < 9) {
                                if (!mAddPicsView.getDescriptor().getPics().get(add - 1).isAddPic()) {
                                    mAddPicsView.getDescriptor().addPic(new CAddPicsBean());
                                }
                            }
                        }
                    }
                }
                // Redraws the grid once, after every path has been applied.
                mAddPicsView.refresh();
            } else {
                //默认打开系统的输入法
                InputMethodManager imm = (InputMethodManager) getSystemService(Context
                        .INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }

    /**
     * Replaces every occurrence of each mention key with its mapped value, then does the same for
     * link keys, and posts the result. Example: if key K appears twice, both occurrences become
     * at_herf.get(K). Any matching substring is replaced, not only the inserted span.
     */
    private void parserNewPost(String parserContent, int searchMangaId, HashMap<String, String> at_herf,
                               HashMap<String, String> url_herf) {
        Object[] at_objects = at_herf.keySet().toArray();
        if (at_objects != null) {// @
            for (Object object : at_objects) {
                parserContent = parserContent.replace(object.toString(),
                        at_herf.get(object));
            }
        }
        Object[] url_objects = url_herf.keySet().toArray();
        if (url_objects != null) {// url
            for (Object object : url_objects) {
                parserContent = parserContent.replace(object.toString(),
                        url_herf.get(object));
            }
        }
        postNewPost(searchMangaId, StringUtils.toNonNullString(mClubId),
                parserContent, mPictureInfoBeans);
    }


    /**
     * The picker is started without a result request, so nothing returns through onActivityResult.
     * Pictures reach this screen through the "files" extra of a later intent, read in onNewIntent.
     */
    public void selectManyPic() {
        Intent myIntent = new Intent(PublishTopicActivity.this,
                ImageFileListActivity.class);
        startActivity(myIntent);
    }

    /**
     * 压缩图片
     */
    public Bitmap SendPostZoomImage(Bitmap bitmap) {
        // Scales a bitmap to 440 pixels wide when it is wider; otherwise returns the input object
        // unchanged.
        if (bitmap == null) {
            return null;
        }
        if (matrix != null) {
            // Reset is needed because postScale compounds onto the matrix's existing transform.
            matrix.reset();
        } else {
            matrix = new Matrix();
        }
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        if (w > 440.0F) {
            // Width factor is 440 / w. For height, the scaled height is first truncated to whole
            // pixels and then divided by h. Example: 1000 by 333 gives x 0.44 and y 146 / 333.
            matrix.postScale((int) 440.0F / w,
                    (int) (h * 440.0F / w) / h);
            int a = (int) w;
            int b = (int) h;
            // Copies the whole source through the matrix with filtering; the source bitmap is left
            // to the caller to dispose.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, a, b, matrix, true);
        }
        return bitmap;
    }

    /**
     * bitmap回收
     */
    public void disposeBitmap(Bitmap bitmap) {
        // Accepts null and bitmaps that are already recycled, so the same bitmap can be passed
        // twice without error.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * sort map by key
     */
    public Map<String, Object> sortMapByKey(Map<String, Object> map) {
        // Returns null for a null or empty map. Otherwise returns a TreeMap copy ordered by the
        // string form of the keys, so "0", "1", "10", "2" sort in that order, not by number.
        if (map == null || map.isEmpty()) {
            return null;
        }
        Map<String, Object> sortMap = new TreeMap<String, Object>(new Comparator<Object>() {

            @Override
            public int compare(Object o1, Object o2) {

                return o1.toString().compareTo(o2.toString());
            }
        });
        sortMap.putAll(map);
        return sortMap;
    }

    /**
     * 初始化表情
     */
    private void initFacial() {
        // When the emoticon panel is shown, a tap hides it and brings the keyboard back. Otherwise
        // the tap hides the keyboard and other panels and shows the emoticon panel.
        if (mFacialFv.getVisibility() == View.VISIBLE) {
            mExpressionTv.setSelected(false);
            mFacialFv.setVisibility(View.GONE);

            openSoftKeyword(mContextEt);
        } else {
            closeSoftKeyword(mContextEt);

            hideAllBottomView();
            mExpressionTv.setSelected(true);
            mFacialFv.setVisibility(View.VISIBLE);
        }
    }

    private void hideAllBottomView() {
        // Clears the selected state of all three panel buttons and hides all three panels; callers
        // then open the one they need.
        mExpressionTv.setSelected(false);
        mMangaTv.setSelected(false);
        mPicFl.setSelected(false);

        mAddPicsView.setVisibility(View.GONE);
        mAddManga.setVisibility(View.GONE);
        mFacialFv.setVisibility(View.GONE);
    }

    /**
     * 是否继续输入内容
     */
    private void whetherContinueInput() {
        // Asks before leaving only when the editor holds non-blank text; blank text finishes at
        // once.
        if (!StringUtils.isBlank(StringUtils.toNonNullString(mContextEt.getText().toString()))) {
            final SimpleDialog dialog = new SimpleDialog(this);
            dialog.setContentText(getString(R.string.str_post_not_complete));
            // Left button only closes the dialog, keeping the draft.
            dialog.setLeftButtonText(getString(R.string.str_post_no), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setRightButtonText(getString(R.string.str_post_yes_exit), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.show();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled here, and it is consumed; repeats from a held key
        // fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            whetherContinueInput();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent intent) {
        // Results are told apart by result code, because both pickers are launched with request
        // code 0.
        if (resultCode == MembersActivity.requestCode) {
            ContentParserBean contentParserBean = new ContentParserBean();
            contentParserBean.setType("mention");
            // Member id defaults to 0 when no intent comes back.
            int id = 0;
            if (intent != null) {
                id = intent.getIntExtra("memberId", 0);
            }
            contentParserBean.setIgnoreAtSymbol(0);
            contentParserBean.setUserId(id);
            contentParserBean.setUserName(StringUtils.toNonNullString(
                    intent.getStringExtra("memberName")));
            ContentSpanUtils.insertContentIntoEditText(mContextEt, contentParserBean);
        } else if (resultCode == SearchActivity.requestCode) {//添加漫画
            // A result without extras would make bundle null here; the manga is read from the
            // "addedManga" serializable extra.
            Bundle bundle = intent.getExtras();
            searchMangaEntity = (SearchMangaEntity) bundle.getSerializable(
                    "addedManga");
            if (searchMangaEntity != null) {
                // Shows the cover when a URL exists, otherwise a default image, and reveals the
                // delete button.
                if (!StringUtils.isBlank(searchMangaEntity.getMangaConverimageUrl())) {
                    mAddMangaSdv.setImageURI(Uri.parse(StringUtils.toNonNullString(searchMangaEntity
                            .getMangaConverimageUrl())));
                } else {
                    mAddMangaSdv.setImageResource(R.drawable.icon_loading_default);
                }
                mAddMangaTv.setText(StringUtils.toNonNullString(searchMangaEntity
                        .getMangaName()));
                mDelMangaIv.setVisibility(View.VISIBLE);
                AppLogger.debug(searchMangaEntity.toString());
            } else {
                AppLogger.debug("searchMangaEntity is null");
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_c_publish_topic;
    }

    @Override
    protected void initView() {
        mTitleTv = (TextView) this.findViewById(R.id.tv_title);
        mRightTv = (TextView) this.findViewById(R.id.tv_right);
        // Seeds the publish guard: any non-null tag lets the next tap through.
        mRightTv.setTag(1);//若能点击发表，不重复点击
        mLeftIv = (ImageView) this.findViewById(R.id.iv_left);
        mRightTv.setVisibility(View.VISIBLE);
        mLeftIv.setVisibility(View.VISIBLE);
        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.setText(this.getString(R.string.str_c_publish_title));
        mLeftIv.setImageResource(R.drawable.icon_goback);
        mRightTv.setText(this.getString(R.string.str_c_publish));

        mContextEt = (EditText) findViewById(R.id.et_context);
        mBottomRl = (LinearLayout) findViewById(R.id.rl_bottom);
        mExpressionTv = (TextView) findViewById(R.id.tv_expression);
        mPicTv = (TextView) findViewById(R.id.tv_pic);
        mPicFl = (FrameLayout) findViewById(R.id.fl_pic);
        mPicCountTv = (TextView) findViewById(R.id.tv_pic_count);
        mMangaTv = (TextView) findViewById(R.id.tv_manga);
        mAtTv = (TextView) findViewById(R.id.tv_at);
        mUrlTv = (TextView) findViewById(R.id.tv_url);
        mMomentsIv = (ImageView) findViewById(R.id.iv_moments);
        mSinaIv = (ImageView) findViewById(R.id.iv_sina);
        mQzoneIv = (ImageView) findViewById(R.id.iv_qzone);
        mAddPicsView = (AddPicsView) findViewById(R.id.view_addpic);
        AddPicsDescriptor descriptor = new AddPicsDescriptor();
        // The descriptor updates mPicCountTv as pictures change.
        descriptor.setCountText(mPicCountTv);
        mAddPicsView.setDescriptor(descriptor);
        mAddPicsView.refresh();

        mAddManga = findViewById(R.id.view_add_manga);
        mAddMangaSdv = (SimpleDraweeView) findViewById(R.id.sdv_added_manga);
        mAddMangaTv = (TextView) findViewById(R.id.tv_added_manga);
        mDelMangaIv = (ImageView) findViewById(R.id.iv_del_manga);

        mAddMangaSdv.setImageResource(R.mipmap.img_add_pics);
        mFacialFv = (FacialView) findViewById(R.id.fv_facial);
        // Fills the emoticon descriptor before populate builds the panel from it.
        FacialDataHelper.populateFacialList(mFacialFv.getDescriptor());
        mFacialFv.populate();

        // Must exist before any publish click, because every step of the upload chain is posted
        // through it.
        mSendPostHandler = new SendPostHandler(this);
        initAddPicsView();
    }

    @Override
    protected void initListener() {
        mRightTv.setOnClickListener(btnOnClickListener());
        mLeftIv.setOnClickListener(btnOnClickListener());
        mExpressionTv.setOnClickListener(btnOnClickListener());
        mPicFl.setOnClickListener(btnOnClickListener());
        mMangaTv.setOnClickListener(btnOnClickListener());
        mAtTv.setOnClickListener(btnOnClickListener());
        mUrlTv.setOnClickListener(btnOnClickListener());
        mMomentsIv.setOnClickListener(btnOnClickListener());
        mSinaIv.setOnClickListener(btnOnClickListener());
        mQzoneIv.setOnClickListener(btnOnClickListener());
        mContextEt.setOnClickListener(btnOnClickListener());
        mAddMangaSdv.setOnClickListener(btnOnClickListener());
        mDelMangaIv.setOnClickListener(btnOnClickListener());

        // Only a tap on the add placeholder opens the picture picker; taps on chosen pictures do
        // nothing here.
        mAddPicsView.setHlvOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                if ((CAddPicsBean) (arg0.getAdapter().getItem(arg2)) != null) {
                    if (((CAddPicsBean) (arg0.getAdapter().getItem(arg2))).isAddPic()) {
                        selectManyPic();
                    }
                }
            }
        });
        // Link insertion is offered only to authority type 1. INVISIBLE hides the button but keeps
        // its place in the layout.
        if (UserSession.getAuthorityType() == 1) {
            mUrlTv.setVisibility(View.VISIBLE);
        } else {
            mUrlTv.setVisibility(View.INVISIBLE);
        }
        mFacialFv.getDescriptor().setClickListener(new FacialView.FacialClickListener() {
            @Override
            public void onFacialSelected(FacialBean facialTree) {

                // Inserts the chosen emoticon at the cursor, or at the start of a selection.
                Editable editable = mContextEt.getText();
                // 光标所在位置插入文字
                int offset = mContextEt.getSelectionStart();

                if (facialTree.isPic()) {
                    // Picture emoticons are stored as "[name]" in the text, with an image span
                    // drawn over the whole key. The posted text carries the key while the editor
                    // shows the image.
                    String imageKey = "[" + facialTree.getName() + "]";
                    SpannableStringBuilder sb = new SpannableStringBuilder(imageKey);
                    // 压缩表情图片
                    int cropWidth = 50;
                    int cropHeight = 50;
                    Drawable drawable = getResources().getDrawable(facialTree.getId());
                    drawable.setBounds(0, 0, cropWidth,
                            cropHeight);
                    ImageSpan span = new ImageSpan(drawable);
                    sb.setSpan(span, 0, imageKey.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    editable.insert(offset, sb);
                } else {
                    editable.insert(offset, facialTree.getName());
                }
            }
        });
    }

    /**
     * Static handler that holds the activity only through a weak reference, so queued messages do
     * not keep a closed screen alive. CHECK_UNLOADLOGING starts the upload, UPLOAD_AGAIN retries
     * from a fresh address, and SEND_POST posts once every picture URL has arrived.
     */
    private static class SendPostHandler extends Handler {
        WeakReference<PublishTopicActivity> activityRef;
        /**
         * Refreshed from activityRef at the start of each message before use.
         */
        PublishTopicActivity activity;
        public static final int SEND_POST = 0x000;
        public static final int CHECK_UNLOADLOGING = 0x001;
        public static final int UPLOAD_AGAIN = 0x002;

        SendPostHandler(PublishTopicActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the activity is gone, the message is dropped after a "Time Out" toast.
            if (activityRef.get() == null) {
                ToastUtils.showTypedToastText("Time Out", ToastUtils.ToastPersonType.NONE);
                return;
            }
            activity = activityRef.get();
            String context = null;
            int mangaId = -1;

            switch (msg.what) {
                case SEND_POST:
                    // Nine uploaded URLs mean the grid had no add placeholder. mImageSize is
                    // bumped to 10 so the check below sees 9 == 10 - 1.
                    if (activity.mPictureInfoBeans.size() == 9) {
                        activity.mImageSize = 10;
                    }
                    // Posts only when the URL count equals mImageSize - 1. Example: three pictures
                    // plus the placeholder give mImageSize 4, so the post waits for three URLs.
                    if (activity.mPictureInfoBeans.size() == activity.
                            mImageSize - 1) {
                        context = (String) msg.obj;
                        mangaId = msg.arg1;
                        // Link and mention keys in the text are replaced by their markup before
                        // posting.
                        if (activity.mContextEt.getTag(R.id.tag_detail_url) != null) {//url
                            HashMap<String, String> url_herf = (HashMap<String, String>) activity.
                                    mContextEt.getTag(R.id.tag_detail_url);
                            for (Object object : url_herf.keySet().toArray()) {
                                context = context.replace(object.toString(), url_herf.get(object));
                            }
                        }
                        // Link keys are replaced before mention keys here, the reverse of the
                        // order in parserNewPost.
                        if (activity.mContextEt.getTag(R.id.tag_detail_at) != null) {//@
                            HashMap<String, String> at_herf = (HashMap<String, String>) activity.
                                    mContextEt
                                            .getTag(R.id.tag_detail_at);
                            Object[] objects = at_herf.keySet().toArray();
                            if (objects != null) {
                                for (Object object : objects) {
                                    context = context.replace(object.toString(),
                                            at_herf.get(object));
                                }
                                activity.postNewPost(mangaId, StringUtils.toNonNullString(activity.mClubId),
                                        context, activity.mPictureInfoBeans);
                            } else {
                                activity.postNewPost(mangaId, StringUtils.toNonNullString(activity.mClubId),
                                        context, activity.mPictureInfoBeans);
                            }
                        } else {
                            activity.postNewPost(mangaId, StringUtils.toNonNullString(activity.mClubId),
                                    context, activity.mPictureInfoBeans);
                        }
                    }
                    break;
                case CHECK_UNLOADLOGING:
                    // Unpacks the Bundle built in getPublicGetURL and starts the upload; every
                    // sender of this message puts mangaId in, so the unboxing has a value.
                    ArrayList<String> uris = msg.getData().getStringArrayList("uris");
                    String uploadUrl = StringUtils.toNonNullString(msg
                            .getData().get("uploadUrl"));
                    String content = StringUtils.toNonNullString(msg
                            .getData().get("content"));
                    int searchMangaId = (Integer) msg.getData().get("mangaId");
                    activity.unLoadLoging(uris, uploadUrl, content, searchMangaId);
                    break;
                case UPLOAD_AGAIN:

                    // Adds one to the retry counter that the upload failure callbacks compare
                    // against 2.
                    if (activity.mTitleTv.getTag() != null) {
                        int type = (Integer) activity.mTitleTv.getTag();
                        activity.mTitleTv.setTag(type + 1);
                    }
                    ArrayList<String> urisAgain = msg.getData().getStringArrayList("uris");
                    String contexts = StringUtils.toNonNullString(msg
                            .getData().get("content"));
                    int searchManga = (Integer) msg.getData().get("mangaId");
                    // Retries from the address fetch with type 1, reusing the same uris, text and
                    // manga id.
                    activity.getPublicGetURL(1, urisAgain, contexts, searchManga);
                    break;
            }
        }
    }
}
