// Stand-in for the billing library's product details: its id and its price.
package com.android.billingclient.api;

public class j {
	private final String sku;
	private final String price;

	j(String sku, String price) {
		this.sku = sku;
		this.price = price;
	}

	public String b() {
		return sku;
	}

	public String d() {
		return price;
	}
}
