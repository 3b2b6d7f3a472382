// Stand-in for the sign-in library's account: holds the account's name.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
	public final String name;

	GoogleSignInAccount(String name) {
		this.name = name;
	}
}
