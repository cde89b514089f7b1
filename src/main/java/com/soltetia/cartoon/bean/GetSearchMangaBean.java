/*
 * A page of SearchMangaBean results plus an int total that is stored as given and not derived from
 * the list.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;
import java.util.List;

public class GetSearchMangaBean implements Serializable {

    private List<SearchMangaBean> result;
    private int total;

    public List<SearchMangaBean> getResult() {
        return result;
    }

    public void setResult(List<SearchMangaBean> result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
