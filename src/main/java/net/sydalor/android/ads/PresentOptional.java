/*
 * Represents an optional that holds a value. Equality and hashing follow the held reference, zza
 * maps the value through a function into a new PresentOptional, and zzb returns the value while
 * ignoring its argument.
 */
package net.sydalor.android.ads;

import com.google.android.gms.internal.ads.zzfve;
import com.google.android.gms.internal.ads.zzfvn;
import com.google.android.gms.internal.ads.zzfvp;

import net.sydalor.android.brazecall.UtilityHelpers;

public final class PresentOptional extends zzfvn {
    private final Object reference;

    public PresentOptional(Object obj) {
        this.reference = obj;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof PresentOptional) {
            return this.reference.equals(((PresentOptional) obj).reference);
        }
        return false;
    }

    public final int hashCode() {
        // The fixed offset makes the result differ from the reference's own hash; a null reference
        // would throw here, in equals and in toString.
        return this.reference.hashCode() + 1502476572;
    }

    public final String toString() {
        return UtilityHelpers.concatThree("Optional.of(", this.reference.toString(), ")");
    }

    public final zzfvn zza(zzfve function) {
        Object apply = function.apply(this.reference);
        zzfvp.zzc(apply, "the Function passed to Optional.transform() must not return null.");
        return new PresentOptional(apply);
    }

    public final Object zzb(Object obj) {
        return this.reference;
    }
}
