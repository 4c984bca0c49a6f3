/*
 * Builds a user-center tab screen. The feedback agent is created and synced first. Then each menu
 * row, the app showcase view and the settings row get this activity as their click listener.
 * onClick maps the clicked view id to an activity to open, or to the feedback screen.
 */
package com.obnerel.android.media.models.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cc.appmaker.A681.R;

import com.obnerel.android.core.base.AndroidTabActivity;
import com.obnerel.android.core.models.appwall.views.ActivityAppList;
import com.obnerel.android.core.models.appwall.views.ViewAppShow;
import com.obnerel.android.media.models.about.ActivityAbout;
import com.obnerel.android.media.models.rss.ActivityRss;
import com.obnerel.android.media.models.settings.ActivitySettings;
import com.obnerel.android.media.models.thanks.ActivityThanks;
import com.umeng.fb.FeedbackAgent;

/**
 * 用户视图
 * 
 * 
 */
public class ActivityUserCenter extends AndroidTabActivity implements
		View.OnClickListener {
	FeedbackAgent agent;
	ViewAppShow mViewAppShow;
	View mViewSetting;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_usercenter);

		initUM();
		initViews();
	}

	private void initUM() {
		// Created in onCreate, so agent is set before any click on the feedback row can call
		// startFeedbackActivity.
		agent = new FeedbackAgent(this);
		agent.sync();
	}

	private void initViews() {
		int[] res = { R.id.item_info, R.id.item_history, R.id.item_favorite,
				R.id.item_rss, R.id.item_copyright, R.id.item_thanks,
				R.id.item_feedback };
		// Every id in res must exist in the layout, since the result of findViewById is used
		// directly.
		for (int i : res) {
			View view = findViewById(i);
			view.setOnClickListener(this);
		}
		// The showcase view gets this activity as its listener, so its layout_more_app click
		// reaches onClick below.
		mViewAppShow = (ViewAppShow) findViewById(R.id.view_app_show);
		// 设置监听者为当前Activity
		mViewAppShow.setListener(this);
		// 展示首图应用和其标题（精彩应用）
		mViewAppShow.showIconApp();
		mViewAppShow.showMoreMsg("精彩应用");

		// 系统设置
		mViewSetting = findViewById(R.id.layout_setting);
		mViewSetting.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Ids with no case here, such as item_info, item_history and item_favorite, fall to
		// default and do nothing.
		switch (view.getId()) {
		// 阅读订阅
		case R.id.item_rss:
			startActivity(new Intent(this, ActivityRss.class));
			break;
		// 版权所属
		case R.id.item_copyright:
			startActivity(new Intent(this, ActivityAbout.class));
			break;
		case R.id.item_thanks:
			startActivity(new Intent(this, ActivityThanks.class));
			break;
		// 意见反馈
		case R.id.item_feedback:
			agent.startFeedbackActivity();
			break;
		// 精彩应用
		case R.id.layout_more_app:
			startActivity(new Intent(this, ActivityAppList.class));
			break;
		// 系统设置
		case R.id.layout_setting:
			startActivity(new Intent(this, ActivitySettings.class));
			break;
		default:
			break;
		}
	}
}
