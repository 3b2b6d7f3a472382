// Stand-in for the Tasks library's task: one already finished, a success with a result or a
// failure with an exception. Listeners are called at once.
package com.google.android.gms.e;

import android.app.Activity;

public class g<T> {
	private final T result;
	private final Exception failure;

	public g(T result, Exception failure) {
		this.result = result;
		this.failure = failure;
	}

	public boolean b() {
		return failure == null;
	}

	public T d() {
		return result;
	}

	public <X extends Throwable> T a(Class<X> type) throws X {
		if (failure == null) {
			return result;
		}
		if (type.isInstance(failure)) {
			throw type.cast(failure);
		}
		// A failure of another type throws IllegalStateException here; the real task throws
		// RuntimeExecutionException.
		throw new IllegalStateException(failure);
	}

	public g<T> a(Activity activity, c<T> listener) {
		listener.a(this);
		return this;
	}

	public g<T> a(e<T> listener) {
		if (b()) {
			listener.a(result);
		}
		return this;
	}

	public g<T> a(d listener) {
		if (!b()) {
			listener.a(failure);
		}
		return this;
	}
}
