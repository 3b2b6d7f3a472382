// Stand-in for the ad SDK's reward item.
package com.google.android.gms.ads.h;

public class a {
}
