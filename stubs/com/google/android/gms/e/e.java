// Stand-in for the Tasks library's success listener.
package com.google.android.gms.e;

public interface e<T> {
	void a(T result);
}
