/*
 * About page: the shared page layout with the app name and version in its content text. When the
 * version can't be read, the text ends at Version:.
 */
package com.obnerel.android.media.models.about;

import android.os.Bundle;
import android.widget.TextView;

import cc.appmaker.A681.R;

import com.obnerel.android.core.base.AndroidActivity;
import com.obnerel.android.core.util.AndroidUtils;

/**
 * 关于: the app's name and version.
 * 
 */
public class ActivityAbout extends AndroidActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_page);
		initTitleBar("关于");
		((TextView) findViewById(R.id.text_content))
				.setText(getString(R.string.app_name) + " Version:" + AndroidUtils.getVersionNameFromSys(this));
	}
}
