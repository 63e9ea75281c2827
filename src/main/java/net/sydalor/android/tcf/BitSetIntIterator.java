/*
 * Iterates the indices of the set bits in the BitSet held by a BitSetIntIterable, in ascending
 * order, using -1 as the end marker.
 */
package net.sydalor.android.tcf;

import com.iabtcf.utils.BitSetIntIterable;
import com.iabtcf.utils.IntIterator;

import java.util.BitSet;
import java.util.NoSuchElementException;

public final class BitSetIntIterator implements IntIterator {
    public final BitSetIntIterable iterable;

    public int nextIndex;

    @Override
    public final Integer next() {
        return this.nextInt();
    }

    public BitSetIntIterator(final BitSetIntIterable iterable) {
        this.iterable = iterable;
        final BitSet set;
        // Starts on the first set bit; an empty set starts at -1, so hasNext is false at once.
        this.nextIndex = (set = iterable.b).isEmpty() ? -1 : set.nextSetBit(0);
    }

    @Override
    public final boolean hasNext() {
        return this.nextIndex != -1;
    }

    @Override
    public final int nextInt() {
        if (this.hasNext()) {
            final int nextIndex = this.nextIndex;
            // Looks ahead one step: with bits {2, 5} the first call returns 2 and stores 5, and
            // the next returns 5 and stores -1.
            this.nextIndex = this.iterable.b.nextSetBit(nextIndex + 1);
            return nextIndex;
        }
        throw new NoSuchElementException();
    }
}
