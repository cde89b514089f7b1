/*
 * Finds where the content of a bitmap lies against a solid background color by sampling pixels on
 * a coarse grid. Side margins come from scanning columns inward from each side, over at most a
 * third of the width, until enough samples differ from the color that dominates that side's edge
 * column. Vertical sections come from scanning sample rows downward against the color that
 * dominates the top row. Short runs are merged and tall ones are then cut into near-equal slices.
 * All scans read the shared static parameters, which computeMargins swaps in for one call and
 * resetDefaults replaces for good.
 */
package com.soltetia.cartoon.common.read;

import android.graphics.Bitmap;
import android.util.SparseIntArray;

import java.util.ArrayList;

public class ContentBoundsDetector {
    /**
     * Every scan reads downscale and tolerance from these shared fields. computeMargins swaps them
     * for one call and resetDefaults overwrites them, so all callers see whichever values are
     * current.
     */
    private static int downscale = 2;       //图片缩小倍数
    private static float tolerance = 0.01f;    //容差
    private static int sampleStep = 100;      //采样点间距
    private static float minRatio = 0.02f;      //行内非背景像素占比阈值
    private static int minSectionHeight = 200;    //区域最小高度
    private static int maxSectionHeight = 800;

    /**
     * Returns the first sampled color whose share of rowCount reaches 1 - tolerance, else -1. With
     * tolerance 0.01 and 50 samples, all 50 must match, since 49/50 = 0.98 falls short. When
     * rowCount is 0 the map is empty and -1 comes back. As an ARGB int -1 is opaque white, so
     * callers then treat white as the background.
     */
    private static int dominantColor(SparseIntArray pixelCnts, int rowCount) {
        for (int i = 0; i < pixelCnts.size(); i++) {
            if ((float) pixelCnts.valueAt(i) / rowCount >= 1f - tolerance) {
                return pixelCnts.keyAt(i);
            }
        }
        return -1;
    }

    public static void warmUp() {
    }

    /**
     * On null returns a two-element zero array. Otherwise returns {scale, left, right}, where
     * scale stretches the width left after cropping back to the full width. For width 1000 and
     * margins 100 and 50 that is 1000 / 850 ≈ 1.18.
     */
    public static float[] computeCropInfo(Bitmap src) {
        if (src == null) {
            return new float[2];
        }

        int width = src.getWidth();
        int[] margins = getMargins(src);

        return new float[]{(float) width / (width - margins[1] - margins[0]), margins[0], margins[1]};
    }

    /**
     * Uses rate as the tolerance with the current downscale.
     */
    public int[] getMarginsWithRate(Bitmap src, float rate) {
        return computeMargins(src, downscale, rate);
    }

    /**
     * The offset becomes the sampling step (downscale) while tolerance keeps its current value.
     */
    public int[] getMarginsWithOffset(Bitmap src, int offset) {
        return computeMargins(src, offset, tolerance);
    }

    /**
     * 切换为另一组识别参数
     */
    public static void resetDefaults() {
        // Changes the values for every later scan in the process. Nothing here restores the first
        // set, and maxSectionHeight keeps its value.
        downscale = 10;         //缩小10倍边长后再识别，1/100像素采样
        tolerance = 0.05f;       //容差
        sampleStep = 100;       //行或列上的采样周期(每sampleStep个像素取1个)
        minRatio = 0.02f;       //行内非背景像素占比阈值
        minSectionHeight = 300; //区域最小高度
    }

