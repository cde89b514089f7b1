/*
 * Buffers log records per type in caller-owned lists and appends them to per-type files in the
 * app's files directory, one JSON object per line. It later uploads those files as gzipped JSON
 * arrays and deletes the uploaded lines on success. Two flags, loaded once from the global config
 * when the singleton is created, gate recording and disk writes: logEnabled covers read, ad error
 * and ad request logs, and adLogEnabled covers reward logs. Callers record or flush, which leads
 * to writeLogsAsync on a new thread; uploadAllLogs rereads the config and posts each file to its
 * endpoint on another thread.
 */
package com.soltetia.cartoon.module.log;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GlobalConfigBean;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.save.CartoonCache;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.api.endpoints.ApiEndpoints;
import com.brinotor.http.util.FastJsonTools;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

public class LogManager {

    /**
     * Created lazily by getInstance; the flags below are read from config only in the constructor.
     */
    private static LogManager instance;

    // max logs kept in memory before writing them to disk
    private static final int MAX_BATCH_SIZE = 20;

    // 单次日志上传的最大行数
    private static final int MAX_UPLOAD_LINES = 50;

    // save logs into the disk
    private static final String READ_ERROR_FILE = "readError.log";

    /**
     * File names are relative to getFilesDir; each file gets one JSON line per record.
     */
    private static final String ADS_ERROR_FILE = "adsError.log";
    private static final String ADS_REQUEST_FILE = "adsRequest.log";
    private static final String REWARD_REQUEST_FILE = "rewardAdsRequest.log";

    /**
     * These are static, so any later construction overwrites them; both stay false until the
     * constructor runs.
     */
    private static boolean logEnabled = false;
    private static boolean adLogEnabled = false;

    static final String ENCODING = "UTF-8";

    static final String GZIP_ENCODING = "gzip";

    static final String KEEP_ALIVE = "Keep-Alive";
    /**
     * Used to wrap file lines into one JSON array: "[" + line + "," + line + "]".
     */
    private static final String JSON_ARRAY_START = "[",
            JSON_ARRAY_END = "]",
            JSON_SEPARATOR = ",";

    /**
     * Any enable value other than 1, a missing config or a missing log config leaves the matching
     * flag false.
     */
    public LogManager() {
        GlobalConfigBean bean = (GlobalConfigBean) CartoonCache.getGlobalConfig();
        if (bean != null && bean.getLogConfig() != null) {
            if (bean.getLogConfig().getEnableLog() != 1) {
                logEnabled = false;
            } else {
                logEnabled = true;
            }

            if (bean.getLogConfig().getEnableAdLog() != 1) {
                adLogEnabled = false;
            } else {
                adLogEnabled = true;
            }
        } else {
            logEnabled = false;
            adLogEnabled = false;
        }
    }

    public static LogManager getInstance() {
        if (instance == null) {
            instance = new LogManager();
        }
        return instance;
    }

