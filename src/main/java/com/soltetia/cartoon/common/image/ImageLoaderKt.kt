/*
 * Wraps Glide in top-level functions that resolve a request manager from a loosely typed context,
 * filter the image source and build request options from an integer transform type.
 * loadImageWithOptions is the hub. It calls getRequestManager, then buildOptions, which calls
 * buildTransformation to turn the type constant into a MultiTransformation. It then forwards
 * success and failure to optional callbacks before loading into the view. The loadImage overloads
 * and the receiver forms only fill in defaults and delegate to it. clear, pauseRequests and
 * resumeRequests reuse the same manager lookup, and every function here does nothing when the
 * context is not a recognised type.
 */
@file:JvmName("ImageLoaderKt")

package com.soltetia.cartoon.common.image

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.soltetia.cartoon.R
import com.soltetia.cartoon.base.ManhuarenApplication
import com.soltetia.cartoon.extensions.dpToPxInt
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * These values are the inputs transType accepts. buildTransformation maps each one except
 * TRANSFORM_NONE to a chain of bitmap transformations, and any other number loads the image
 * untransformed.
 */
const val TRANSFORM_NONE = 0 // 默认矩形
const val TRANSFORM_CIRCLE = 1 // 圆形
const val TRANSFORM_CIRCLE_BORDER = 2 // 圆形带边框
const val TRANSFORM_ROUNDED_RECT_BORDER = 3 // 圆角矩形带边框
const val TRANSFORM_ROUNDED_CORNERS = 4 // 圆角矩形
const val TRANSFORM_ROUNDED = 5 // 普通圆角矩形
const val TRANSFORM_BLUR = 6 // 模糊图片
const val TRANSFORM_ROUNDED_BLUR = 7 // 模糊圆角矩形

/**
 * 默认的图片变换类型
 */
const val DEFAULT_TRANSFORM = TRANSFORM_NONE

/**
 * 加载图片, 使用丰富的选项
 *
 * @param context
 * @param url 图片地址(支持本地和网络图片)
 * @param imageView
 * @param transType 图片变换类型: 目前支持圆形, 圆角矩形, 圆形边框, 圆角矩形边框, 模糊
 * @param radius 当加载圆角矩形时的圆角角度(dp)
 * @param borderWith 当加载边框时的边框宽度(dp)
 * @param borderColor 当加载边框时的边框颜色
 * @param cornerType 当加载圆角矩形时的圆角类型, 默认为全部圆角
 * @param blurred 模糊半径
 * @param scale 模糊比例
 * @param errorResId 图片加载错误时的替代图
 * @param skipMemoryCache 是否不使用内存缓存
 * @param width 图片宽度(px), 如果指定宽高则以指定大小加载图片至内存(小图请不要指定具体宽高)
 * @param height 图片高度(px)
 * @param resourceReadyListener 图片加载成功回调
 * @param loadFailedListener 图片加载失败回调
 */
fun loadImageWithOptions(context: Any?,
                         url: Any?,
                         imageView: ImageView?,
                         @TransformationType transType: Int = DEFAULT_TRANSFORM,
                         radius: Int = 8,
                         borderWith: Float = 0f,
                         @ColorRes borderColor: Int = R.color.color_f4f4f4,
                         cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL,
                         @IntRange(from = 1, to = 25) blurred: Int = 10,
                         scale: Int = 1,
                         @DrawableRes errorResId: Int = R.drawable.icon_loading_error,
                         skipMemoryCache: Boolean = false,
                         width: Int? = null,
                         height: Int? = width,
                         resourceReadyListener: ((resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean) -> Unit)? = null,
                         loadFailedListener: ((e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean) -> Unit)? = null) {

    // Only String, Int and ByteArray sources pass through. Any other type, such as a Uri or File,
    // becomes null before load.
    val any = when (url) {
        is String -> url
        is Int -> url
        is ByteArray -> url
        else -> null
    }
    // A null manager, from an unrecognised context, short-circuits the whole chain so no request
    // is built.
    getRequestManager(context)
            ?.load(any)
            ?.apply(buildOptions(transType, radius, borderWith, borderColor, cornerType, blurred, scale, errorResId, skipMemoryCache, width, height))
            ?.transition(DrawableTransitionOptions.withCrossFade())
            ?.listener(object : RequestListener<Drawable> {
                // Returning false lets Glide carry on with its default handling after the callback
                // runs, so the error drawable is still shown.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    loadFailedListener?.invoke(e, model, target, isFirstResource)
                    return false
                }

                // Returning false here too, so the target still receives the drawable and the
                // cross-fade runs.
                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    resourceReadyListener?.invoke(resource, model, target, dataSource, isFirstResource)
                    return false
                }
            })
            ?.let { if (imageView != null) it.into(imageView) }
}

