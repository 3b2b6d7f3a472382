/*
 * Keeps the player's saved data in SharedPreferences behind one lazily created instance.
 * setPreference must be called before any method that reads or writes preferences, or those calls
 * throw. Each setter opens a fresh editor, writes one key and commits synchronously. Lives are
 * also held in a field: load copies them from storage and setCurrentLives updates both. The
 * Facebook email, ID and user name live only in memory and are lost with the instance.
 */
package com.fennerel.manager;

import android.content.SharedPreferences;

import java.util.Date;

public class UserDataManager {
	
	private static UserDataManager INSTANCE = null;
	
	public static String gAdTransactionResult = "0";
	
	private static final String FACEBOOK_EXPIRATION_DATE_TOKEN = "dateExpiration";
	private static final String FACEBOOK_LOGIN = "facebookLogin";
	private static final String FACEBOOK_TOKEN = "facebookToken";
	private static final String LIVES = "lives";
	private static final String EVENTS = "events";
	private static final String TIME_NEXT_PRIZE = "timeNextPrize";
	private static final String NO_ADS_PURCHASED = "noAdsPurchased";
	private static String NO_ADS_PURCHASED_YES = "1";
	private static String NO_ADS_PURCHASED_NO = "0";
	private static final String UUID = "uuid";
	
	private static final String IS_API_GOOGLE_INITIALIZED = "IS_API_GOOGLE_INITIALIZED";

	/**
	 * Kept as text because lives are stored as a string and parsed in load.
	 */
	public static String DEFAULT_LIVES = "5";
	
	private SharedPreferences preferences;
	private SharedPreferences.Editor sharedEditor;
	private long facebookTokenExpirationDate;
	private boolean facebook;
	private String facebookAccessToken;
	private String facebookEmail;
	private String facebookID;

	private String userName;
	
	public int lives;

	/**
	 * Returns the in-memory count, so it gives "0" until load or setCurrentLives has run.
	 */
	public static String EXT_getLives() {
		return String.valueOf(UserDataManager.getInstance().getCurrentLives());
	}


	/**
	 * Parses with Integer.valueOf, so non-numeric text throws NumberFormatException; "7" stores 7
	 * in both the field and storage.
	 */
	public static void EXT_setLives(String strLives) {
		UserDataManager.getInstance().setCurrentLives(Integer.valueOf(strLives));
	}

	public static UserDataManager getInstance() {
		if(INSTANCE == null) {
			INSTANCE = new UserDataManager();
		}
		
		return INSTANCE;
	}
	
	/**
	 * Appends to the stored text with no separator, so "a" followed by "b" is stored as "ab".
	 */
	public void addEvent(final String event) {
		sharedEditor = preferences.edit();
		
		sharedEditor.putString(EVENTS, preferences.getString(EVENTS, "") + event);
		
		sharedEditor.commit();
	}
	
	public int getCurrentLives() {
		return lives;
	}

	public String getEvents() {
		return preferences.getString(EVENTS, "");
	}
	
	public boolean getFacebook() {
		return facebook;
	}

	/**
	 * Also caches the token in the field; gives null when no token was ever stored.
	 */
	public String getFacebookAccessTokenFromPreference() {
		facebookAccessToken = preferences.getString(FACEBOOK_TOKEN, null);
		return facebookAccessToken;
	}
	
	public String getFacebookEmail() {
		return facebookEmail;
	}
	
	public String getFacebookID() {
		return facebookID;
	}
	
	/**
	 * Returns nothing: it loads the stored flag into the facebook field, which getFacebook then
	 * reads.
	 */
	public void getFacebookLogin() {
		facebook = preferences.getBoolean(FACEBOOK_LOGIN, false);
		
	}
	
	/**
	 * Gives 0 when no expiration was ever stored.
	 */
	public long getFacebookTokenExpirationDateFromPreference() {
		facebookTokenExpirationDate = preferences.getLong(FACEBOOK_EXPIRATION_DATE_TOKEN, 0);
		return facebookTokenExpirationDate;
	}
		
	public long getTimeNextPrize() {
		return preferences.getLong(TIME_NEXT_PRIZE, 0);
	}

	public String getUUID() {
		return preferences.getString(UUID, "");
	}

	public String getUserName(){
		return userName;	
	}

	public boolean isApiGoogleInitialized(){
		return preferences.getBoolean(IS_API_GOOGLE_INITIALIZED, false);
	}

