// Stand-in for the ad SDK's rewarded ad load callback.
package com.google.android.gms.ads.h;

import com.google.android.gms.ads.m;

public class d {
	public void a() {
	}

	public void a(m loadAdError) {
	}
}
