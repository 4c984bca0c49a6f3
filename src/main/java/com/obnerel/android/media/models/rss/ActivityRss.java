/*
 * Shows the 阅读订阅 page by setting the shared activity_page layout in onCreate and giving its title
 * bar that title.
 */
package com.obnerel.android.media.models.rss;

import android.os.Bundle;

import cc.appmaker.A681.R;

import com.obnerel.android.core.base.AndroidActivity;

/**
 * 阅读订阅
 * 
 */
public class ActivityRss extends AndroidActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_page);
		initTitleBar("阅读订阅");
	}
}
