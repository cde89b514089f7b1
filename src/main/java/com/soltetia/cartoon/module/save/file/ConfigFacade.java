/*
 * Public entry point to the key-value settings kept by the package-private PropertiesConfig. Every
 * method forwards unchanged to the method of the same name there and keeps no state of its own.
 * Each read goes back to the config file. Each write loads the file, applies the change and writes
 * the whole file again, so callers need no setup and no particular call order.
 */
package com.soltetia.cartoon.module.save.file;

import java.util.Properties;

public class ConfigFacade {
    
    public static boolean hasKey(String key) {
        return PropertiesConfig.hasKey(key);
    }
    
    public static String getString(String key) {
        return PropertiesConfig.getString(key);
    }
    
    public static Properties getProperties() {
        return PropertiesConfig.getProperties();
    }
    
    public static Properties loadProperties() {
        return PropertiesConfig.loadProperties();
    }
    
    public static String getStringValue(String key) {
        return PropertiesConfig.getStringValue(key);
    }
    
    /**
     * Keys that are not present are ignored, but the file is still rewritten.
     */
    public static void removeKeys(String... keys) {
        PropertiesConfig.removeKeys(keys);
    }
    
    public static void deleteKeys(String... keys) {
        PropertiesConfig.deleteKeys(keys);
    }
    
    public static void setString(String key, String value) {
        PropertiesConfig.setString(key, value);
    }
    
    public static void mergeProperties(Properties p) {
        PropertiesConfig.mergeProperties(p);
    }
    
    public static void addAllProperties(Properties p) {
        PropertiesConfig.addAllProperties(p);
    }
    
    public static void setValue(String key, String value) {
        PropertiesConfig.setValue(key, value);
    }
    
}
