// Stand-in for the billing library's connection listener.
package com.android.billingclient.api;

public interface c {
	void a();

	void a(e billingResult);
}