/**
 * 构建 RequestOptions, 无特殊需求的话请使用 loadImageWithOptions()
 *
 * @param transType 图片变换类型: 目前支持圆形, 圆角矩形, 圆形边框, 圆角矩形边框, 模糊
 * @param radius 当加载圆角矩形时的圆角角度(dp)
 * @param borderWith 当加载边框时的边框宽度(dp)
 * @param borderColor 当加载边框时的边框颜色
 * @param cornerType 当加载圆角矩形时的圆角类型, 默认为全部圆角
 * @param blurred 模糊半径
 * @param scale 模糊比例
 * @param errorResId 图片加载错误时的替代图
 * @param skipMemoryCache true 则不使用内存缓存
 * @param width 图片宽度(px), 如果指定宽高则以指定大小加载图片至内存(图片太小需要默认高度时请不要指定具体宽高)
 * @param height 图片高度(px)
 */
@Suppress("UNCHECKED_CAST")
private fun buildOptions(transType: Int,
                         radius: Int,
                         borderWith: Float,
                         @ColorRes borderColor: Int,
                         cornerType: RoundedCornersTransformation.CornerType,
                         blurred: Int,
                         scale: Int,
                         errorResId: Int,
                         skipMemoryCache: Boolean,
                         width: Int?,
                         height: Int?): BaseRequestOptions<*> {
    // RESOURCE caches only the decoded, transformed result on disk, which is why each custom
    // transformation supplies its own disk cache key.
    var options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .skipMemoryCache(skipMemoryCache)
            .error(errorResId)
    // An unknown transType makes buildTransformation return null, which leaves the options without
    // any transform.
    if (transType != TRANSFORM_NONE) {
        val transformation = buildTransformation(transType, radius, borderWith, borderColor, cornerType, blurred, scale)
        if (transformation != null) {
            options = options.transform(transformation)
        }
    }
    // The size override applies only when both sizes are given. The public function defaults
    // height to width, so passing width 300 alone loads at 300x300.
    if (width != null && height != null) {
        options = options.override(width, height)
    }
    return options
}

/**
 * 构建图片变换
 *
 * @param transformationType 图片变换类型: 目前支持圆形, 圆角矩形, 圆形边框, 圆角矩形边框, 模糊
 * @param radius 当加载圆角矩形时的圆角角度(dp)
 * @param borderWith 当加载边框时的边框宽度(dp)
 * @param borderColor 当加载边框时的边框颜色
 * @param cornerType 当加载圆角矩形时的圆角类型, 默认为全部圆角
 * @param blurred 模糊半径
 * @param scale 模糊比例
 */
private fun buildTransformation(transformationType: Int,
                                radius: Int,
                                borderWith: Float,
                                @ColorRes borderColor: Int,
                                cornerType: RoundedCornersTransformation.CornerType,
                                blurred: Int,
                                scale: Int): MultiTransformation<Bitmap>? {
    // Transformations run in list order, so each crop step comes first and later steps work on its
    // output. For example, the border is stroked onto the already circular bitmap.
    val transformations = ArrayList<Transformation<Bitmap>>()
    when (transformationType) {
        TRANSFORM_CIRCLE -> transformations.add(CircleCrop())
        // borderColor is a color resource id, resolved here to an ARGB int through the application
        // instance. borderWith stays in dp because CircleBorderTransform converts it itself.
        TRANSFORM_CIRCLE_BORDER -> {
            transformations.add(CircleCrop())
            transformations.add(CircleBorderTransform(borderWith, ContextCompat.getColor(ManhuarenApplication.getInstance(), borderColor)))
        }
        // RoundedCornersTransformation takes pixels, so radius is converted from dp here. Margin
        // is 0, and only the corners that cornerType names are rounded.
        TRANSFORM_ROUNDED_CORNERS -> {
            transformations.add(CenterCrop())
            transformations.add(RoundedCornersTransformation(radius.dpToPxInt(), 0, cornerType))
        }
        // Unlike the other rounded cases, radius is passed in dp, because RoundRectBorderTransform
        // scales it by display density itself.
        TRANSFORM_ROUNDED_RECT_BORDER -> {
            transformations.add(CenterCrop())
            transformations.add(RoundRectBorderTransform(borderWith, ContextCompat.getColor(ManhuarenApplication.getInstance(), borderColor), radius))
        }
        TRANSFORM_BLUR -> transformations.add(BlurTransformation(blurred, scale))
        // There is no CenterCrop here, so the corners are cut on the bitmap at its loaded
        // proportions rather than on one cropped to fill the target.
        TRANSFORM_ROUNDED -> transformations.add(RoundedCornersTransformation(radius.dpToPxInt(), 0, cornerType))
        // Blur runs last, on the already cropped and rounded bitmap.
        TRANSFORM_ROUNDED_BLUR -> {
            transformations.add(CenterCrop())
            transformations.add(RoundedCornersTransformation(radius.dpToPxInt(), 0, cornerType))
            transformations.add(BlurTransformation(blurred, scale))
        }
    }
    // An empty list, left by any type outside the cases above, yields null instead of an empty
    // MultiTransformation.
    return if (transformations.size > 0) {
        MultiTransformation<Bitmap>(transformations)
    } else {
        null
    }
}

