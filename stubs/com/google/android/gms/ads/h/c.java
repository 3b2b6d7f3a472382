// Stand-in for the ad SDK's rewarded ad callback.
package com.google.android.gms.ads.h;

import com.google.android.gms.ads.a_2;

public abstract class c {
	public void onRewardedAdOpened() {
	}

	public void onUserEarnedReward(a reward) {
	}

	public void onRewardedAdClosed() {
	}

	public void onRewardedAdFailedToShow(a_2 adError) {
	}
}
