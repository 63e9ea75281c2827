/*
 * Supplies a fixed outcome per kind when invoked with no arguments: kinds 1 to 3 return fixed
 * status strings, kind 7 returns Unit, and every other kind throws.
 */
package net.sydalor.android.errorreporting;

import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstantProvider implements Function0 {
    /**
     * Fixed at construction, so one instance always yields the same outcome.
     */
    public final int kind;

    public ConstantProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 signals absent configuration by throwing rather than returning a value,
                // so callers must expect NoSuchElementException.
                throw new NoSuchElementException("Missing SDK configuration");
            case 1:
                return "Error successfully added to database";
            case 2:
                return "Could not add error, error quota reached";
            case 3:
                return "Not available";
            case 4:
            case 6:
                throw new UnsupportedOperationException("Compose internal, not reachable here");
            case 5:
                throw new UnsupportedOperationException("library internal (MapWrapper, which no file holds), not reachable here");
            case 7:
                return Unit.INSTANCE;
            // Kinds 8 and above (and any negative kind) are the Braze SDK's own log-message lambdas.
            default:
                throw new UnsupportedOperationException("Braze internal, not reachable here");
        }
    }
}
