/*
 * Holds an int argument and a kind code as a Kotlin Function0; invoke passes the argument to one
 * of six Braze calls chosen by kind and returns that call's result.
 */
package net.sydalor.android.thunks;

import com.braze.configuration.BrazeConfig;
import com.braze.enums.Month;
import com.braze.support.ValidationUtils;
import com.braze.support.o;

import kotlin.jvm.functions.Function0;

/**
 * Deferred call taking an int argument, selected by kind.
 */
public final class IntArgThunk implements Function0<Object> {
    public final int kind;
    public final int arg;
    /**
     * The argument comes first and the kind second, the reverse of JsonArrayArgThunk's
     * constructor.
     */
    public IntArgThunk(int arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 through 4 each map to one call; any other value takes the default branch.
        switch (this.kind) {
            case 0:
                return ValidationUtils.b(arg);
            case 1:
                return ValidationUtils.c(arg);
            case 2:
                return o.a(arg);
            case 3:
                return BrazeConfig.Builder.a(arg);
            case 4:
                return com.braze.triggers.managers.c_2.a(arg);
            default:
                return ((Month.Companion) null).a(arg);
        }
    }
}
