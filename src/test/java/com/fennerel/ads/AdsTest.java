/*
 * Checks the rewarded and interstitial ad paths of the main activity against ad classes that load
 * an ad as soon as it is requested and play a rewarded ad straight through opened, reward and
 * closed. Each test starts a fresh activity, then either makes the activity's EXT_ calls or calls
 * the listener's callbacks by hand, and reads the result string back through EXT_adResult.
 */
package com.fennerel.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.fennerel.crossyskyguriko.CrossySkyMainActivity;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.h.b;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	private CrossySkyMainActivity activity;

	@Before
	public void startGame() {
		// transactionResult is a static field, so without this reset a result left by an earlier
		// test would carry into the next one.
		AdListenerFennerel.transactionResult = AdState.STARTED;
		activity = Robolectric.buildActivity(CrossySkyMainActivity.class).create().start().resume().get();
	}

	@Test
	public void watchedVideoIsCompletedAndReplaced() {
		b used = CrossySkyMainActivity.rewardedAd;
		CrossySkyMainActivity.EXT_showVideo("menu");
		assertEquals("1", CrossySkyMainActivity.EXT_adResult());
		// Showing the rewarded ad b clears its loaded flag, so a different instance that is
		// already loaded shows a new ad was requested after the old one was used.
		assertNotSame(used, CrossySkyMainActivity.rewardedAd);
		assertTrue(CrossySkyMainActivity.rewardedAd.a());
	}

	@Test
	public void interstitialIsShownAndReloadedAfterClosing() {
		CrossySkyMainActivity.EXT_showInterstitial("menu");
		assertEquals("com.google.android.gms.ads.SHOW_INTERSTITIAL", shadowOf(activity).getNextStartedActivity().getAction());
		assertTrue(CrossySkyMainActivity.mInterstitialAd.a());
	}

	@Test
	public void closingBeforeTheRewardIsASkip() {
		AdListenerFennerel listener = new AdListenerFennerel();
		listener.onRewardedAdOpened();
		listener.onRewardedAdClosed();
		assertEquals("4", CrossySkyMainActivity.EXT_adResult());
	}

	@Test
	public void failureToShowIsAnErrorThatClosingKeeps() {
		AdListenerFennerel listener = new AdListenerFennerel();
		listener.onRewardedAdFailedToShow(new a_2());
		listener.onRewardedAdClosed();
		assertEquals("2", CrossySkyMainActivity.EXT_adResult());
	}
}
