// Stand-in for the sign-in library's options and their builder; no option changes what the
// stand-in does.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
	public static final GoogleSignInOptions g = new GoogleSignInOptions();

	public static class a {
		public a(GoogleSignInOptions options) {
		}

		public GoogleSignInOptions c() {
			return new GoogleSignInOptions();
		}
	}
}
