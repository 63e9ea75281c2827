/*
 * Wraps a single Function0 and, when invoked with a Composer, hands it to one of three composables
 * chosen by kind: a window-bounds listener from material3 or from material, or ReportDrawnWhen.
 * Every branch passes the same block and the same reworked change mask, so kind alone decides the
 * behavior.
 */
package net.sydalor.android.compose;

import androidx.activity.compose.ReportDrawnKt;
import androidx.compose.material.ExposedDropdownMenu_android;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlatformBoundsContent implements Function2 {
    // 0: material3 bounds listener, 1 and 2: report drawn, otherwise material bounds listener
    public final int kind;
    /**
     * Passed as the first argument in every branch.
     */
    public final Function0 block;
    public final int changed;

    /**
     * The change mask comes first and kind second, so swapping the two ints quietly selects a
     * different branch.
     */
    public PlatformBoundsContent(int changed, int kind, Function0 block) {
        this.kind = kind;
        this.block = block;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Function0 block = this.block;
        Object composerObject = composerArg;
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Integer) changedArg).intValue();
                ExposedDropdownMenu_androidKt.OnPlatformWindowBoundsChange(block, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Kinds 1 and 2 make the identical ReportDrawnWhen call, so either value behaves the
            // same.
            case 1:
                Composer composer2 = (Composer) composerObject;
                ((Integer) changedArg).intValue();
                ReportDrawnKt.ReportDrawnWhen(block, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerObject;
                ((Integer) changedArg).intValue();
                ReportDrawnKt.ReportDrawnWhen(block, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Any kind outside 0 to 2, such as 3 or -1, uses the material library's listener.
            default:
                Composer composer4 = (Composer) composerObject;
                ((Integer) changedArg).intValue();
                ExposedDropdownMenu_android.OnPlatformWindowBoundsChange(block, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
