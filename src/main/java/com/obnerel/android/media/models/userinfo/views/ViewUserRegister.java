/*
 * Registration form: the login form relabelled, with its register link hidden so every click
 * submits, and with submit calling register instead of login.
 */
package com.obnerel.android.media.models.userinfo.views;

import android.content.Context;
import android.util.AttributeSet;

import cc.appmaker.A681.R;

/**
 * 用户注册: the login form, registering its account with the sign-in service.
 * 
 */
public class ViewUserRegister extends ViewUserLogin {

	public ViewUserRegister(Context context, AttributeSet attrs) {
		super(context, attrs);
		mButtonSubmit.setText("注册");
		findViewById(R.id.text_register).setVisibility(GONE);
	}

	@Override
	protected void submit(String account, String password) {
		if (mAccountService.register(account, password)) {
			mToast.showHappyMsg("注册成功");
		} else {
			mToast.showFailMsg("账号已存在");
		}
	}
}
