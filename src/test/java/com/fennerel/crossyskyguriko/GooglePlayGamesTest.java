/*
 * Checks Play Games sign-in, achievements and leaderboards on the main activity, with sign-in
 * classes that keep the last signed-in account in a static field and finish every task at once. An
 * EXT_ call starts the sign-in screen for result, answer() sends back an Intent naming an account
 * or a cancel, and the sign-in class turns that into an account or a failure with status 12501.
 */
package com.fennerel.crossyskyguriko;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fennerel.games.ILikeOJ.R;
import com.google.android.gms.games.a_2;
import com.google.android.gms.games.h;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GooglePlayGamesTest {

	private ActivityController<CrossySkyMainActivity> controller;
	private ShadowActivity activity;

	@Before
	public void startGame() {
		// lastAccount is static and is what a silent sign-in reuses, so clearing it makes each
		// test start signed out.
		com.google.android.gms.auth.api.signin.a.lastAccount = null;
		controller = Robolectric.buildActivity(CrossySkyMainActivity.class).create().start().resume();
		activity = shadowOf(controller.get());
	}

	/** Answers the request that the last EXT_ call started and returns its request code. */
	private int answer(String account) {
		// Takes the oldest pending request; if the call started nothing this is null and the line
		// after it throws. A null account sends RESULT_CANCELED with no data, which the sign-in
		// class reads as a cancel.
		ShadowActivity.IntentForResult request = activity.getNextStartedActivityForResult();
		Intent data = account == null ? null : new Intent().putExtra("authAccount", account);
		activity.receiveResult(request.intent, account == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
		return request.requestCode;
	}

	@Test
	public void signInWithAnAccountConnects() {
		CrossySkyMainActivity.EXT_googlePlusConnect();
		assertEquals(9001, answer("player@example.com"));
		assertTrue(CrossySkyMainActivity.EXT_checkConnectionGooglePlus());
	}

	@Test
	public void signInWithoutAnAccountShowsTheError() {
		CrossySkyMainActivity.EXT_googlePlusConnect();
		answer(null);
		assertFalse(CrossySkyMainActivity.EXT_checkConnectionGooglePlus());
		// A missing account gives a failed task with status 12501, and the activity is expected to
		// show the general sign-in error string in an alert.
		assertEquals(CrossySkyMainActivity._self.getString(R.string.signin_other_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void achievementsAskForSignInThenUnlockAndShow() {
		CrossySkyMainActivity.EXT_showAchievements();
		assertEquals(9001, answer("player@example.com"));
		CrossySkyMainActivity.EXT_submitAchievement("first_flight");
		assertTrue(a_2.unlocked.contains("first_flight"));
		CrossySkyMainActivity.EXT_showAchievements();
		// Once signed in, showing achievements starts a screen with request code 5001 rather than
		// the sign-in screen.
		assertEquals(5001, activity.getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void leaderboardsRecordScoresAndShow() {
		CrossySkyMainActivity.EXT_googlePlusConnect();
		answer("player@example.com");
		CrossySkyMainActivity.EXT_submitScore("120", "best");
		CrossySkyMainActivity.EXT_submitScore("many", "other");
		assertEquals(120L, (long) h.scores.get("best"));
		// The score text "many" is not a number, and the test expects -1 to be recorded for that
		// leaderboard in its place.
		assertEquals(-1L, (long) h.scores.get("other"));
		CrossySkyMainActivity.EXT_showLeaderboards();
		assertEquals(5001, activity.getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void aFailedSilentSignInOnResumeAsksForSignInAgain() {
		CrossySkyMainActivity.EXT_googlePlusConnect();
		answer("player@example.com");
		// With lastAccount cleared, the silent sign-in on the next resume fails with status 4, and
		// the activity is expected to count as signed out again.
		com.google.android.gms.auth.api.signin.a.lastAccount = null;
		controller.pause().resume();
		assertFalse(CrossySkyMainActivity.EXT_checkConnectionGooglePlus());
		CrossySkyMainActivity.EXT_showLeaderboards();
		assertEquals(9001, activity.getNextStartedActivityForResult().requestCode);
	}
}
