/*
 * Pager adapter whose pages are views supplied in advance, and each page's key is the view itself.
 * When a page is instantiated, its view is attached to the pager. Section pages are then told to
 * load their content and intro pages to bind their data.
 */
package com.soltetia.cartoon.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.TxtDIntroView;
import com.soltetia.cartoon.common.view.TxtDSectionView;
import com.soltetia.cartoon.common.view.TxtDetailCommentView;

import java.util.ArrayList;

public class BookDetailAdapter extends PagerAdapter {
    private ArrayList<View> listViews = new ArrayList<View>();
    private boolean isRemoveAll = false;

    @Override
    public void destroyItem(ViewGroup arg0, int arg1, Object arg2) {
        arg0.removeView(listViews.get(arg1));

    }

    @Override
    public int getCount() {
        return StringUtils.isListEmpty(listViews)?0:listViews.size();
    }

    public ArrayList<View> getListViews() {
        return listViews;
    }

    @Override
    public Object instantiateItem(ViewGroup arg0, int arg1) {
        // One-shot flag set through setRemoveAll. The next instantiation clears every child of the
        // container before it adds its page.
        if (isRemoveAll) {
            arg0.removeAllViews();
            isRemoveAll = false;
        }
        // A view can have only one parent, so a view still attached elsewhere is detached before
        // it is added. A view with no parent is added at index 0.
        if (listViews.get(arg1).getParent() == null) {
            arg0.addView(listViews.get(arg1), 0);
        } else {
            ((ViewGroup) listViews.get(arg1).getParent()).removeView(listViews.get(arg1));
            arg0.addView(listViews.get(arg1));
        }

        if (listViews.get(arg1) instanceof TxtDSectionView) {
            ((TxtDSectionView) listViews.get(arg1)).loadContent();
        } else if (listViews.get(arg1) instanceof TxtDIntroView) {
            ((TxtDIntroView) listViews.get(arg1)).bindData();
        } else if (listViews.get(arg1) instanceof TxtDetailCommentView){
        }

        return listViews.get(arg1);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Pages are their own keys, so an identity check matches the object returned by
        // instantiateItem.
        return arg0 == arg1;
    }

    /**
     * Copies the given views into the adapter's own list instead of keeping the caller's list.
     */
    public void setListViews(ArrayList<View> listViews) {
        if(this.listViews==null){
            return;
        }
        this.listViews.clear();
        this.listViews.addAll(listViews);
    }

    public void setRemoveAll(boolean removeAll) {
        this.isRemoveAll = removeAll;
    }

}
