/*
 * Wraps two Function1 values and applies both to one argument, and the variant picks the form.
 * Variant 0 passes both functions and the argument to EitherKt.combine and returns its result. Any
 * other variant calls first and then second on the argument and returns Unit, dropping what they
 * returned.
 */
package net.sydalor.android.gq;

import com.elnefen.android.hub.EitherKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FunctionPair implements Function1 {
    public final int variant;
    public final Function1 first;
    public final Function1 second;

    public FunctionPair(Function1 first, Function1 second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Function1 second = this.second;
        Function1 first = this.first;
        switch (variant) {
            case 0:
                return EitherKt.combine(first, second, obj);
            case 1:
                // first runs before second, so if first throws, second is not called.
                first.invoke(obj);
                second.invoke(obj);
                return Unit.INSTANCE;
            case 2:
                first.invoke(obj);
                second.invoke(obj);
                return Unit.INSTANCE;
            default:
                first.invoke(obj);
                second.invoke(obj);
                return Unit.INSTANCE;
        }
    }
}
