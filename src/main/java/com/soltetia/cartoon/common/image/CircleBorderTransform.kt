/*
 * Turns a bitmap into a circle with a ring stroked around it, for use as a Glide bitmap
 * transformation. transform crops the centred square of the source, paints it as a disc through a
 * shader, then strokes the border just inside the disc's edge. The output size comes from the
 * source, not from outWidth and outHeight. The border width and color feed equals, hashCode and
 * the disk cache key together, so instances with equal values count as the same transformation for
 * caching.
 */
package com.soltetia.cartoon.common.image

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.io.UnsupportedEncodingException
import java.security.MessageDigest

/**
 * 带边框的圆形
 *
 * @property borderWidth 边框宽度(dp), 最小为 1px
 * @property borderColor 边框颜色
 */
class CircleBorderTransform(borderWidth: Float, borderColor: Int) : BitmapTransformation() {

    /**
     * 边框宽度
     */
    private var borderPx = DEFAULT_BORDER_WIDTH.coerceAtLeast(Resources.getSystem().displayMetrics.density * borderWidth)

    /**
     * With STROKE style the ring is centred on the drawn radius, half inside and half outside it.
     * borderPx is density times borderWidth but never under 1px, so a width of 0 dp still draws a
     * 1px ring.
     */
    private var borderPaint: Paint = Paint().apply {
        isDither = true
        isAntiAlias = true
        color = borderColor
        style = Paint.Style.STROKE
        strokeWidth = borderPx
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return cropCircle(pool, toTransform)!!
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        try {
            messageDigest.update((ID + borderPx + borderPaint.color).toByteArray(charset("UTF-8")))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is CircleBorderTransform && other.borderPx == borderPx && other.borderPaint.color == borderPaint.color
    }

    override fun hashCode(): Int {
        return 31 * (31 * -1048349684 + borderPx.hashCode()) + borderPaint.color
    }

    private fun cropCircle(pool: BitmapPool, source: Bitmap?): Bitmap? {
        if (source == null) {
            return null
        }
        // The side is the shorter source edge minus half the border, truncated. For 200x300 with
        // borderPx 3 it is 198, so x is 1 and y is 51, which centres the square.
        val size = (source.width.coerceAtMost(source.height).toFloat() - borderPx / 2).toInt()
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2

        val squared = Bitmap.createBitmap(source, x, y, size, size)
        val result: Bitmap = pool.get(size, size, Bitmap.Config.ARGB_8888) ?: Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint()

        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true
        val r = size / 2f
        canvas.drawCircle(r, r, r, paint)
        // The ring radius is r minus half the border, so the stroke's outer edge meets the disc's
        // edge. With r 99 and borderPx 3, the stroke spans radius 96 to 99.
        canvas.drawCircle(r, r, r - borderPx / 2, borderPaint)
        return result
    }

    companion object {
        /**
         * 磁盘缓存键, 修改此值可使已缓存的变换结果失效
         */
        private const val ID = "com.etechs.eyee.utils.image.GlideCircleBorderTransform"
        private const val DEFAULT_BORDER_WIDTH = 1f
    }
}
