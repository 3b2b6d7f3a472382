// Stand-in for the ad SDK's mediation adapter class, which ad requests name as the key of their
// extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
