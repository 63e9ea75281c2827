/*
 * The kind picks which field is measured: kind 0 uses the given FieldDefs entry, and any other
 * kind uses the entry declared just before it. apply looks up dynamism once, then either
 * recomputes on every call or computes once and reuses the result.
 */
package net.sydalor.android.tcf;

import com.iabtcf.utils.BitReader;
import com.iabtcf.utils.FieldDefs;

/**
 * Computes the end offset of a field, caching it unless the field is dynamic.
 */
public final class CachedFieldReader implements FieldReader, SegmentReader {
    /**
     * Holds the first computed end offset for a non-dynamic field; it stays null until that first
     * computation.
     */
    public volatile Integer cachedValue;

    public final FieldDefs defs;

    public final int kind;

    public volatile boolean computed;

    public volatile boolean dynamic;

    @Override
    public final Object apply(final BitReader bitReader) {
        // The dynamic flag is looked up on the first call and then kept, so isDynamic is not asked
        // again.
        if (!this.computed) {
            this.dynamic = this.isDynamic();
            this.computed = true;
        }
        if (this.dynamic) {
            return this.computeEndOffset(bitReader);
        }
        Integer cachedValue2;
        if ((cachedValue2 = this.cachedValue) == null) {
            cachedValue2 = this.computeEndOffset(bitReader);
            this.cachedValue = cachedValue2;
        }
        return cachedValue2;
    }

    public CachedFieldReader(final FieldDefs defs, final int kind) {
        this.kind = kind;
        this.defs = defs;
        this.computed = false;
        this.dynamic = false;
    }

    public final Integer computeEndOffset(final BitReader bitReader) {
        switch (this.kind) {
            default: {
                // Other kinds measure the preceding constant: its offset plus its length gives
                // where that field ends, so offset 40 and length 6 give 46.
                final FieldDefs fieldDefs = FieldDefs.values()[this.defs.ordinal() - 1];
                return fieldDefs.getLength(bitReader) + fieldDefs.getOffset(bitReader);
            }
            case 0: {
                final FieldDefs defs = this.defs;
                return defs.getLength(bitReader) + defs.getOffset(bitReader);
            }
        }
    }

    @Override
    public final boolean isDynamic() {
        switch (this.kind) {
            default: {
                return FieldDefs.values()[this.defs.ordinal() - 1].isDynamic();
            }
            case 0: {
                return this.defs.isDynamic();
            }
        }
    }
}
