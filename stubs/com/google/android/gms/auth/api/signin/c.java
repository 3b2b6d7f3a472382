// Stand-in for the sign-in library's client: the sign-in screen's Intent, and a silent sign-in
// that gives the last signed-in account or fails when there is none.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.b;
import com.google.android.gms.e.g;

public class c {
	/** Status code of a silent sign-in with no account to reuse. */
	public static final int SIGN_IN_REQUIRED = 4;

	public Intent a() {
		return new Intent("com.google.android.gms.auth.SIGN_IN");
	}

	public g<GoogleSignInAccount> b() {
		if (a.lastAccount == null) {
			return new g<>(null, new b(SIGN_IN_REQUIRED));
		}
		return new g<>(a.lastAccount, null);
	}
}
