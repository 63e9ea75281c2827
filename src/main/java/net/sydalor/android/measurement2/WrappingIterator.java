/*
 * Adapts an iterator of Strings by wrapping each element in a new zzas as it is read, and passes
 * hasNext straight through. A non-String element fails the cast with ClassCastException.
 */
package net.sydalor.android.measurement2;

import com.google.android.gms.internal.measurement.zzas;

import java.util.Iterator;

public final class WrappingIterator implements Iterator {
    public final Iterator delegate;

    public WrappingIterator(Iterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return new zzas((String)this.delegate.next());
    }
}
