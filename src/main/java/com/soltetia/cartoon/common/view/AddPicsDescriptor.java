/*
 * The list is created once and never replaced. getPicsList and getPics both return that same
 * instance, so changes made through either of them, or through addPic, are seen by every caller.
 */
package com.soltetia.cartoon.common.view;

import android.widget.TextView;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.bean.CAddPicsBean;
import java.util.ArrayList;

/**
 * The pictures picked for a post (the last entry may be the "add" button item) and the outside counter TextView that AddPicsView updates.
 */
public class AddPicsDescriptor implements ViewDescriptor {

    private final ArrayList<CAddPicsBean> picsList = new ArrayList<>();
    /**
     * Held by reference and null until setCountText is called.
     */
    private TextView countText;

    public ArrayList<CAddPicsBean> getPicsList() {
        return picsList;
    }

    public ArrayList<CAddPicsBean> getPics() {
        return picsList;
    }

    public TextView getCountText() {
        return countText;
    }

    public void setCountText(TextView countText) {
        this.countText = countText;
    }

    public void addPic(CAddPicsBean pic) {
        // Always appends at the end; it does not move an "add" item so that it stays last.
        picsList.add(pic);
    }
}
