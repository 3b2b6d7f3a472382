package com.fennerel.ads;

/**
 * The native side receives the ordinal, so reordering these constants changes the numbers it sees.
 */
public enum AdState
{
	//States a rewarded ad goes through while the user consumes it
	STARTED, COMPLETED, ERROR, WATCHING,SKIPPED
}
