/*
 * Stores string settings in one properties file named config inside the app's private config
 * directory. Nothing is cached: every read parses the file afresh through getProperties. Every
 * change loads the file, edits the loaded copy and hands it to saveProperties, which rewrites the
 * whole file. A missing or unreadable file reads as an empty configuration.
 */
package com.soltetia.cartoon.module.save.file;

import android.content.Context;

import com.soltetia.cartoon.base.ManhuarenApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

/**
 * 格式化Properties配置类
 */
class PropertiesConfig {
    
    /**
     * Directory name handed to getDir, which prefixes it with app_, giving app_config. The file
     * inside it is also called config.
     */
    private static final String DIR_NAME = "config";
    
    public static boolean hasKey(String key) {
        Properties properties = loadProperties();
        return properties.containsKey(key);
    }
    
    public static String getString(String key) {
        // A missing key or a missing file gives null.
        Properties properties = getProperties();
        return properties != null ? properties.getProperty(key) : null;
    }
    
    public static Properties getProperties() {
        // Created before the try, so a missing or unparsable file yields an empty Properties
        // instead of null.
        Properties p = new Properties();
        FileInputStream is = null;
        try {
            File configDir = ManhuarenApplication.getInstance().getDir(DIR_NAME, Context.MODE_PRIVATE);
            is = new FileInputStream(configDir.getPath() + File.separatorChar + "config");
            p.load(is);
        } catch (Exception ignored) {
        } finally {
            try {
                is.close();
            } catch (Exception e) {
            }
        }
        return p;
    }
    
    public static Properties loadProperties() {
        return getProperties();
    }
    
    public static String getStringValue(String key) {
        return getString(key);
    }
    
    public static void removeKeys(String... keys) {
        // Works on a freshly loaded copy, so keys absent from the file are skipped and the file is
        // rewritten even when nothing changed.
        Properties properties = getProperties();
		
		for (String key : keys) {
			properties.remove(key);
		}
		
		saveProperties(properties);
    }
    
    public static void deleteKeys(String... keys) {
        removeKeys(keys);
    }
    
    public static void setString(String key, String value) {
        Properties properties = getProperties();
        
        // setProperty throws NullPointerException for a null key or value. That exception is not
        // caught here, so nothing is saved.
        properties.setProperty(key, value);

        saveProperties(properties);
    }
    
    /** 合并Properties文件 */
    public static void mergeProperties(Properties p) {
		Properties properties = getProperties();
		// Entries from p overwrite entries with the same key, and keys found only in the file are
		// kept. For example, file {a=1, b=2} merged with {b=3, c=4} gives {a=1, b=3, c=4}.
		properties.putAll(p);
		saveProperties(properties);
    }
    
    public static void addAllProperties(Properties p) {
        mergeProperties(p);
    }
    
    public static void setValue(String key, String value) {
        setString(key, value);
    }
    
    
    
    private static void saveProperties(Properties properties) {
        FileOutputStream os = null;
        try {
            File configDir = ManhuarenApplication.getInstance().getDir(DIR_NAME, Context.MODE_PRIVATE);
            File file = new File(configDir, "config");
            // Opening truncates the existing file, so after a successful store it holds exactly
            // the given properties. Failures are only printed, never reported to the caller.
            os = new FileOutputStream(file);

            // With a null comment, store writes only its timestamp line before the entries.
            properties.store(os, null);
            os.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                os.close();
            } catch (Exception ignored) {
            }
        }
    }
}
