/*
 * Builds a filter panel with one titled grid per category from its descriptor, and reports the
 * user's choices. setDescriptor stores a ClassifyDescriptor2. populateViews then inflates an item
 * per category, fills a SubcategoryFilterAdapter with the subcategories not hidden in search, and
 * appends the item to the container. A selection in any grid goes to the ScreenClassifyListener
 * together with that category's type.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.SubcategoryFilterAdapter;
import com.soltetia.cartoon.base.BaseCustomSlView;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.bean.CategoryBean;
import com.soltetia.cartoon.bean.SubcategoryBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.util.ArrayList;

public class ScreenClassifyView extends BaseCustomSlView {

    private ScreenClassifyListener screenClassifyListener;

    private LinearLayout screenContainer;

    private ClassifyDescriptor2 classifyDescriptor;

    private LayoutInflater inflater;

    public ScreenClassifyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initViews(Context context) {
        screenContainer = (LinearLayout) findViewById(R.id.ll_screen);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public boolean populateViews() {
        // With no descriptor or no categories, nothing is added. Each call appends items without
        // clearing the container, so calling it twice shows every category twice.
        if(classifyDescriptor!=null&&classifyDescriptor.getCategories()!=null){
            for (final CategoryBean.Category category:classifyDescriptor.getCategories()){
                View screenItemView = inflater.inflate(R.layout.view_screen_classify_item,null);
                TextView theme = (TextView) screenItemView.findViewById(R.id.tv_theme);
                GridView gridView = (GridView) screenItemView.findViewById(R.id.mgv_screen);

                SubcategoryFilterAdapter filterAdapter = new SubcategoryFilterAdapter();
                ArrayList<SubcategoryBean.Subcategory> subcategorys = new ArrayList<SubcategoryBean.Subcategory>();
                // Subcategories whose isHideInSearch is 1 are left out; any other value keeps
                // them.
                for(SubcategoryBean.Subcategory s : category.getMangaSubcategory()){
                    if(s.getIsHideInSearch()!= 1){
                        subcategorys.add(s);
                    }
                }
                filterAdapter.setData(subcategorys);
                // Whether a grid allows several picks comes from the category's own multiple flag.
                filterAdapter.setFilterMode(category.getCategoryIsMultiple());
                filterAdapter.setOnClassifyListener(new SubcategoryFilterAdapter.OnClassifyListener() {
                    @Override
                    public void onClassifySelected(SubcategoryBean.Subcategory ... subcategorys) {
                        // The listener field is read at selection time, so a listener set after
                        // populateViews still receives events; with none set, choices are dropped.
                        if(screenClassifyListener!=null){
                            screenClassifyListener.onClassifySelected(category.getCategoryType(),subcategorys);
                        }
                    }
                });
                gridView.setFocusable(false);
                gridView.setAdapter(filterAdapter);
                theme.setText(StringUtils.toNonNullString(category.getCategoryName()));
                screenContainer.addView(screenItemView);
            }
        }
        // Returns false in every case, whatever was built.
        return false;
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {
        // A null descriptor leaves the current one in place; a non-null one must be a
        // ClassifyDescriptor2, or the cast throws.
        if(descriptor!=null)
            this.classifyDescriptor = (ClassifyDescriptor2) descriptor;
    }

    @Override
    public ViewDescriptor getDescriptor() {
        // Without a descriptor, a fresh ClassifyDescriptor2 is returned on each call and not
        // stored. Changes to it reach this view only if it is passed back through setDescriptor.
        if (classifyDescriptor == null) {
            return new ClassifyDescriptor2();
        }
        return classifyDescriptor;
    }

    public void setScreenClassifyListener(ScreenClassifyListener screenClassifyListener) {
        this.screenClassifyListener = screenClassifyListener;
    }

    public ScreenClassifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScreenClassifyView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_screen_classify;
    }

    public interface ScreenClassifyListener {
        public void onClassifySelected(int category , SubcategoryBean.Subcategory... subcategorys);
    }
}
