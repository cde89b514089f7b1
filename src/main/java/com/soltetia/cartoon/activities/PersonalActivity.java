/*
 * Shows and edits the signed-in user's profile as a list of rows, built from server user info with
 * the local session as a fallback. initView creates the adapter and starts getUserInfo, and that
 * result rebuilds the rows through initData. Row taps are dispatched by row type to editors,
 * dialogs or other screens, and the results come back through onActivityResult. The avatar flow
 * goes from gallery or camera to the system crop activity, then to upload, then to a profile
 * update. The crop output Uri in uritempFile is shared between goCrop and onActivityResult, and
 * merging an anonymous visitor's local data is a separate path.
 */
package com.soltetia.cartoon.activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.SelfAdapter;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetUserInfoBean;
import com.soltetia.cartoon.bean.MHRUserBean;
import com.soltetia.cartoon.bean.MergeBean;
import com.soltetia.cartoon.bean.ModifyUserInfoBean;
import com.soltetia.cartoon.bean.UploadHeadBean;
import com.soltetia.cartoon.common.dialog.LoadingDialog2;
import com.soltetia.cartoon.common.dialog.SelectPhotoDialog;
import com.soltetia.cartoon.common.dialog.SexDialog;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.ImageUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.BirthdayPickerDialog;
import com.soltetia.cartoon.entity.GetUserInfoEntity;
import com.soltetia.cartoon.entity.SelfListEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.ChapterCacheStore;
import com.soltetia.cartoon.module.save.CollectManager2;
import com.soltetia.cartoon.module.save.ReadHistoryStore;
import com.soltetia.cartoon.module.save.UserSession;
import com.brinotor.http.exception.HttpException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description 个人资料
 */
public class PersonalActivity extends BaseActivity {

    /**
     * Request codes for the gallery and camera results, matched in onActivityResult. They stay
     * distinct from the crop codes 200 and 201 so that all four results can be told apart.
     * ModifyPropertyActivity is launched with request code 0 and is recognised by its result code
     * instead.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 100;
    /**
     * Launched from onTakePhoto and from the PERMISSION_CAMERA grant. The returned intent carries
     * either a Uri or a bitmap under the "data" extra.
     */
    public static final int REQUEST_CODE_CAPTURE_CAMEIA = 101;
    //从相册选择
    private static final int CROP_FROM_PICK = 200;
    //拍照选择
    private static final int CROP_FROM_CAMERA = 201;

    //判断权限是不是同意了
    private static final int PERMISSION_PIC = 1;
    /**
     * Routes onRequestPermissionsResult back into the avatar flow. PERMISSION_PIC resumes the
     * gallery pick, and PERMISSION_PHOTO follows a camera bitmap that arrived before the storage
     * grant.
     */
    private static final int PERMISSION_PHOTO = 2;
    /**
     * Requested together with WRITE_EXTERNAL_STORAGE before the camera opens, and the grant
     * handler launches the camera itself.
     */
    private static final int PERMISSION_CAMERA = 3;

    /**
     * 头像下标
     */
    private static final int TYPE_HEAD = 0;
    /**
     * 昵称下标
     */
    private static final int TYPE_NICKNAME = 1;
    /**
     * 性别下标
     */
    private static final int TYPE_SEX = 2;

    /**
     * 绑定账号
     */
    private static final int TYPE_BINDACCOUNT = 5;

    /**
     * 生日
     */
    private static final int TYPE_BIRTHDAY = 3;

    /**
     * 职业
     */
    private static final int TYPE_JOB = 4;

    /**
     * 个性签名
     */
    private static final int TYPE_SIGN = 7;
    /**
     * 帐号
     */
    private static final int TYPE_USERNAME = 6;

    /**
     * 密码
     */
    private static final int TYPE_UPDATE_PWD = 9;
    /**
     * 手机号
     */
    private static final int TYPE_BIND_PHONE = 8;

    /**
     * 合并用户信息
     */
    private static final int TYPE_MERGE = 10;

    /**
     * 列表
     */
    private ListView mPersonalLv;
    private ImageView mLeftIv;
    /**
     * Holds the rows built by initData, and every handler reads them by position or by type.
     * Position-based code depends on the insertion order in initData; the avatar is always index 0
     * there.
     */
    private SelfAdapter mAdapter;
    /**
     * Title bar text, made visible and filled in initView.
     */
    private TextView mTitleTv;
    /**
     * 从相册选择/拍照 dialog
     */
    private SelectPhotoDialog mSelectPicDialog;
    /**
     * Last user info from the server, wrapped from GetUserInfoBean in getUserInfo's onSuccess and
     * passed to initData to fill the rows.
     */
    private GetUserInfoEntity mUserInfoEntity;
    /**
     * Created lazily on the first sex-row tap and reused afterwards.
     */
    private SexDialog mSexDialog;

    /**
     * Created in initView. The update and upload callbacks dismiss it only when it is showing.
     */
    private LoadingDialog2 loadingDialog;

    /**
     * Output location for the crop activity. goCrop sets it just before launching the crop, and
     * the crop branch of onActivityResult reads it back. A second goCrop before the result arrives
     * would replace the reference.
     */
    Uri uritempFile;

