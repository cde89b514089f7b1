/*
 * One post parsed from a JSON object. fromJson copies the id, text and created_at keys into public
 * fields.
 */
package com.soltetia.cartoon.status.bean;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 单条帖子
 */
public class Status2 implements Serializable {

    public String id;// 帖子id
    public String text;// 帖子内容
    public String createdAt;// 发帖时间

    public static Status2 fromJson(JSONObject jobj) {
        // Null input gives null. A missing key becomes an empty string, so no exception is thrown
        // for absent fields.
        if (jobj == null)
            return null;
        Status2 status = new Status2();
        status.id = jobj.optString("id", "");
        status.text = jobj.optString("text", "");
        status.createdAt = jobj.optString("created_at", "");
        return status;
    }
}
