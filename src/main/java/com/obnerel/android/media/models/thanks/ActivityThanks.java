/*
 * Shows the 致谢 page by setting the shared activity_page layout in onCreate and giving its title
 * bar that title.
 */
package com.obnerel.android.media.models.thanks;

import android.os.Bundle;

import cc.appmaker.A681.R;

import com.obnerel.android.core.base.AndroidActivity;

/**
 * 致谢
 * 
 */
public class ActivityThanks extends AndroidActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_page);
		initTitleBar("致谢");
	}
}