	/**
	 * A missing key defaults to "0" and gives false; a stored "1" or " 1" gives true; non-numeric
	 * text throws NumberFormatException.
	 */
	public boolean isNoAdsPurchased(){
		String noAds = preferences.getString(NO_ADS_PURCHASED, NO_ADS_PURCHASED_NO);

		return (Integer.parseInt(NO_ADS_PURCHASED_YES) == Integer.parseInt(noAds.trim())) ? true : false;
	}

	/**
	 * Any nonzero stored value counts, negative values included.
	 */
	public boolean isTimeNextPrize() {
		return preferences.getLong(TIME_NEXT_PRIZE, 0) != 0;
	}
	
	/**
	 * Falls back to DEFAULT_LIVES when nothing is stored; this must run after setPreference for
	 * getCurrentLives to reflect storage.
	 */
	public void load() {
		sharedEditor = preferences.edit();
		
		lives = Integer.parseInt(preferences.getString(LIVES, DEFAULT_LIVES));

		sharedEditor.commit();
	}

	public void resetEvents() {
		sharedEditor = preferences.edit();
		
		sharedEditor.putString(EVENTS, "");
				
		sharedEditor.commit();
	}

	/**
	 * Writes the literal key "timeNextLife", not TIME_NEXT_PRIZE, so isTimeNextPrize and
	 * getTimeNextPrize are unaffected.
	 */
	public void resetTimeNextLife() {
		sharedEditor = preferences.edit();
		
		sharedEditor.putLong("timeNextLife", 0);
				
		sharedEditor.commit();
	}
	
	public void setApiGoogleInitialized(boolean isApiGoogleInitialized){
		sharedEditor = preferences.edit();
		sharedEditor.putBoolean(IS_API_GOOGLE_INITIALIZED, isApiGoogleInitialized);
		sharedEditor.commit();
	}
		
	/**
	 * Updates the field and storage together, saving as a string so load can parse it back.
	 */
	public void setCurrentLives(int lives) {
		this.lives = lives;
		
		sharedEditor = preferences.edit();
		
		sharedEditor.putString(LIVES, String.valueOf(lives));
				
		sharedEditor.commit();
	}
	
	public void setFacebook(boolean value) {
		facebook = value;
		setFacebookLogin(facebook);
	}
	
	public void setFacebookAccessToken(String token) {
		sharedEditor = preferences.edit();
		
		sharedEditor.putString(FACEBOOK_TOKEN, token);
		
		sharedEditor.commit();

	}
	
	public void setFacebookEmail(String email) {
		facebookEmail = email;
	}
	
	public void setFacebookID(String ID) {
		facebookID = ID;
	}
	
	public void setFacebookLogin(boolean value) {
		sharedEditor = preferences.edit();
		
		sharedEditor.putBoolean(FACEBOOK_LOGIN, value);
		
		sharedEditor.commit();
	}
	
	/**
	 * Stores milliseconds since the epoch from date.getTime(); a null date throws.
	 */
	public void setFacebookTokenExpirationDate(Date date) {
		sharedEditor = preferences.edit();
		long dateLong = date.getTime();
		sharedEditor.putLong(FACEBOOK_EXPIRATION_DATE_TOKEN, dateLong);
		sharedEditor.commit();
	}

	/**
	 * Stored as the strings "1" and "0", which isNoAdsPurchased parses back.
	 */
	public void setNoAdsPurchased(boolean hasPurchased){
		sharedEditor = preferences.edit();

		String value = (hasPurchased) ? NO_ADS_PURCHASED_YES: NO_ADS_PURCHASED_NO;

		sharedEditor.putString(NO_ADS_PURCHASED, value);

		sharedEditor.commit();
	}
	
	public void setPreference(SharedPreferences preferences) {
		this.preferences = preferences;
	}
		
	/**
	 * BubbleGurikoNotificationManager multiplies this value by 1000 to get its alarm delay, so it
	 * is read as seconds there.
	 */
	public void setTimeNextPrize(long time) {
		sharedEditor = preferences.edit();
		
		sharedEditor.putLong(TIME_NEXT_PRIZE, time);
				
		sharedEditor.commit();
	}

	public void setUUID(String uuid) {
		sharedEditor = preferences.edit();

		sharedEditor.putString(UUID, uuid);

		sharedEditor.commit();
	}

	public void setUserName(String userName){
		this.userName = userName;
	}

}
