// Stand-in for the billing library's purchase: its token and its product id.
package com.android.billingclient.api;

public class h {
	private final String token;
	private final String sku;

	h(String token, String sku) {
		this.token = token;
		this.sku = sku;
	}

	public String a() {
		return token;
	}

	public String b() {
		return sku;
	}
}
