/*
 * Starts the main activity under Robolectric and checks what launch and the EXT_ calls do through
 * the Android framework: ads loaded, store prices filled, a wake lock held only while resumed,
 * lives kept across a new start, and the share, rate and connectivity calls.
 */
package com.fennerel.crossyskyguriko;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fennerel.manager.IabManager;
import com.fennerel.manager.UserDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class CrossySkyMainActivityTest {

	/**
	 * Brings the activity all the way to resumed, so each test sees it as it is right after
	 * launch.
	 */
	private static ActivityController<CrossySkyMainActivity> start() {
		return Robolectric.buildActivity(CrossySkyMainActivity.class).create().start().resume();
	}

	@Test
	public void startJoinsEveryServiceAndHoldsTheWakeLockWhileResumed() {
		ActivityController<CrossySkyMainActivity> controller = start();
		assertTrue(CrossySkyMainActivity.mInterstitialAd.a());
		assertTrue(CrossySkyMainActivity.rewardedAd.a());
		// Every product id must have a price; the billing client leaves out any id missing from
		// its catalog, and IabManagerTest shows such an id gives an empty price, which fails here.
		for (String sku : IabManager.getProductsIdentifier()) {
			assertFalse(sku, IabManager.EXT_getProductPriceById(sku).isEmpty());
		}
		// getLatestWakeLock gives the most recently created wake lock, so this relies on the
		// activity's lock being the last one made.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		controller.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void livesSurviveANewStart() {
		start();
		assertEquals(UserDataManager.DEFAULT_LIVES, UserDataManager.EXT_getLives());
		UserDataManager.EXT_setLives("3");
		// The second activity uses the same Robolectric storage within this test, so the value
		// written through the first must come back.
		start();
		assertEquals("3", UserDataManager.EXT_getLives());
	}

	@Test
	public void shareTextStartsAChooserWithTheText() {
		CrossySkyMainActivity activity = start().get();
		ResolveInfo whatsapp = new ResolveInfo();
		whatsapp.activityInfo = new ActivityInfo();
		whatsapp.activityInfo.packageName = "com.whatsapp";
		// Registers one app that handles a plain-text send so the package query finds it; the
		// share Intent is then expected to name that package.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), whatsapp);

		CrossySkyMainActivity.EXT_shareText("My score: 42");

		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the share Intent itself under EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.whatsapp", share.getPackage());
		assertEquals("My score: 42", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rateGameOpensTheMarketPage() {
		CrossySkyMainActivity activity = start().get();
		CrossySkyMainActivity.EXT_rateGame();
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.fennerel.games.ILikeOJ", market.getDataString());
	}

	@Test
	public void checkConnectionNeedsAConnectedNetwork() {
		CrossySkyMainActivity activity = start().get();
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Three cases: a connected network gives true, a present but disconnected one gives false,
		// and no active network at all (null) also gives false.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(CrossySkyMainActivity.EXT_checkConnection());
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(CrossySkyMainActivity.EXT_checkConnection());
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(CrossySkyMainActivity.EXT_checkConnection());
	}
}
