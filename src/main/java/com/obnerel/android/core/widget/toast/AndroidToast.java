/*
 * Shows toasts on the given context: good news briefly with LENGTH_SHORT, failures longer with
 * LENGTH_LONG.
 */
package com.obnerel.android.core.widget.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示
 * 
 */
public class AndroidToast {
	private final Context mContext;

	public AndroidToast(Context context) {
		mContext = context;
	}

	public void showHappyMsg(String msg) {
		Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
	}

	public void showFailMsg(String msg) {
		Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
	}
}
