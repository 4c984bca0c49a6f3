/*
 * A text view that is either a loading notice or a tap-to-retry network error. isError says which
 * was shown last, so a click handler knows whether to retry, and hide leaves that flag as it was.
 */
package com.obnerel.android.core.widget.tips;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 加载提示: loading, or the network error whose tap retries.
 * 
 */
public class LoadTipsView extends TextView {
	private boolean mError;

	public LoadTipsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showLoadingView() {
		show(false, "正在加载...");
	}

	public void showNetworkInfo() {
		show(true, "网络不给力，点击重试");
	}

	private void show(boolean error, String text) {
		mError = error;
		setText(text);
		setVisibility(VISIBLE);
	}

	public void hide() {
		setVisibility(GONE);
	}

	public boolean isError() {
		return mError;
	}
}
