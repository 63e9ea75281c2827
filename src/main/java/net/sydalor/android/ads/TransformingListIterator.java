/*
 * Read-only ListIterator that maps each element of the wrapped iterator through a function chosen
 * by mode. Mode 0 uses the zzb function of a MappingCollection source; any other mode uses that of
 * a MappingSet. Index and direction queries go straight to the delegate, while add and set always
 * throw UnsupportedOperationException.
 */
package net.sydalor.android.ads;

import java.util.AbstractList;
import java.util.ListIterator;

public final class TransformingListIterator extends ForwardingListIterator implements ListIterator {
    public final int mode;
    public final AbstractList source;

    /**
     * source must be a MappingCollection when i is 0 and a MappingSet otherwise, or transform
     * fails with ClassCastException.
     */
    public TransformingListIterator(AbstractList abstractList, ListIterator listIterator, int i) {
        super(listIterator);
        this.mode = i;
        this.source = abstractList;
    }

    @Override
    public final Object transform(Object obj) {
        switch (this.mode) {
            case 0:
                return ((MappingCollection) this.source).zzb.apply(obj);
            default:
                return ((MappingSet) this.source).zzb.apply(obj);
        }
    }

    @Override // java.util.ListIterator
    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return ((ListIterator) this.delegate).hasPrevious();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return ((ListIterator) this.delegate).nextIndex();
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        // Moving backwards transforms elements the same way as moving forwards.
        return transform(((ListIterator) this.delegate).previous());
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return ((ListIterator) this.delegate).previousIndex();
    }

    @Override // java.util.ListIterator
    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }
}
