// Stand-in for the billing library's client, with no store behind it: it connects at once, prices
// come from the catalog below, and a purchase answers "user cancelled" (code 1) unless a test sets
// paid. Purchase results reach the listener on the main looper, after the launch returns.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class a {
	/** The product ids of strings.xml, each with its price. */
	static final Map<String, String> CATALOG = new LinkedHashMap<>();
	static {
		CATALOG.put("no_ads", "$1.99");
		CATALOG.put("coins_500", "$0.99");
		CATALOG.put("coins_1000", "$1.79");
		CATALOG.put("coins_2000", "$2.99");
	}

	/** Set only by a test: the next purchases are paid. */
	public static boolean paid;
	public static final Set<String> acknowledged = new HashSet<>();

	private final i listener;

	private a(i listener) {
		this.listener = listener;
	}

	public static b a(Context context) {
		return new b();
	}

	/**
	 * Answers at once, on the calling thread; the real client connects asynchronously.
	 */
	public void a(c listener) {
		listener.a(new e(0, "OK"));
	}

	/** Ends the connection; this stand-in holds none. */
	public void a() {
	}

	public void a(k params, l listener) {
		List<j> details = new ArrayList<>();
		for (String sku : params.skus) {
			if (CATALOG.containsKey(sku)) {
				details.add(new j(sku, CATALOG.get(sku)));
			}
		}
		listener.onSkuDetailsResponse(new e(0, "OK"), details);
	}

	public e a(Activity activity, d params) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (params.sku == null) {
				listener.onPurchasesUpdated(new e(4, "Item unavailable"), null);
			} else if (paid) {
				h purchase = new h(UUID.randomUUID().toString(), params.sku.b());
				listener.onPurchasesUpdated(new e(0, "OK"), Collections.singletonList(purchase));
			} else {
				listener.onPurchasesUpdated(new e(1, "User cancelled"), null);
			}
		});
		return new e(0, "OK");
	}

	public void a(f params, g listener) {
		acknowledged.add(params.token);
		listener.a(new e(0, "OK"), params.token);
	}

	public static class b {
		private i listener;

		public b a(i listener) {
			this.listener = listener;
			return this;
		}

		public b a() {
			return this;
		}

		public a b() {
			return new a(listener);
		}
	}
}
