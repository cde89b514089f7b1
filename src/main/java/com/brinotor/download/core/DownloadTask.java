/*
 * Downloads one entity's file over HTTP on the thread that calls run. run follows redirects, asks
 * for a byte range when resuming a single-stream download, and then takes one of two routes. With
 * one task it streams the body into a file inline. With more, it preallocates a ".downloading"
 * file and starts DownloadBlockThread workers, which report back through the BlockCallback
 * methods. run then polls every 500 ms until the completed or failed flags or the entity status
 * end the task. Its finally block unregisters the task, reports onFinished and saves the
 * configuration. The flags, the per-block arrays and the entity status are shared between run and
 * the block threads.
 */
package com.brinotor.download.core;

import android.net.Uri;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import com.brinotor.base.callback.BlockCallback;
import com.brinotor.base.listener.DownloadListener2;
import com.brinotor.base.util.FileUtils;
import com.brinotor.download.core.config.DownloadConfig;
import com.brinotor.download.entities.DownloadEntity;
import com.brinotor.download.exception.DownloadException;
import com.brinotor.http.util.FastJsonTools;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * 下載任務
 * <p> 方法描述：執行下載服務
 */
public class DownloadTask implements Runnable, BlockCallback {
    private static final int RETRY_LIMIT = 10;
    /**
     * HttpURLConnection has no named constants for 307 and 308, so isRedirectCode uses these.
     */
    private static final int HTTP_TEMPORARY_REDIRECT = 307;
    private static final int HTTP_PERMANENT_REDIRECT = 308;

    protected DownloadConfig settings;
    protected DownloadFileConfiguration fileConfiguration;
    protected DownloadEntity entity;
    private DownloadListener2 listener;
    /**
     * Set once the finished file is in place; the wait loop at the end of run exits when this or
     * failed is true.
     */
    private boolean completed = false;
    private boolean failed = false;
    /**
     * One flag per block, indexed by block number. It is allocated only in startBlockDownloads, so
     * the block callbacks rely on a multi-block download having started.
     */
    private boolean[] blockFinished;
    /**
     * Latest byte count reported by each block; onBlockProgress sums these for overall progress.
     */
    private long[] blockProgress;

    /**
     * Registers the task under the entity id and marks the configuration for resume when the
     * stored status is 5. reportStatusIfChanged must run before setStatus(3), because it compares
     * against the current status and would never fire afterwards.
     */
    public DownloadTask(DownloadConfig downloadConfiguration, DownloadFileConfiguration downloadFileConfiguration, DownloadListener2 downloadListener) {
        this.listener = downloadListener;
        this.settings = downloadConfiguration;
        this.fileConfiguration = downloadFileConfiguration;
        this.entity = downloadFileConfiguration.getDownloadEntity();
        DownloadDataManager.getInstance().putTask(entity.getId(), this);
        if (entity.getStatus() == 5) {
            downloadFileConfiguration.setResume(true);
        }
        reportStatusIfChanged(downloadFileConfiguration, downloadListener, 3);
        entity.setStatus(3);
        DownloadDataManager.getInstance().addConfiguration(downloadFileConfiguration);
    }

    /**
     * Sizes the temporary file to the full length so each block thread can write its own range,
     * then splits the length evenly. The block count comes from the configuration.
     */
    private void startBlockDownloads(String downloadPath, int taskSize) {
        try {
            RandomAccessFile accessFile = new RandomAccessFile(downloadPath + ".downloading", "rw");
            if (entity.getSize() > 0) {
                accessFile.setLength(entity.getSize());
                accessFile.close();
                int taskCount = fileConfiguration.getDownloadTaskSize();
                blockFinished = new boolean[taskCount];
                blockProgress = new long[taskCount];
                // Integer division; e.g. size 10 with 3 tasks gives blockLength 3 and ranges 0-2,
                // 3-5 and 6-9.
                long blockLength = entity.getSize() / (long) taskCount;
                for (int i = 0; i < taskCount - 1; i++) {
                    new DownloadBlockThread(this, downloadPath, (long) i * blockLength, (long) (i + 1) * blockLength - 1, i).start();
                }
                // the last block also takes the remainder of the division
                new DownloadBlockThread(this, downloadPath, (long) (taskCount - 1) * blockLength, entity.getSize() - 1, taskCount - 1).start();
            } else {
                // A length of 0 or the -1 reported for an unknown length cannot be split into
                // ranges, so the task fails with code 2.
                accessFile.close();
                this.failed = true;
                this.entity.setStatus(6);
                this.listener.onError(fileConfiguration, new DownloadException(2, "unknown content length"));
            }
        } catch (FileNotFoundException e) {
            this.failed = false;
            this.entity.setStatus(6);
            this.listener.onError(fileConfiguration, new DownloadException(4, e.getMessage()));
        } catch (IOException e) {
            this.failed = true;
            this.entity.setStatus(6);
            this.listener.onError(fileConfiguration, new DownloadException(2, e.getMessage()));
        }
    }

