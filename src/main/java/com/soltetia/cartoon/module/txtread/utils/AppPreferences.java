/*
 * Wraps one Android SharedPreferences file in a process-wide singleton, so code can read and write
 * typed values without holding a Context. getInstance builds the instance lazily from the
 * application context, while initPrefs can be called first to pick another file or mode and
 * replaces any existing instance. All writers share the single editor created in initPrefs and
 * commit synchronously before returning, and most of them return this for chaining. Objects are
 * stored by Java-serializing them and keeping the Base64 text as a string preference, and
 * getObject reverses that.
 */
package com.soltetia.cartoon.module.txtread.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.soltetia.cartoon.base.ManhuarenApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences应用接口
 */
public class AppPreferences {

    /**
     * Stays null until getInstance or initPrefs runs, and initPrefs overwrites it on every call.
     */
    private static AppPreferences instance = null;

    public Context context;
    /**
     * The preferences file that every getter reads from, assigned in initPrefs.
     */
    public SharedPreferences prefs;
    /**
     * One editor kept for the instance's lifetime; edits made directly on this public field stay
     * pending until commit, clear, remove or any put method commits through it.
     */
    public SharedPreferences.Editor editor;

    /**
     * 默认构造函数
     */
    private AppPreferences() {
    }

    /**
     * 初始化AppPreferences
     */
    public synchronized static AppPreferences getInstance() {
        // Only the first call builds the instance. The file name is the application package plus a
        // _preference suffix, so package a.b gives a.b_preference, and it is opened in
        // multi-process mode.
        if (null == instance) {
            AppPreferences.initPrefs(ManhuarenApplication.getInstance(),
                    ManhuarenApplication.getInstance().getPackageName()
                            + "_preference",
                    Context.MODE_MULTI_PROCESS);
        }
        return instance;
    }

    /**
     * 配置SP的参数
     *
     * @param context 当前的Context
     * @param name    prefs的名称
     * @param mode    prefs的模式
     */
    public static void initPrefs(Context context, String name, int mode) {
        // A fresh instance is created on each call, so callers still holding an older reference
        // keep using the previous file and editor.
        instance = new AppPreferences();
        instance.context = context;
        instance.prefs = context.getSharedPreferences(name, mode);
        // The editor is fetched once here and reused by every write method.
        instance.editor = instance.prefs.edit();
    }

    /**
     * 移除所有的数据
     */
    public AppPreferences clear() {
        // Clears every key in the file, not only keys written through this class, and commits at
        // once.
        editor.clear();
        editor.commit();
        return this;
    }

    /**
     * 提交修改
     */
    public void commit() {
        // Needed only after edits made straight on the editor field, since the put methods already
        // commit.
        editor.commit();
    }

    /**
     * 判断SP中是否存在Key
     */
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    /**
     * 获取所有的值
     */
    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    /**
     * 获取BOOLEAN指定的值，没有默认值
     */
    public boolean getBoolean(String key) {
        // An absent key yields false; the single-argument getFloat, getInt and getLong below
        // likewise fall back to zero.
        return prefs.getBoolean(key, false);
    }

    /**
     * 获取BOOLEAN指定的值
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * 获取float指定的值,没有默认值
     */
    public float getFloat(String key) {
        return prefs.getFloat(key, 0);
    }

    /**
     * 获取float指定的值
     */
    public float getFloat(String key, float defaultValue) {
        return prefs.getFloat(key, defaultValue);
    }

    /**
     * 获取int指定的值
     */
    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    /**
     * 获取int指定的值,没有默认
     */
    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    /**
     * 获取long指定的值
     */
    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    /**
     * 获取long指定的值,没有默认值
     */
    public long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    /**
     * 获取对象
     */
    @SuppressWarnings("unchecked")
    public <T> T getObject(String key, Class<T> clazz) {
        // When the key is absent, or on any stream or class-loading error below, the method
        // returns null instead of throwing.
        if (prefs.contains(key)) {
            String objectVal = prefs.getString(key, null);
            // The stored text is expected to be putObject's output, which was encoded with the
            // same Base64.DEFAULT flags.
            byte[] buffer = Base64.decode(objectVal, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(bais);
                // The cast is unchecked because of erasure, so clazz is never consulted; a stored
                // object of another type surfaces as a ClassCastException where the caller uses
                // the result.
                T value = (T) ois.readObject();
                return value;
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                // Both streams are closed whether or not reading succeeded; ois is still null when
                // its constructor failed on a bad stream header.
                try {
                    bais.close();
                    if (ois != null) {
                        ois.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return null;
    }

    /**
     * 获取string指定的值
     */
    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * 获取string指定的值，默认没有
     */
    public String getString(String key) {
        // Returns null when the key is absent.
        return prefs.getString(key, null);
    }

    /**
     * 获取Set<String>指定的值
     */
    @TargetApi(11)
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        // Annotated for API 11, the level at which string sets became available in
        // SharedPreferences.
        return prefs.getStringSet(key, defaultValue);
    }

    /**
     * 获取Set<String>指定的值
     */
    @TargetApi(11)
    public Set<String> getStringSet(String key) {
        return prefs.getStringSet(key, null);
    }

    /**
     * 设置BOOLEAN指定的值
     */
    public AppPreferences putBoolean(String key, boolean value) {
        // commit writes to disk synchronously on the calling thread, so each put in a series costs
        // its own write.
        editor.putBoolean(key, value);
        editor.commit();
        return this;
    }

    /**
     * 设置float指定的值
     */
    public AppPreferences putFloat(String key, float value) {
        editor.putFloat(key, value);
        editor.commit();
        return this;
    }

    /**
     * 设置int指定的值
     */
    public AppPreferences putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
        return this;
    }

    /**
     * 设置long指定的值
     */
    public AppPreferences putLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
        return this;
    }

    /**
     * 设置对象
     */
    public void putObject(String key, Object object) {
        // The object and everything it references must be Serializable; otherwise writeObject
        // throws an IOException subclass that is caught below, and nothing is stored.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            // Base64 turns the serialized bytes into text that fits a string preference, which
            // getObject decodes with the same flags.
            String objectVal = new String(Base64.encode(baos.toByteArray(),
                    Base64.DEFAULT));
            editor.putString(key, objectVal);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                baos.close();
                if (oos != null) {
                    oos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置string指定的值
     */
    public AppPreferences putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
        return this;
    }

    /**
     * 设置Set<String>指定的值
     */
    @TargetApi(11)
    public AppPreferences putStringSet(String key, Set<String> value) {
        editor.putStringSet(key, value);
        editor.commit();
        return this;
    }

    /**
     * 移除指定的值
     */
    public AppPreferences remove(String key) {
        // Removes only this key, but the commit also writes any edits still pending on the shared
        // editor.
        editor.remove(key);
        editor.commit();
        return this;
    }
}
