// Stand-in for the ad SDK's interstitial ad: a request loads it at once, offline; showing uses it
// up, starts the ad's screen and tells the listener that it closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.Intent;

public class l {
	private final Context context;
	private boolean loaded;
	private c_2 listener;

	public l(Context context) {
		this.context = context;
	}

	public void a(String unitId) {
	}

	public void a(e_2 request) {
		loaded = true;
	}

	public void a(c_2 listener) {
		this.listener = listener;
	}

	public boolean a() {
		return loaded;
	}

	public void b() {
		if (loaded) {
			loaded = false;
			context.startActivity(new Intent("com.google.android.gms.ads.SHOW_INTERSTITIAL"));
			listener.c();
		}
	}
}
