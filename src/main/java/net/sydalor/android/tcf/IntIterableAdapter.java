/*
 * Adapts an IntIterable to a standard Iterator of boxed Integers by taking its IntIterator once at
 * construction and forwarding hasNext and next to it.
 */
package net.sydalor.android.tcf;

import com.iabtcf.utils.IntIterable;
import com.iabtcf.utils.IntIterator;

import java.util.Iterator;

public final class IntIterableAdapter implements Iterator<Integer> {
    public final IntIterator delegate;

    public IntIterableAdapter(final IntIterable intIterable) {
        this.delegate = intIterable.intIterator();
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Integer next() {
        return this.delegate.next();
    }
}
