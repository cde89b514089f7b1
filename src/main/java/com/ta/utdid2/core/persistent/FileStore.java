/*
 * Declares a file-backed key-value contract. Typed getters take a default value, and edits are
 * staged on an Editor whose methods return an Editor for chaining, ending in commit. isHealthy
 * lets callers check the file before relying on reads or writes.
 */
package com.ta.utdid2.core.persistent;

import java.util.Map;

/**
 * A key-value store kept in a file, with the same read and edit calls as SharedPreferences.
 */
public interface FileStore {

    Map<String, ?> getAll();

    String getString(String key, String defValue);

    int getInt(String key, int defValue);

    long getLong(String key, long defValue);

    float getFloat(String key, float defValue);

    boolean getBoolean(String key, boolean defValue);

    boolean contains(String key);

    /**
     * False when the backing file can no longer be read or written.
     */
    boolean isHealthy();

    Editor edit();

    /**
     * Each put, remove or clear returns an Editor so calls chain. commit's result reports whether
     * the write succeeded.
     */
    interface Editor {

        Editor putString(String key, String value);

        Editor putInt(String key, int value);

        Editor putLong(String key, long value);

        Editor putFloat(String key, float value);

        Editor putBoolean(String key, boolean value);

        Editor remove(String key);

        Editor clear();

        /**
         * Writes the changes to the file; false when the write failed.
         */
        boolean commit();
    }
}
