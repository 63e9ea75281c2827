/*
 * Defers a call on a g instance with a long argument. invoke runs g.a for kind 0 and g.b for any
 * other kind, and returns that call's result.
 */
package net.sydalor.android.brazecalls;

import com.braze.requests.framework.g;

import kotlin.jvm.functions.Function0;

public final class RequestCallThunk implements Function0 {
    public final int kind;
    public final g target;
    public final long argument;

    public RequestCallThunk(g target, long argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return g.a(this.target, this.argument);
            default:
                return g.b(this.target, this.argument);
        }
    }
}
