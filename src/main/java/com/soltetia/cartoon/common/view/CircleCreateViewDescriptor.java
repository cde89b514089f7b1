/*
 * Holds the data for one CircleCreateView row. CircleCreateView reads it in updateView, and
 * CircleCreateLabel uses labelId as the key for its rows. itemType picks the rendering branch, and
 * the tag strings act as switches: labelTag and relevanceTag are compared with fixed values, while
 * expressionTag and introTag need only be non-null and non-empty.
 */
package com.soltetia.cartoon.common.view;

import com.soltetia.cartoon.base.ViewDescriptor;

import java.util.ArrayList;

public class CircleCreateViewDescriptor implements ViewDescriptor {

    public enum CircleCreateItem {
        NORMAL,//普通文字
        EDITTEXT,//普通文字，点击变成输入框
        LABEL_CREATE,//似交圈子，标签。可点击
        /**
         * No branch in CircleCreateView.updateView matches this value, so such rows get only the
         * label and the shared height setup.
         */
        INTRO_CREATE,//似交圈子，简介
        MANGECONTENT_CREATE,//似交圈子，关联文章，可点击
        INTRO_INTRODUCED,//似交圈子详情页，简介
        MANGECONTENT_INTRODUCED,//似交圈子详情页，关联文章
        EXPRESSION_INTRODUCED,//似交圈子详情页，表情包
        MEMBER_INTRODUCED,//似交圈子详情页，成员
    }

    /**
     * Used as the key in CircleCreateLabel's row map. When ids repeat, only the last row stays
     * reachable by id.
     */
    private int labelId;
    /**
     * A value of -1 means no icon, and any other value is used as a drawable resource id.
     */
    private int labelIcon;
    private String labelName;
    /**
     * Only the exact value circleLabel switches CircleCreateView to the fixed label chips.
     */
    private String labelTag;
    private String normalText;
    private String hintText;
    /**
     * For create rows, only the exact value circleRelevance swaps in the article row. For detail
     * rows, any non-empty value makes the row tappable.
     */
    private String relevanceTag;
    private String expressionTag;
    private String introTag;
    /**
     * CircleCreateView overwrites this list when labelTag is circleLabel.
     */
    private ArrayList<String> labels;
    private ArrayList<String> relevances;
    /**
     * A null value matches no branch in updateView.
     */
    private CircleCreateItem itemType;

    public String getExpressionTag() {
        return expressionTag;
    }

    public void setExpressionTag(String expressionTag) {
        this.expressionTag = expressionTag;
    }

    public CircleCreateItem getItemType() {
        return itemType;
    }

    public void setItemType(CircleCreateItem itemType) {
        this.itemType = itemType;
    }

    public String getHintText() {
        return hintText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }


    public String getIntroTag() {
        return introTag;
    }

    public void setIntroTag(String introTag) {
        this.introTag = introTag;
    }

    public ArrayList<String> getRelevances() {
        return relevances;
    }

    public void setRelevances(ArrayList<String> relevances) {
        this.relevances = relevances;
    }

    public String getRelevanceTag() {
        return relevanceTag;
    }

    public void setRelevanceTag(String relevanceTag) {
        this.relevanceTag = relevanceTag;
    }

    public String getLabelTag() {
        return labelTag;
    }

    public void setLabelTag(String labelTag) {
        this.labelTag = labelTag;
    }

    public ArrayList<String> getLabels() {
        return labels;
    }

    public void setLabels(ArrayList<String> labels) {
        this.labels = labels;
    }

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public int getLabelIcon() {
        return labelIcon;
    }

    public void setLabelIcon(int labelIcon) {
        this.labelIcon = labelIcon;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getNormalText() {
        return normalText;
    }

    public void setNormalText(String normalText) {
        this.normalText = normalText;
    }


}
