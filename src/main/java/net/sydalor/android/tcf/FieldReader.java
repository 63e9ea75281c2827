/*
 * A function from a bit reader to a value, with a dynamism flag.
 */
package net.sydalor.android.tcf;

import com.iabtcf.utils.BitReader;

import java.util.function.Function;

public interface FieldReader extends Function<BitReader, Object> {
    boolean isDynamic();
}
