// Stand-in for the ad SDK's initialization listener.
package com.google.android.gms.ads.e;

public interface c {
	void a(b initializationStatus);
}
