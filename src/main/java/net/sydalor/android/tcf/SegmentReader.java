/*
 * Bit reader function with a dynamism flag; UNSUPPORTED is a shared instance that always throws.
 */
package net.sydalor.android.tcf;

import com.iabtcf.utils.BitReader;

import java.util.function.Function;

public interface SegmentReader extends Function<BitReader, Object> {
    public static final UnsupportedReader UNSUPPORTED = new UnsupportedReader();

    boolean isDynamic();
}
