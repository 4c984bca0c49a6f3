/*
 * Small helpers: a plain-text share chooser and the app's version name.
 */
package com.obnerel.android.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * 常用工具
 * 
 */
public class AndroidUtils {

	/**
	 * A chooser titled title for sending text as plain text.
	 */
	public static void share(Context context, String title, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(Intent.createChooser(intent, title));
	}

	public static String getVersionNameFromSys(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// An empty name stands for an unreadable version, so callers can append the result as
			// is.
			return "";
		}
	}
}
