/*
 * Wraps either a keyword-match bean or a book-search bean into a serializable list of
 * KeywordMatchEntity. The search string is passed to each item's constructor, and the order of the
 * source list is kept.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.GetKeywordMatchBean;
import com.soltetia.cartoon.bean.GetSearchBookBean;
import com.soltetia.cartoon.bean.KeywordMatchBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetKeywordMatchEntity implements Serializable {

    private static final long serialVersionUID = -1602742056415758651L;
    /**
     * 关键字匹配结果
     */
    private List<KeywordMatchEntity> items;

    public List<KeywordMatchEntity> getItems() {
        return items;
    }

    public void setItems(List<KeywordMatchEntity> items) {
        this.items = items;
    }

    public GetKeywordMatchEntity() {
    }
    public GetKeywordMatchEntity(GetKeywordMatchBean bean,String searchString){

        if (bean==null) return;
        // A null item list leaves items null, while an empty one yields an empty list, unlike the
        // emptiness checks used by the sibling entities.
        if (bean.getItems()!=null){
            items = new ArrayList<>();
            for (KeywordMatchBean item:bean.getItems()){
                KeywordMatchEntity  entity = new KeywordMatchEntity(item,searchString);
                items.add(entity);
            }
        }
    }
    public GetKeywordMatchEntity(GetSearchBookBean bean, String searchString) {
        if (bean==null) return;
        // Each SearchBookBean in the result becomes one entity, through a different
        // KeywordMatchEntity constructor than the one above.
        if (bean.getResult()!=null){
            items = new ArrayList<>();
            for (GetSearchBookBean.SearchBookBean item:bean.getResult()){
                KeywordMatchEntity  entity = new KeywordMatchEntity(item,searchString);
                items.add(entity);
            }
        }
    }
}
