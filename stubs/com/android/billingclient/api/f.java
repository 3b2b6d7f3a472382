// Stand-in for the billing library's acknowledge parameters and their builder.
package com.android.billingclient.api;

public class f {
	final String token;

	f(String token) {
		this.token = token;
	}

	public static a b() {
		return new a();
	}

	public static class a {
		private String token;

		public a a(String token) {
			this.token = token;
			return this;
		}

		public f a() {
			return new f(token);
		}
	}
}
