/*
 * Builds a tag from a JSON object's `"id"` and `"tag"` fields, returning null for a null object
 * and defaulting to 0 and an empty name.
 */
package com.soltetia.cartoon.status.bean;

import org.json.JSONObject;

public class TagInfo {

    public int tagId;// 标签id
    public String tagName;// 标签名

    public static TagInfo fromJson(JSONObject jobj) {
        if (jobj == null)
            return null;
        TagInfo tagInfo = new TagInfo();
        tagInfo.tagId = jobj.optInt("id", 0);
        tagInfo.tagName = jobj.optString("tag", "");
        return tagInfo;
    }
}
