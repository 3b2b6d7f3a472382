// Stand-in for the ad SDK's interstitial listener.
package com.google.android.gms.ads;

public class c_2 {
	public void c() {
	}
}
