/*
 * Hosts the login view from activity_userinfo_login and passes the activity's resume and pause on
 * to it.
 */
package com.obnerel.android.media.models.usercenter;

import android.os.Bundle;

import cc.appmaker.A681.R;

import com.obnerel.android.core.base.AndroidActivity;
import com.obnerel.android.media.models.userinfo.views.ViewUserLogin;

/**
 * 用户视图
 * 
 */
public class ActivityUserInfoLogin extends AndroidActivity {

	ViewUserLogin mViewUserLogin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userinfo_login);
		initViews();
	}

	private void initViews() {
		mViewUserLogin = (ViewUserLogin) findViewById(R.id.view_userinfo_login);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The view resumes after the activity does, and pauses after the activity's own onPause;
		// mViewUserLogin is already set because onCreate runs before either.
		mViewUserLogin.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mViewUserLogin.onPause();
	}

}
