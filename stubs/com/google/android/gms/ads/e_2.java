// Stand-in for the ad SDK's ad request and its builder: keeps the extras given for each adapter.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class e_2 {
	final Map<Class<?>, Bundle> extras;

	e_2(Map<Class<?>, Bundle> extras) {
		this.extras = extras;
	}

	public static class a {
		private final Map<Class<?>, Bundle> extras = new HashMap<>();

		public a a(Class<?> adapter, Bundle bundle) {
			extras.put(adapter, bundle);
			return this;
		}

		public a a(boolean value) {
			return this;
		}

		public e_2 a() {
			return new e_2(extras);
		}
	}
}
