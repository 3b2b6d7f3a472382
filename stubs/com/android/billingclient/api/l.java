// Stand-in for the billing library's product details listener.
package com.android.billingclient.api;

import java.util.List;

public interface l {
	void onSkuDetailsResponse(e billingResult, List<j> skuDetailsList);
}
