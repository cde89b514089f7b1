/*
 * Builds Fresco ImagePipelineConfig objects and keeps each one after its first build.
 * getPipelineConfig uses Fresco's default network fetcher. buildAppPipelineConfig, also reached
 * through getAppPipelineConfig, fetches through ImageHeaders over an OkHttpClient and adds a
 * small-image disk cache. Both run the same helpers: fixed memory cache limits, a 40 MB main disk
 * cache, a logging request listener, and a trimmer that empties the memory caches under pressure.
 */
package com.soltetia.cartoon.common.image;

import android.content.Context;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.common.util.ByteConstants;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.listener.RequestLoggingListener;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.config.AppConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.OkHttpClient;

public class FrescoConfigs {

	/**
	 * Set once by buildAppPipelineConfig; later calls return it whatever context they pass.
	 */
	private static ImagePipelineConfig appPipelineConfig;

	/**
	 * These are the same strings as the local names the disk cache builders use, but those methods
	 * do not read these fields, so renaming a cache directory means editing both places.
	 */
	public static final String MAIN_DISK_CACHE_NAME = "manga_cache";
	public static final String SMALL_IMAGE_DISK_CACHE_NAME = "manga_read_cache";

	public static final String FILE_SCHEME = "file://";
	/**
	 * Evaluated in the static initializer, so the package name is read once, when the class first
	 * loads.
	 */
	public static final String RES_SCHEME = "res://" + ManhuarenApplication.getInstance()
	                                                                       .getPackageName() + "/";
	public static final String CONTENT_SCHEME = "content://";
	public static final String ASSET_SCHEME = "asset:///";

	/**
	 * Every trimmable given to any TrimmableRegistry lands in this one list, and each config build
	 * adds one more through registerMemoryTrimmer.
	 */
	public static List<MemoryTrimmable> memoryTrimmables = new ArrayList<>();

	private static ImagePipelineConfig pipelineConfig;

	private static void configureCaches(ImagePipelineConfig.Builder configBuilder, Context context) {

		final String DISK_CACHE_NAME = "manga_cache";

		final int MAX_MEMORY_CACHE_SIZE = AppConfig.CACHE_SIZE;
		final int MAX_MEMORY_CACHE_COUNT = AppConfig.CACHE_SIZE;
		final int MAX_MEMORY_CACHE_SIZES = Integer.MAX_VALUE;
		final int MAX_MEMORY_CACHE_COUNTS = Integer.MAX_VALUE;
		final int MEMORY_TYPE_VALUE_COUNT = Integer.MAX_VALUE;
		// 40 * 1,048,576 = 41,943,040 bytes; the int product fits before it widens to long.
		final long MAX_DISK_CACHE_SIZE = 40 * ByteConstants.MB;

		// By the argument order of Fresco's MemoryCacheParams, only the total cache size and the
		// eviction queue size are bounded, both by AppConfig.CACHE_SIZE. Entry counts and the
		// per-entry size stay at Integer.MAX_VALUE, so those limits never bind.
		final MemoryCacheParams memoryCacheParams = new MemoryCacheParams(
				MAX_MEMORY_CACHE_SIZE,
				MEMORY_TYPE_VALUE_COUNT,
				MAX_MEMORY_CACHE_COUNT,
				MAX_MEMORY_CACHE_SIZES,
				MAX_MEMORY_CACHE_COUNTS);

		// The supplier returns the one instance captured above, so the limits stay fixed for the
		// whole process.
		configBuilder.setBitmapMemoryCacheParamsSupplier(new Supplier<MemoryCacheParams>() {
			@Override
			public MemoryCacheParams get() {
				return memoryCacheParams;
			}
		});
		// The main disk cache goes in AppConfig.CACHE_TAG_ONE/manga_cache, capped at 40 MB.
		configBuilder.setMainDiskCacheConfig(DiskCacheConfig.newBuilder(context)
		                                                    .setBaseDirectoryPath(new File(AppConfig
				                                                    .CACHE_TAG_ONE))
		                                                    .setBaseDirectoryName(DISK_CACHE_NAME)
		                                                    .setMaxCacheSize(MAX_DISK_CACHE_SIZE)
		                                                    .build());
	}

	private static void addRequestListeners(ImagePipelineConfig.Builder configBuilder) {
		// 日志跟踪打开
		final Set<RequestListener> requestListeners = new HashSet<>();
		requestListeners.add(new RequestLoggingListener());

		configBuilder.setRequestListeners(requestListeners);
	}

