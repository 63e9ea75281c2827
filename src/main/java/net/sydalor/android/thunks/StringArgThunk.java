/*
 * Defers a call that takes a single string. The constructor captures the argument and a kind code,
 * and invoke dispatches on the kind. The target is a Braze support, trigger or configuration
 * method, TriggersProviderImpl, or UtilityHelpers for a few message strings. The chosen call's
 * result is returned unchanged as an Object.
 */
package net.sydalor.android.thunks;

import com.braze.communication.dust.h;
import com.braze.communication.dust.i;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.support.j;
import com.braze.support.p;
import com.braze.support.r;
import com.braze.triggers.managers.a_2;
import com.welredor.android.TriggersProviderImpl;

import kotlin.jvm.functions.Function0;

import net.sydalor.android.brazecall.UtilityHelpers;

/**
 * Deferred call taking a string argument, selected by kind.
 */
public final class StringArgThunk implements Function0<Object> {
    public final int kind;
    public final String arg;
    /**
     * The argument comes first and the kind second, matching IntArgThunk.
     */
    public StringArgThunk(String arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        // Because the kind and the string are both fixed, repeated invokes repeat the same call
        // with the same input. Kinds above 28, or below 0, take the default.
        switch (this.kind) {
            case 0:
                return com.braze.support.d_2.a(arg);
            case 1:
                return com.braze.support.d_2.b(arg);
            case 2:
                return j.a(arg);
            case 3:
                return p.b(arg);
            case 4:
                return r.a(arg);
            case 5:
                return TriggersProviderImpl.q(arg);
            case 6:
                return TriggersProviderImpl.j(arg);
            case 7:
                return h.a(arg);
            case 8:
                return i.b(arg);
            case 9:
                return i.c(arg);
            case 10:
                return i.d(arg);
            case 11:
                return i.a(arg);
            case 12:
                return BrazeConfigurationProvider.r(arg);
            case 13:
                return com.braze.configuration.e_2.a(arg);
            case 14:
                return com.braze.configuration.e_2.c(arg);
            case 15:
                // Cases 15 to 17 pass a fixed prefix, the argument and a fixed suffix to
                // concatThree. Only case 16's suffix lacks the trailing " end".
                return UtilityHelpers.concatThree("JAVASCRIPT: updateUser(", arg, ") end");
            case 16:
                return UtilityHelpers.concatThree("JAVASCRIPT: updateExternalState(", arg, ")");
            case 17:
                return UtilityHelpers.concatThree("JAVASCRIPT: updateScript(", arg, ") end");
            case 18:
                // Case 18 hands a prefix and the argument to the two-part concatStrings instead.
                return UtilityHelpers.concatStrings("Operation: ", arg);
            case 19:
                // Cases 19 through 28 and the default call into the trigger manager classes.
                return a_2.a(arg);
            case 20:
                return com.braze.triggers.managers.b_2.f(arg);
            case 21:
                return com.braze.triggers.managers.b_2.e(arg);
            case 22:
                return com.braze.triggers.managers.b_2.d(arg);
            case 23:
                return com.braze.triggers.managers.b_2.b(arg);
            case 24:
                return com.braze.triggers.managers.b_2.a(arg);
            case 25:
                return com.braze.triggers.managers.b_2.c(arg);
            case 26:
                return com.braze.triggers.managers.f_2.a(arg);
            case 27:
                return com.braze.triggers.managers.h.c(arg);
            case 28:
                return com.braze.triggers.managers.h.a(arg);
            default:
                return com.braze.triggers.managers.h.b(arg);
        }
    }
}
