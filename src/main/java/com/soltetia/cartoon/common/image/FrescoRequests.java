/*
 * Static factories that turn a URI or URL into a Fresco ImageRequest; four of them also wrap the
 * request in a drawee controller. Resizing is applied only when both dimensions are positive, and
 * a postprocessor or controller listener is attached when one is passed. Fresco must be
 * initialized before any controller factory runs.
 */
package com.soltetia.cartoon.common.image;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;

public class FrescoRequests {
	public static PipelineDraweeController newResizedController(final Uri uri,
			final int width,
			final int height,
			final ControllerListener controllerListener) {

		final ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);

		if (width > 0 && height > 0) {
			// The third argument, a float about equal to Integer.MAX_VALUE, lifts the bitmap size
			// cap, so only width and height bound the decode. For example, 300 by 400 asks for
			// about 300x400, while 0 by 400 sets no resize at all.
			builder.setResizeOptions(new ResizeOptions(width, height, 2.1474836E09F));
		}

		final ImageRequest imageRequest = builder.build();

		// The cast relies on Fresco's default controller builder producing a
		// PipelineDraweeController.
		return (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
		                                        .setImageRequest(imageRequest)
		                                        .setControllerListener(controllerListener)
		                                        .build();
	}

	public static PipelineDraweeController newResizedPostprocessedController(final Uri uri,
			final int width,
			final int height,
			final ControllerListener controllerListener,
			final Postprocessor postprocessor) {
		final ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri)
		                                                       .setPostprocessor(postprocessor);

		if (width > 0 && height > 0) {
			builder.setResizeOptions(new ResizeOptions(width, height, 2.1474836E09F));
		}

		final ImageRequest imageRequest = builder.build();

		return (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
		                                        .setImageRequest(imageRequest)
		                                        .setControllerListener(controllerListener)
		                                        .build();
	}


	/**
	 * No resize and no controller listener, unlike the two factories above.
	 */
	public static PipelineDraweeController newPostprocessedController(final Uri uri, final Postprocessor postprocessor) {
		final ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
		                                                     .setPostprocessor(postprocessor)
		                                                     .build();

		return (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
		                                        .setImageRequest(imageRequest)
		                                        .build();
	}

	/**
	 * Takes a string, auto-plays animated images and turns tap-to-retry off; the result is not
	 * cast.
	 */
	public static DraweeController newUriController(final String url) {
		return Fresco.newDraweeControllerBuilder()
		             .setAutoPlayAnimations(true)
		             .setTapToRetryEnabled(false)
		             .setUri(url)
		             .build();
	}

	/**
	 * Default options only: no resize, postprocessor or listener.
	 */
	public static ImageRequest buildImageRequest(final Uri uri) {
		return ImageRequestBuilder.newBuilderWithSource(uri)
		                          .build();
	}
}
