/*
 * Main screen with three tabs, each opening its own activity; the order of the addTab calls gives
 * the tab order.
 */
package com.obnerel.android.media.models.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.obnerel.android.core.base.AndroidTabActivity;
import com.obnerel.android.media.models.recommend.ActivityRecommend;
import com.obnerel.android.media.models.usercenter.ActivityUserCenter;
import com.obnerel.android.media.models.usercenter.ActivityUserInfo;

/**
 * 主界面: the tabs Recommend, User center and My info.
 * 
 */
public class ActivityMain extends AndroidTabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addTab("推荐", ActivityRecommend.class);
		addTab("用户中心", ActivityUserCenter.class);
		addTab("我的", ActivityUserInfo.class);
	}

	/**
	 * The label serves as both the tab's tag and its indicator. The content is an intent, so each
	 * tab runs the given activity inside the tab host.
	 */
	private void addTab(String label, Class<?> activity) {
		TabHost tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec(label).setIndicator(label).setContent(new Intent(this, activity)));
	}
}
