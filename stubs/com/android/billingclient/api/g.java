// Stand-in for the billing library's acknowledge listener.
package com.android.billingclient.api;

public interface g {
	void a(e billingResult, String purchaseToken);
}
