/*
 * Connects the store billing client to static EXT_ calls. onSkuDetailsResponse caches product
 * details by identifier in a static map, and EXT_buyProduct and EXT_getProductPriceById read from
 * it, so details must arrive before either call can work. EXT_buyProduct clears the shared result
 * string and starts a purchase; onPurchasesUpdated sets it later, and callers poll it through
 * EXT_transactionResult. Each purchase in a successful update goes through handlePurchase, which
 * records the no-ads flag in UserDataManager and sends an acknowledgement.
 */
package com.fennerel.manager;

import android.util.Log;

import com.android.billingclient.api.d;
import com.android.billingclient.api.e;
import com.android.billingclient.api.f;
import com.android.billingclient.api.g;
import com.android.billingclient.api.h;
import com.android.billingclient.api.i;
import com.android.billingclient.api.j;
import com.android.billingclient.api.l;
import com.fennerel.crossyskyguriko.CrossySkyMainActivity;
import com.fennerel.inappbilling.SkuConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IabManager implements i, l {
	
	/**
	 * Polled status string: "0" while pending, "1" on success, "3" for any other response code.
	 */
	public static String gPurchaseTransactionResult = "0";		
	private static HashMap<String, j> detailedSkus = new HashMap<String, j>();
	
	/**
	 * Resetting to "0" first lets a poll tell this attempt apart from an earlier one. Any thrown
	 * exception is only logged, which leaves the result at "0".
	 */
	public static void  EXT_buyProduct(String productId, String arg1, String arg2, String arg3) {
		gPurchaseTransactionResult = "0";
		try {
			j skuD = detailedSkus.get(productId);
			d flowParams =  d.e()
					.a(skuD)
					.a();

			((CrossySkyMainActivity) CrossySkyMainActivity._self).billingClient
					.a(CrossySkyMainActivity._self, flowParams)
					.a();
		
		}catch(Exception ex){
			Log.i("EXT_buyProduct", "Result: " + ex.getMessage());
		}
		
	}
	
	/**
	 * Only the no-ads identifier is checked, against the stored flag; any other identifier returns
	 * "0". Whitespace is trimmed before comparing.
	 */
	public static String  EXT_checkAlreadyBoughthProduct(String productIdentifier) {
		boolean alreadyBougth = false;
		String productID = productIdentifier.trim();
		
		if(SkuConstants.isNoAds(productID)){
			alreadyBougth = UserDataManager.getInstance().isNoAdsPurchased();
		}
		
		return (alreadyBougth) ? "1" : "0";
	}
	
	public static void EXT_creditUsedEvent(String value, String arg1, String arg2, String arg3) {
		int valueChanged = Integer.valueOf(value);
		if(valueChanged < 0) {
			Math.abs(valueChanged);
		}
	}
	
	/**
	 * Returns "" when productId has no cached details, because the null lookup throws and the
	 * exception is caught.
	 */
	public static String EXT_getProductPriceById(String productId) {
		String price = "";
		try {
			j skuD = detailedSkus.get(productId);
			price = skuD.d();
		}catch(Exception ex){
			Log.i("EXT_getProductPriceById", "Result: " + ex.getMessage());
		}
		
		return price;
	}
	
	public static String EXT_transactionResult() {
		return gPurchaseTransactionResult;
	}

	/**
	 * Returns a new list in the order of SkuConstants.items, so changing the list does not change
	 * the array.
	 */
	public static ArrayList<String> getProductsIdentifier() {
		ArrayList<String> productsIdentifier = new ArrayList<String>();
		
		for(int i = 0 ; i < SkuConstants.items.length ; i++){
			productsIdentifier.add(SkuConstants.items[i]);
		}
		
		return productsIdentifier;
	}
	
	/**
	 * The no-ads flag is stored before the acknowledgement is sent, so the flag is kept even if
	 * acknowledgement fails. The listener reads the result code but does nothing with it.
	 */
	void handlePurchase(h purchase) {
		if(SkuConstants.isNoAds(purchase.b())){
			UserDataManager.getInstance().setNoAdsPurchased(true);
		}
		f acknowledgePurchaseParams =f.b()
				.a(purchase.a())
				.a();

		g listener = new g() {
			@Override
			public void a(e billingResult, String purchaseToken) {
				billingResult.a();
			}
		};
		((CrossySkyMainActivity) CrossySkyMainActivity._self).billingClient.a(acknowledgePurchaseParams, listener);

	}

	/**
	 * Codes:
	 * 1: OK (purchased or already owned).
	 * 3: ERROR_TERMINATE.
	 */
	@Override
	public void onPurchasesUpdated(e billingResult, List<h> purchases) {
		// A code of 0 with an empty list sets nothing, so the result keeps its earlier value. Code
		// 7 reports "1" without calling handlePurchase.
		if (billingResult.a() == 0 && purchases != null) {
			for (h purchase : purchases) {
				gPurchaseTransactionResult = "1";
				handlePurchase(purchase);
			}
		} else if (billingResult.a() == 7) {
			gPurchaseTransactionResult = "1";
		} else {
			gPurchaseTransactionResult = "3";
		}
	}

	@Override
	public void onSkuDetailsResponse(e billingResult, List<j> skuDetailsList) {
		// A null list is ignored and the response code is not checked. A repeated identifier
		// replaces the earlier entry.
		if(skuDetailsList != null){
			for(j skuD : skuDetailsList){
				detailedSkus.put(skuD.b(), skuD);
			}					
		}
	}

}
