/*
 * Hosts the registration view from activity_userinfo_register, which is found once in onCreate.
 */
package com.obnerel.android.media.models.usercenter;

import android.os.Bundle;

import cc.appmaker.A681.R;

import com.obnerel.android.core.base.AndroidActivity;
import com.obnerel.android.media.models.userinfo.views.ViewUserRegister;

/**
 * 用户注册视图
 * 
 */
public class ActivityUserInfoRegister extends AndroidActivity {

	/**
	 * The ViewUserRegister from activity_userinfo_register; its onResume and onPause follow the
	 * activity's.
	 */
	ViewUserRegister mViewUserRegister;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userinfo_register);
		initViews();
	}

	private void initViews() {
		// view_userinfo_register must be a ViewUserRegister in that layout, or this cast throws
		// ClassCastException.
		mViewUserRegister = (ViewUserRegister) findViewById(R.id.view_userinfo_register);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Forwarded after super.onResume, so the view resumes only once the activity has resumed.
		mViewUserRegister.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mViewUserRegister.onPause();
	}

}
