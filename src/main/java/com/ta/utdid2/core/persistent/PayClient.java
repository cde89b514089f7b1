/*
 * Keeps one key-value store in two places, the app's private SharedPreferences and a FileStore in
 * a directory on external storage, and keeps the two copies in step. The constructor compares
 * timestamps saved in each copy and overwrites one copy with the other. Writes through putString
 * and remove go to both editors, and commit persists them, stamps the time and reopens the stores.
 * getString reads SharedPreferences first and falls back to the file copy. mirrorMode changes
 * which timestamp key decides the copy direction, and which way commit copies when it first opens
 * a file store.
 */
package com.ta.utdid2.core.persistent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.basis.common.util.OnePaidClient;

import java.io.File;
import java.util.Map;

public class PayClient {
    private Context mContext = null;
    private String prefName = "";
    private String dirName = "";
    private FileStore.Editor fileEditor = null;
    private HttpClientProvider dirStore = null;
    private SharedPreferences.Editor editor = null;
    private SharedPreferences sharedPrefs = null;
    private FileStore fileStore = null;
    /**
     * When true, the constructor compares the "t2" stamps instead of "t", and commit does not
     * write "t".
     */
    private boolean mirrorMode = false;
    private boolean compat = false;
    /**
     * Set in the constructor from the external storage state: "mounted" makes both flags true, and
     * "mounted_ro" makes only externalReadable true.
     */
    private boolean externalWritable = false;
    private boolean externalReadable = false;

