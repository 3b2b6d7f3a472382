/*
 * Declares no methods; GmsHandler holds a static field of this type.
 */
package com.google.android.gms.internal.j;

public interface HandlerListener
{
}
