package com.soltetia.cartoon.common.image;

import com.soltetia.cartoon.image.ImagePostprocessor;

/**
 * 详情页封面背景的模糊处理。
 */
public class CoverPostprocessor extends ImagePostprocessor {
}
