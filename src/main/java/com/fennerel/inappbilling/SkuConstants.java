/*
 * Lists the store product identifiers, read from string resources, and recognizes the no-ads one
 * so the billing code can compare purchases against it.
 */
package com.fennerel.inappbilling;

import com.fennerel.crossyskyguriko.CrossySkyMainActivity;
import com.fennerel.games.ILikeOJ.R;

public class SkuConstants {
	
	/**
	 * Built when the class first loads, so CrossySkyMainActivity._self must already be set by
	 * then.
	 */
	public static final String[] items = {
		CrossySkyMainActivity._self.getString(R.string.sku_no_ads),
		CrossySkyMainActivity._self.getString(R.string.sku_500),
		CrossySkyMainActivity._self.getString(R.string.sku_1000),
		CrossySkyMainActivity._self.getString(R.string.sku_2000)
	};
	
	public static boolean isNoAds(final String productIdentifier){
		return productIdentifier.equals(CrossySkyMainActivity._self.getString(R.string.sku_no_ads));
	}
	
}
