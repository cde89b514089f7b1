/*
 * Returns the plain DisplayImageOptions from DisplayOptions as the default for image loading, so
 * both names yield the same options.
 */
package com.soltetia.cartoon.common.image;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.soltetia.cartoon.image.DisplayOptions;

/**
 * 图片加载的默认显示选项（同 DisplayOptions.getPlainOptions）。
 */
public class ImageOptions {

    public static DisplayImageOptions getDefaultOptions() {
        return DisplayOptions.getPlainOptions();
    }
}
