// Stand-in for the Tasks library's completion listener.
package com.google.android.gms.e;

public interface c<T> {
	void a(g<T> task);
}
