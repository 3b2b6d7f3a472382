// Stand-in for the ad SDK's rewarded ad: a request loads it at once, offline; showing uses it up,
// opens it, grants the reward and closes it.
package com.google.android.gms.ads.h;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.e_2;

public class b {
	private boolean loaded;

	public b(Context context, String unitId) {
	}

	public void a(e_2 request, d callback) {
		loaded = true;
		callback.a();
	}

	public boolean a() {
		return loaded;
	}

	public void a(Activity activity, c callback) {
		if (!loaded) {
			callback.onRewardedAdFailedToShow(new a_2());
			return;
		}
		loaded = false;
		callback.onRewardedAdOpened();
		callback.onUserEarnedReward(new a());
		callback.onRewardedAdClosed();
	}
}
