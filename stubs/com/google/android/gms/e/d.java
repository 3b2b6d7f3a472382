// Stand-in for the Tasks library's failure listener.
package com.google.android.gms.e;

public interface d {
	void a(Exception e);
}
