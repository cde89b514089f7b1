/*
 * Builds a vertical stack of CircleCreateView rows from a CircleLabelDescriptor and keeps the rows
 * in a map keyed by each item's label id. After setDescriptor, bindLabels creates, binds and adds
 * one row per item in list order. Later, getLabelDescriptor and setLabelDescriptor read or replace
 * a single row's descriptor by that id, and setLabelDescriptor also rebinds the row.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.soltetia.cartoon.base.BaseCustomLlView;
import com.soltetia.cartoon.base.ViewDescriptor;

import java.util.HashMap;

/**
 * 圈子编辑帖子item集合
 */
public class CircleCreateLabel extends BaseCustomLlView {
    private CircleLabelDescriptor descriptor;

    /**
     * Maps each label id to its row; only bindLabels fills it.
     */
    private HashMap<Integer, CircleCreateView> labelViews;

    public CircleCreateLabel(Context context) {
        super(context);
    }

    public CircleCreateLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleCreateLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        // There is no layout resource here, because bindLabels adds the rows in code.
        return -1;
    }

    @Override
    protected void init(Context context) {
        labelViews = new HashMap<>();
        setOrientation(LinearLayout.VERTICAL);

    }

    @Override
    public boolean bindLabels() {
        // Fails without adding anything when no descriptor or item list is set. An empty list adds
        // nothing and still returns true.
        if (descriptor == null || descriptor.getItems()==null){
            return false;
        }
        for (int i = 0; i < descriptor.getItems().size(); i++){
            CircleCreateViewDescriptor item = descriptor.getItems().get(i);
            CircleCreateView labelView = new CircleCreateView(context);
            labelView.setDescriptor(item);
            labelView.updateView();
            // Rows that share a label id are all added to the layout, but the map keeps only the
            // last one, so lookups by that id reach only that row.
            labelViews.put(item.getLabelId(), labelView);
            addView(labelView);
        }
        return true;
    }

    /**
     * 根据标签Id查找子View的描述
     */
    public CircleCreateViewDescriptor getLabelDescriptor(int id) {
        // The id must have been bound by bindLabels. If the child's own descriptor was never set,
        // the child returns a new empty one.
        return labelViews.get(id).getDescriptor();
    }

    /**
     * 根据标签Id更新子item的描述
     */
    public void setLabelDescriptor(int id, CircleCreateViewDescriptor labelDescriptor){
        // Unknown ids are ignored. A null descriptor leaves the row's old one in place, because
        // the child ignores null, but the row is still rebound.
        if (labelViews.get(id)!= null){
            labelViews.get(id).setDescriptor(labelDescriptor);
            labelViews.get(id).updateView();
        }
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {
        if (descriptor != null){
            this.descriptor = (CircleLabelDescriptor) descriptor;
        }
    }

    @Override
    public CircleLabelDescriptor getDescriptor() {
        // Builds a new empty descriptor on each call without storing it, so changes made to it are
        // not kept.
        if (descriptor == null) {
            return new CircleLabelDescriptor();
        }
        return descriptor;
    }
}
