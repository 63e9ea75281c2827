/*
 * Holds an h instance, two longs and an untyped payload until invoke runs. invoke casts the
 * payload to the type its kind needs, passes everything on to b_2.a or g.a, and returns the
 * result.
 */
package net.sydalor.android.brazecalls;

import com.braze.requests.framework.g;
import com.braze.requests.framework.h;

import kotlin.jvm.functions.Function0;

public final class FrameworkPayloadCallThunk implements Function0 {
    public final int kind;
    public final h framework;
    public final long argument;
    public final long argument2;
    /**
     * Typed as Object because the type it needs depends on kind. The constructor does not check
     * it, so a mismatch shows up only as a ClassCastException inside invoke.
     */
    public final Object payload;

    public FrameworkPayloadCallThunk(h framework, long argument, long argument2, Object payload, int kind) {
        this.kind = kind;
        this.framework = framework;
        this.argument = argument;
        this.argument2 = argument2;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                com.braze.requests.util.e_2 eventPayload = (com.braze.requests.util.e_2) this.payload;
                return com.braze.requests.framework.b_2.a(this.framework, this.argument, this.argument2, eventPayload);
            }
            // Every kind other than 0 expects the payload to be a g.
            default: {
                g eventPayload = (g) this.payload;
                return g.a(this.framework, this.argument, this.argument2, eventPayload);
            }
        }
    }
}
