// Stand-in for the billing library's purchase flow parameters and their builder.
package com.android.billingclient.api;

public class d {
	final j sku;

	d(j sku) {
		this.sku = sku;
	}

	public static a e() {
		return new a();
	}

	public static class a {
		private j sku;

		public a a(j sku) {
			this.sku = sku;
			return this;
		}

		public d a() {
			return new d(sku);
		}
	}
}
