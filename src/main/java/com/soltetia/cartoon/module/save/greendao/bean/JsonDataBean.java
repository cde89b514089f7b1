/*
 * Holds one cached JSON string filed under a pair of ints, jsonKey and jsonId, plus a save time
 * kept as a String. Each method reads or writes a single field, and nothing ties the four values
 * together.
 */
package com.soltetia.cartoon.module.save.greendao.bean;

public class JsonDataBean {
    /**greenDao里面id字段为Long类型时自增长的*/
    private Long rowId;
    //用以区分属于同一个接口的缓存内容
    private int jsonKey;
    private int jsonId;
    /*保存时间*/
    private String jsonSaveTime;
    /*数据缓存的内容*/
    private String jsonValue;

    /**
     * jsonKey and jsonId are adjacent ints, so swapping them compiles but stores the content under
     * the wrong pair.
     */
    public JsonDataBean(Long rowId, int jsonKey, int jsonId, String jsonSaveTime, String jsonValue) {
        this.rowId = rowId;
        this.jsonKey = jsonKey;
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

    public int getJsonKey() {
        return this.jsonKey;
    }

    public void setJsonKey(int jsonKey) {
        this.jsonKey = jsonKey;
    }

    public String getJsonSaveTime() {
        return this.jsonSaveTime;
    }

    public void setJsonSaveTime(String jsonSaveTime) {
        // Stored as an unparsed String; null and empty values are accepted.
        this.jsonSaveTime = jsonSaveTime;
    }

    public String getJsonValue() {
        return this.jsonValue;
    }

    public void setJsonValue(String jsonValue) {
        // The cached content is stored as given, without any JSON check.
        this.jsonValue = jsonValue;
    }

    public Long getRowId() {
        return this.rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public JsonDataBean() {
        super();
    }

}
