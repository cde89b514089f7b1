/*
 * Converts a manga-search response bean into a serializable list of SearchMangaEntity items plus a
 * total count.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.GetSearchMangaBean;
import com.soltetia.cartoon.bean.SearchMangaBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索漫画实体列表
 */
public class GetSearchMangaEntity implements Serializable{

    private static final long serialVersionUID = -2364095856413925097L;
    /**
     * total : 统计数量
     */
    private int total;
    /**
     * 搜索到的漫画列表
     */
    private List<SearchMangaEntity> result;

    public List<SearchMangaEntity> getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public void setResult(List<SearchMangaEntity> result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public GetSearchMangaEntity() {
    }

    public GetSearchMangaEntity(GetSearchMangaBean data){
        if (data == null)
            return;
        // For any non-null bean, result is a list that is empty when the bean has no results, and
        // only a null bean leaves it null. total is never read from the bean, so it stays 0 unless
        // set later.
        result = new ArrayList<SearchMangaEntity>();

        if(data.getResult()!=null){
            for (SearchMangaBean item:data.getResult()){
                SearchMangaEntity entity = new SearchMangaEntity(item);
                result.add(entity);
            }
        }
    }
}
