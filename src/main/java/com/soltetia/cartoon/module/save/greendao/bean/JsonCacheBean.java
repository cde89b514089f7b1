/*
 * Holds one cached JSON string for a user, filed under a request category (jsonType) and an ID
 * within that category, with its save time kept as a String. Each method handles one field. The
 * class enforces no uniqueness over userId, jsonType and jsonId.
 */
package com.soltetia.cartoon.module.save.greendao.bean;

public class JsonCacheBean {
    /**greenDao里面id字段为Long类型时自增长的*/
    private Long rowId;
    private int userId;
    //用以区分是哪一类请求
    private int jsonType;
    //对应在类型中的ID
    private int jsonId;
    //保存时间
    private String jsonSaveTime;
    //保存的值
    private String jsonValue;

    /**
     * userId, jsonType and jsonId are consecutive int parameters, so passing them in the wrong
     * order compiles and files the entry under the wrong key.
     */
    public JsonCacheBean(Long rowId, int userId, int jsonType, int jsonId, String jsonSaveTime, String jsonValue) {
        this.rowId = rowId;
        this.userId = userId;
        this.jsonType = jsonType;
        this.jsonId = jsonId;
        this.jsonSaveTime = jsonSaveTime;
        this.jsonValue = jsonValue;
    }

    public int getJsonId() {
        return this.jsonId;
    }

    public void setJsonId(int jsonId) {
        this.jsonId = jsonId;
    }

    public String getJsonSaveTime() {
        return this.jsonSaveTime;
    }

    public void setJsonSaveTime(String jsonSaveTime) {
        // The save time is a String, stored without parsing or format check.
        this.jsonSaveTime = jsonSaveTime;
    }

    public int getJsonType() {
        return this.jsonType;
    }

    public void setJsonType(int jsonType) {
        this.jsonType = jsonType;
    }

    public String getJsonValue() {
        return this.jsonValue;
    }

    public void setJsonValue(String jsonValue) {
        // The JSON is neither parsed nor validated here. An empty, malformed or null string is
        // stored unchanged.
        this.jsonValue = jsonValue;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public Long getRowId() {
        return this.rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public JsonCacheBean() {
        super();
    }
}
