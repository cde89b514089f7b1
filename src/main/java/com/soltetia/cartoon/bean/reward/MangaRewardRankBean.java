/*
 * Wraps a single list of MangaRewardBean entries, with no ordering or null handling of its own;
 * the list is null until setMangas is called.
 */
package com.soltetia.cartoon.bean.reward;

import java.io.Serializable;
import java.util.List;

public class MangaRewardRankBean implements Serializable {
    private List<MangaRewardBean> mangas;

    public List<MangaRewardBean> getMangas() {
        return mangas;
    }

    public void setMangas(List<MangaRewardBean> mangas) {
        this.mangas = mangas;
    }
}