    /**
     * Copies the whole response into one file, through either a DocumentFile stream or a plain
     * file stream. It checks the entity status before, during and after the copy, so a status
     * change made elsewhere stops it. On a full read it appends the user id bytes and moves the
     * file to its final name.
     */
    private void downloadSingleStream(HttpURLConnection httpConnection, String downloadPath) {
        FileOutputStream os = null;
        InputStream is = null;
        try {
            String absolutePath;
            File downloadFile;
            DocumentFile copyFile;
            // The ".downloading" name is used only while there are fewer than three failures and
            // temporary downloads are enabled; JSON entities and later retries write straight to
            // the final path. run picks the file for its Range offset with the same condition, so
            // the two must stay in step.
            if (fileConfiguration.getFailureCount() < 3 && fileConfiguration.isDownloadTmp()) {
                if (entity.isJson()) {
                    downloadFile = new File(downloadPath);
                } else {
                    absolutePath = downloadPath + ".downloading";
                    downloadFile = new File(absolutePath);
                }
            } else {
                downloadFile = new File(downloadPath);
            }
            // A DocumentFile target is created only when the entity carries a Uri; it also gets
            // the ".downloading" suffix.
            if (entity.getUri() != null) {
                Uri copyFileUri = entity.getUri();
                String parantPath = FileUtils.getPathFromUri(settings.getContext(), copyFileUri);
                copyFile = FileUtils.createDocumentFile(settings.getContext(), parantPath, entity.getSdcardDown(),
                        copyFileUri, entity.getMangaId(), entity.getSectionId(), entity.getName() + ".downloading");
            } else {
                copyFile = null;
            }
            try {
                if (!downloadFile.exists()) {
                    downloadFile.createNewFile();
                }
            } catch (IOException e) {
                this.failed = false;
                this.entity.setStatus(6);
                this.listener.onError(fileConfiguration, new DownloadException(4, e.getMessage()));
                return;
            }
            // Caught here is the case where createNewFile returned false without throwing; it also
            // counts one copy-file failure.
            if (!downloadFile.exists()) {
                this.failed = true;
                this.entity.setStatus(6);
                fileConfiguration.setCopyFileFailureCount(fileConfiguration.getCopyFileFailureCount() + 1);
                this.listener.onError(fileConfiguration, new DownloadException(11, "failed to create file"));
                return;
            } else if (1 == entity.getStatus()) {
                this.listener.onStatusChanged(fileConfiguration, 1);
                return;
            } else if (2 == entity.getStatus()) {
                downloadFile.delete();
                this.listener.onStatusChanged(fileConfiguration, 2);
                return;
            }
            File file;
            long totalReadCount;
            // The document stream always starts from zero bytes, so resume has no effect on this
            // route.
            if (copyFile != null && FileUtils.shouldUseDocumentFile()) {
                totalReadCount = 0;
                os = (FileOutputStream) settings.getContext().getContentResolver().openOutputStream(copyFile.getUri());
            } else {
                // Appends only when resuming and the server answered 206. A 200 carries the whole
                // body, so the file is truncated and counting starts at zero.
                if (fileConfiguration.isResume() && httpConnection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL) {
                    totalReadCount = (int) downloadFile.length();
                    file = downloadFile.getAbsoluteFile();
                    os = new FileOutputStream(file, true);
                } else {
                    totalReadCount = 0;
                    file = downloadFile.getAbsoluteFile();
                    os = new FileOutputStream(file);
                }
            }
            if (1 == entity.getStatus()) {
                this.listener.onStatusChanged(fileConfiguration, 1);
                return;
            } else if (2 == entity.getStatus()) {
                downloadFile.delete();
                this.listener.onStatusChanged(fileConfiguration, 2);
                return;
            }
            is = httpConnection.getInputStream();
            // Expected total is the server's length plus the bytes already on disk; e.g. 400 kept
            // bytes and a 600-byte partial response give 1000. For a fresh download an unknown
            // length stays -1, which the loop treats as read until end of stream.
            long contentLen = httpConnection.getContentLength() + totalReadCount;
            entity.setSize(contentLen);
            this.listener.onSizeReceived(fileConfiguration, contentLen);
            if (1 == entity.getStatus()) {
                this.listener.onStatusChanged(fileConfiguration, 1);
                return;
            } else if ((contentLen != -1 && totalReadCount > contentLen) || 2 == entity.getStatus()) {
                downloadFile.delete();
                this.listener.onStatusChanged(fileConfiguration, 2);
                return;
            }
            byte[] buffer = new byte[4096];
            long lastNotifiationTime = System.currentTimeMillis();
            // Collects the decoded body of a JSON entity so it can be checked after the copy.
            String postParam = "";
            // Stops on status 2, on reaching the expected total, or when read returns end of
            // stream.
            while (entity.getStatus() != 2 && (contentLen == -1 || totalReadCount < contentLen)) {
                int readCount = is.read(buffer, 0, buffer.length);
                if (readCount <= 0) {
                    break;
                }
                os.write(buffer, 0, readCount);
                if (entity.isJson()) {
                    postParam += new String(buffer, 0, readCount, "UTF-8");
                }
                totalReadCount += readCount;

                if (1 == entity.getStatus()) {
                    this.listener.onStatusChanged(fileConfiguration, 1);
                    return;
                }
                long currentTime = System.currentTimeMillis();
                // Progress goes out at most about once a second; the final count is reported after
                // the loop.
                if (currentTime - lastNotifiationTime > 1000) {
                    this.listener.onProgress(fileConfiguration, contentLen, totalReadCount);
                    lastNotifiationTime = currentTime;
                }
            }
            // A JSON body counts as failed unless it parses to a map with a non-empty "response"
            // value.
            if (entity.isJson()) {
                HashMap<String, String> map = FastJsonTools.jsonToMap(postParam);
                if (map == null || TextUtils.isEmpty(map.get("response"))) {
                    failed = true;
                    entity.setStatus(6);
                    this.listener.onError(fileConfiguration, new DownloadException(11, "download errors"));
                    return;
                }
            }
            this.listener.onProgress(fileConfiguration, contentLen, totalReadCount);
            if (1 == entity.getStatus()) {
                this.listener.onStatusChanged(fileConfiguration, 1);
                return;
            } else if (2 == entity.getStatus() && totalReadCount < contentLen) {
                downloadFile.delete();
                entity.setStatus(2);
                this.listener.onStatusChanged(fileConfiguration, 2);
                return;
            } else if (totalReadCount == contentLen || (contentLen == -1 && totalReadCount > 0)) {
                // The user id bytes go after the body and are not counted in totalReadCount, so
                // the file ends up longer than contentLen.
                if (!TextUtils.isEmpty(entity.getUserId())) {
                    byte[] userBytes = entity.getUserId().getBytes("UTF-8");
                    os.write(userBytes, 0, userBytes.length);
                }
                boolean isCopy = false;
                // The document is renamed to the entity name, dropping its ".downloading" suffix.
                if (copyFile != null && FileUtils.shouldUseDocumentFile()) {
                    isCopy = copyFile.renameTo(entity.getName());
                } else {
                    absolutePath = downloadFile.getAbsolutePath();
                    boolean isDownloading = absolutePath.endsWith(".downloading");
                    // Renames to the final path; when the rename fails, the content is copied
                    // there instead.
                    if (isDownloading) {
                        // strip the ".downloading" suffix (12 characters)
                        String newFilePath = absolutePath.substring(0, absolutePath.length() - 12);
                        isCopy = downloadFile.renameTo(new File(newFilePath));
                        if (!isCopy) {
                            isCopy = FileUtils.copyFile(absolutePath, newFilePath) == true;
                        }
                    } else {
                        // A file written straight to its final path needs no move.
                        isCopy = true;
                    }
                }
                if (isCopy) {
                    this.completed = true;
                    this.entity.setStatus(4);
                    this.listener.onStatusChanged(fileConfiguration, 4);
                } else {
                    this.failed = true;
                    this.entity.setStatus(6);
                    fileConfiguration.setCopyFileFailureCount(fileConfiguration.getCopyFileFailureCount() + 1);
                    this.listener.onError(fileConfiguration, new DownloadException(11, "download file copying errors"));
                }
            } else {
                this.failed = true;
                this.entity.setStatus(6);
                this.listener.onError(fileConfiguration, new DownloadException(11, "download errors"));
            }
        } catch (FileNotFoundException e) {
            this.failed = false;
            this.entity.setStatus(6);
            this.listener.onError(fileConfiguration, new DownloadException(4, e.getMessage()));
        } catch (IOException e) {
            this.failed = true;
            this.entity.setStatus(6);
            this.listener.onError(fileConfiguration, new DownloadException(2, e.getMessage()));
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * True for 300, 301, 302, 303, 307 and 308.
     */
    private static boolean isRedirectCode(int responseCode) {
        if (responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_SEE_OTHER
                || responseCode == HttpURLConnection.HTTP_MULT_CHOICE || responseCode == HTTP_TEMPORARY_REDIRECT || responseCode == HTTP_PERMANENT_REDIRECT) {
            return true;
        }
        return false;
    }

    /**
     * Compares against the entity's stored status, so callers must call this before setting the
     * new status.
     */
    private void reportStatusIfChanged(DownloadFileConfiguration downloadFileConfiguration, DownloadListener2 downloadListener, int downloadStatus) {
        if (entity.getStatus() != downloadStatus) {
            downloadListener.onStatusChanged(downloadFileConfiguration, downloadStatus);
        }
    }

    /**
     * Called by the block threads. Status 6 returns at once, and block errors reach the task
     * through onBlockError. Status 4 marks its block finished. Once every flag is set, the
     * ".downloading" file is renamed, or copied if the rename fails, to the entity path, and the
     * file is refreshed before status 4 is reported.
     */
    @Override
    public void onBlockStatus(int blockIndex, int status) {
        if (status == 6) {
            return;
        }
        if (status == 4) {
            blockFinished[blockIndex] = true;
        }
        boolean isAllCompleted = true;
        for (boolean finished : blockFinished) {
            if (!finished) {
                isAllCompleted = false;
                break;
            }
        }
        if (!isAllCompleted) {
            return;
        }
        this.completed = true;

        String downloadPath = resolveFilePath();
        String absolutePath = downloadPath + ".downloading";
        File file = new File(absolutePath);
        boolean isCopied = true;
        boolean downloading = absolutePath.endsWith(".downloading");
        if (downloading) {
            String newFilePath = absolutePath.substring(0, absolutePath.length() - 12);
            isCopied = file.renameTo(new File(newFilePath));
            if (!isCopied) {
                isCopied = FileUtils.copyFile(absolutePath, newFilePath) == true;
            }
        }
        if (isCopied) {
            this.completed = true;
            this.entity.setStatus(4);
            FileUtils.refreshFile(downloadPath);
            this.listener.onStatusChanged(fileConfiguration, 4);
        } else {
            this.failed = true;
            this.entity.setStatus(6);
            fileConfiguration.setCopyFileFailureCount(fileConfiguration.getCopyFileFailureCount() + 1);
            this.listener.onError(fileConfiguration, new DownloadException(11, "download file copying errors"));
        }
    }

    /**
     * Stores this block's count and sums all blocks. A sum above the file size reports status 6
     * and skips progress; e.g. size 1000 with blocks at 400, 400 and 300 gives 1100.
     */
    @Override
    public void onBlockProgress(int blockIndex, long progress) {
        blockProgress[blockIndex] = progress;
        long totalProgress = 0;
        for (long blockProgres : blockProgress) {
            totalProgress += blockProgres;
        }
        if (totalProgress > entity.getSize()) {
            FileUtils.refreshFile(resolveFilePath());
            this.listener.onStatusChanged(fileConfiguration, 6);
            return;
        }
        // The summed count is stored on the entity before the listener hears of it.
        entity.setCurrent(totalProgress);
        this.listener.onProgress(fileConfiguration, entity.getSize(), totalProgress);
        if (1 == entity.getStatus()) {
            this.listener.onStatusChanged(fileConfiguration, 1);
        } else if (2 == entity.getStatus()) {
            this.listener.onStatusChanged(fileConfiguration, 1);
        }
    }

    /**
     * Setting failed and status 6 lets run's wait loop exit.
     */
    @Override
    public void onBlockError(int blockIndex, DownloadException e) {
        this.failed = true;
        this.entity.setStatus(6);
        this.listener.onError(fileConfiguration, e);
    }

    /**
     * Creates the parent directory of the entity path and returns the path unchanged. The path
     * must contain "/": with none, lastIndexOf gives -1, substring throws, and run's catch-all
     * turns that into error 4.
     */
    protected String resolveFilePath() {
        String downloadPath = entity.getPath();
        int index = downloadPath.lastIndexOf("/");
        String parentPath = downloadPath.substring(0, index);
        FileUtils.makeDirs(parentPath);
        return downloadPath;
    }

    @Override
    public void run() {
        HttpURLConnection httpConnection = null;
        try {
            // Repeats the constructor's resume rule in case the status changed after construction.
            if (entity.getStatus() == 5) {
                fileConfiguration.setResume(true);
            }
            if (1 == entity.getStatus()) {
                this.listener.onStatusChanged(fileConfiguration, 1);
                return;
            } else if (2 == entity.getStatus()) {
                this.listener.onStatusChanged(fileConfiguration, 2);
                return;
            }
            String url;
            String downloadPath = resolveFilePath();
            url = entity.getUrl();
            boolean shouldResume = fileConfiguration.isResume();
            boolean redirected = true;
            int responseCode = 0;
            // follow redirects until a non-redirect response arrives
            while (redirected) {
                // The listed characters, including "%", are left as they are, so URL structure and
                // existing escapes survive while other characters are encoded.
                url = Uri.encode(url, "@#&=*+-_.,:!?()/~\'%");
                // Each redirect hop opens a new connection and reapplies the entity headers, the
                // Range and the timeouts.
                httpConnection = (HttpURLConnection) new URL(url).openConnection();
                if (entity.getHeaders() != null && entity.getHeaders().size() > 0) {
                    for (String key : entity.getHeaders().keySet()) {
                        httpConnection.addRequestProperty(key, entity.getHeaders().get(key));
                    }
                }
                // Range is sent only for single-stream downloads. The offset is the size of the
                // same temp-or-final file downloadSingleStream will append to; e.g. 400 bytes on
                // disk sends "bytes=400-".
                if (fileConfiguration.getDownloadTaskSize() <= 1) {
                    if (fileConfiguration.isResume() && downloadPath != null) {
                        long downloadedBytes;
                        File downloadFile;
                        if (fileConfiguration.getFailureCount() < 3 && fileConfiguration.isDownloadTmp()) {
                            downloadFile = new File(downloadPath + ".downloading");
                        } else {
                            downloadFile = new File(downloadPath);
                        }
                        if (downloadFile.isFile() && downloadFile.exists()) {
                            downloadedBytes = downloadFile.length();
                        } else {
                            downloadedBytes = 0;
                        }
                        if (downloadedBytes > 0) {
                            httpConnection.setRequestProperty("RANGE", "bytes=" + downloadedBytes + "-");
                        }
                    }
                }
                httpConnection.setConnectTimeout(settings.getConnectTimeout());
                httpConnection.setReadTimeout(settings.getReadTimeout());
                httpConnection.setRequestMethod("GET");
                httpConnection.setRequestProperty("Referer", fileConfiguration.getReferer());
                // Reports status 0 only when it differs from the current status, then stores it;
                // this happens on every hop.
                reportStatusIfChanged(fileConfiguration, this.listener, 0);
                entity.setStatus(0);
                responseCode = httpConnection.getResponseCode();

                // Redirects the connection did not follow itself are followed here by hand until a
                // non-redirect code arrives.
                redirected = isRedirectCode(responseCode);

                String newUrl = null;
                if (redirected) newUrl = httpConnection.getHeaderField("Location");
                // A redirect without a Location header fails with code 2.
                if (redirected && newUrl == null) {
                    this.failed = false;
                    entity.setStatus(6);
                    this.listener.onError(fileConfiguration, new DownloadException(2, "redirection failure"));
                    return;
                }
                if (newUrl != null) {
                    url = newUrl;
                }
            }
            // After redirects, any code outside 200-299 fails with code 0 and the code in the
            // message.
            if (responseCode < 200 || responseCode > 299) {
                String message = "response status error code:" + responseCode;
                this.failed = true;
                entity.setStatus(6);
                this.listener.onError(fileConfiguration, new DownloadException(0, message));
                return;
            }
            if (fileConfiguration.getDownloadTaskSize() <= 1) {
                downloadSingleStream(httpConnection, downloadPath);
            } else {
                // Multi-block mode takes the size from the header; an unknown length of -1 is
                // passed on and then rejected by startBlockDownloads.
                int contentLen = httpConnection.getContentLength();
                entity.setSize(contentLen);
                this.listener.onSizeReceived(fileConfiguration, contentLen);
                startBlockDownloads(downloadPath, fileConfiguration.getDownloadTaskSize());
            }
            // block downloads run on their own threads; wait here until the task ends
            while (!completed && !failed && 2 != entity.getStatus() && 1 != entity.getStatus() && 6 != entity.getStatus()) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ignored) {

                }
            }
        } catch (FileNotFoundException e) {
            // Exceptions map to codes: missing file 4, connect timeout 7, socket timeout 8,
            // malformed URL 9, protocol 10, other I/O 2, anything else 4.
            this.failed = false;
            this.entity.setStatus(6);
            this.listener.onError(fileConfiguration, new DownloadException(4, e.getMessage()));
        } catch (ConnectTimeoutException e) {
            this.failed = false;
            this.entity.setStatus(6);
            this.listener.onError(fileConfiguration, new DownloadException(7, e.getMessage()));
        } catch (SocketTimeoutException e) {
            this.failed = false;
            this.entity.setStatus(6);
            this.listener.onError(fileConfiguration, new DownloadException(8, e.getMessage()));
        } catch (MalformedURLException e) {
            this.failed = false;
            this.entity.setStatus(6);
            this.listener.onError(fileConfiguration, new DownloadException(9, e.getMessage()));
        } catch (ProtocolException e) {
            this.failed = false;
            this.entity.setStatus(6);
            this.listener.onError(fileConfiguration, new DownloadException(10, e.getMessage()));
        } catch (IOException e) {
            this.failed = false;
            this.entity.setStatus(6);
            this.listener.onError(fileConfiguration, new DownloadException(2, e.getMessage()));
        } catch (Exception e) {
            this.failed = false;
            this.entity.setStatus(6);
            this.listener.onError(fileConfiguration, new DownloadException(4, e.getMessage()));
        } finally {
            // Runs on every exit, including early returns, so the task is always unregistered and
            // the listener always gets the final status.
            DownloadDataManager.getInstance().removeTask(entity.getId());
            this.listener.onFinished(fileConfiguration, entity.getStatus());
            DownloadDataManager.getInstance().saveConfiguration(fileConfiguration);
        }
    }
}
