/*
 * Checks that the shared UserDataManager gives back the values it stored and builds events into
 * one string. Setup points the instance at Robolectric's SharedPreferences before each test, since
 * the same instance serves every test.
 */
package com.fennerel.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserDataManagerTest {

	private final UserDataManager data = UserDataManager.getInstance();

	@Before
	public void usePreferences() {
		data.setPreference(RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE));
	}

	@Test
	public void facebookValuesAndUuidAreStored() {
		data.setFacebookAccessToken("token");
		data.setFacebookLogin(true);
		data.setFacebookTokenExpirationDate(new Date(1234L));
		data.setUUID("uuid-1");
		// Called for its effect: the test then expects getFacebook to report the login just saved.
		data.getFacebookLogin();
		assertTrue(data.getFacebook());
		assertEquals("token", data.getFacebookAccessTokenFromPreference());
		assertEquals(1234L, data.getFacebookTokenExpirationDateFromPreference());
		assertEquals("uuid-1", data.getUUID());
	}

	@Test
	public void eventsAccumulateUntilReset() {
		data.addEvent("a;");
		data.addEvent("b;");
		// Events are joined with nothing between them, so each caller's text must carry its own
		// separator.
		assertEquals("a;b;", data.getEvents());
		data.resetEvents();
		assertEquals("", data.getEvents());
	}
}
