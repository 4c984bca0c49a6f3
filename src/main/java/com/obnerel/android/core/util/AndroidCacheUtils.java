/*
 * Empties the app's cache dir, depth first.
 */
package com.obnerel.android.core.util;

import android.content.Context;

import java.io.File;

/**
 * 缓存工具
 * 
 */
public class AndroidCacheUtils {

	/**
	 * Deletes everything in the app's cache dir, where the image cache and the video SDK keep
	 * their copies; downloaded videos are not kept there.
	 */
	public static void clearCacheFile(Context context) {
		deleteContents(context.getCacheDir());
	}

	private static void deleteContents(File dir) {
		// listFiles gives null for a plain file, which ends the recursion; the cache dir itself is
		// kept.
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			deleteContents(file);
			file.delete();
		}
	}
}
