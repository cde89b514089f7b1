package com.soltetia.cartoon.common.view;

import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.entity.GetDetailEntity;
import com.soltetia.cartoon.entity.ReadhistoryInfoEntity;

/**
 * Data of the comic detail chapter tab (DSectionView): the detail with its chapter lists, the chapter last read (id and history entry, marked on the lists) and the comic id passed when a chapter opens (clickSource).
 */
public class SectionDescriptor3 implements ViewDescriptor {

    private GetDetailEntity detailEntity;
    private int readSectionId;
    private ReadhistoryInfoEntity readHistoryEntity;
    private int clickSource;

    public GetDetailEntity getDetailEntity() {
        return detailEntity;
    }

    public void setDetailEntity(GetDetailEntity detailEntity) {
        this.detailEntity = detailEntity;
    }

    public int getReadSectionId() {
        return readSectionId;
    }

    public void setReadSectionId(int readSectionId) {
        this.readSectionId = readSectionId;
    }

    public ReadhistoryInfoEntity getReadHistoryEntity() {
        return readHistoryEntity;
    }

    public void setReadHistoryEntity(ReadhistoryInfoEntity readHistoryEntity) {
        this.readHistoryEntity = readHistoryEntity;
    }

    public int getClickSource() {
        return clickSource;
    }

    public void setClickSource(int clickSource) {
        this.clickSource = clickSource;
    }
}