    public PayClient(Context context, String dirName, String fileName, boolean compat, boolean mirrorMode) {
        this.sharedPrefs = null;
        this.fileStore = null;
        this.editor = null;
        this.fileEditor = null;
        this.mContext = null;
        this.dirStore = null;
        this.mirrorMode = false;
        this.compat = compat;
        this.mirrorMode = mirrorMode;
        this.prefName = fileName;
        this.dirName = dirName;
        this.mContext = context;
        long t1 = 0L;
        // Without a context, no SharedPreferences is opened and t1 stays 0. The external copy is
        // also skipped, because that block needs a context too.
        if (context != null) {
            this.sharedPrefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            t1 = this.sharedPrefs.getLong("t", 0L);
        }
        String state = null;
        try {
            state = Environment.getExternalStorageState();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty storage state, one that could not be read, or any state other than mounted or
        // mounted_ro leaves both flags false.
        if (OnePaidClient.isEmpty(state)) {
            this.externalWritable = false;
            this.externalReadable = false;
        } else if (state.equals("mounted")) {
            this.externalWritable = true;
            this.externalReadable = true;
        } else if (state.equals("mounted_ro")) {
            this.externalReadable = true;
            this.externalWritable = false;
        } else {
            this.externalWritable = false;
            this.externalReadable = false;
        }
        long t2 = 0L;
        // 按时间戳同步 SharedPreferences 与外部存储中的数据
        if ((this.externalReadable || this.externalWritable) && context != null) {
            if (!OnePaidClient.isEmpty(dirName)) {
                this.dirStore = openDir(dirName);
                if (this.dirStore != null) {
                    try {
                        this.fileStore = this.dirStore.open(fileName, 0);
                        t2 = this.fileStore.getLong("t", 0L);
                        // Outside mirror mode the "t" stamps decide. If SharedPreferences is newer
                        // or equal, it overwrites the file store; if it is older, it is
                        // overwritten from the file store. After each copy the overwritten side is
                        // reopened, so the field holds its new contents.
                        if (!mirrorMode) {
                            if (t1 > t2) {
                                this.copyPrefs(this.sharedPrefs, this.fileStore);
                                this.fileStore = this.dirStore.open(fileName, 0);
                            } else if (t1 < t2) {
                                this.restorePrefs(this.fileStore, this.sharedPrefs);
                                this.sharedPrefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
                            } else if (t1 == t2) {
                                this.copyPrefs(this.sharedPrefs, this.fileStore);
                                this.fileStore = this.dirStore.open(fileName, 0);
                            }
                        } else {
                            // In mirror mode, t1 and t2 are replaced by the "t2" stamps of each
                            // copy, and the final block below compares these.
                            t1 = this.sharedPrefs.getLong("t2", 0L);

                            try {
                                t2 = this.fileStore.getLong("t2", 0L);

                                // When both stamps are nonzero, the side with the smaller stamp
                                // overwrites the other: t1 = 100 and t2 = 200 copy
                                // SharedPreferences onto the file. When one stamp is zero, the
                                // side with the nonzero stamp overwrites it. Equal stamps copy
                                // SharedPreferences onto the file.
                                if (t1 < t2 && t1 > 0L) {
                                    this.copyPrefs(this.sharedPrefs, this.fileStore);
                                    this.fileStore = this.dirStore.open(fileName, 0);
                                } else if (t1 > t2 && t2 > 0L) {
                                    this.restorePrefs(this.fileStore, this.sharedPrefs);
                                    this.sharedPrefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
                                } else if (t1 == 0L && t2 > 0L) {
                                    this.restorePrefs(this.fileStore, this.sharedPrefs);
                                    this.sharedPrefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
                                } else if (t2 == 0L && t1 > 0L) {
                                    this.copyPrefs(this.sharedPrefs, this.fileStore);
                                    this.fileStore = this.dirStore.open(fileName, 0);
                                } else if (t1 == t2) {
                                    this.copyPrefs(this.sharedPrefs, this.fileStore);
                                    this.fileStore = this.dirStore.open(fileName, 0);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        // Runs when the stamps differ or both are zero, and writes the current time as "t2" into
        // both stores. In mirror mode it writes only when both stamps were zero, so with t1 = 0
        // and t2 = 500 nothing is written here.
        if (t1 != t2 || t1 == 0L && t2 == 0L) {
            long t = System.currentTimeMillis();
            if (!this.mirrorMode || this.mirrorMode && t1 == 0L && t2 == 0L) {
                if (this.sharedPrefs != null) {
                    SharedPreferences.Editor editor = this.sharedPrefs.edit();
                    editor.putLong("t2", t);
                    editor.commit();
                }

                try {
                    if (this.fileStore != null) {
                        FileStore.Editor fileStoreEditor = this.fileStore.edit();
                        fileStoreEditor.putLong("t2", t);
                        fileStoreEditor.commit();
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Resolves the directory under the external storage root, wraps it in a HttpClientProvider and
     * caches it in dirStore. Returns null when there is no external storage directory.
     */
    private HttpClientProvider openDir(String dirName) {
        File file = this.dirFile(dirName);
        if (file != null) {
            this.dirStore = new HttpClientProvider(file.getAbsolutePath());
            return this.dirStore;
        } else {
            return null;
        }
    }

    /**
     * Returns false when there is no file store. If the store reports itself unhealthy, commit
     * runs before false is returned.
     */
    private boolean verify() {
        if (this.fileStore != null) {
            boolean ret = this.fileStore.isHealthy();
            if (!ret) {
                this.commit();
            }

            return ret;
        } else {
            return false;
        }
    }

    /**
     * Commits the SharedPreferences editor, adding a "t" stamp outside mirror mode, then reloads
     * sharedPrefs. On mounted storage with no file store yet, it opens one, seeds it from
     * SharedPreferences (the reverse in mirror mode) and creates a file editor for later writes.
     * If a file store already exists, its pending file editor is committed instead. Returns false
     * if either editor commit fails.
     */
    public boolean commit() {
        boolean ret = true;
        long t = System.currentTimeMillis();
        if (this.editor != null) {
            if (!this.mirrorMode && this.sharedPrefs != null) {
                this.editor.putLong("t", t);
            }

            if (!this.editor.commit()) {
                ret = false;
            }
        }

        String state;
        if (this.sharedPrefs != null && this.mContext != null) {
            this.sharedPrefs = this.mContext.getSharedPreferences(this.prefName, Context.MODE_PRIVATE);
        }

        state = null;

        try {
            state = Environment.getExternalStorageState();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!OnePaidClient.isEmpty(state)) {
            if (state.equals("mounted")) {
                if (this.fileStore == null) {
                    HttpClientProvider store = this.openDir(this.dirName);
                    if (store != null) {
                        this.fileStore = store.open(this.prefName, 0);
                        if (!this.mirrorMode) {
                            this.copyPrefs(this.sharedPrefs, this.fileStore);
                        } else {
                            this.restorePrefs(this.fileStore, this.sharedPrefs);
                        }

                        this.fileEditor = this.fileStore.edit();
                    }
                } else if (this.fileEditor != null && !this.fileEditor.commit()) {
                    ret = false;
                }
            }

            // Because && binds tighter than ||, mounted storage always qualifies here, and
            // mounted_ro qualifies only when a file store exists. The store is then reopened from
            // dirStore.
            if (state.equals("mounted") || state.equals("mounted_ro") && this.fileStore != null) {
                try {
                    HttpClientProvider store = this.dirStore;
                    if (store != null) {
                        this.fileStore = store.open(this.prefName, 0);
                    }
                } catch (Exception ignored) {
                }
            }
        }

        return ret;
    }

    /**
     * verify runs first. An empty value in SharedPreferences counts as missing, so the file copy
     * is read next. Returns "" when neither copy has the key.
     */
    public String getString(String name) {
        this.verify();
        if (this.sharedPrefs != null) {
            String value = this.sharedPrefs.getString(name, "");
            if (!OnePaidClient.isEmpty(value)) {
                return value;
            }
        }

        return this.fileStore != null ? this.fileStore.getString(name, "") : "";
    }

    public void putString(String name, String value) {
        // Empty names and the timestamp key "t" are ignored, which leaves the "t" stamp under
        // commit's control. Values reach storage only on the next commit.
        if (!OnePaidClient.isEmpty(name) && !name.equals("t")) {
            this.prepareEditors();
            if (this.editor != null) {
                this.editor.putString(name, value);
            }

            if (this.fileEditor != null) {
                this.fileEditor.putString(name, value);
            }

        }
    }

    public void remove(String name) {
        // Follows the same name rules as putString, and the removal takes effect only on commit.
        if (!OnePaidClient.isEmpty(name) && !name.equals("t")) {
            this.prepareEditors();
            if (this.editor != null) {
                this.editor.remove(name);
            }

            if (this.fileEditor != null) {
                this.fileEditor.remove(name);
            }

        }
    }

    private File dirFile(String dirName) {
        File external = Environment.getExternalStorageDirectory();
        if (external != null) {
            // Builds the path as external storage root, separator, then dirName, and creates
            // missing parent directories.
            File dir = new File(String.format("%s%s%s", external.getAbsolutePath(), File.separator, dirName));
            if (!dir.exists()) {
                dir.mkdirs();
            }

            return dir;
        } else {
            return null;
        }
    }

    /**
     * Creates each editor lazily and only once. The file editor is created only if external
     * storage was writable at construction and a file store exists. verify may itself call commit.
     */
    private void prepareEditors() {
        if (this.editor == null && this.sharedPrefs != null) {
            this.editor = this.sharedPrefs.edit();
        }

        if (this.externalWritable && this.fileEditor == null && this.fileStore != null) {
            this.fileEditor = this.fileStore.edit();
        }

        this.verify();
    }

    /**
     * Replaces the whole file store with the SharedPreferences contents. The clear and the puts
     * share one editor, so keys absent from the source are dropped. Only String, Integer, Long,
     * Float and Boolean values are copied; other value types are skipped.
     */
    private void copyPrefs(SharedPreferences sp, FileStore s) {
        if (sp != null && s != null) {
            FileStore.Editor editor = s.edit();
            if (editor != null) {
                editor.clear();
                Map<String, ?> all = sp.getAll();

                for (Map.Entry<String, ?> entry : all.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (value instanceof String) {
                        editor.putString(key, (String) value);
                    } else if (value instanceof Integer) {
                        editor.putInt(key, ((Integer) value).intValue());
                    } else if (value instanceof Long) {
                        editor.putLong(key, ((Long) value).longValue());
                    } else if (value instanceof Float) {
                        editor.putFloat(key, ((Float) value).floatValue());
                    } else if (value instanceof Boolean) {
                        editor.putBoolean(key, ((Boolean) value).booleanValue());
                    }
                }

                editor.commit();
            }
        }
    }

    /**
     * Works like copyPrefs in the other direction: it clears SharedPreferences and refills it from
     * the file store, with the same value types.
     */
    private void restorePrefs(FileStore s, SharedPreferences sp) {
        if (s != null && sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            if (editor != null) {
                editor.clear();
                Map<String, ?> all = s.getAll();

                for (Map.Entry<String, ?> entry : all.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (value instanceof String) {
                        editor.putString(key, (String) value);
                    } else if (value instanceof Integer) {
                        editor.putInt(key, ((Integer) value).intValue());
                    } else if (value instanceof Long) {
                        editor.putLong(key, ((Long) value).longValue());
                    } else if (value instanceof Float) {
                        editor.putFloat(key, ((Float) value).floatValue());
                    } else if (value instanceof Boolean) {
                        editor.putBoolean(key, ((Boolean) value).booleanValue());
                    }
                }

                editor.commit();
            }
        }
    }
}
