/*
 * Draws a bitmap as a rounded rectangle with a border stroked along its edge, as a Glide bitmap
 * transformation. transform keeps the source's own width and height. It paints the source through
 * a shader inside a rectangle inset by half the border, then strokes the border on that same
 * rectangle. Radius and border are converted from dp to pixels once at construction, and together
 * with the color they drive equals, hashCode and the disk cache key.
 */
package com.soltetia.cartoon.common.image

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.io.UnsupportedEncodingException
import java.security.MessageDigest

/**
 * 圆角矩形边框
 *
 * @property borderWidth 边框宽度(dp)
 * @property borderColor 边框颜色
 * @property radiusDp 圆角半径(dp)
 */
class RoundRectBorderTransform(borderWidth: Float, borderColor: Int, radiusDp: Int) : BitmapTransformation() {

    /**
     * Radius in pixels, used for both the x and y corner radii: 8 dp at density 3 gives 24px.
     */
    private val cornerRadius = radiusDp * Resources.getSystem().displayMetrics.density

    /**
     * Density times borderWidth, never below 1px, so 0 dp still gives a 1px border.
     */
    private val borderPx = DEFAULT_BORDER_WIDTH.coerceAtLeast(Resources.getSystem().displayMetrics.density * borderWidth)

    private val borderPaint = Paint().apply {
        isDither = true
        isAntiAlias = true
        color = borderColor
        style = Paint.Style.STROKE
        strokeWidth = borderPx
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return cropRoundRect(pool, toTransform)!!
    }

    /**
     * The key depends on ID together with the border, color and radius of this instance.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        try {
            messageDigest.update("$ID;$borderPx;${borderPaint.color};$cornerRadius".toByteArray(charset("UTF-8")))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
    }

    /**
     * Two instances are equal when border, color and radius match. hashCode uses the same values.
     */
    override fun equals(other: Any?): Boolean {
        return other is RoundRectBorderTransform &&
            other.borderPx == borderPx &&
            other.borderPaint.color == borderPaint.color &&
            other.cornerRadius == cornerRadius
    }

    override fun hashCode(): Int {
        return ((ID.hashCode() * 31 + borderPx.hashCode()) * 31 + borderPaint.color) * 31 + cornerRadius.hashCode()
    }

    private fun cropRoundRect(pool: BitmapPool, source: Bitmap?): Bitmap? {
        if (source == null) {
            return null
        }
        val width = source.width
        val height = source.height

        // The pool hands back a bitmap of the source's size. Alpha is turned on so the area
        // outside the rounded corners stays transparent.
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
            .also { it.setHasAlpha(true) }

        val canvas = Canvas(result)
        val paint = Paint().apply {
            isAntiAlias = true
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val halfBorder = borderPx / 2
        // The shader is not shifted, so pixels keep their positions. With borderPx 3 on a 100x60
        // bitmap, the rect runs from 1.5,1.5 to 98.5,58.5. The 3px stroke drawn on it then spans
        // from the bitmap edge to 3px inside, covering the strip the fill leaves empty.
        canvas.drawRoundRect(RectF(halfBorder, halfBorder, width - halfBorder, height - halfBorder), cornerRadius, cornerRadius, paint)
        if (borderPaint != null) {
            canvas.drawRoundRect(RectF(halfBorder, halfBorder, width - halfBorder, height - halfBorder), cornerRadius, cornerRadius, borderPaint)
        }
        return result
    }

    companion object {
        /**
         * 磁盘缓存键, 修改此值可使已缓存的变换结果失效
         */
        private const val ID = "com.etechs.eyee.utils.image.GlideRoundRectBorderTransform"
        private const val DEFAULT_BORDER_WIDTH = 1f
    }
}
