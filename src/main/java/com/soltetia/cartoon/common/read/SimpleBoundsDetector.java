/*
 * Measures how wide a strip to crop from each side of a bitmap, treating pure white as the
 * background. Each side is scanned column by column over at most a third of the width, sampling
 * every sampleRatio pixels. The scan stops at the first column where non-white samples reach
 * edgeRatio of the column.
 */
package com.soltetia.cartoon.common.read;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * 根据给定的bitmap判断其左右两侧需要裁剪的宽度(以白色为背景)
 */
public class SimpleBoundsDetector {
    private static final int sampleRatio = 10;               //采样间隔
    private static final float edgeRatio = 0.05f;  //非白色像素占比阈值

    private static int findLeftMargin(Bitmap bitmap) {
        return findLeftMargin(bitmap, sampleRatio, edgeRatio);
    }

    private static int findLeftMargin(Bitmap bitmap, int sampleRatio, float edgeRatio) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        //自左向右逐列向下查找
        int whiteCount;
        // Starts at column 1 and returns one step short of the hit: with sampleRatio 10, a hit at
        // x = 4 gives a margin of 30. The counter counts non-white samples. With height 1000 at
        // 0.05, 5 of the 100 in the denominator are enough.
        for (int x = 1; x < width / sampleRatio / 3; x++) {  //只检查左侧1/3宽度
            whiteCount = 0;
            for (int y = 1; y < height / sampleRatio; y++) {
                if (bitmap.getPixel(x * sampleRatio, y * sampleRatio) != Color.WHITE) {
                    whiteCount++;
                    if ((float) whiteCount / (height / sampleRatio)
                            >= edgeRatio) {
                        return (x - 1) * sampleRatio;
                    }
                }
            }
        }
        return 0;
    }

    private static int findRightMargin(Bitmap bitmap) {
        return findRightMargin(bitmap, sampleRatio, edgeRatio);
    }

    private static int findRightMargin(Bitmap bitmap, int sampleRatio, float edgeRatio) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int whiteCount;
        for (int x = 1; x < width / sampleRatio / 3; x++) {  //只检查右侧1/3宽度
            whiteCount = 0;
            for (int y = 1; y < height / sampleRatio; y++) {
                // Samples at width - x * sampleRatio, so the result is a distance from the right
                // edge.
                if (bitmap.getPixel(width - x * sampleRatio, y * sampleRatio) != Color.WHITE) {
                    if ((float) ++whiteCount / (height / sampleRatio) >= edgeRatio) {
                        return (x - 1) * sampleRatio;
                    }
                }
            }
        }
        return 0;
    }

    public static int[] computeMargins(Bitmap src, int sampleRatio, float edgeRatio) {
        int left = findLeftMargin(src, sampleRatio, edgeRatio);
        int right = findRightMargin(src, sampleRatio, edgeRatio);
        if (left < 0) {
            left = 0;
        }
        if (right < 0) {
            right = 0;
        }
        return new int[]{left, right};
    }

    public static int[] getMargins(Bitmap src) {
        return computeMargins(src, sampleRatio, edgeRatio);
    }

    public static float[] computeRatioInfo(Bitmap src) {
        if (src == null) {
            return new float[2];
        }

        int width = src.getWidth();
        int[] margins = getMargins(src);

        // Returns {(width + left + right) / width, left, right, width}. Width 1000 with margins 30
        // and 20 gives 1.05. Null input yields a two-element zero array.
        return new float[]{(width + margins[1] + margins[0]) / (float) width,
                margins[0], margins[1], width};
    }

    /**
     * tolerance is used as edgeRatio. getMarginsWithOffset instead replaces the sampling step.
     */
    public int[] getMarginsWithRate(Bitmap src, float tolerance) {
        return computeMargins(src, sampleRatio, tolerance);
    }

    public int[] getMarginsWithOffset(Bitmap src, int sampleRatio) {
        return computeMargins(src, sampleRatio, edgeRatio);
    }
}
