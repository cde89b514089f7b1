/*
 * Fills a view descriptor with the facial list through FacialDataHelper, but only when it is an
 * EmotionDescriptor. Any other descriptor, or null, is ignored.
 */
package com.soltetia.cartoon.common.facial;

import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.common.view.EmotionDescriptor;
import com.soltetia.cartoon.image.FacialDataHelper;

/**
 * 表情面板：给表情视图的 descriptor 填入表情列表。
 */
public class FacialParser {

    public static void setDescriptor(ViewDescriptor descriptor) {
        if (descriptor instanceof EmotionDescriptor) {
            FacialDataHelper.populateFacialList((EmotionDescriptor) descriptor);
        }
    }
}