    /**
     * 计算给定的bitmap的左外边距left
     */
    private static int findLeftMargin(Bitmap bitmap) {
        // Walks sample columns from the left edge, over at most a third of the width. Returns the
        // offset of the first column where at least a tolerance share of its samples differ from
        // the left edge's dominant color. With height 2000 and downscale 2 each column has 1000
        // samples, so 10 differing ones suffice at tolerance 0.01. Returns 0 if no column
        // qualifies.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int clipColor = dominantLeftColor(bitmap);

        for (int x = 0; x < width / downscale / 3; x++) {
            int colorCount = 0;
            for (int y = 0; y < height / downscale; y++) {
                int color = bitmap.getPixel(x * downscale, y * downscale);
                if (color != clipColor) {
                    if ((float) ++colorCount / (height / downscale) >= tolerance) {
                        return (x) * downscale;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * 计算给定的bitmap的右外边距
     */
    private static int findRightMargin(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int clipColor = dominantRightColor(bitmap);

        for (int x = 0; x < width / downscale / 3; x++) {
            int colorCount = 0;
            for (int y = 0; y < height / downscale; y++) {
                // Mirrors findLeftMargin from the right edge, so the result is a distance from the
                // right side, not an x coordinate.
                int color = bitmap.getPixel(width - 1 - x * downscale, y * downscale);
                if (color != clipColor) {
                    if ((float) ++colorCount / (height / downscale) >= tolerance) {
                        return (x) * downscale;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * 获取两侧裁剪的各个宽度
     */
    public static int[] getMargins(Bitmap src) {
        return computeMargins(src, downscale, tolerance);
    }

    /**
     * 获取两侧裁剪的各个宽度
     */
    public static int[] computeMargins(Bitmap src, int downscale, float tolerance) {
        // The find methods read the static fields, so the arguments are installed there for both
        // scans. The saved values are put back in finally even if a scan throws.
        int savedDownscale = ContentBoundsDetector.downscale;
        float savedTolerance = ContentBoundsDetector.tolerance;
        ContentBoundsDetector.downscale = downscale;
        ContentBoundsDetector.tolerance = tolerance;
        int left, right;
        try {
            left = findLeftMargin(src);
            right = findRightMargin(src);
        } finally {
            ContentBoundsDetector.downscale = savedDownscale;
            ContentBoundsDetector.tolerance = savedTolerance;
        }
        if (left < 0) {
            left = 0;
        }
        if (right < 0) {
            right = 0;
        }
        return new int[]{left, right};
    }

    /**
     * 计算给定的bitmap的左边距left
     */
    private static int findLeftEdge(Bitmap bitmap, int top, int bottom, int clipColor, int orgLeft) {
        // Runs the same scan as findLeftMargin, but only over the rows from top to bottom and
        // against the given clipColor. The returned offset from the left doubles as the section's
        // left x coordinate.
        int width = bitmap.getWidth();
        int height = bottom - top;

        for (int x = 0; x < width / downscale / 3; x++) {
            int colorCount = 0;
            for (int y = 0; y < height / downscale; y++) {
                int color = bitmap.getPixel(x * downscale, y * downscale + top);
                if (color != clipColor) {
                    if ((float) ++colorCount / (height / downscale) >= tolerance) {
                        return (x) * downscale;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * 计算给定的bitmap的右边界位置
     */
    private static int findRightEdge(Bitmap bitmap, int top, int bottom, int clipColor, int orgRight) {
        // Unlike findRightMargin, this returns an x coordinate: width - 1 minus the offset, or
        // width - 1 when no column qualifies.
        int width = bitmap.getWidth();
        int height = bottom - top;

        for (int x = 0; x < width / downscale / 3; x++) {
            int colorCount = 0;
            for (int y = 0; y < height / downscale; y++) {
                int color = bitmap.getPixel(width - 1 - x * downscale, y * downscale + top);
                if (color != clipColor) {
                    if ((float) ++colorCount / (height / downscale) >= tolerance) {
                        // Example: width 1000, downscale 2 and a hit at x = 15 give 999 - 30 =
                        // 969.
                        return width - 1 - (x) * downscale;
                    }
                }
            }
        }
        return width - 1;
    }

    /**
     * 将高度超过maxSectionHeight的区域等分为多段
     */
    private static ArrayList<int[]> splitTallSections(ArrayList<int[]> sections, int maxSectionHeight) {
        // Sections are {left, top, width, height}. Returns null for null or empty input. The
        // parameter hides the static field of the same name.
        if (sections == null || sections.size() == 0)
            return null;

        ArrayList<int[]> tuneToEqualWidthSections = new ArrayList<>();
        for (int i = 0; i < sections.size(); i++) {
            int orgSectionHeight = sections.get(i)[3];
            if (orgSectionHeight > maxSectionHeight) {
                // splitNum is the rounded-up quotient. For height 1700 and limit 800, 1700 / 800 =
                // 2 with remainder 100, so there are 3 slices of 1700 / 3 = 566 rows, with tops at
                // top, top + 566 and top + 1132.
                int splitNum = orgSectionHeight / maxSectionHeight;
                if ((orgSectionHeight % maxSectionHeight) > 0) {
                    splitNum += 1;
                }
                int newSectionHeight = orgSectionHeight / splitNum;

                for (int j = 0; j < splitNum; j++) {
                    int[] section = new int[]{sections.get(i)[0], sections.get(i)[1] + j * newSectionHeight, sections.get(i)[2], newSectionHeight};
                    if (j == splitNum - 1) {
                        // The last slice absorbs the rows lost to integer division: 1700 % 3 = 2,
                        // so it is 568 rows and the three slices add up to 1700 again.
                        int remainder = orgSectionHeight % splitNum;
                        if (remainder > 0) {
                            section[3] += remainder;
                        }
                    }
                    tuneToEqualWidthSections.add(section);
                }
            } else {
                // Sections within the limit are reused as the same array, not copied.
                tuneToEqualWidthSections.add(sections.get(i));
            }
        }
        return tuneToEqualWidthSections;
    }

    /**
     * 计算给定的bitmap的有效区域列表(含左边距,上边距,宽度,高度)
     */
    public static ArrayList<int[]> splitIntoSections(Bitmap bitmap, int maxSectionHeight) {
        // Margins use the current static parameters. The result can be null when no section was
        // found.
        int left = findLeftMargin(bitmap);
        int right = findRightMargin(bitmap);
        ArrayList<int[]> sections = findContentSections(bitmap, left, right);
        sections = splitTallSections(sections, maxSectionHeight);
        return sections;
    }

    public static ArrayList<int[]> findContentSections(Bitmap bitmap, int left, int right) {
        ArrayList<int[]> sections = new ArrayList<>();

        //从上到下分析图片有效内容区域
        int[] boundary = new int[2];
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        // Each pass starts its search at the previous section's bottom row, beginning at row 0
        // with the initial {0, 0}.
        do {
            boundary = findSectionBounds(bitmap, boundary[1], width, height, left, right);
            if (boundary[0] < 0 || boundary[1] <= 0)    //每次上下边界合理否
                break;

            // Sections shorter than minSectionHeight are merged with the next one until they are
            // tall enough or reach the last row. When no further content follows, extendSection
            // runs the section to the last row, which ends the loop.
            while ((boundary[1] - boundary[0]) < minSectionHeight         //最小height
                    && (boundary[1] - boundary[0]) > 0    //最小height
                    && boundary[1] < height - 1) {
                boundary = extendSection(boundary, bitmap, width, height, left, right);
            }
            if (boundary[0] < 0 || boundary[1] <= 0)    //每次上下边界合理否
                break;

            int clipcolor;
            int leftEdge, rightEdge;

            // Edge colors come from the whole bitmap's first and last columns, not from this
            // section's rows.
            clipcolor = dominantLeftColor(bitmap);
            leftEdge = findLeftEdge(bitmap, boundary[0], boundary[1], clipcolor, left);
            clipcolor = dominantRightColor(bitmap);                             //找右边裁剪线
            rightEdge = findRightEdge(bitmap, boundary[0], boundary[1], clipcolor, right);

            // Width and height are inclusive: a section with left 40, right 969, top 100 and
            // bottom 900 is stored as {40, 100, 930, 801}.
            sections.add(new int[]{leftEdge, boundary[0], rightEdge - leftEdge + 1, boundary[1] - boundary[0] + 1});
        } while (boundary[0] >= 0 && boundary[1] > 0 && boundary[1] < height - 1);

        return sections;
    }

    /**
     * 从top开始查找下一个内容区域的上下边界
     *
     * @return {上边界, 下边界}
     */
    private static int[] findSectionBounds(Bitmap bitmap, int top, int width, int height, int left, int right) {
        // The top row's dominant color serves as the background for both boundary searches.
        int[] boundary = new int[]{-1, -1};
        int color = dominantTopColor(bitmap);

        for (int y = top / downscale; y < height / downscale; y++) {
            int colorCount = 0;
            for (int x = 0; x < width / downscale; x++) {
                if (bitmap.getPixel(x * downscale, y * downscale) != color) {
                    colorCount++;
                    // A sample row starts content once its non-background samples reach minRatio
                    // of the row's samples. With width 1000 and downscale 2 at 0.02, that is 10 of
                    // 500.
                    if ((float) colorCount / (width / downscale) >= minRatio) {
                        boundary[0] = y * downscale;
                        break;
                    }
                }
            }
            if (boundary[0] > -1) {
                break;
            }
        }
        // When nothing is found and the search began at row 0, the whole image is returned as one
        // section. Otherwise {-1, -1} tells the caller there is no more content.
        if (boundary[0] == -1) {
            if (top == 0) {
                boundary[0] = 0;
                boundary[1] = bitmap.getHeight() - 1;
            }
            return boundary;
        }

        //下边界：背景色像素占比达到阈值的行
        for (int y = boundary[0] / downscale + 1; y < height / downscale; y++) {
            int colorCount = 0;
            for (int x = 0; x < width / downscale; x++) {
                if (bitmap.getPixel(x * downscale, y * downscale) == color) {
                    colorCount++;
                    // The bottom is the first later sample row that is at least 1 - minRatio
                    // background, e.g. 490 of 500 samples. If no row qualifies, the last row is
                    // used.
                    if ((float) colorCount / (width / downscale) >= (1f - minRatio)) {
                        boundary[1] = y * downscale;
                        break;
                    }
                }
            }
            if (boundary[1] > -1) {
                break;
            }
        }
        if (boundary[1] == -1) {
            boundary[1] = bitmap.getHeight() - 1;
        }
        return boundary;
    }

    /**
     * 扩展指定边界
     */
    private static int[] extendSection(int[] section, Bitmap bitmap, int width, int height, int left, int right) {
        int[] boundary = new int[2];
        // Keeps the current top and takes the bottom of the next content block below. When there
        // is none, the bottom becomes height - 1.
        int[] nextSection = findSectionBounds(bitmap, section[1], width, height, left, right);
        boundary[0] = section[0];
        boundary[1] = nextSection[1] < 0 ? height - 1 : nextSection[1];
        return boundary;
    }

    /**
     * Samples the bottom row every sampleStep pixels, width / sampleStep samples in all, and lets
     * dominantColor pick the background.
     */
    private int dominantBottomColor(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        //取底部一行采样
        SparseIntArray pixelCnts = new SparseIntArray();
        int sampleRowsCnt = width / sampleStep;
        for (int i = 0; i < sampleRowsCnt; i++) {
            int pixel = bitmap.getPixel(sampleStep * i, height - 1);
            if (pixelCnts.get(pixel, 0) == 0) {
                pixelCnts.put(pixel, 1);
            } else {
                pixelCnts.put(pixel, pixelCnts.get(pixel) + 1);
            }
        }
        return dominantColor(pixelCnts, sampleRowsCnt);
    }

    private static int dominantTopColor(Bitmap bitmap) {
        //取顶部一行采样
        int width = bitmap.getWidth();

        SparseIntArray pixelCnts = new SparseIntArray();
        // A width of 1080 with sampleStep 100 gives 10 samples at x = 0, 100, ..., 900. Widths
        // below 100 give none, so dominantColor returns -1.
        int sampleRowsCnt = width / sampleStep;
        for (int i = 0; i < sampleRowsCnt; i++) {
            int pixel = bitmap.getPixel(sampleStep * i, 0);      //获取首行采样点颜色
            if (pixelCnts.get(pixel, 0) == 0) {
                pixelCnts.put(pixel, 1);
            } else {
                pixelCnts.put(pixel, pixelCnts.get(pixel) + 1);
            }
        }
        return dominantColor(pixelCnts, sampleRowsCnt);
    }

    private static int dominantLeftColor(Bitmap bitmap) {
        int height = bitmap.getHeight();

        SparseIntArray pixelCnts = new SparseIntArray();
        // Same sampling down the left column (x = 0), one sample per sampleStep rows.
        int sampleRowsCnt = height / sampleStep;
        for (int i = 0; i < sampleRowsCnt; i++) {
            int pixel = bitmap.getPixel(0, sampleStep * i);
            if (pixelCnts.get(pixel, 0) == 0) {
                pixelCnts.put(pixel, 1);
            } else if (pixelCnts.get(pixel, 0) > 0) {
                pixelCnts.put(pixel, pixelCnts.get(pixel) + 1);
            }
        }
        return dominantColor(pixelCnts, sampleRowsCnt);
    }

    private static int dominantRightColor(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        SparseIntArray pixelCnts = new SparseIntArray();
        int sampleRowsCnt = height / sampleStep;
        for (int i = 0; i < sampleRowsCnt; i++) {
            // Same sampling down the last column.
            int pixel = bitmap.getPixel(width - 1, sampleStep * i);
            if (pixelCnts.get(pixel, 0) == 0) {
                pixelCnts.put(pixel, 1);
            } else {
                pixelCnts.put(pixel, pixelCnts.get(pixel) + 1);
            }
        }
        return dominantColor(pixelCnts, sampleRowsCnt);
    }

}
