// Stand-in for the Play Games entry point: gives the achievements and leaderboards clients.
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class d_2 {
	public static a_2 a(Activity activity, GoogleSignInAccount account) {
		return new a_2();
	}

	public static h b(Activity activity, GoogleSignInAccount account) {
		return new h();
	}
}
