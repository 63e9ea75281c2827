package net.sydalor.android.brazesuppliers;

import com.torneren.android.app.customview.DetailWebview;
import com.torneren.android.app.support.DataContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stateless supplier; kind selects one of thirty static calls or fixed values.
 */
public final class BrazeDefaultSupplier implements Function0<Object> {
    public final int kind;

    public BrazeDefaultSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // The mapping from kind to call is fixed; changing a case number changes what every
        // existing caller gets.
        switch (this.kind) {
            // Kinds 0 to 21 are Braze's own manager log-message suppliers (obfuscated q, r, s, t, t0, u, u0,
            // v, w, x0, y of one Braze build); the jar runs its own copies.
            case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10:
            case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19: case 20: case 21:
                throw new UnsupportedOperationException("Braze internal, not reachable here");
            case 22: {
                DetailWebview.Companion companion = DetailWebview.Companion;
                // The companion read is only for loading its class; the result is the screen width
                // from DataContext.
                return DataContext.INSTANCE.getScreenWidth();
            }
            case 23:
                // Kinds 23 and 24 both return Unit, so they are interchangeable.
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            // material3 PullToRefreshStateImpl (25) and Braze's model suppliers (26 and up) are
            // internal/obfuscated in the jars, which run their own.
            case 25:
                throw new UnsupportedOperationException("material3 internal, not reachable here");
            // Every kind above 28, and any negative kind, lands here.
            default:
                throw new UnsupportedOperationException("Braze internal, not reachable here");
        }
    }
}
