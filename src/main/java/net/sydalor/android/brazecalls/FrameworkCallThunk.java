/*
 * Wraps an h instance and a long as a no-argument Kotlin function. invoke forwards them to one of
 * six static methods, spread over b_2, e_2, g, h and i and chosen by kind, and returns that
 * method's result.
 */
package net.sydalor.android.brazecalls;

import com.braze.requests.framework.g;
import com.braze.requests.framework.h;
import com.braze.requests.framework.queue.i;

import kotlin.jvm.functions.Function0;

public final class FrameworkCallThunk implements Function0 {
    public final int kind;
    public final h framework;
    public final long argument;

    public FrameworkCallThunk(h framework, long argument, int kind) {
        this.kind = kind;
        this.framework = framework;
        this.argument = argument;
    }

    /**
     * This two-argument constructor fixes kind 2, so invoke reaches g.b, which takes the long
     * before the h instance.
     */
    public FrameworkCallThunk(long argument, h framework) {
        this.kind = 2;
        this.argument = argument;
        this.framework = framework;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return com.braze.requests.framework.b_2.a(this.framework, this.argument);
            case 1:
                return com.braze.requests.framework.e_2.a(this.framework, this.argument);
            case 2:
                return g.b(this.argument, this.framework);
            case 3:
                return h.a(this.framework, this.argument);
            case 4:
                return i.b(this.framework, this.argument);
            // Kind 5 and any value outside 0 to 4 land here and call i.c.
            default:
                return i.c(this.framework, this.argument);
        }
    }
}
