/*
 * Abstract zzgcb subclass tagged with FutureMarker that adds no members.
 */
package net.sydalor.android.ads;

import com.google.android.gms.internal.ads.zzgcb;

public abstract class AbstractFutureHolder extends zzgcb implements FutureMarker {

}
