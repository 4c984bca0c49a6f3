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
	 * Holds the ViewUserRegister from activity_userinfo_register despite its name; its onResume
	 * and onPause follow the activity's.
	 */
	ViewUserRegister mViewUserLogin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userinfo_register);
		initViews();
	}

	private void initViews() {
		mViewUserLogin = (ViewUserRegister) findViewById(R.id.view_userinfo_register);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mViewUserLogin.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mViewUserLogin.onPause();
	}

}
