/*
 * Walks the string field b of a zzas one position at a time and yields a new zzas for each step.
 * Mode 0 yields each index as decimal text, and any other mode yields each character. Both modes
 * share the position counter, which starts at 0 and grows by one per next, so hasNext stays true
 * while position is below the length. For "ab", mode 0 gives "0" then "1" and other modes give "a"
 * then "b".
 */
package net.sydalor.android.measurement2;

import com.google.android.gms.internal.measurement.zzas;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class StringIndexIterator implements Iterator {
    public final int mode;
    /**
     * The next index to read; it is never reset, so each iterator makes one pass.
     */
    public int position;
    public final zzas source;

    public StringIndexIterator(zzas string, int mode) {
        this.mode = mode;
        this.source = string;
        this.position = 0;
    }

    @Override
    public final boolean hasNext() {
        switch(this.mode) {
            case 0: {
                String text = this.source.b;
                return this.position < text.length();
            }

            default: {
                String text = this.source.b;
                return this.position < text.length();
            }
        }
    }

    @Override
    public final Object next() {
        switch(this.mode) {
            case 0: {
                // Yields the indices of the string.
                zzas string = this.source;
                String text = string.b;
                int index = this.position;
                // Past the end, next throws NoSuchElementException and leaves position unchanged.
                if(index >= text.length()) {
                    throw new NoSuchElementException();
                }

                this.position = index + 1;
                // The index becomes its decimal text, so position 12 yields "12".
                String indexText = String.valueOf(index);
                zzas result = new zzas(indexText);
                return result;
            }

            default: {
                // Yields the characters of the string.
                zzas string = this.source;
                String text = string.b;
                int index = this.position;
                if(index < text.length()) {
                    this.position = index + 1;
                    String character = String.valueOf(string.b.charAt(index));
                    zzas result = new zzas(character);
                    return result;
                }

                throw new NoSuchElementException();
            }
        }
    }
}
