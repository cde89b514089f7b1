/*
 * Turns a recommendation response bean into a serializable list of MangaRecommendEntity plus a
 * data version string. Each MangaRecommendBean is converted in order.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.GetRecommendBean;
import com.soltetia.cartoon.bean.MangaRecommendBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 推荐数据实体类
 */
public class GetRecommendEntity implements Serializable{

    private static final long serialVersionUID = 6204312232520087093L;
    /**
     *  获取到的列表数据
     */
    private ArrayList<MangaRecommendEntity> mangas;
    /**
     * 数据版本
     */
    private String version;

    public GetRecommendEntity(GetRecommendBean data){
        if (data == null) return;

        // A missing or empty manga list leaves mangas null, but the version below is still read.
        if (!StringUtils.isListEmpty(data.getMangas())){

            this.mangas = new ArrayList<MangaRecommendEntity>();
            for (MangaRecommendBean mangasBean:data.getMangas()) {
                MangaRecommendEntity item = new MangaRecommendEntity(mangasBean);
                this.mangas.add(item);
            }
        }
        // Once the bean is non-null, version is never null because toNonNullString replaces a null
        // value. With a null bean, both fields stay null.
        this.version =StringUtils.toNonNullString(data .getVersion());
    }

    public ArrayList<MangaRecommendEntity> getMangas() {
        return mangas;
    }

    public String getVersion() {
        return version;
    }

    public void setMangas(ArrayList<MangaRecommendEntity> mangas) {
        this.mangas = mangas;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
