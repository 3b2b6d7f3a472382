/*
 * Checks that FacebookUser takes the text before the first space as the first name, and the whole
 * name when it has no space.
 */
package com.fennerel.manager;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FacebookUserTest {

	@Test
	public void firstNameIsTheFirstWord() {
		assertEquals("Ann", new FacebookUser("1", "Ann Marie Lee").mFirstName);
		assertEquals("Ann", new FacebookUser("2", "Ann").mFirstName);
	}
}
