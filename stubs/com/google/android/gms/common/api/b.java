// Stand-in for Play services' ApiException: an exception with a status code and no message.
package com.google.android.gms.common.api;

public class b extends Exception {
	public final int statusCode;

	public b(int statusCode) {
		this.statusCode = statusCode;
	}
}
