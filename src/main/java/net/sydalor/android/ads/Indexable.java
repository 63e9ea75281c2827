/*
 * Declares zza, which maps an object to an int.
 */
package net.sydalor.android.ads;

public interface Indexable {
    int zza(Object obj);
}
