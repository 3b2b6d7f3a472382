// Stand-in for the billing library's purchases listener.
package com.android.billingclient.api;

import java.util.List;

public interface i {
	void onPurchasesUpdated(e billingResult, List<h> purchases);
}
