/*
 * Base page: initTitleBar fills in the title bar and wires its back frame to goBack, which
 * finishes the activity.
 */
package com.obnerel.android.core.base;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cc.appmaker.A681.R;

/**
 * Activity 基类
 * 
 */
public class AndroidActivity extends Activity implements View.OnClickListener {

	/**
	 * Each page handles its own views.
	 */
	@Override
	public void onClick(View v) {
	}

	public void goBack(View v) {
		finish();
	}

	/**
	 * Shows the title in the page's title bar, whose frameLayoutBack goes back.
	 */
	protected void initTitleBar(String title) {
		((TextView) findViewById(R.id.text_title)).setText(title);
		// Looks the views up in the current content, so initTitleBar must come after
		// setContentView.
		findViewById(R.id.frameLayoutBack).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				goBack(v);
			}
		});
	}
}
