/*
 * Replays one of four two-slot composable calls when invoked with a Composer and changed flags.
 * The stored primary and secondary Function2 values go to the selected target in that order, along
 * with the changed flags with bit 0 set. kind picks the target: 0 uses material3 TabKt, 1 and 2
 * use material SnackbarKt, and any other value uses material TabKt. Unlike the other wrappers in
 * this package, there is no second changed word.
 */
package net.sydalor.android.compose;

import androidx.compose.material.SnackbarKt;
import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabSnackbarLambda implements Function2 {
    public final int kind;
    public final Function2 primaryContent;
    public final Function2 secondaryContent;
    public final int changedFlags;

    /**
     * The content and footer parameters become primaryContent and secondaryContent, and are passed
     * in that order.
     */
    public TabSnackbarLambda(Function2 content, Function2 footer, int changedFlags, int kind) {
        this.kind = kind;
        this.primaryContent = content;
        this.secondaryContent = footer;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int flags = this.changedFlags;
        Function2 secondary = this.secondaryContent;
        Function2 primary = this.primaryContent;
        // The Composer is cast once before the switch, and every branch uses it.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Every branch ORs 1 into the flags, forcing the target to run; for example, flags 2
        // become 3 before updateChangedFlags.
        switch (kind) {
            case 0: {
                float unused = TabKt.a;
                TabKt.a(primary, secondary, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 1: {
                float unused = SnackbarKt.a;
                SnackbarKt.b(primary, secondary, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            case 2: {
                float unused = SnackbarKt.a;
                SnackbarKt.a(primary, secondary, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            default: {
                float unused = androidx.compose.material.TabKt.a;
                androidx.compose.material.TabKt.a(primary, secondary, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
