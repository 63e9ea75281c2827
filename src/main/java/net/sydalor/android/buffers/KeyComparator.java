/*
 * Orders BuilderValue entries by comparing the zero-terminated byte strings that start at each
 * entry's offset in the builder, byte by byte as signed values.
 */
package net.sydalor.android.buffers;

import androidx.emoji2.text.flatbuffer.FlexBuffersBuilder;

import java.util.Comparator;

public final class KeyComparator implements Comparator {
    public final FlexBuffersBuilder builder;

    public KeyComparator(FlexBuffersBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        BuilderValue i1 = (BuilderValue) o1;
        BuilderValue i2 = (BuilderValue) o2;
        byte c1, c2;
        int index1 = i1.offset;
        int index2 = i2.offset;
        do {
            c1 = this.builder.a.get(index1);
            c2 = this.builder.a.get(index2);
            // Stops at the first value's terminator or at the first differing byte; "ab" against
            // "ac" returns 'b' - 'c' = -1.
            if (c1 == 0) return c1 - c2;
            index1++;
            index2++;
        } while (c1 == c2);
        return c1 - c2;
    }
    
}
