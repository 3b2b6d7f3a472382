/*
 * Buys products through IabManager against billing classes that price from a fixed catalog and
 * post each purchase result to the main looper. The static paid flag, acknowledged tokens and
 * transaction result are reset first so no test sees another's purchases.
 */
package com.fennerel.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.a;
import com.android.billingclient.api.e;
import com.fennerel.crossyskyguriko.CrossySkyMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IabManagerTest {

	@Before
	public void startGame() {
		a.paid = false;
		a.acknowledged.clear();
		IabManager.gPurchaseTransactionResult = "0";
		Robolectric.buildActivity(CrossySkyMainActivity.class).create().start().resume();
	}

	private static String buy(String productId) {
		IabManager.EXT_buyProduct(productId, "", "", "");
		// The purchase result is posted rather than delivered during the launch, so the looper
		// must run before the result is read.
		shadowOf(Looper.getMainLooper()).idle();
		return IabManager.EXT_transactionResult();
	}

	@Test
	public void pricesComeFromTheStore() {
		assertEquals("$0.99", IabManager.EXT_getProductPriceById("coins_500"));
		assertEquals("", IabManager.EXT_getProductPriceById("unknown"));
	}

	@Test
	public void unpaidPurchaseEndsInError() {
		// With paid false the billing client answers response code 1, which the test expects to
		// come out as "3".
		assertEquals("3", buy("coins_500"));
		assertEquals("0", IabManager.EXT_checkAlreadyBoughthProduct("no_ads"));
	}

	@Test
	public void paidNoAdsIsAcknowledgedAndRecorded() {
		a.paid = true;
		assertEquals("1", buy("no_ads"));
		assertEquals(1, a.acknowledged.size());
		// The padded id checks that the lookup trims surrounding spaces.
		assertEquals("1", IabManager.EXT_checkAlreadyBoughthProduct(" no_ads "));
	}

	@Test
	public void alreadyOwnedCountsAsBought() {
		// Calls the purchases listener directly with response code 7 and no purchase list.
		new IabManager().onPurchasesUpdated(new e(7, "Item already owned"), null);
		assertEquals("1", IabManager.EXT_transactionResult());
	}
}