	private static void registerMemoryTrimmer(ImagePipelineConfig.Builder configBuilder) {
		final MemoryTrimmableRegistry trimmableRegistry = new TrimmableRegistry();
		trimmableRegistry.registerMemoryTrimmable(new MemoryTrimmable() {
			@Override
			public void trim(MemoryTrimType trimType) {
				final double suggestedTrimRatio = trimType.getSuggestedTrimRatio();

				// 内存紧张时清空内存缓存
				if (MemoryTrimType.OnCloseToDalvikHeapLimit.getSuggestedTrimRatio() == suggestedTrimRatio ||
						MemoryTrimType.OnSystemLowMemoryWhileAppInBackground.getSuggestedTrimRatio() == suggestedTrimRatio ||
						MemoryTrimType.OnSystemLowMemoryWhileAppInForeground.getSuggestedTrimRatio() == suggestedTrimRatio

						) {
					// Fresco must be initialized by the time a trim arrives; this clears the
					// in-memory caches and leaves the disk caches intact.
					Fresco.getImagePipeline().clearMemoryCaches();
				}
			}
		});
		configBuilder.setMemoryTrimmableRegistry(trimmableRegistry);
	}

	/**
	 * Only the app config gets this cache, in AppConfig.CACHE_TAG_ONE/manga_read_cache with its
	 * own 40 MB cap.
	 */
	private static void configureSmallImageDiskCache(final ImagePipelineConfig.Builder configBuilder, final Context context) {
		final long MAX_DISK_CACHE_SIZE = 40 * ByteConstants.MB;

		final String DISK_READ_CACHE_NAME = "manga_read_cache";

		configBuilder.setSmallImageDiskCacheConfig(DiskCacheConfig.newBuilder(context)
		                                                          .setBaseDirectoryPath(new File(AppConfig
				                                                          .CACHE_TAG_ONE))
		                                                          .setBaseDirectoryName
				                                                          (DISK_READ_CACHE_NAME)
		                                                          .setMaxCacheSize
				                                                          (MAX_DISK_CACHE_SIZE)
		                                                          .build());
	}


	/**
	 * Builds on the first call only, and later calls ignore context. Unlike the app config, this
	 * one keeps Fresco's default network fetcher and has no small-image disk cache.
	 */
	public static ImagePipelineConfig getPipelineConfig(Context context) {
		if (pipelineConfig == null) {
			final ImagePipelineConfig.Builder configBuilder = ImagePipelineConfig.newBuilder(context);

			configureCaches(configBuilder, context);

			addRequestListeners(configBuilder);

			registerMemoryTrimmer(configBuilder);

			pipelineConfig = configBuilder.build();
		}
		return pipelineConfig;
	}

	public static ImagePipelineConfig getAppPipelineConfig() {
		if (appPipelineConfig == null) {
			buildAppPipelineConfig(ManhuarenApplication.getInstance());
		}
		return appPipelineConfig;
	}

	/**
	 * 获取应用需要用的Fresco的配置，
	 *
	 * @param context context
	 *
	 * @return 获取ImagePipeline
	 */

	public static ImagePipelineConfig buildAppPipelineConfig(final Context context) {
		if (appPipelineConfig == null) {
			final ImagePipelineConfig.Builder configBuilder =
					createNetworkBuilder(context, new OkHttpClient());

			configureCaches(configBuilder, context);

			configureSmallImageDiskCache(configBuilder, context);

			addRequestListeners(configBuilder);

			registerMemoryTrimmer(configBuilder);

			appPipelineConfig = configBuilder.build();
		}

		return appPipelineConfig;
	}

	private static ImagePipelineConfig.Builder createNetworkBuilder(Context context, OkHttpClient
			okHttpClient) {

		// ImageHeaders wraps the given client and replaces Fresco's default network fetcher.
		return ImagePipelineConfig.newBuilder(context)
		                          .setNetworkFetcher(new ImageHeaders(okHttpClient));
	}


	/**
	 * All instances share state through the static memoryTrimmables list. A null trimmable is
	 * ignored on register, and unregister removes the first equal entry.
	 */
	static class TrimmableRegistry implements MemoryTrimmableRegistry {

		@Override
		public void registerMemoryTrimmable(MemoryTrimmable trimmable) {
			if (trimmable != null) {
				FrescoConfigs.memoryTrimmables.add(trimmable);
			}
		}

		@Override
		public void unregisterMemoryTrimmable(MemoryTrimmable trimmable) {
			FrescoConfigs.memoryTrimmables.remove(trimmable);
		}

	}

}