    /**
     * Both dialogs are built once and reused. Their text and button listeners are set again on
     * every show.
     */
    private SimpleDialog userMergeDialog;
    private SimpleDialog userMergInfoeDialog;

    /**
     * 监听事件
     */
    private View.OnClickListener btnOnClickListener() {
        // Handles only the back arrow: it finishes the activity and then records the analytics
        // event. Clicks from any other view id are ignored.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.iv_left:
                        finish();
                        AnalyticsEvents.trackPersonalBackButton(PersonalActivity.this);
                        break;
                    default:
                        break;
                }

            }
        };
    }

    /**
     * 裁切相片
     */
    private void goCrop(int choseHeadImageFrom, Uri uri) {
        // Asks the system crop activity for a square 1:1 image scaled to 250 by 250 and written as
        // JPEG to uritempFile. Face detection is switched off.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale", true);
        intent.putExtra("noFaceDetection", true);
        // Uses a millisecond timestamp as the file name, so each crop writes a fresh file in
        // external storage instead of overwriting an earlier one.
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        intent.putExtra("output", uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // The request code mirrors the caller's source, but onActivityResult handles both crop
        // codes the same way. When no crop activity exists, the user gets a toast and the avatar
        // flow stops here.
        try {
            if (choseHeadImageFrom == CROP_FROM_PICK) {
                startActivityForResult(intent, CROP_FROM_PICK);
            } else {
                startActivityForResult(intent, CROP_FROM_CAMERA);
            }
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShortToast(StringUtils.toNonNullString(getString(R.string.str_crop_error)));
        }
    }

    /**
     * 初始化数据
     */
    private ArrayList<SelfListEntity> arr;

    /**
     * Returns null when the session has no user. Otherwise it builds the rows in a fixed order and
     * fills each value from userInfoEntity. A non-blank server value wins over the session; blank
     * falls back to the session for the avatar and nickname, and to empty text for the signature.
     * With a null entity, for example after a failed request, rows keep their labels and types but
     * show no right-hand values.
     */
    private ArrayList<SelfListEntity> initData(GetUserInfoEntity userInfoEntity) {
        MHRUserBean user = UserSession.getUser();
        if (user == null) {
            return null;
        }
        // Session fallbacks are converted to non-null strings so the rows never receive null text
        // from the session.
        String userHeadimageUrl = StringUtils.toNonNullString(user.getUserHeadimageUrl());
        String nickname = StringUtils.toNonNullString(user.getNickName());

        // Replaces the field with a new list on each call, so an earlier list handed to the
        // adapter is not modified here.
        arr = new ArrayList<SelfListEntity>();
        //头像
        SelfListEntity listEntity1 = new SelfListEntity();
        // Line types cycle 0, 1, 2 through each group of three rows, while the merge and username
        // rows use 3 and 4. How each value is drawn is up to SelfAdapter.
        listEntity1.setLineType(0);
        listEntity1.setContentId(R.string.str_personal_avatar);
        listEntity1.setIsShowHead(true);
        // The avatar row gets its type only inside this null check, alongside its URL.
        if (userInfoEntity != null) {
            if (!StringUtils.isBlank(userInfoEntity.getHeadimageUrl())) {
                listEntity1.setHeadUrl(userInfoEntity.getHeadimageUrl());
            } else {
                listEntity1.setHeadUrl(userHeadimageUrl);
            }
            listEntity1.setType(TYPE_HEAD);
        }
        //昵称
        SelfListEntity listEntity2 = new SelfListEntity();
        listEntity2.setLineType(1);
        listEntity2.setContentId(R.string.str_personal_nickname);
        if (userInfoEntity != null) {
            if (!StringUtils.isBlank(userInfoEntity.getNickname())) {
                listEntity2.setContentRight(userInfoEntity.getNickname());
            } else {
                listEntity2.setContentRight(nickname);
            }
        }
        listEntity2.setType(TYPE_NICKNAME);
        //个性签名
        SelfListEntity listEntity3 = new SelfListEntity();
        listEntity3.setLineType(2);
        listEntity3.setContentId(R.string.str_personal_sign);
        if (userInfoEntity != null) {
            if (!StringUtils.isBlank(userInfoEntity.getSelfSign())) {
                listEntity3.setContentRight(userInfoEntity.getSelfSign());
            } else {
                listEntity3.setContentRight("");
            }
        }
        listEntity3.setType(TYPE_SIGN);
        //性别
        SelfListEntity listEntity4 = new SelfListEntity();
        listEntity4.setLineType(0);
        listEntity4.setContentId(R.string.str_personal_sex);
        if (userInfoEntity != null) {
            // The sex code is compared case-insensitively: "f" maps to str_women and "m" to
            // str_man. Any other value, including empty, leaves the row without right-hand text.
            if (StringUtils.toNonNullString(userInfoEntity.getSex()).equalsIgnoreCase("f")) {
                listEntity4.setContentRight(getResources().getString(R.string.str_women));
            } else if (StringUtils.toNonNullString(userInfoEntity.getSex()).equalsIgnoreCase("m")) {
                listEntity4.setContentRight(getResources().getString(R.string.str_man));
            }
        }
        listEntity4.setType(TYPE_SEX);
        //生日
        SelfListEntity listEntity5 = new SelfListEntity();
        listEntity5.setLineType(1);
        listEntity5.setContentId(R.string.str_personal_birthday);
        if (userInfoEntity != null) {
            // Birthday text is kept as the server sends it. The birthday tap handler later splits
            // it on "-" into year, month and day.
            listEntity5.setContentRight(StringUtils.toNonNullString(userInfoEntity.getBirthday()));
        }
        listEntity5.setType(TYPE_BIRTHDAY);
        //职业
        SelfListEntity listEntity6 = new SelfListEntity();
        listEntity6.setLineType(2);
        listEntity6.setContentId(R.string.str_personal_profession);
        if (userInfoEntity != null) {
            listEntity6.setContentRight(StringUtils.toNonNullString(userInfoEntity.getJob()));
        }
        listEntity6.setType(TYPE_JOB);
        //密码
        SelfListEntity listEntity19 = new SelfListEntity();
        listEntity19.setLineType(0);
        listEntity19.setContentId(R.string.str_personal_update_pwd);
        listEntity19.setType(TYPE_UPDATE_PWD);
        //绑定手机号
        SelfListEntity listEntity8 = new SelfListEntity();
        listEntity8.setLineType(1);
        listEntity8.setContentId(R.string.str_personal_binding_phone);
        if (userInfoEntity != null) {
            // The phone number is masked before it is shown. onResume masks it again from the
            // session after the binding screens return.
            listEntity8.setContentRight(StringUtils.maskPhoneNumber(StringUtils.toNonNullString(userInfoEntity.getTelephone())));
        }
        listEntity8.setType(TYPE_BIND_PHONE);
        //绑定第三方帐号
        SelfListEntity listEntity21 = new SelfListEntity();
        listEntity21.setLineType(2);
        listEntity21.setContentId(R.string.str_personal_three_binding);
        listEntity21.setType(TYPE_BINDACCOUNT);
        //帐号
        SelfListEntity listEntity9 = new SelfListEntity();
        listEntity9.setLineType(4);
        listEntity9.setContentId(R.string.str_personal_username);
        if (userInfoEntity != null) {
            // String concatenation converts the username to text for the row.
            listEntity9.setContentRight(userInfoEntity.getUsername() + "");
        }
        listEntity9.setType(TYPE_USERNAME);

        //合并用户信息
        SelfListEntity listEntity20 = new SelfListEntity();
        listEntity20.setLineType(3);
        listEntity20.setContentId(R.string.str_personal_merge);
        listEntity20.setType(TYPE_MERGE);

        // The insertion order fixes the positions: avatar 0, nickname 1, signature 2, sex 3,
        // birthday 4, job 5, password 6, phone 7 and third-party binding 8. The avatar update
        // relies on index 0 for the head row.
        arr.add(listEntity1);
        arr.add(listEntity2);
        arr.add(listEntity3);
        arr.add(listEntity4);
        arr.add(listEntity5);
        arr.add(listEntity6);
        arr.add(listEntity19);
        arr.add(listEntity8);
        arr.add(listEntity21);

        // The merge row is appended as position 9 only when the server sets displayMerge to 1 and
        // the anonymous user id has local collects or synced read history. Otherwise the list has
        // nine rows.
        if(userInfoEntity != null&&userInfoEntity.getDisplayMerge()==1) {
            boolean hasCollect = CollectManager2.hasCollects(UserSession.getAnonyUserId());
            boolean readhistorySynced = ReadHistoryStore.isReadhistorySynced(UserSession.getAnonyUserId());
            if (hasCollect || readhistorySynced) {
                arr.add(listEntity20);
            }
        }

        return arr;
    }

    /**
     * 从相册选择图片
     */
    private void photoFromPickImg() {
        // 直接从相册获取
        try {
            // Opens any app that can pick an image. Its result arrives under
            // REQUEST_CODE_PICK_IMAGE and goes on to cropping. Failures to start are only logged.
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
        } catch (Exception e) {
            AppLogger.error(e.getMessage());
        }
    }

    /**
     * 把拍照得到的图片存入相册,再裁切
     */
    private void photoUri(Bitmap bitmap) {
        // insertImage stores the camera bitmap in MediaStore and returns its content Uri as a
        // string, or null when the insert fails. A parsed Uri goes to cropping with the gallery
        // crop code, and null shows an error toast.
        String imageUrl = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
        Uri uri = imageUrl != null ? Uri.parse(imageUrl) : null;
        if (uri != null) {
            goCrop(CROP_FROM_PICK, uri);
        } else {
            ToastUtils.showTypedToastRes(R.string.str_get_photo_error, ToastUtils.ToastPersonType.NONE);
        }
    }

    //=====================================================接口============================================================
    /**
     * 更新用户信息
     */
    private void postModifyUserInfo(final String headimageUrl, String nickname, String sex, String job, final String birthday, final int position) {
        // Sends the profile update with the two trailing fields null. On success it changes only
        // the fields the caller passed. The avatar path passes only a head URL with position 0,
        // and the birthday picker passes only a birthday with the tapped row position.
        MangaApi.modifyUserInfo(headimageUrl, nickname, sex, job, birthday, null, null, new MHRCallbackListener<ModifyUserInfoBean>() {

            @Override
            public void onCustomException(String statusCode, String throwable) {
                // The failure text is the server message when it is non-blank, and otherwise the
                // generic str_self_update string. onFailure below uses the same rule for the
                // exception message.
                if (StringUtils.isBlank(throwable)) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(getString(R.string.str_self_update)), ToastUtils.ToastPersonType.FAILURE);
                } else {
                    ToastUtils.showTypedToastText(throwable ,ToastUtils.ToastPersonType.FAILURE);
                }

            }

            @Override
            public void onFailure(HttpException result) {
                if (result != null) {
                    if (StringUtils.isBlank(result.getErrorMessage())) {
                        ToastUtils.showTypedToastText(StringUtils.toNonNullString(getString(R.string.str_self_update)), ToastUtils.ToastPersonType.FAILURE);
                    } else {
                        ToastUtils.showTypedToastText(result.getErrorMessage(), ToastUtils.ToastPersonType.FAILURE);
                    }
                }
            }

            @Override
            public void onSuccess(ModifyUserInfoBean bean) {
                if (null == bean) {
                    return;
                }
                // Local state changes only when the adapter has rows and the server returned a
                // non-null bean. The head URL is saved to UserSession first, so other screens
                // reading the session see the new avatar, and then the row at position is updated.
                if (mAdapter != null && mAdapter.getItems2().size() > 0) {
                    if (!StringUtils.isBlank(headimageUrl)) {
                        //先更新本地
                        MHRUserBean userBean = UserSession.getUser();
                        if (userBean != null) {
                            userBean.setUserHeadimageUrl(headimageUrl);
                            UserSession.setUser(userBean);
                        }
                        mAdapter.getItem(position).setHeadUrl(headimageUrl);
                        mAdapter.notifyDataSetChanged();
                    }

                    // A birthday is shown only after the server accepts it. The picker does not
                    // change the row, so a failed request leaves the old date displayed.
                    if (!StringUtils.isBlank(birthday)) {
                        SelfListEntity listEntity = mAdapter.getItems2().get(position);
                        listEntity.setContentRight(birthday);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onOver() {
                // Closes both progress indicators: the loading dialog and the circular progress
                // opened by the crop branch of onActivityResult before the upload.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                dismissCircularProgress();
            }
        });
    }

    /**
     * 执行保存图片的上传操作
     *
     * @param bitmap 经过裁剪的头像文件
     */
    private void postSaveHeadImage(final Uri uri, final Bitmap bitmap) {

        // Uploads the cropped avatar. A non-blank returned URL is chained into postModifyUserInfo
        // with position 0, so the upload and the profile update run as two requests in a row.
        // Upload errors dismiss the progress and show str_self_head_update.
        MangaApi.saveHeadImage(new MHRCallbackListener<UploadHeadBean>() {

            @Override
            public Map<String, Object> onAsyncPreParams() {
                // Extends the listener's base parameters with the bitmap encoded by ImageUtils at
                // quality 100, under the key "h". With a null bitmap or a null stream the base
                // parameters go out unchanged.
                Map<String, Object> params = super.onAsyncPreParams();
                if (bitmap != null) {
                    InputStream is = ImageUtils.bitmapToInputStream(bitmap, 100);
                    if (is != null) {
                        params.put("h", is);
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return params;
            }

            @Override
            public void onCustomException(String statusCode, String throwable) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(getString(R.string.str_self_head_update)), ToastUtils.ToastPersonType.FAILURE);
                dismissCircularProgress();
            }

            @Override
            public void onFailure(HttpException result) {
                if (result != null) {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(getString(R.string.str_self_head_update)), ToastUtils.ToastPersonType.FAILURE);
                    dismissCircularProgress();
                }
            }

            @Override
            public void onSuccess(UploadHeadBean bean) {
                if (bean == null) {
                    return;
                }
                if (!StringUtils.isBlank(bean.getHeadimageUrl())) {
                    // Only the head URL is non-null here, so postModifyUserInfo touches only the
                    // avatar row at index 0 and the session user.
                    postModifyUserInfo(bean.getHeadimageUrl(), null, null, null, null, 0);
                }
            }

        });

    }

    /**
     * 修改用户头像:随机头像
     */
    private void randModifyUserHead(String headimageUrl) {
        // Requests a server-chosen avatar, sending the current session URL, which may be empty.
        // The progress indicator opened here is dismissed in each of the three callbacks below.
        showCircularProgress();

        MangaApi.randomizeUserHead(headimageUrl, new MHRCallbackListener<HashMap<String, Object>>() {

            @Override
            public void onCustomException(String statusCode, String throwable) {
                dismissCircularProgress();
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(throwable), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onFailure(HttpException result) {
                dismissCircularProgress();
                if (result != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onSuccess(HashMap<String, Object> map) {
                dismissCircularProgress();

                if (map != null) {
                    // The server reports success as the "isSuccess" entry, which is turned into
                    // text and parsed as an int. A value of 1 means a new URL is under
                    // "headimageUrl"; any other value shows str_self_head_update.
                    int isSuccess = Integer.parseInt(map.get("isSuccess").toString());
                    if (isSuccess == 1) {
                        String userHeadimageUrl = StringUtils.toNonNullString(map.get("headimageUrl").toString());
                        // As in postModifyUserInfo, the session is updated before row 0 so that
                        // both stay in step.
                        if (mAdapter.getItems2().size() > 0 && !StringUtils.isBlank(userHeadimageUrl)) {
                            //先更新本地
                            MHRUserBean userBean = UserSession.getUser();
                            if (userBean != null) {
                                userBean.setUserHeadimageUrl(userHeadimageUrl);
                                UserSession.setUser(userBean);
                            }
                            mAdapter.getItem(0).setHeadUrl(userHeadimageUrl);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        showToast(StringUtils.toNonNullString(getString(R.string.str_self_head_update)));
                    }
                }
            }
        });
    }

    /**
     * 选择图片
     */
    private void showSelectPicDialog() {
        // The dialog and its three callbacks are built once: random avatar, camera, and gallery.
        // Later calls only show it again.
        if (mSelectPicDialog == null) {
            mSelectPicDialog = new SelectPhotoDialog(this, new SelectPhotoDialog.Callback() {
                @Override
                public void onRandom() {
                    MHRUserBean user = UserSession.getUser();
                    String userHeadimageUrl = "";
                    if (user != null) {
                        userHeadimageUrl = StringUtils.toNonNullString(user.getUserHeadimageUrl());
                    }
                    randModifyUserHead(userHeadimageUrl);
                }

                @Override
                public void onTakePhoto() {
                    //调用相机
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        // The camera opens only with mounted external storage and the CAMERA
                        // permission. Without the permission, both camera and write access are
                        // requested, and the PERMISSION_CAMERA grant opens the camera.
                        if (ContextCompat.checkSelfPermission(PersonalActivity.this, Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(PersonalActivity.this, new String[]{Manifest.permission.CAMERA
                                    , Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_CAMERA);
                        } else {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            startActivityForResult(intent, REQUEST_CODE_CAPTURE_CAMEIA);
                        }
                    } else {
                        ToastUtils.showTypedToastRes(R.string.str_s_select_outside_tip, ToastUtils.ToastPersonType.NONE);
                    }
                }

                // From Marshmallow on, missing write access triggers a request for write and read,
                // and the flow continues in the PERMISSION_PIC grant. Otherwise the gallery opens
                // only when read access is already granted.
                @Override
                public void onSelectPhoto() {
                    //从相册选择
                    if (AppUtils.hasMarshmallow() && ContextCompat.checkSelfPermission(PersonalActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PersonalActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_PIC);
                        return;
                    }
                    if (ContextCompat.checkSelfPermission(PersonalActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        photoFromPickImg();
                    }
                }
            });
        }
        mSelectPicDialog.show();
    }

    /**
     * 显示性别弹窗
     */
    private void showSexDialog(final int position) {
        // The dialog is built once, seeded with the current text of the row at position. A
        // selection only changes that row's text in the list; this class sends no request for it.
        if (mSexDialog == null && mAdapter != null) {
            mSexDialog = new SexDialog(PersonalActivity.this, StringUtils.toNonNullString(mAdapter.getItem(position).getContentRight()), new SexDialog.SexSelectListener() {
                @Override
                public void onSexSelected(String sexType) {

                    if (mAdapter != null && mAdapter.getCount() > position) {
                        mAdapter.getItem(position).setContentRight(sexType);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
        mSexDialog.show();
    }

    /**
     * 从媒体库的Uri查出对应的文件
     */
    private File uriFromFile(Uri uri) {
        // Looks up the "_data" column for the Uri through the activity's managed query. It moves
        // to the first row and wraps that row's path in a File.
        Cursor cursor = managedQuery(uri, new String[]{"_data"}, null, null, null);
        int columnIndex = cursor.getColumnIndexOrThrow("_data");
        cursor.moveToFirst();
        String path = cursor.getString(columnIndex);
        return new File(path);
    }

    /**
     * 用户合并Dialog
     */
    private void userMerge() {
        // Confirmation before merging. The right button merges the session's anonymous user id
        // into the logged-in user id through postUserMerge, and the left button only closes the
        // dialog.
        if (userMergeDialog == null) {
            userMergeDialog = new SimpleDialog(this);
        }
        userMergeDialog.setContentText(getString(R.string.str_merge_user_msg_psnlp));
        userMergeDialog.setLeftButtonStyled(getString(R.string.str_not_merge_psnlp), ManhuarenApplication.getInstance().getResources().getColor(R.color.color_4), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userMergeDialog.dismiss();
            }
        });
        userMergeDialog.setRightButtonStyled(getString(R.string.str_merge_psnlp), ManhuarenApplication.getInstance().getResources().getColor(R.color.color_8), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去合并
                int anonyUserIdToSession = UserSession.getAnonyUserId();
                int userIdFromSession = UserSession.getLoginUserId();
                postUserMerge(anonyUserIdToSession, userIdFromSession);
                userMergeDialog.dismiss();
            }
        });
        userMergeDialog.show();
    }

    /**
     * 用户合并信息
     */
    private void userMergeInfo(String message) {
        // Shows the server's merge message with a single confirm button. A null message is shown
        // as empty text.
        if (userMergInfoeDialog == null) {
            userMergInfoeDialog = new SimpleDialog(this);
        }
        userMergInfoeDialog.setContentText(StringUtils.toNonNullString(message));
        userMergInfoeDialog.setRightButtonStyled(getString(R.string.str_confirm_d), ManhuarenApplication.getInstance().getResources().getColor(R.color.color_4), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userMergInfoeDialog.dismiss();
            }
        });
        userMergInfoeDialog.show();
    }

    /**
     *  获取用户信息
     */
    public void getUserInfo() {
        // Loads the profile and rebuilds every row on success. Both error callbacks toast the
        // error and rebuild the rows from initData(null), so the list shows labels without values.
        // Rows are rebuilt only when the adapter exists, which initView ensures before calling
        // this.
        MangaApi.getUserInfo(new MHRCallbackListener<GetUserInfoBean>() {
            @Override
            public void onSuccess(GetUserInfoBean bean) {
                if (null == bean) {
                    return;
                }
                mUserInfoEntity = new GetUserInfoEntity(bean);
                if (mAdapter != null) {
                    mAdapter.replaceAll(initData(mUserInfoEntity));
                }
            }

            @Override
            public GetUserInfoBean onAsyncPreRequest() {
                // The cache key joins "my_material" with the session user id, so user 42 reads
                // "my_material42". onAsyncPreSuccess writes the fresh bean under the same key.
                GetUserInfoBean bean = (GetUserInfoBean) ChapterCacheStore.readCacheObject("my_material" + UserSession.getUserIdFromSession());
                if (bean != null) {
                    return bean;
                }
                return null;
            }


            @Override
            public void onAsyncPreSuccess(GetUserInfoBean bean) {
                if (bean != null) {
                    ChapterCacheStore.writeCacheObject(bean, "my_material" + UserSession.getUserIdFromSession());
                }
            }

            @Override
            public void onCustomException(String statusCode, String throwable) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(throwable),ToastUtils.ToastPersonType.FAILURE);
                if (mAdapter != null) {
                    mAdapter.replaceAll(initData(null));
                }
            }

            @Override
            public void onFailure(HttpException e) {
                if (e != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
                if (mAdapter != null) {
                    mAdapter.replaceAll(initData(null));
                }
            }
        });
    }

    /**
     * 合并用戶
     */
    public void postUserMerge(int fromUserId, int toUserId) {
        // Starts a merge request with the fixed flag 1. When the server allows the merge
        // (isAllowMerge 1), onAsyncPreSuccess moves local data. When it refuses (0), onSuccess
        // shows the server's message in userMergeInfo.
        MangaApi.mergeUser(fromUserId, toUserId, 1, new MHRCallbackListener<MergeBean>() {

            @Override
            public void onSuccess(MergeBean bean) {
                if (null == bean) {
                    return;
                }
                int isAllowMerge = bean.getIsAllowMerge();
                if (isAllowMerge == 0) {
                    userMergeInfo(bean.getMessage());
                }
            }

            @Override
            public void onCustomException(String statusCode, String throwable) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(throwable),ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onFailure(HttpException e) {
                if (e != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onAsyncPreSuccess(MergeBean bean) {
                if (bean == null) {
                    return;
                }
                // Moves the data between the ids read from the session rather than the method
                // arguments. Read history moves first, then the collects, both from the anonymous
                // id to the logged-in id.
                int isAllowMerge = bean.getIsAllowMerge();
                if (isAllowMerge == 1) {
                    //此时允许用户合并数据
                    int anonyUserIdToSession = UserSession.getAnonyUserId();
                    int userIdFromSession = UserSession.getLoginUserId();
                    //迁移阅读记录
                    ReadHistoryStore.transferReadhistory(anonyUserIdToSession, userIdFromSession);
                    //第二步：迁移收藏记录
                    CollectManager2.mergeVisitorCollects(anonyUserIdToSession, userIdFromSession);

                }
            }
        });
    }

    @Override
    protected void initListener() {
        // Row taps are dispatched by row type rather than by position, so they keep working when
        // the optional merge row is missing. Taps past the adapter's count are ignored.
        mLeftIv.setOnClickListener(btnOnClickListener());
        mPersonalLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                if (mAdapter != null && mAdapter.getCount() > position) {
                    SelfListEntity listEntity = mAdapter.getItem(position);
                    //绑定第三方帐号
                    if (listEntity.getType() == TYPE_BINDACCOUNT) {
                        // On API level 14 (ICE_CREAM_SANDWICH) or lower, the binding screen is not
                        // opened and no analytics event is sent.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                            return;
                        }
                        startActivity(new Intent(PersonalActivity.this, BindAccountActivity.class));
                        AnalyticsEvents.trackPersonalBindThirdButton(PersonalActivity.this);
                    } else if (listEntity.getType() == TYPE_NICKNAME) {
                        //昵称跳转到修改昵称
                        Intent intent = new Intent(PersonalActivity.this, ModifyPropertyActivity.class);
                        // The editor gets the property type and the current value, the value only
                        // when it is non-blank. It is started with request code 0, and its result
                        // is matched by ModifyPropertyActivity.resultCode in onActivityResult.
                        intent.putExtra("modifyPropertyType", ModifyPropertyActivity.ATY_TYPE_NICKNAME);
                        if (mAdapter != null && mAdapter.getItems2().size() > 0 && !StringUtils.isBlank(mAdapter.getItems2().get(position).getContentRight())) {
                            intent.putExtra("modifyPropertyValue", mAdapter.getItems2().get(position).getContentRight());
                        }
                        startActivityForResult(intent, 0);
                        AnalyticsEvents.trackPersonalNicknameButton(PersonalActivity.this);
                    } else if (listEntity.getType() == TYPE_JOB) {
                        //职业跳转到修改职业
                        Intent intent = new Intent(PersonalActivity.this, ModifyPropertyActivity.class);
                        intent.putExtra("modifyPropertyType", ModifyPropertyActivity.ATY_TYPE_JOB);
                        if (mAdapter != null && mAdapter.getItems2().size() > 0 && !StringUtils.isBlank(mAdapter.getItems2().get(position).getContentRight())) {
                            intent.putExtra("modifyPropertyValue", mAdapter.getItems2().get(position).getContentRight());
                        }
                        startActivityForResult(intent, 0);
                        AnalyticsEvents.trackPersonalJobButton(PersonalActivity.this);
                    } else if (listEntity.getType() == TYPE_HEAD) {
                        //头像
                        showSelectPicDialog();
                        AnalyticsEvents.trackPersonalHeadButton(PersonalActivity.this);
                    } else if (listEntity.getType() == TYPE_SEX) {
                        //性别
                        showSexDialog(position);
                        AnalyticsEvents.trackPersonalSexButton(PersonalActivity.this);
                    } else if (listEntity.getType() == TYPE_BIRTHDAY) {
                        //生日
                        Calendar calendar = Calendar.getInstance();
                        // A stored birthday is split on "-" into year, month and day. The month is
                        // shifted to the 0-based Calendar index, so a month field of 3 becomes
                        // index 2. With no stored text, the picker opens on today.
                        SelfListEntity listEntityTmp = mAdapter.getItem(position);
                        if (listEntityTmp != null && !StringUtils.isBlank(listEntityTmp.getContentRight())) {
                            String date[] = listEntityTmp.getContentRight().split("-");
                            calendar.set(Integer.valueOf(date[0]), Integer.valueOf(date[1]) - 1, Integer.valueOf(date[2]));
                        }
                        BirthdayPickerDialog birthdayPickerDialog = new BirthdayPickerDialog(PersonalActivity.this, R.style.data_dialog_theme, new BirthdayPickerDialog.BirthdayPickerListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                                // The picker's 0-based month is shifted back and formatted without
                                // zero padding, so month index 2 and day 7 produce "-3-7". The
                                // result is sent with the tapped position so the row updates on
                                // success.
                                String birthday = String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth);
                                postModifyUserInfo(null, null, null, null, birthday, position);
                            }
                        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), true);
                        birthdayPickerDialog.show();
                        // The window size is set after show().
                        birthdayPickerDialog.setWindowLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        AnalyticsEvents.trackPersonalBirthdayButton(PersonalActivity.this);
                    } else if (listEntity.getType() == TYPE_SIGN) {
                        //个性签名
                        Intent intent = new Intent(PersonalActivity.this, ModifyPropertyActivity.class);
                        intent.putExtra("modifyPropertyType", ModifyPropertyActivity.ATY_TYPE_SIGN);
                        if (mAdapter != null && mAdapter.getItems2().size() > 0 && !StringUtils.isBlank(mAdapter.getItems2().get(position).getContentRight())) {
                            intent.putExtra("modifyPropertyValue", mAdapter.getItems2().get(position).getContentRight());
                        }
                        startActivityForResult(intent, 0);
                    } else if (listEntity.getType() == TYPE_UPDATE_PWD) {
                        Intent intent = new Intent(PersonalActivity.this, PasswordModificationActivity.class);
                        startActivity(intent);
                    } else if (listEntity.getType() == TYPE_BIND_PHONE) {
                        Intent intent;
                        MHRUserBean user = UserSession.getUser();
                        // The binding screen opens when the session has no phone, and the
                        // modification screen otherwise. onResume refreshes the masked number when
                        // either screen returns.
                        if (user == null || StringUtils.isBlank(user.getTelephone())) {
                            intent = new Intent(PersonalActivity.this, PhoneBindingActivity.class);
                        } else {
                            intent = new Intent(PersonalActivity.this, PhoneModificationActivity.class);
                        }
                        startActivity(intent);
                    } else if (listEntity.getType() == TYPE_MERGE) {
                        Intent intent = new Intent(PersonalActivity.this, SelfAnonymousSyncActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
    }


    @Override
    protected void initView() {
        // The adapter must exist before getUserInfo starts, because its callbacks rebuild rows
        // only when mAdapter is non-null.
        mPersonalLv = (ListView) findViewById(R.id.lv_personal);
        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mTitleTv = (TextView) findViewById(R.id.tv_title);

        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.setText(getString(R.string.str_personal_title));
        mLeftIv.setImageResource(R.drawable.icon_goback);

        mAdapter = new SelfAdapter(PersonalActivity.class.getSimpleName());
        mPersonalLv.setAdapter(mAdapter);
        loadingDialog = new LoadingDialog2(this);
        getUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch needs the returned intent, so a result without data is dropped, including
        // one from a cancelled picker.
        if (data == null) {
            return;
        }
        // Request codes are checked before the ModifyPropertyActivity result code, and the crop
        // codes come last. ModifyPropertyActivity's request code 0 matches none of the numbered
        // codes.
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {

            Uri uri = data.getData();
            if (uri != null) {
                goCrop(CROP_FROM_PICK, uri);
            }
        } else if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA) {
            //拍照的得到两种Uri
            Uri uri = data.getData();
            // Camera apps return either a Uri or a small bitmap under the "data" extra. A Uri is
            // cropped directly. A bitmap is first saved to MediaStore by photoUri, which needs
            // storage permission.
            if (uri == null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    Bitmap photo = (Bitmap) bundle.get("data");
                    if (AppUtils.hasMarshmallow() && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        // The bitmap is not kept while permission is requested. The
                        // PERMISSION_PHOTO handler therefore only asks the user to set the avatar
                        // again.
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_PHOTO);
                        return;
                    }
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        photoUri(photo);
                    }
                } else {
                    ToastUtils.showTypedToastRes(R.string.str_get_photo_error, ToastUtils.ToastPersonType.NONE);
                    return;
                }
            } else {
                goCrop(CROP_FROM_PICK, uri);
            }
        } else if (resultCode == ModifyPropertyActivity.resultCode) {
            //修改昵称/职业/个性签名后返回
            if (mAdapter != null) {
                if (mAdapter.getItems2().size() > 0) {
                    // The edited property type selects which row to update, and the rows are found
                    // by their type. A missing value becomes an empty string. An unknown type
                    // changes nothing, but the list is still refreshed.
                    int type = data.getIntExtra("modifyPropertyType", 0);
                    String value = StringUtils.toNonNullString(data.getStringExtra("modifyPropertyValue"));
                    if (type == ModifyPropertyActivity.ATY_TYPE_NICKNAME) {
                        //昵称
                        for (SelfListEntity entity : mAdapter.getItems2()) {
                            if (entity != null && TYPE_NICKNAME == entity.getType()) {
                                entity.setContentRight(value);
                                break;
                            }
                        }
                    } else if (type == ModifyPropertyActivity.ATY_TYPE_JOB) {
                        //职位
                        for (SelfListEntity entity : mAdapter.getItems2()) {
                            if (entity != null && TYPE_JOB == entity.getType()) {
                                entity.setContentRight(value);
                                break;
                            }
                        }
                    } else if (type == ModifyPropertyActivity.ATY_TYPE_SIGN) {
                        //个性签名
                        for (SelfListEntity entity : mAdapter.getItems2()) {
                            if (entity != null && TYPE_SIGN == entity.getType()) {
                                entity.setContentRight(value);
                                break;
                            }
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            } else {
                AppLogger.debug("mAdapter is null");
            }
        } else if (requestCode == CROP_FROM_PICK || requestCode == CROP_FROM_CAMERA) {
            try {
                // Reads the image the crop activity wrote to uritempFile. A decoded bitmap shows
                // the circular progress and starts the upload, while decode or stream errors are
                // only logged.
                InputStream inputStream = getContentResolver().openInputStream(uritempFile);
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                if (bitmap != null) {
                    showCircularProgress();
                    postSaveHeadImage(null, bitmap);
                }
            } catch (Exception e) {
                AppLogger.errorException(e);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each case looks only at the first grant result. An empty result array does nothing. Any
        // other request code falls through the switch.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_PIC:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // Once storage is granted the gallery opens at once, so the user does not
                        // have to tap the avatar row again.
                        photoFromPickImg();
                    } else {
                        showToast("不授权没办法设置头像噢", ToastUtils.ToastPersonType.GONE, 1);
                    }
                }
                break;
            case PERMISSION_PHOTO:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        showToast("请重新设置头像噢", ToastUtils.ToastPersonType.GONE, 1);
                    } else {
                        showToast("不授权没办法设置头像噢", ToastUtils.ToastPersonType.GONE, 1);
                    }
                }
                break;
            case PERMISSION_CAMERA:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // The camera is launched directly from the grant, matching the granted
                        // branch of onTakePhoto.
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(intent, REQUEST_CODE_CAPTURE_CAMEIA);
                    } else {
                        ToastUtils.showTypedToastText("没有拍照权限", ToastUtils.ToastPersonType.NONE);
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Brings the phone row in line with the session after returning from the binding or
        // modification screen, using the same masking as initData. Nothing changes when the
        // session has no phone number.
        MHRUserBean user = UserSession.getUser();
        if (user != null && !StringUtils.isBlank(user.getTelephone())) {
            if (mAdapter != null) {
                if (mAdapter.getItems2().size() > 0) {
                    for (SelfListEntity entity : mAdapter.getItems2()) {
                        if (entity != null && TYPE_BIND_PHONE == entity.getType()) {
                            entity.setContentRight(StringUtils.maskPhoneNumber(user.getTelephone()));
                            break;
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        }


    }
}
