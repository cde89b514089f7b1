/*
 * Lets the user pick a storage directory, either to scan it for local manga chapters or to make it
 * the download directory, depending on the "storageType" intent extra. initView reads that extra,
 * fills the StorageView with storage roots and builds the tip text. When the view confirms a
 * directory, find-manga mode scans it on an io thread. Download mode tests whether
 * <path>/manhuaren/download/ can be written; if it cannot, it offers a Storage Access Framework
 * tree picker and maps the granted tree back to a file path in onActivityResult. setDownloadPath
 * then switches AppConfig.DOWNLOAD_PATH, moves every downloaded section into the new location and
 * returns the path with result code 2.
 */
package com.soltetia.cartoon.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.CartoonDownloadBean;
import com.soltetia.cartoon.bean.ReadChapterBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.StoragePaths;
import com.soltetia.cartoon.common.utils.StorageAccessPrefs;
import com.soltetia.cartoon.common.utils.FileUtils;
import com.soltetia.cartoon.common.view.StorageView;
import com.soltetia.cartoon.common.view.StorageDescriptor;
import com.soltetia.cartoon.config.AppConfig;
import com.soltetia.cartoon.module.download.DownloadHelper;
import com.soltetia.cartoon.module.manga.SafDownloadUtils;
import com.soltetia.cartoon.module.manga.LocalMangaScanner;
import com.soltetia.cartoon.module.manga.DownloadPaths;
import com.soltetia.cartoon.module.save.OfflineMangaManager;
import com.soltetia.cartoon.module.save.AppSettings;
import com.soltetia.cartoon.module.save.file.CartoonDownloadCodec;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class StorageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the ACTION_OPEN_DOCUMENT_TREE picker; onActivityResult only handles results
     * that carry this code.
     */
    private static int CODE_OPEN_DOCUMENT = 1;
    /**
     * Set true when setDownloadPath's worker finishes, whether or not the path changed, and set
     * false when the chosen download directory cannot be created.
     */
    public static boolean IS_CHANGE_DOWN_FOLDER = false;
    /**
     * 提示内容
     */
    private TextView mTipTv;
    /**
     * 返回按钮
     */
    private ImageView mLeftIv;
    /**
     * Title
     */
    private TextView mTitleTv;
    /**
     * 挂载TF卡按钮
     */
    private ImageView mSdcardIv;

    /**
     * 页面的功能跳转：查找漫画、漫画下载路径
     */
    private String storageType;

    /**
     * Lists the storage roots and reports the directory the user confirms through
     * StorageResultListener.onCatalogConfirmed.
     */
    private StorageView mStorageSv;
    /**
     * 所有的存储路径
     */
    private ArrayList<String> mAllStorageLocations;


    /**
     * Builds the root list for the StorageView. The parent of each app-specific external cache
     * directory comes first, followed by every path from StoragePaths. The second group is also
     * kept in mAllStorageLocations, which onActivityResult searches later, so this must run before
     * any picker result arrives.
     */
    @SuppressWarnings("unchecked")
    private void initStorage() {
        StorageDescriptor accessor =
                (StorageDescriptor) mStorageSv.getDescriptor();
        accessor.setRootName("首页");


        ArrayList<String> list = new ArrayList<>();

        File[] files = ContextCompat.getExternalCacheDirs(this);
        for (int i = 0; i < files.length; i++) {
            if (files[i] != null && files[i].getAbsolutePath() != null) {
                String cachePath = files[i].getAbsolutePath();
                // Drops the last path segment, e.g.
                // "/storage/emulated/0/Android/data/com.soltetia.cartoon/cache" becomes
                // ".../com.soltetia.cartoon"; null entries for unavailable volumes are skipped.
                cachePath = cachePath.substring(0, cachePath.lastIndexOf("/"));
                list.add(cachePath);
            }
        }
        // Raw cast from whatever getPaths returns; this is the unchecked conversion the
        // method-level annotation suppresses.
        mAllStorageLocations = (ArrayList) StoragePaths.getInstance().getPaths();
        list.addAll(mAllStorageLocations);
        accessor.setStoragePaths(list);
        mStorageSv.setDescriptor(accessor);
        accessor.setCacheDirCount(files.length);
        // Runs after paths and cache count are set so the view redraws from the complete
        // descriptor.
        mStorageSv.refreshView();
    }


    /**
     * In download mode the tip is assembled with append, so the pieces follow any text already in
     * the view. Three resource phrases are colored with color_9 and the current download path with
     * color_new. Find-manga mode replaces the text with setText; any other storageType leaves tip
     * and title untouched.
     */
    private void initTip() {
        if ("storageTypeDownloadDirectory".equals(storageType)) {
            mTipTv.append(getString(R.string.str_s_tip_start));
            ForegroundColorSpan yellowSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_9));

            SpannableStringBuilder spannableString;
            spannableString = new SpannableStringBuilder(getString(R.string.str_s_default_catalog));
            // SPAN_INCLUSIVE_EXCLUSIVE over 0..length colors the whole segment before it is
            // appended.
            spannableString.setSpan(yellowSpan, 0, spannableString.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTipTv.append(spannableString);
            mTipTv.append(" , ");

            spannableString = new SpannableStringBuilder(getString(R.string.str_s_default_outside));
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_9)), 0, spannableString.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTipTv.append(spannableString);
            mTipTv.append(getString(R.string.str_s_tip_outside));
            spannableString = new SpannableStringBuilder(getString(R.string.str_s_default_inside));

            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_9)), 0, spannableString.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTipTv.append(spannableString);
            mTipTv.append(getString(R.string.str_s_tip_inside));
            mTipTv.append("\n当前存储目录为:");

            // Shows the download path in effect when the screen opens, not the one the user is
            // about to choose.
            spannableString = new SpannableStringBuilder(AppConfig.DOWNLOAD_PATH);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_new)), 0, spannableString.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTipTv.append(spannableString);

            mTitleTv.setText(R.string.str_setting_download_directory);
        } else if ("storageTypeFindManga".equals(storageType)) {
            mTipTv.setText(R.string.str_find_manga_tip);
            mTitleTv.setText(R.string.str_setting_find_manga);
        }
    }

    @Override
    protected void initListener() {
        mLeftIv.setOnClickListener(this);
        // Only resultCodes == 1 is acted on; the progress indicator is shown before either branch
        // does its work.
        mStorageSv.setStorageResultListener(new StorageView.StorageResultListener() {
            @Override
            public void onCatalogConfirmed(int resultCodes, final String path) {
                if (1 == resultCodes) {
                    showCircularProgress();
                    if ("storageTypeFindManga".equals(storageType)) {
                        // Scanning runs on Schedulers.io(); the progress indicator is dismissed
                        // and the activity finished from inside that same call, after
                        // scanLocalSections returns.
                        Observable.create(new Observable.OnSubscribe<String>() {
                            @Override
                            public void call(Subscriber<? super String> subscriber) {
                                //扫描该目录下的本地漫画章节
                                LocalMangaScanner.scanLocalSections(path);
                                dismissCircularProgress();
                                finish();
                            }
                        }).subscribeOn(Schedulers.io()).subscribe();

                    } else if ("storageTypeDownloadDirectory".equals(storageType)) {
                        // For a chosen path "/mnt/x" this gives "/mnt/x/manhuaren/download/"; the
                        // trailing separator matters because file names are appended directly.
                        String pathEnd = path + File.separator + "manhuaren" + File.separator + "download" + File.separator;
                        FileUtils.ensureDirectory(pathEnd);
                        // Writability probe: any leftover probe file is deleted, then creation is
                        // tried; the IOException is ignored because the exists() check below
                        // decides the outcome.
                        File writeable = new File(pathEnd + "0001.txt");
                        writeable.delete();
                        if (!writeable.exists()) {
                            try {
                                writeable.createNewFile();
                            } catch (IOException ignored) {
                            }
                        }
                        // The SAF route is taken only when the probe failed on Lollipop or later
                        // and the path is neither under emulated storage nor inside the app's own
                        // Android/data directory. In every other case the code falls through to
                        // direct file access.
                        if (!writeable.exists() && AppUtils.hasLollipop()
                                && !pathEnd.contains("emulated")
                                && !pathEnd.contains("Android/data/com.soltetia.cartoon")) {
                            dismissCircularProgress();
                            mSdcardIv.setVisibility(View.VISIBLE);
                            // The button stays visible until tapped; tapping hides it and opens
                            // the tree picker, whose result lands in onActivityResult.
                            mSdcardIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mSdcardIv.setVisibility(View.GONE);
                                    Intent safIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                                    startActivityForResult(safIntent, CODE_OPEN_DOCUMENT);
                                }
                            });
                            writeable.delete();
                        } else {
                            // Directory creation is checked again before committing. Passing a
                            // null DocumentFile selects plain file migration and clears any saved
                            // tree URI when the path changes.
                            if (FileUtils.ensureDirectory(pathEnd)) {
                                /*
                                 * 如果有效 则记录下当前的下载路径, 然后复制离线漫画数据到路径
                                 */
                                writeable.delete();
                                setDownloadPath(pathEnd, null);
                            } else {
                                // On failure, resets the flag, forgets the saved tree URI, tells
                                // the user and closes without setting a result.
                                IS_CHANGE_DOWN_FOLDER = false;
                                dismissLoadingDialog();
                                writeable.delete();
                                StorageAccessPrefs.clearLatestUri(StorageActivity.this);
                                showToast(R.string.str_s_create_failure);
                                finish();
                            }
                        }
                    }
                }

            }
        });

    }

    /**
     * storageType must be read before initTip, which branches on it, and mStorageSv must be found
     * before initStorage uses it.
     */
    @Override
    protected void initView() {
        mTipTv = (TextView) findViewById(R.id.tv_tip);
        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mTitleTv.setVisibility(View.VISIBLE);
        mLeftIv.setImageResource(R.drawable.icon_goback);
        mSdcardIv = (ImageView) findViewById(R.id.iv_sdcard);
        mStorageSv = (StorageView) findViewById(R.id.sv_storage);
        storageType = getIntent().getStringExtra("storageType");
        initStorage();
        initTip();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_storage;
    }


    /**
     * Returns true when the argument is null, after showing the failure toast and finishing, so
     * callers simply return on true.
     */
    public boolean isNotNull(DocumentFile documentFile) {
        if (documentFile == null) {
            showToast(R.string.str_s_create_failure_5);
            finish();
            return true;
        } else {
            return false;
        }
    }


    /**
     * Results with other request codes or a non-OK result code are ignored. Persistable permission
     * is taken only for the read/write bits the picker granted, and the URI is saved before
     * manhuaren/download is created inside the tree. The tree's document ID is then turned back
     * into a file path so the rest of the app can keep using AppConfig.DOWNLOAD_PATH.
     */
    @Override
    @TargetApi(21)
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        if (requestCode == CODE_OPEN_DOCUMENT) {
            if (resultCode == RESULT_OK) {
                // Get Uri from Storage Access Framework.
                final Uri uri = resultData.getData();
                final int takeFlags = resultData.getFlags()
                        & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                // Persist access permissions.
                getContentResolver().takePersistableUriPermission(uri, takeFlags);
                StorageAccessPrefs.saveLatestUri(this, uri);
                DocumentFile documentFile = DocumentFile.fromTreeUri(getApplicationContext(), uri);
                if (isNotNull(documentFile)) {
                    return;
                }
                DocumentFile appDir = SafDownloadUtils.getOrCreateDir(documentFile, "manhuaren");
                if (isNotNull(appDir)) {
                    return;
                }
                documentFile = SafDownloadUtils.getOrCreateDir(appDir, "download");
                if (isNotNull(documentFile)) {
                    return;
                }
                if (documentFile.isDirectory()) {
                    String lastPathSegment = documentFile.getUri().getLastPathSegment();
                    // The last URI segment has the form "<volume>:<relative path>"; e.g.
                    // "primary:Comics/manhuaren/download" gives subpath
                    // "Comics/manhuaren/download/".
                    String subpath = lastPathSegment.substring(lastPathSegment.indexOf(":") + 1) + File.separatorChar;
                    // Primary storage is matched only against emulated roots, and the first root
                    // where root/subpath exists wins; null is passed so the path is handled with
                    // plain file access.
                    if (lastPathSegment.startsWith("primary:")) {
                        boolean sucess = false;
                        for (String item : mAllStorageLocations) {
                            if (item.contains("emulated") && new File(item + File.separatorChar + subpath).exists()) {
                                setDownloadPath(item + File.separatorChar + subpath, null);
                                sucess = true;
                                break;
                            }
                        }
                        if (!sucess) {
                            showToast(R.string.str_s_create_failure_5);
                            finish();
                        }
                    } else {
                        // Other volumes are matched only against non-emulated roots, and the
                        // DocumentFile is passed so migration writes through the granted tree.
                        boolean sucess = false;
                        for (String item : mAllStorageLocations) {
                            if (!item.contains("emulated") && new File(item + File.separatorChar + subpath).exists()) {
                                setDownloadPath(item + File.separatorChar + subpath, documentFile);
                                sucess = true;
                                break;
                            }
                        }
                        if (!sucess) {
                            // When no root contains the subpath, falls back to the directory
                            // currently open in the StorageView plus manhuaren/download/.
                            if (!StringUtils.isBlank(mStorageSv.getCurrentPath())) {
                                setDownloadPath(mStorageSv.getCurrentPath() + File.separatorChar + "manhuaren" + File.separatorChar + "download" + File.separatorChar, documentFile);
                            } else {
                                showToast(R.string.str_s_create_failure_5);
                                finish();
                            }

                        }

                    }

                } else {
                    // The created entry is not a directory, so nothing is changed apart from the
                    // permission and URI already saved.
                    showToast(R.string.str_s_create_failure_5);
                    finish();
                }


            }

        }
    }

    /**
     * Only the back arrow is routed here; the SD card button has its own listener set in
     * initListener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }

    /**
     * Runs on Schedulers.io() with no observeOn, so the subscriber callbacks below also run on
     * that thread. If pathEnd equals the current DOWNLOAD_PATH, migration and onNext are skipped,
     * and onCompleted finishes without setting a result. Otherwise onNext stores the path, returns
     * result code 2 with "resultDownloadDirectory", and finishes.
     */
    private void setDownloadPath(final String pathEnd, final DocumentFile documentFile) {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {

                if (!AppConfig.DOWNLOAD_PATH.equals(pathEnd)) {
                    // Updated first because setDownLocal and the scan read AppConfig.DOWNLOAD_PATH
                    // as the destination.
                    AppConfig.DOWNLOAD_PATH = pathEnd;
                    if (documentFile == null) {
                        StorageAccessPrefs.clearLatestUri(StorageActivity.this);
                    }
                    //清空正在下载的任务
                    DownloadHelper.getInstance(ManhuarenApplication.getInstance()).clearAllDownloads();
                    //迁移已下载的章节到新目录
                    SparseIntArray downTask = OfflineMangaManager.getTaskCounts();
                    LocalMangaScanner.scanLocalSections(AppConfig.DOWNLOAD_PATH);
                    for (int i = 0; i < downTask.size(); i++) {
                        int ssid = downTask.keyAt(i);
                        int mid = downTask.get(ssid);
                        String savePath = OfflineMangaManager.getSectionPath(mid, ssid);
                        // Sections with no saved location are taken to be in the default
                        // EXTERNAL_CARTOON_DIR + "download/".
                        if (StringUtils.isBlank(savePath)) {
                            savePath = AppConfig.EXTERNAL_CARTOON_DIR + "download/";
                        }

                        // The SAF overload is used only when a tree was granted and the device is
                        // Lollipop or later.
                        if (documentFile == null || !AppUtils.hasLollipop()) {
                            setDownLocal(savePath, ssid, mid);
                        } else {//Android 5.0以上 --"com.soltetia.cartoon" Sdcard
                            setDownLocal(savePath, ssid, mid, documentFile);
                        }
                    }
                    subscriber.onNext(pathEnd);
                }
                // Reached on both branches, so the flag becomes true even when the path did not
                // change.
                IS_CHANGE_DOWN_FOLDER = true;
                dismissCircularProgress();
                subscriber.onCompleted();


            }
        }).subscribeOn(Schedulers.io()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                finish();
            }

            @Override
            public void onError(Throwable e) {
                dismissCircularProgress();
                showToast("复制已下载文件失败");
                finish();
            }

            @Override
            public void onNext(String s) {
                AppSettings.putString("download_path_config", s);//记录下载路径
                Intent intent = new Intent();
                intent.putExtra("resultDownloadDirectory", s);
                setResult(2, intent);
                finish();
            }
        });
    }

    /**
     * 迁移外置下载数据 到新下载目录
     *
     * @param url 旧位置
     * @param ssid sectionId
     * @param mid  mangaId
     */
    private void setDownLocal(String url, int ssid, int mid) {
        // The new location is recorded before any file moves. A section with no picture files has
        // its old directory deleted and its progress reset to 0.
        String dirPath = DownloadHelper.getSectionDir(url, mid, ssid);
        ArrayList<String> files = FileUtils.listCartoonFiles(dirPath);
        OfflineMangaManager.saveSectionUrl(mid, ssid, AppConfig.DOWNLOAD_PATH);
        if (files == null || files.size() == 0) {
            FileUtils.deleteFile(dirPath);
            OfflineMangaManager.updateSectionProgress(mid, ssid, 0, -1);
        } else {
            // A legacy ".down_cache" config, when present, is converted to a ReadChapterBean and
            // written under the new config name in the new section directory.
            String READ_CARTOON_CONFIG = dirPath + ssid + ".down_cache";
            CartoonDownloadBean bean = (CartoonDownloadBean) CartoonDownloadCodec.readFromPath(READ_CARTOON_CONFIG);
            if (bean != null) {
                ReadChapterBean chapterBean = bean.toReadChapterBean();
                String newConfigPath = DownloadHelper.getSectionDir(AppConfig.DOWNLOAD_PATH, mid, ssid)
                        + DownloadPaths.getDownMhrConfigName(ssid);
                CartoonDownloadCodec.writeToPath(chapterBean, newConfigPath);
            }
            copyFile(dirPath + DownloadPaths.getDownMhrConfigName(ssid),
                    DownloadHelper.getSectionDir(AppConfig.DOWNLOAD_PATH, mid, ssid) + DownloadPaths.getDownMhrConfigName(ssid));
            // Picture i goes to index i in the new directory. On the first failure the old section
            // directory is deleted and i + 1 is stored as progress; e.g. failing on the third
            // picture (i = 2) stores 3.
            for (int i = 0; i < files.size(); i++) {
                if (!copyFile(files.get(i), DownloadHelper.getPicFilePath(AppConfig.DOWNLOAD_PATH, mid, ssid, i))) {
                    //复制失败，停止迁移
                    FileUtils.deleteFile(DownloadHelper.getSectionDir(url, mid, ssid));
                    OfflineMangaManager.updateSectionProgress(mid, ssid, i + 1, -1);
                    break;
                }
            }
        }
    }

    /**
     * Same bookkeeping as the file-based overload, but the config and pictures are written into
     * the granted document tree. Pictures are named by index plus CARTOON_EXTENSION.
     */
    private void setDownLocal(String url, int ssid, int mid, DocumentFile documentDir) {
        String dirPath = DownloadHelper.getSectionDir(url, mid, ssid);
        ArrayList<String> files = FileUtils.listCartoonFiles(dirPath);
        OfflineMangaManager.saveSectionUrl(mid, ssid, AppConfig.DOWNLOAD_PATH);
        if (files == null || files.size() == 0) {
            FileUtils.deleteFile(dirPath);
            OfflineMangaManager.updateSectionProgress(mid, ssid, 0, -1);
        } else {
            DocumentFile sectionDir = SafDownloadUtils.getSectionDir(documentDir, mid, ssid);
            DocumentFile configFile = null;
            if (sectionDir != null) {
                // The config target is only created when the section directory inside the tree
                // could be obtained; a null configFile skips both config writes below.
                configFile = SafDownloadUtils.getOrCreateFile(sectionDir, DownloadPaths.getMhrDownConfigName(ssid));
            }

            String READ_CARTOON_CONFIG = dirPath + ssid + ".down_cache";
            CartoonDownloadBean bean = (CartoonDownloadBean) CartoonDownloadCodec.readFromPath(READ_CARTOON_CONFIG);
            if (bean != null && configFile != null) {
                ReadChapterBean chapterBean = bean.toReadChapterBean();
                if (chapterBean != null)
                    CartoonDownloadCodec.writeToUri(chapterBean, configFile.getUri());
            }

            // An existing config in the old directory is written to the same URI after the
            // converted one, so when both exist it is the last one written.
            ReadChapterBean readChapterBean = (ReadChapterBean) CartoonDownloadCodec.readFromPath(dirPath + DownloadPaths.getDownMhrConfigName(ssid));
            if (readChapterBean != null && configFile != null)
                CartoonDownloadCodec.writeToUri(readChapterBean, configFile.getUri());


            // Without a usable section directory in the tree, only a toast is shown: old files
            // remain and no progress is updated.
            if (sectionDir != null && sectionDir.isDirectory()) {
                for (int i = 0; i < files.size(); i++) {
                    if (!SafDownloadUtils.copyFileToDocument(files.get(i), sectionDir, i + AppConfig.CARTOON_EXTENSION)) {
                        FileUtils.deleteFile(DownloadHelper.getSectionDir(url, mid, ssid));
                        OfflineMangaManager.updateSectionProgress(mid, ssid, i + 1, -1);
                        break;
                    }
                }
            } else {
                showToast("复制已下载文件失败");
            }

        }
    }

    /**
     * Tries a rename first, which moves the file and leaves nothing at oldName. When the rename
     * fails, such as across volumes where File.renameTo does not work, it falls back to copying.
     * Returns true if either succeeds.
     */
    private boolean copyFile(String oldName, String newName) {
        return new File(oldName).renameTo(new File(newName)) || FileUtils.copyFile(oldName, newName);
    }


}
