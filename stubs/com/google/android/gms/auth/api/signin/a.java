// Stand-in for the sign-in library's entry point, with no sign-in service: the result of the
// sign-in screen names the account under "authAccount", and it becomes the last signed-in one.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.b;
import com.google.android.gms.e.g;

public class a {
	/** Status code of a sign-in that was cancelled or gave no account. */
	public static final int SIGN_IN_CANCELLED = 12501;
	public static GoogleSignInAccount lastAccount;

	public static c a(Activity activity, GoogleSignInOptions options) {
		return new c();
	}

	public static g<GoogleSignInAccount> a(Intent data) {
		String name = data == null ? null : data.getStringExtra("authAccount");
		if (name == null) {
			return new g<>(null, new b(SIGN_IN_CANCELLED));
		}
		lastAccount = new GoogleSignInAccount(name);
		return new g<>(lastAccount, null);
	}
}
