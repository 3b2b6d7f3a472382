// Stand-in for the ad SDK's initialization status.
package com.google.android.gms.ads.e;

public class b {
}
