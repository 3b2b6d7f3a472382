// Stand-in for the billing library's product details query and its builder.
package com.android.billingclient.api;

import java.util.List;

public class k {
	final List<String> skus;

	k(List<String> skus) {
		this.skus = skus;
	}

	public static a c() {
		return new a();
	}

	public static class a {
		private List<String> skus;

		public a a(List<String> skus) {
			this.skus = skus;
			return this;
		}

		public a a(String type) {
			return this;
		}

		public k a() {
			return new k(skus);
		}
	}
}
