/*
 * At the top, onListTop is called before onPageTop.
 */
package com.obnerel.android.core.base;

/**
 * Told by AndroidBaseAdapter when scrolling stops at the list's top or bottom.
 */
public interface OnPageChangeListener {
	void onListTop();

	void onPageTop();

	void onPageBottom();
}
