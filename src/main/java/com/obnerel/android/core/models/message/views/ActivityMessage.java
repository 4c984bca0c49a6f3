/*
 * My-messages page: the shared page layout with its title bar set and no content of its own.
 */
package com.obnerel.android.core.models.message.views;

import android.os.Bundle;

import cc.appmaker.A681.R;

import com.obnerel.android.core.base.AndroidActivity;

/**
 * 我的消息
 * 
 */
public class ActivityMessage extends AndroidActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_page);
		initTitleBar("我的消息");
	}
}
