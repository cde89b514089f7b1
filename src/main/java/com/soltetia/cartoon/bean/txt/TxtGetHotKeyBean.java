/*
 * Holds the hot search keyword list together with its version string, as a serializable data
 * object. Key is a static nested class, so it can be created without an outer instance. It exposes
 * its highlight flag through two getter names and two setter names that all share one field, so a
 * value written by either setter is seen by both getters.
 */
package com.soltetia.cartoon.bean.txt;

import java.io.Serializable;
import java.util.List;

/**
 * 说明：获取热词<br>
 */
public class TxtGetHotKeyBean implements Serializable {
    private static final long serialVersionUID = 8678726646107434881L;
    private List<Key>         hotKeys;
    private String            version;                                // 热词版本号

    public List<Key> getHotKeys() {
        return hotKeys;
    }

    public String getVersion() {
        return version;
    }

    public void setHotKeys(List<Key> hotKeys) {
        this.hotKeys = hotKeys;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Declares no serialVersionUID, so Java serialization computes one from the class shape, and
     * any field change alters it.
     */
    public static class Key implements Serializable {
        private String  hotKey;             // 热词内容
        private boolean isHighLight;        // 是否高亮显示 true：高亮，false：正常

        public String getHotKey() {
            return hotKey;
        }

        public boolean getIsHighLight() {
            return isHighLight;
        }

        public boolean isHighLight() {
            return isHighLight;
        }

        public void setHighLight(boolean highLight) {
            isHighLight = highLight;
        }

        public void setHotKey(String hotKey) {
            this.hotKey = hotKey;
        }

        public void setIsHighLight(boolean highLight) {
            isHighLight = highLight;
        }
    }
}
