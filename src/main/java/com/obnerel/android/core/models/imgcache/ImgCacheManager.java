/*
 * Shows an image URL in an ImageView. display puts up the loading image at once; a shared
 * two-thread pool then loads the bitmap, and the main thread shows it or the fail image. Files in
 * the app's cache dir serve later loads of the same URL. mShowing ties each view to its latest
 * URL, so a recycled view never shows an older load, and its weak keys let dropped views go.
 */
package com.obnerel.android.core.models.imgcache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片缓存: shows the loading image, loads the URL's bitmap off the main thread into the cache dir,
 * then shows it, or the fail image.
 * 
 */
public class ImgCacheManager {
	private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);

	private final Context mContext;
	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	/** The URL each view shows last; a load finishing for an older URL is dropped. */
	private final Map<ImageView, String> mShowing = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	private int mLoadingImage;
	private int mLoadfailImage;
	private boolean mIsScale;

	private ImgCacheManager(Context context) {
		mContext = context;
	}

	public static ImgCacheManager create(Context context) {
		return new ImgCacheManager(context.getApplicationContext());
	}

	public void configLoadingImage(int resId) {
		mLoadingImage = resId;
	}

	public void configLoadfailImage(int resId) {
		mLoadfailImage = resId;
	}

	/** Scaled images fill the view; others keep their proportions. */
	public void configIsScale(boolean isScale) {
		mIsScale = isScale;
	}

	public void display(final ImageView view, final String url) {
		view.setScaleType(mIsScale ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER_CROP);
		view.setImageResource(mLoadingImage);
		mShowing.put(view, url);
		LOADER.execute(new Runnable() {
			public void run() {
				final Bitmap bitmap = load(url);
				mMainHandler.post(new Runnable() {
					public void run() {
						// A null url still matches itself here, so display with null ends on the
						// fail image.
						if (!Objects.equals(url, mShowing.get(view))) {
							return;
						}
						if (bitmap != null) {
							view.setImageBitmap(bitmap);
						} else {
							view.setImageResource(mLoadfailImage);
						}
					}
				});
			}
		});
	}

	private Bitmap load(String url) {
		if (url == null) {
			return null;
		}
		// The name is the URL's hashCode in hex: a hashCode of 255 gives img_ff, and a negative
		// one such as -1 gives img_ffffffff.
		File file = new File(mContext.getCacheDir(), "img_" + Integer.toHexString(url.hashCode()));
		try {
			if (!file.exists()) {
				// written aside and moved in whole, so that a load of the same URL never reads half
				File part = File.createTempFile("img_", ".part", mContext.getCacheDir());
				try (InputStream in = new URL(url).openStream()) {
					Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
					Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
				} finally {
					// After a successful move this finds nothing to delete; after a failed copy it
					// removes the partial file.
					part.delete();
				}
			}
			return BitmapFactory.decodeFile(file.getPath());
		} catch (Exception e) {
			return null;
		}
	}
}
