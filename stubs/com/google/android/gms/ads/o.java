// Stand-in for the ad SDK's entry point: initialization finishes at once, offline.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.e.b;
import com.google.android.gms.ads.e.c;

public class o {
	public static void a(Context context, c listener) {
		listener.a(new b());
	}
}
