/*
 * Holds a user's ID, the first word of their name, and a photo field that starts at the "-1"
 * sentinel.
 */
package com.fennerel.manager;

public class FacebookUser {
	
	public static final String DEFAULT_NOT_CHARGED = "-1";
	
	public String mID;
	public String mFirstName;
	public String mPhotoTextureRegion;

	public FacebookUser(String pID, String pName) {
		mPhotoTextureRegion = DEFAULT_NOT_CHARGED;
		mID = pID;
		mFirstName = getFirstName(pName);
	}	
	
	/**
	 * Keeps the text before the first space, so "Ann Lee" gives "Ann"; a name with no space is
	 * kept whole.
	 */
	private String getFirstName(String pName) {
		int firstSpace = pName.indexOf(' ');
		if (firstSpace >= 0) {
			pName = pName.substring(0, firstSpace);
		}
		return pName;
	}
	
}