    /**
     * Runs on a fresh thread per call; an empty or null list returns without starting one. Records
     * are written in list order, and null records or null JSON results are skipped.
     */
    private <T> void writeLogsAsync(final LogType logType, final List<T> records) {
        if (records == null || records.size() <= 0) {
            return;
        }
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                String fileName = "";
                // The file is chosen by type only while logEnabled is true; REWARD_REQUEST never
                // matches this switch, so with adLogEnabled false it keeps an empty name and
                // nothing is written.
                if (logEnabled) {
                    switch (logType) {
                        case READING_PIC_ERROR:
                            fileName = READ_ERROR_FILE;
                            break;
                        case ADS_ERROR:
                            fileName = ADS_ERROR_FILE;
                            break;
                        case ADS_REQUEST:
                            fileName = ADS_REQUEST_FILE;
                            break;
                    }
                }
                // Reward records get their file only when adLogEnabled is true, independent of
                // logEnabled.
                if (adLogEnabled && logType == LogType.REWARD_REQUEST) {
                    fileName = REWARD_REQUEST_FILE;
                }
                // Returns when both flags are off or no file was chosen, for example ADS_ERROR
                // with only adLogEnabled on.
                if (logEnabled || adLogEnabled) {
                    if (StringUtils.isBlank(fileName)) {
                        return;
                    }
                } else {
                    return;
                }
                File f = new File(ManhuarenApplication.getInstance().getFilesDir(), fileName);
                BufferedWriter bw = null;

                try {
                    // Opened in append mode, so each batch adds to the lines not yet uploaded.
                    bw = new BufferedWriter(new FileWriter(f, true));

                    for (T logRecord : records) {
                        if (logRecord == null) {
                            continue;
                        }

                        String jsonString = FastJsonTools.toJson(logRecord);
                        if (jsonString == null) {
                            continue;
                        }

                        bw.write(jsonString);
                        bw.newLine();
                    }
                    bw.flush();
                    bw.close();
                    // Set to null after closing so the finally block does not close it again; on
                    // IOException the batch is dropped and the writer is closed there.
                    bw = null;
                    AppLogger.warn("写入磁盘================");

                } catch (IOException e) {
                } finally {
                    if (bw != null) {
                        try {
                            bw.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
        t.start();
    }

    /**
     * 以gzip压缩的json上传日志
     */
    public static boolean postLogs(String url, String data) {
        // Sends data as one gzip-compressed POST body and returns true only for a status from 200
        // through 300; any exception, including an invalid URL, is logged and yields false.
        try {

            HttpURLConnection conn = null;
            URL mURL = new URL(url);
            conn = (HttpURLConnection) mURL.openConnection();
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            // A new random UUID per call identifies the request.
            conn.setRequestProperty("x-request-id", StringUtils.toNonNullString(UUID.randomUUID()));
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Accept-Encoding", "gzip, deflate");
            conn.setRequestProperty("Content-Encoding", "gzip");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Authorization", UserSession.getAuthHeader());

            DataOutputStream outStream = new DataOutputStream(conn.getOutputStream());
            InputStream in = new ByteArrayInputStream(data.getBytes("UTF-8"));
            // copy from input stream to output stream
            byte[] buffer = new byte[1024];
            // The gzip stream wraps the connection stream, so closing it writes the gzip trailer
            // and closes the connection stream too.
            GZIPOutputStream gos = new GZIPOutputStream(outStream);
            int len;
            while ((len = in.read(buffer)) != -1) {
                gos.write(buffer, 0, len);
            }
            in.close();
            gos.close();
            // finish writing
            outStream.close();
            int response = conn.getResponseCode();
            // For example, 200 and 204 return true, while 301 or 404 fall through to false.
            if (HttpURLConnection.HTTP_OK <= response && response <= 300) {
                return true;
            }
        } catch (Exception e) {
            AppLogger.warn("postUrlConnection====Exception");
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Adds under the list's monitor. Once the list exceeds MAX_BATCH_SIZE, on the 21st record, a
     * copy is taken and the list cleared inside the lock, and the write starts outside it.
     */
    private <T> void addRecord(LogType logType, T readErrorLog, List<T> logs) {
        List<T> logsToSave = null;
        synchronized (logs) {
            logs.add(readErrorLog);
            if (logs.size() > MAX_BATCH_SIZE) {
                logsToSave = new ArrayList<T>();
                logsToSave.addAll(logs);
                logs.clear();
            }
        }

        if (logsToSave != null) {
            writeLogsAsync(logType, logsToSave);
        }
    }

    /**
     * remove the first firstLineAt lines of the file
     */
    public static boolean removeLines(File file, int firstLineAt) {
        // Rewrites the file without its first firstLineAt lines by way of a .temp sibling renamed
        // over the original; returns the rename result, or false on IOException.
        BufferedReader br = null;
        BufferedWriter bw = null;
        try {
            File nf = new File(file.getAbsoluteFile() + ".temp");
            br = new BufferedReader(new FileReader(file));
            bw = new BufferedWriter(new FileWriter(nf));

            int line = 0;
            String l;
            while ((l = br.readLine()) != null) {
                if ((++line) <= firstLineAt) {
                    continue;
                }
                bw.write(l);
                bw.newLine();
            }
            bw.flush();
            bw.close();

            // The writer is already closed here, so the temp file is complete before the rename.
            return nf.renameTo(file);
        } catch (IOException e) {
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Reads up to 51 lines, joins them into a JSON array, posts it, and on success removes exactly
     * the lines read. A missing file throws the FileNotFoundException from FileReader to the
     * caller.
     */
    private void uploadLogFile(String srcFileName, String url) throws IOException {
        AppLogger.warn("uploaderTraceLog====" + url);
        File f = new File(ManhuarenApplication.getInstance().getFilesDir(), srcFileName);
        BufferedReader br = new BufferedReader(new FileReader(f));
        int pos = 0; // cur line at
        String jsonPostData = JSON_ARRAY_START;
        while (true) {
            String line = br.readLine();
            if (line == null) {
                break;
            }

            // join line string to json array string
            if (pos != 0) {
                // A comma goes before every line but the first, giving [a,b,c].
                jsonPostData += JSON_SEPARATOR;
            }
            pos++;
            AppLogger.warn("uploaderTraceLog string" + line);
            jsonPostData += line;
            if (pos > MAX_UPLOAD_LINES) {
                break;
            }
        }
        jsonPostData += JSON_ARRAY_END;
        AppLogger.info(jsonPostData);
        br.close();

        // only "[]" no actual log string exists
        if ((JSON_ARRAY_START + JSON_ARRAY_END).equals(jsonPostData)) {
            // An empty file yields "[]", and nothing is posted or removed.
            return;
        }

        boolean response = postLogs(url, jsonPostData);
        AppLogger.warn("uploaderTraceLog====response=" + response);
        if (response) {// 1.if successful: clear log
            // pos equals the number of lines joined, so only the posted lines are removed.
            synchronized (lock) {
                removeLines(f, pos);
            }
        }
    }

    /**
     * Taken only around removeLines in uploadLogFile.
     */
    static private Object lock = new Object();

    public boolean isLogEnabled() {
        return logEnabled;
    }

    /**
     * Each of the four record methods drops the record when its flag is off; only
     * recordRewardRequest depends on adLogEnabled.
     */
    public <T> void recordAdsError(T apiRequestErrorLog, List<T> apiRequestErrorLogs) {
        if (!logEnabled) {
            return;
        }
        addRecord(LogType.ADS_ERROR, apiRequestErrorLog, apiRequestErrorLogs);
    }

    public <T> void recordAdsRequest(T apiRequestErrorLog, List<T> apiRequestErrorLogs) {
        if (!logEnabled) {
            return;
        }
        addRecord(LogType.ADS_REQUEST, apiRequestErrorLog, apiRequestErrorLogs);
    }

    public <T> void recordReadError(T readErrorLog, List<T> logs) {
        if (!logEnabled) {
            return;
        }
        addRecord(LogType.READING_PIC_ERROR, readErrorLog, logs);
    }

    public <T> void recordRewardRequest(T apiRequestErrorLog, List<T> apiRequestErrorLogs) {
        if (!adLogEnabled) {
            return;
        }
        addRecord(LogType.REWARD_REQUEST, apiRequestErrorLog, apiRequestErrorLogs);
    }

    /**
     * Deletes in the background the files of each disabled family: the three general files when
     * logEnabled is false, and the reward file when adLogEnabled is false. Returns at once when
     * both are on.
     */
    public void clearDisabledLogFiles() {
        if (logEnabled && adLogEnabled) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!logEnabled) {
                    try {
                        File f = new File(
                                ManhuarenApplication.getInstance().getFilesDir(), READ_ERROR_FILE);
                        f.delete();
                    } catch (Exception e) {
                    }
                    try {
                        File f = new File(
                                ManhuarenApplication.getInstance().getFilesDir(), ADS_ERROR_FILE);
                        f.delete();
                    } catch (Exception e) {
                    }
                    try {
                        File f = new File(
                                ManhuarenApplication.getInstance().getFilesDir(), ADS_REQUEST_FILE);
                        f.delete();
                    } catch (Exception e) {
                    }
                }
                if (!adLogEnabled) {
                    try {
                        File f = new File(
                                ManhuarenApplication.getInstance().getFilesDir(), REWARD_REQUEST_FILE);
                        f.delete();
                    } catch (Exception e) {
                    }
                }
            }
        }).start();
    }

    /**
     * Moves every buffered record to a copy under the list's lock and writes it asynchronously; an
     * empty list starts no thread.
     */
    public <T> void flushLogs(LogType logType, List<T> logs) {
        List<T> logsToSave = null;
        synchronized (logs) {
            // logs contain at least one record
            if (logs.size() > 0) {
                logsToSave = new ArrayList<T>();
                logsToSave.addAll(logs);
                logs.clear();
            }
        }

        if (logsToSave != null) {
            writeLogsAsync(logType, logsToSave);
        }
    }

    /**
     * Rereads the enable values from the cached config rather than the flags, so a config change
     * is seen here without a new LogManager. Each file is uploaded in turn, and an IOException
     * from one does not stop the next.
     */
    public void uploadAllLogs() {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                GlobalConfigBean bean = (GlobalConfigBean) CartoonCache.getGlobalConfig();
                if (bean != null && bean.getLogConfig() != null) {
                    int iEnableLog = bean.getLogConfig().getEnableLog();
                    int iEnableAdLog = bean.getLogConfig().getEnableAdLog();
                    if (iEnableLog == 1) {
                        try {
                            uploadLogFile(READ_ERROR_FILE, ApiEndpoints.logApiUrl + "batch");
                        } catch (IOException e) {
                        }

                        try {
                            uploadLogFile(ADS_ERROR_FILE, ApiEndpoints.logApiUrl
                                    + "action_log/ads_error/android");
                        } catch (IOException e) {
                        }
                        try {
                            uploadLogFile(ADS_REQUEST_FILE, ApiEndpoints.logApiUrl
                                    + "action_log/ads_request/android");
                        } catch (IOException e) {
                        }
                    }
                    // The reward file is uploaded when either value is 1, though it is only
                    // written while adLogEnabled is true.
                    if (iEnableLog == 1 || iEnableAdLog == 1) {
                        try {
                            uploadLogFile(REWARD_REQUEST_FILE,
                                    ApiEndpoints.adLogApiUrl + "api/logger/v1/uploads");
                        } catch (IOException e) {
                            AppLogger.error(e.getMessage());
                        }
                    }
                }
            }
        });

        t.start();
    }
}
