/*
 * Handler subclass built with or without a Looper, holding a static HandlerListener field.
 */
package com.google.android.gms.internal.j;

import android.os.Handler;
import android.os.Looper;

public final class GmsHandler extends Handler
{	
	public GmsHandler() {
       
    }
	public GmsHandler(Looper looper) {
		super(looper);
	}
	
	private static HandlerListener listener;
	
}
