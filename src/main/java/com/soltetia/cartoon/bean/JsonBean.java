/*
 * Stores a JSON text together with a save time that is kept as a string and read back as a number.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class JsonBean implements Serializable {

    private String jsonStr;
    private String time;

    public String getJsonStr() {
        return jsonStr;
    }

    public void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * The save time is stored as text (milliseconds); it reads as 0 when blank or not a number.
     */
    public long getTime() {
        if (time == null) {
            return 0;
        }
        // Surrounding spaces are trimmed first, so " 1500 " reads as 1500, while "15a" or a value
        // past the long range throws and falls through to 0.
        try {
            return Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
