/*
 * Parses one paged list of posts from a JSON string into a `StatusPage`. Empty input gives null,
 * and absent keys fall back to defaults: not visible, cursors `"0"`, total 0. `statuses` stays
 * null, not empty, when the array is missing or has no entries. A `JSONException` is printed and
 * the partly filled page is still returned. `items` and `latestStatus` are never filled by
 * `parse`.
 */
package com.soltetia.cartoon.status.bean;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帖子集合（具有分页信息）
 */

public class StatusPage {


    public ArrayList<Status2> statuses; // 请注意，这里是“statuses”，而不是“status”
    public boolean visible;
    public String previousCursor;
    public String nextCursor;
    public Object[] items;
    public int totalNumber;

    public Status2 latestStatus;


    public static StatusPage parse(String json) {
        if (TextUtils.isEmpty(json))
            return null;
        StatusPage statusPage = new StatusPage();
        try {
            JSONObject jobj = new JSONObject(json);
            statusPage.visible = jobj.optBoolean("hasvisible", false);
            // The cursors are kept as strings, so a missing cursor becomes the text `"0"`, not a
            // number.
            statusPage.previousCursor = jobj.optString("previous_cursor", "0");
            statusPage.nextCursor = jobj.optString("next_cursor", "0");
            statusPage.totalNumber = jobj.optInt("total_number", 0);
            // 解析帖子
            JSONArray jsonArray = jobj.optJSONArray("statuses");
            if (jsonArray != null && jsonArray.length() > 0) {
                int size = jsonArray.length();
                statusPage.statuses = new ArrayList<Status2>(size);
                for (int i = 0; i < size; i++) {
                    // If an element is not an object, `getJSONObject` throws; the catch below then
                    // returns the page with only the posts parsed before it.
                    Status2 status = Status2.fromJson(jsonArray.getJSONObject(i));
                    statusPage.statuses.add(status);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return statusPage;
    }
}
