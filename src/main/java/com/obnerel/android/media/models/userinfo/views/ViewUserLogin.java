/*
 * Login form built from view_user_form: the submit button checks the inputs and hands them to
 * submit, and the register link opens the registration page. Its fields are package-visible and
 * submit is protected, so ViewUserRegister can relabel the form and change what submit does. The
 * framework does not call onResume and onPause; the hosting page must forward them.
 */
package com.obnerel.android.media.models.userinfo.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cc.appmaker.A681.R;

import com.obnerel.android.core.models.account.busz.AccountService;
import com.obnerel.android.core.widget.toast.AndroidToast;
import com.obnerel.android.media.models.usercenter.ActivityUserInfoRegister;

/**
 * 用户登录: account and password, checked by the sign-in service.
 * 
 */
public class ViewUserLogin extends LinearLayout implements View.OnClickListener {
	EditText mEditAccount;
	EditText mEditPassword;
	Button mButtonSubmit;
	AndroidToast mToast;
	AccountService mAccountService;

	public ViewUserLogin(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		inflate(context, R.layout.view_user_form, this);
		mEditAccount = (EditText) findViewById(R.id.edit_account);
		mEditPassword = (EditText) findViewById(R.id.edit_password);
		mButtonSubmit = (Button) findViewById(R.id.button_submit);
		mButtonSubmit.setText("登录");
		mButtonSubmit.setOnClickListener(this);
		findViewById(R.id.text_register).setOnClickListener(this);
		mToast = new AndroidToast(context);
		mAccountService = new AccountService(context);
	}

	public void onResume() {
		mEditAccount.requestFocus();
	}

	/**
	 * The password is not kept while the page is away.
	 */
	public void onPause() {
		mEditPassword.setText("");
	}

	@Override
	public void onClick(View v) {
		// Any other clicked view is taken as the submit button.
		if (v.getId() == R.id.text_register) {
			getContext().startActivity(new Intent(getContext(), ActivityUserInfoRegister.class));
			return;
		}
		// Only the account is trimmed, so a password of spaces passes the empty check while an
		// account of spaces does not.
		String account = mEditAccount.getText().toString().trim();
		String password = mEditPassword.getText().toString();
		if (account.length() == 0 || password.length() == 0) {
			mToast.showFailMsg("请输入账号和密码");
			return;
		}
		submit(account, password);
	}

	protected void submit(String account, String password) {
		// Runs on the thread that delivered the click.
		if (mAccountService.login(account, password)) {
			mToast.showHappyMsg("登录成功");
		} else {
			mToast.showFailMsg("账号或密码错误");
		}
	}
}