/**
 * Cancels any request Glide holds for imageView and releases its resources, through the manager
 * that context resolves to. A null view or an unknown context does nothing.
 */
fun clear(context: Any?, imageView: ImageView?) {
    if (imageView != null) {
        getRequestManager(context)?.clear(imageView)
    }
}

/**
 * Activity is tested before Context because an Activity is also a Context, and
 * Glide.with(Activity) ties requests to that activity's lifecycle. Any other object, including
 * null, gives null.
 */
private fun getRequestManager(context: Any?): RequestManager? {
    return when (context) {
        is Activity -> Glide.with(context)
        is Fragment -> Glide.with(context)
        is View -> Glide.with(context)
        is Context -> Glide.with(context)
        else -> null
    }
}

/**
 * 列表快速滑动时可调用 pauseRequests(context) 暂停图片加载, 滑动结束时调用 resumeRequests(context) 恢复图片加载
 */
fun pauseRequests(context: Any?) {
    // Only requests of the manager that context resolves to are paused, so resumeRequests needs a
    // context that resolves to the same manager.
    getRequestManager(context)?.pauseRequests()
}

fun resumeRequests(context: Any?) {
    getRequestManager(context)?.resumeRequests()
}

/**
 * Plain load with every default: no transform, the default error drawable and no size override.
 */
fun loadImage(context: Any?, url: Any?, imageView: ImageView?): Unit = loadImageWithOptions(context, url, imageView)

/**
 * Rounded corners of corner dp (0 loads without rounding), on the corners that cornerType names,
 * with errorImage shown when the load fails.
 */
fun loadImage(context: Any?,
              url: Any?,
              imageView: ImageView?,
              corner: Int,
              cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL,
              @DrawableRes errorImage: Int = R.drawable.icon_loading_error): Unit =
        loadImageWithOptions(context, url, imageView,
                transType = if (corner > 0) TRANSFORM_ROUNDED_CORNERS else TRANSFORM_NONE,
                radius = corner, cornerType = cornerType, errorResId = errorImage)

/**
 * Receiver form of loadImageWithOptions: the receiver (Activity, Fragment, View or Context) picks the
 * request manager, as the context argument does there. A null cornerType means all corners.
 */
@JvmName("loadImageWithOptionsOn")
fun Any?.loadImageWithOptions(url: Any?,
                              imageView: ImageView?,
                              @TransformationType transType: Int = DEFAULT_TRANSFORM,
                              radius: Int = 8,
                              borderWith: Float = 0f,
                              @ColorRes borderColor: Int = R.color.color_f4f4f4,
                              cornerType: RoundedCornersTransformation.CornerType? = RoundedCornersTransformation.CornerType.ALL,
                              @IntRange(from = 1, to = 25) blurred: Int = 10,
                              scale: Int = 1,
                              @DrawableRes errorResId: Int = R.drawable.icon_loading_error): Unit =
        loadImageWithOptions(context = this, url = url, imageView = imageView, transType = transType, radius = radius,
                borderWith = borderWith, borderColor = borderColor,
                cornerType = cornerType ?: RoundedCornersTransformation.CornerType.ALL,
                blurred = blurred, scale = scale, errorResId = errorResId)

/**
 * Receiver form with the same options as the receiver form of loadImageWithOptions.
 */
@JvmName("loadImageOn")
fun Any?.loadImage(url: Any?,
                   imageView: ImageView?,
                   @TransformationType transType: Int = DEFAULT_TRANSFORM,
                   radius: Int = 8,
                   borderWith: Float = 0f,
                   @ColorRes borderColor: Int = R.color.color_f4f4f4,
                   cornerType: RoundedCornersTransformation.CornerType? = RoundedCornersTransformation.CornerType.ALL,
                   @IntRange(from = 1, to = 25) blurred: Int = 10,
                   scale: Int = 1,
                   @DrawableRes errorResId: Int = R.drawable.icon_loading_error): Unit =
        loadImageWithOptions(url, imageView, transType, radius, borderWith, borderColor, cornerType, blurred, scale, errorResId)
