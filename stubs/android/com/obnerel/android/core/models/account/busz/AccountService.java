// Stand-in for the sign-in service: it keeps the accounts registered through it on the device,
// and signs in when account and password match.
package com.obnerel.android.core.models.account.busz;

import android.content.Context;
import android.content.SharedPreferences;

public class AccountService {
	private final SharedPreferences mAccounts;

	public AccountService(Context context) {
		mAccounts = context.getSharedPreferences("accounts", Context.MODE_PRIVATE);
	}

	/** false when the account exists already. */
	public boolean register(String account, String password) {
		if (mAccounts.contains(account)) {
			return false;
		}
		mAccounts.edit().putString(account, password).apply();
		return true;
	}

	public boolean login(String account, String password) {
		return password.equals(mAccounts.getString(account, null));
	}
}
