/*
 * Lets the user draw coloured strokes over one manga page and then share or save the result as a
 * PNG. initView reads the ReadMangaEntity extra, sets its referer, and fetches the page through
 * the Fresco pipeline. The bitmap passes through ReadImageLoader.loadBitmap, and a mutable copy
 * goes into the ScrawlView together with a red paint. Colour buttons swap in paints cached in
 * paintList, and undo calls the view's replayStrokes. The finish button writes the view's bitmap,
 * through AlbumUtils on Android R or through SavePicTask otherwise. Either path then opens the
 * share-or-save dialog on the written path.
 */
package com.soltetia.cartoon.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.image.BitmapLoadListener;
import com.soltetia.cartoon.common.image.FrescoRequests;
import com.soltetia.cartoon.common.image.ImageHeaders;
import com.soltetia.cartoon.common.image.ReadImageLoader;
import com.soltetia.cartoon.common.utils.AlbumUtils;
import com.soltetia.cartoon.common.utils.CommonUtils;
import com.soltetia.cartoon.common.utils.DirectoryUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.subview.ScrawlView;
import com.soltetia.cartoon.entity.ReadMangaEntity;
import com.soltetia.cartoon.module.save.UserSession;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import uk.co.senab.photoview.PhotoView;

@Deprecated
public class ScrawlActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These five values serve both as paint colours and as the SparseArray keys in paintList.
     * getPaint matches on them, so a colour not listed here yields no paint.
     */
    private final static int RED = -49859;
    private final static int PURPLE = -3328257;
    private final static int BLUE = -12732161;
    private final static int GREEN = -13172924;
    private final static int YELLOW = -4565;

    private ImageView mRedTv;
    private ImageView mPurpleTv;
    private ImageView mBlueTv;
    private ImageView mGreenTv;
    private ImageView mYellowTv;
    private ScrawlView mImageSv;
    private TextView mCancelBtnTv;
    private TextView mFinishBtnTv;
    private PhotoView mImageIv;
    private ImageView mUndoIv;
    private SimpleDialog mSimpleDialog;
    private SimpleDialog mSaveOrShare;
    private String mSaveFilePath;
    /**
     * Folder under the external storage root used only by the pre-R save path (SavePicTask and
     * savePic). savePic creates it on demand.
     */
    private static final String PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/漫画人/";


    /**
     * Caches one Paint per colour key so that tapping the same colour again reuses the same
     * object.
     */
    private SparseArray<Paint> paintList = new SparseArray<>();
    private ImagePipeline mImagePipeline;


    /**
     * Runs savePic off the main thread and shows a progress indicator around it. Results are only
     * reported through the file's presence on disk.
     */
    class SavePicTask extends AsyncTask<Void, Void, Void> {
        String filePath;

        public SavePicTask(String path) {
            filePath = path;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            savePic(filePath);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The progress shown in onPreExecute is hidden before any branch, so it disappears on
            // both failure and success.
            dismissCircularProgress();
            cancel(true);
            // savePic deletes the file on any exception and returns nothing, so a missing file is
            // the only failure signal here.
            if (!new File(filePath).exists()) {
                showToast("保存分享图片失败啦，请检查您是否授权漫画人相关文件操作权限");
                return;
            }
            showSaveOrShare(filePath);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showCircularProgress();
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The pipeline must be set here because initView uses it to fetch the page.
        mImagePipeline = Fresco.getImagePipeline();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scrawl;
    }


    @Override
    protected void initView() {
        mImageSv = (ScrawlView) findViewById(R.id.sv_image);
        mImageIv = (PhotoView) findViewById(R.id.iv_image);
        mUndoIv = (ImageView) findViewById(R.id.iv_undo);
        mCancelBtnTv = (TextView) findViewById(R.id.tv_cancel_btn);
        mFinishBtnTv = (TextView) findViewById(R.id.tv_finish_btn);
        mRedTv = (ImageView) findViewById(R.id.iv_red);
        mBlueTv = (ImageView) findViewById(R.id.iv_blue);
        mYellowTv = (ImageView) findViewById(R.id.iv_yellow);
        mGreenTv = (ImageView) findViewById(R.id.iv_green);
        mPurpleTv = (ImageView) findViewById(R.id.iv_purple);
        // Without the entity there is no image to draw on, so the screen reports failure and
        // closes.
        ReadMangaEntity obj_readMangaEntity = (ReadMangaEntity) getIntent().getSerializableExtra("obj_readMangaEntity");
        if (obj_readMangaEntity == null) {
            bitmapFailure();
            return;
        }
        String readImageUrl = ReadImageLoader.getReadImageUrl(obj_readMangaEntity, true);
        ImageRequest build = FrescoRequests.buildImageRequest(Uri.parse(StringUtils.toNonNullString(readImageUrl)));
        // The referer is set before the fetch is started so that the request made for this page
        // can carry it.
        ImageHeaders.setReferer(obj_readMangaEntity.getReferer());
        DataSource<CloseableReference<CloseableImage>> dataSource = mImagePipeline.fetchDecodedImage(build, null);
        // CallerThreadExecutor runs these callbacks on whichever thread delivers the result, not
        // on a posted main-thread task.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {

                // The entity's picture location and top/bottom Y are passed along so loadBitmap
                // can display the page portion described by the entity.
                ReadImageLoader.loadBitmap(mImageIv, bitmap, obj_readMangaEntity.getPicLocation(), obj_readMangaEntity.getTopY(), obj_readMangaEntity.getBottomY(), new BitmapLoadListener() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onBitmapLoaded(final Bitmap bitmap) {
                        // A copied ARGB_8888 bitmap created as mutable is given to the drawing
                        // view, so strokes are drawn on the copy rather than on the bitmap
                        // supplied by the loader.
                        mImageSv.setBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, true));
                        Paint paint = new Paint();
                        paint.setAntiAlias(true); //抗锯齿
                        paint.setDither(true);  //使用抖动效果
                        paint.setColor(RED);  //画笔颜色
                        paint.setStyle(Paint.Style.STROKE);//画笔样式：空心的矩形边框
                        paint.setStrokeJoin(Paint.Join.ROUND);
                        paint.setStrokeCap(Paint.Cap.ROUND);
                        paint.setStrokeWidth(12);//边框宽度
                        // This initial red paint is not stored in paintList, so the first red tap
                        // later creates a separate, identical Paint.
                        mImageSv.setPaint(paint);
                        // Marks red as the selected swatch to match the paint just applied.
                        mRedTv.setSelected(true);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        bitmapFailure();
                    }
                });
                // Closes the data source after the bitmap has been handed on, releasing the
                // pipeline's reference.
                dataSource.close();
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                bitmapFailure();
                dataSource.close();
            }

            @Override
            public void onCancellation(DataSource<CloseableReference<CloseableImage>> dataSource) {
                super.onCancellation(dataSource);
                bitmapFailure();
                dataSource.close();
            }
        }, CallerThreadExecutor.getInstance());
    }

    @Override
    protected void initListener() {
        mUndoIv.setOnClickListener(this);
        mRedTv.setOnClickListener(this);
        mBlueTv.setOnClickListener(this);
        mYellowTv.setOnClickListener(this);
        mGreenTv.setOnClickListener(this);
        mPurpleTv.setOnClickListener(this);
        mCancelBtnTv.setOnClickListener(this);
        mFinishBtnTv.setOnClickListener(this);
    }

    /**
     * Shared by every load failure path: a missing extra, a failed or cancelled fetch, and a
     * loadBitmap failure. Each of them shows a toast and closes the screen.
     */
    private void bitmapFailure() {
        ToastUtils.showTypedToastText("对不起,获取图片失败", ToastUtils.ToastPersonType.FAILURE);
        finish();
    }

    /**
     * Clears all five swatches before selecting the tapped one, so exactly one swatch stays
     * selected.
     */
    private void checked(View v) {
        mRedTv.setSelected(false);
        mBlueTv.setSelected(false);
        mYellowTv.setSelected(false);
        mGreenTv.setSelected(false);
        mPurpleTv.setSelected(false);
        v.setSelected(true);
    }

    /**
     * Builds the stroke style used for every colour: round joins and caps and a width of 12,
     * varying only in colour.
     */
    private Paint getInstancePaint(int color) {
        Paint paint = new Paint();
        paint.setAntiAlias(true); //抗锯齿
        paint.setDither(true);  //使用抖动效果
        paint.setColor(color);  //画笔颜色
        paint.setStyle(Paint.Style.STROKE);//画笔样式：空心的矩形边框
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(12);//边框宽度
        return paint;
    }

    /**
     * Returns a cached paint for one of the five colours, creating it on first use. For example,
     * the first BLUE tap finds nothing, builds a paint and appends it, and the second BLUE tap
     * returns that same object. Any other value falls through to null.
     */
    private Paint getPaint(int color) {
        if (paintList == null) paintList = new SparseArray<>();
        if (color == RED) {
            Paint paint = paintList.get(RED);
            if (paint == null) {
                paint = getInstancePaint(RED);
                paintList.append(RED, paint);
            }
            return paint;
        } else if (color == BLUE) {
            Paint paint = paintList.get(BLUE);
            if (paint == null) {
                paint = getInstancePaint(BLUE);
                paintList.append(BLUE, paint);
            }
            return paint;
        } else if (color == YELLOW) {
            Paint paint = paintList.get(YELLOW);
            if (paint == null) {
                paint = getInstancePaint(YELLOW);
                paintList.append(YELLOW, paint);
            }
            return paint;
        } else if (color == GREEN) {
            Paint paint = paintList.get(GREEN);
            if (paint == null) {
                paint = getInstancePaint(GREEN);
                paintList.append(GREEN, paint);
            }
            return paint;
        } else if (color == PURPLE) {
            Paint paint = paintList.get(PURPLE);
            if (paint == null) {
                paint = getInstancePaint(PURPLE);
                paintList.append(PURPLE, paint);
            }
            return paint;
        }
        return null;
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_undo) {
            // Undo is delegated entirely to the drawing view, and the selected colour is left
            // unchanged.
            mImageSv.replayStrokes();
            AnalyticsEvents.trackScrawlRevocationButton(this);
        } else if (i == R.id.iv_red) {
            checked(v);
            Paint paintRed = getPaint(RED);
            if (paintRed != null) mImageSv.setPaint(paintRed);
            AnalyticsEvents.trackScrawlColorButton(this, "red");
        } else if (i == R.id.iv_blue) {
            checked(v);
            Paint paintBlue = getPaint(BLUE);
            if (paintBlue != null) mImageSv.setPaint(paintBlue);
            AnalyticsEvents.trackScrawlColorButton(this, "blue");
        } else if (i == R.id.iv_yellow) {
            checked(v);
            Paint paintYellow = getPaint(YELLOW);
            if (paintYellow != null) mImageSv.setPaint(paintYellow);
            AnalyticsEvents.trackScrawlColorButton(this, "yellow");
        } else if (i == R.id.iv_green) {
            checked(v);
            Paint paintGreen = getPaint(GREEN);
            if (paintGreen != null) mImageSv.setPaint(paintGreen);
            AnalyticsEvents.trackScrawlColorButton(this, "green");
        } else if (i == R.id.iv_purple) {
            checked(v);
            Paint paintPurple = getPaint(PURPLE);
            if (paintPurple != null) mImageSv.setPaint(paintPurple);
            AnalyticsEvents.trackScrawlColorButton(this, "purple");
        } else if (i == R.id.tv_cancel_btn) {
            showCancelDialog();
            AnalyticsEvents.trackScrawlBackDialogButton(this);
        } else if (i == R.id.tv_finish_btn) {
            // The file name is the current time in milliseconds plus ".png", for example 1000
            // gives "1000.png". Each save therefore gets a new file.
            String path = System.currentTimeMillis() + ".png";
            if (CommonUtils.isAndroidR()) {
                // On Android R the bitmap is saved through AlbumUtils on the calling thread, and
                // the dialog is shown right away with the album path built from the same name.
                AlbumUtils.saveBitmap(this, mImageSv.getBitmap(), path, "image/png", Bitmap.CompressFormat.PNG);
                showSaveOrShare(AlbumUtils.getAlbumPath() + '/' + path);
            } else {
                // Before R, the full path is PATH plus the time-based name, and writing happens in
                // the background task.
                new SavePicTask(PATH + path).execute();
            }
            AnalyticsEvents.trackScrawlFinishButton(this);
        }
    }

    /**
     * Writes the view's bitmap as a PNG at quality 100. It then reopens the same file in append
     * mode and adds the session user id as UTF-8 text after the image data.
     */
    private void savePic(String path) {
        FileOutputStream fos = null;
        try {
            DirectoryUtils.ensureDirectory(PATH);
            // Returning here skips the append step as well, and no file is left, so SavePicTask
            // reports failure.
            if (mImageSv == null) return;
            Bitmap bitmap = mImageSv.getBitmap();
            File file = new File(path);
            file.createNewFile(); //创建文件
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // A partly written file is removed so that SavePicTask's existence check treats the
            // save as failed.
            new File(path).delete();
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // This second write runs only after the PNG was written. If it fails, the PNG already on
        // disk is kept and the save still counts as successful.
        try {
            fos = new FileOutputStream(path, true);
            fos.write(("" + UserSession.getUserIdFromSession()).getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void showCancelDialog() {
        if (mSimpleDialog == null) {
            mSimpleDialog = new SimpleDialog(this);
            mSimpleDialog.setCancelButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSimpleDialog.dismiss();
                    AnalyticsEvents.trackScrawlBackDialogCancelButton(ScrawlActivity.this);
                }
            });
            mSimpleDialog.setConfirmButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSimpleDialog.dismiss();
                    finish();
                    AnalyticsEvents.trackScrawlBackDialogConfirmButton(ScrawlActivity.this);
                }
            });
            mSimpleDialog.setContentText(getString(R.string.str_scrawl_give_up));
        }
        mSimpleDialog.show();
    }

    private void showSaveOrShare(final String filePath) {
        // A blank path or a finishing activity gets no dialog, which avoids showing a window for a
        // closing screen.
        if (StringUtils.isBlank(filePath)) return;
        if (isFinishing()) return;
        // The dialog and its listeners are created on the first call only; they read the latest
        // filePath from mSaveFilePath.
        mSaveFilePath = filePath;
        if (mSaveOrShare == null) {
            mSaveOrShare = new SimpleDialog(this);
            mSaveOrShare.setLeftButtonStyled(getString(R.string.str_share), R.color.color_8, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSaveOrShare.dismiss();
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    File file = new File(mSaveFilePath);
                    if (!file.exists()) {
                        showToast("保存分享图片失败啦，请检查您是否授权漫画人相关文件操作权限");
                        return;
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri uri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".fileprovider", file);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri); // 传输图片或者文件 采用流的方式
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);   //设置读取uri权限
                    } else {
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file)); // 传输图片或者文件 采用流的方式
                    }
                    shareIntent.putExtra(Intent.EXTRA_TEXT, StringUtils.toNonNullString(getString(R.string.str_share_image)));   // 分享的内容
                    shareIntent.setType("image/*");   // 分享发送的数据类型
                    try {
                        startActivity(Intent.createChooser(shareIntent, "分享到"));  // 目标应用选择对话框的标题
                    } catch (ActivityNotFoundException e) {
                        showToast("找不到该分享应用组件");
                    }
                    AnalyticsEvents.trackScrawlShareButton(ScrawlActivity.this);
                }
            });
            mSaveOrShare.setRightButtonStyled(getString(R.string.str_save), R.color.color_8, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The file was already written before this dialog appeared. This button only
                    // reports the path and closes the screen.
                    showToast(getString(R.string.str_save_at) + mSaveFilePath);
                    finish();
                    // Before R, a media scan broadcast for the file path is sent so that gallery
                    // apps can list the new image. On R the image was saved through AlbumUtils
                    // instead.
                    if (!CommonUtils.isAndroidR()) {
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.parse("file://" + mSaveFilePath));
                        sendBroadcast(intent);
                    }
                    AnalyticsEvents.trackScrawlSaveButton(ScrawlActivity.this);
                }
            });
            mSaveOrShare.setContentText(getString(R.string.str_share_or_save));
        }
        mSaveOrShare.show();
    }

}
