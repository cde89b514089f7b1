/*
 * Keeps small typed key-value stores on disk, one Properties file per name inside a directory.
 * open makes the directory if needed and builds a store that reads its whole file into an
 * in-memory map once; later reads come from that map, never from the file. Changes collect in an
 * Editor (puts, removals and a clear flag). commit merges them over a copy of the map, rewrites
 * the whole file, and replaces the map only when the write succeeds. Each open call builds a new
 * store instance, so two stores for the same name keep separate maps and separate locks.
 */
package com.ta.utdid2.core.persistent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * A directory of {@link FileStore} files; open(name, mode) gives the store kept in the file
 * "name" inside it. Values are written as Properties text with a one-letter type prefix
 * (S string, I int, L long, F float, B boolean).
 */
public class HttpClientProvider {

    /**
     * Parent of every store file; it is created by open, not by the constructor.
     */
    private final File dir;

    public HttpClientProvider(String dirPath) {
        this.dir = new File(dirPath);
    }

    /**
     * Ignores the result of mkdirs; a missing store file still gives a working store, which starts
     * empty.
     */
    public FileStore open(String name, int mode) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new PropertiesFileStore(new File(dir, name));
    }

    private static final class PropertiesFileStore implements FileStore {

        private final File file;
        /**
         * Decoded values by key. Holds only Integer, Long, Float, Boolean or String, because
         * decode returns nothing else and the editor's puts come from its typed methods.
         */
        private final Map<String, Object> values = new HashMap<String, Object>();
        /**
         * Cleared by a failed load or write and set again only by a successful write; isHealthy
         * also checks file permissions.
         */
        private boolean healthy = true;

        PropertiesFileStore(File file) {
            this.file = file;
            load();
        }

        /**
         * Replaces the map with the file's contents. A line whose text fails to decode is dropped
         * on its own, so one bad entry loses only its key. On an IOException the map keeps
         * whatever was added before the failure, and the store reports unhealthy.
         */
        private synchronized void load() {
            values.clear();
            if (!file.exists()) {
                return;
            }
            Properties properties = new Properties();
            InputStream is = null;
            try {
                is = new FileInputStream(file);
                properties.load(is);
                for (String key : properties.stringPropertyNames()) {
                    Object value = decode(properties.getProperty(key));
                    if (value != null) {
                        values.put(key, value);
                    }
                }
            } catch (IOException e) {
                healthy = false;
            } finally {
                close(is);
            }
        }

        /**
         * Writes the full new map over the old file. Only after store returns does the map in
         * memory become newValues; on an IOException the old map stays and false is returned.
         */
        private synchronized boolean write(Map<String, Object> newValues) {
            Properties properties = new Properties();
            for (Map.Entry<String, Object> entry : newValues.entrySet()) {
                properties.setProperty(entry.getKey(), encode(entry.getValue()));
            }
            OutputStream os = null;
            try {
                // The directory may have been removed since open, so it is made again before the
                // stream opens.
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                os = new FileOutputStream(file);
                properties.store(os, null);
                values.clear();
                values.putAll(newValues);
                healthy = true;
                return true;
            } catch (IOException e) {
                healthy = false;
                return false;
            } finally {
                close(os);
            }
        }

        /**
         * Puts the type letter before the value's text: Integer 5 becomes I5, Long 5 becomes L5,
         * true becomes Btrue. Any other value, a String included, gets S.
         */
        private static String encode(Object value) {
            if (value instanceof Integer) {
                return "I" + value;
            } else if (value instanceof Long) {
                return "L" + value;
            } else if (value instanceof Float) {
                return "F" + value;
            } else if (value instanceof Boolean) {
                return "B" + value;
            }
            return "S" + value;
        }

        /**
         * Reverses encode using the first character. An empty text, an unknown prefix or a number
         * that fails to parse gives null, which load drops. Example: F1.5 gives Float 1.5, while
         * Bxyz gives false, because Boolean.valueOf is true only for the text true in any case.
         */
        private static Object decode(String text) {
            if (text == null || text.length() == 0) {
                return null;
            }
            String value = text.substring(1);
            try {
                switch (text.charAt(0)) {
                    case 'I':
                        return Integer.valueOf(value);
                    case 'L':
                        return Long.valueOf(value);
                    case 'F':
                        return Float.valueOf(value);
                    case 'B':
                        return Boolean.valueOf(value);
                    case 'S':
                        return value;
                    default:
                        return null;
                }
            } catch (NumberFormatException e) {
                return null;
            }
        }

        private static void close(java.io.Closeable closeable) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                }
            }
        }

        /**
         * Returns a copy, so a caller can change it without touching the store.
         */
        @Override
        public synchronized Map<String, ?> getAll() {
            return new HashMap<String, Object>(values);
        }

        /**
         * A key stored with another type, such as an int, gives the default, not its text.
         */
        @Override
        public synchronized String getString(String key, String defValue) {
            Object value = values.get(key);
            return value instanceof String ? (String) value : defValue;
        }

        /**
         * No conversion between types: a key saved by putLong and read with getInt gives the
         * default.
         */
        @Override
        public synchronized int getInt(String key, int defValue) {
            Object value = values.get(key);
            return value instanceof Integer ? (Integer) value : defValue;
        }

        @Override
        public synchronized long getLong(String key, long defValue) {
            Object value = values.get(key);
            return value instanceof Long ? (Long) value : defValue;
        }

        @Override
        public synchronized float getFloat(String key, float defValue) {
            Object value = values.get(key);
            return value instanceof Float ? (Float) value : defValue;
        }

        @Override
        public synchronized boolean getBoolean(String key, boolean defValue) {
            Object value = values.get(key);
            return value instanceof Boolean ? (Boolean) value : defValue;
        }

        @Override
        public synchronized boolean contains(String key) {
            return values.containsKey(key);
        }

        /**
         * True only if no load or write has failed since the last successful write, and the file,
         * when it exists, is both readable and writable. A file that does not exist yet counts as
         * healthy.
         */
        @Override
        public synchronized boolean isHealthy() {
            return healthy && (!file.exists() || (file.canRead() && file.canWrite()));
        }

        /**
         * Each editor keeps its own pending changes and touches the store only in commit.
         */
        @Override
        public Editor edit() {
            return new Editor() {
                // Pending puts and removals exclude each other per key, so for a given key the
                // last call wins.
                private final Map<String, Object> changes = new HashMap<String, Object>();
                private final Map<String, Boolean> removals = new HashMap<String, Boolean>();
                // When set, commit starts from an empty map. The clear therefore wipes the old
                // keys before this editor's own removals and puts apply, whatever order the calls
                // came in.
                private boolean cleared = false;

                @Override
                public Editor putString(String key, String value) {
                    return put(key, value);
                }

                @Override
                public Editor putInt(String key, int value) {
                    return put(key, value);
                }

                @Override
                public Editor putLong(String key, long value) {
                    return put(key, value);
                }

                @Override
                public Editor putFloat(String key, float value) {
                    return put(key, value);
                }

                @Override
                public Editor putBoolean(String key, boolean value) {
                    return put(key, value);
                }

                // A null value, which only putString can pass, becomes a removal.
                private Editor put(String key, Object value) {
                    if (value == null) {
                        return remove(key);
                    }
                    removals.remove(key);
                    changes.put(key, value);
                    return this;
                }

                @Override
                public Editor remove(String key) {
                    changes.remove(key);
                    removals.put(key, Boolean.TRUE);
                    return this;
                }

                @Override
                public Editor clear() {
                    cleared = true;
                    return this;
                }

                // Applies clear first, then removals, then puts. Example: with old keys a and b,
                // the calls remove(a), put(c) and clear() give just c. After a failed write the
                // pending changes are kept, so commit can be called again.
                @Override
                public boolean commit() {
                    // Holds the store's lock so the snapshot of values and the write run with no
                    // other commit or read in between.
                    synchronized (PropertiesFileStore.this) {
                        Map<String, Object> newValues = cleared ? new HashMap<String, Object>()
                                : new HashMap<String, Object>(values);
                        for (String key : removals.keySet()) {
                            newValues.remove(key);
                        }
                        newValues.putAll(changes);
                        boolean ok = write(newValues);
                        if (ok) {
                            changes.clear();
                            removals.clear();
                            cleared = false;
                        }
                        return ok;
                    }
                }
            };
        }
    }
}
