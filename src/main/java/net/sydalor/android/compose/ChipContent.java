/*
 * Holds every argument of one assist-chip composable call and replays it when invoked with a
 * Composer, so the same chip can be emitted again without the caller rebuilding its parameters.
 * The kind field picks between the elevated and the plain chip function, and all other fields are
 * forwarded in the same order to either one. Only the two change masks are reworked on each
 * invoke; everything else passes through exactly as the constructor stored it.
 */
package net.sydalor.android.compose;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipContent implements Function2 {
    // 0: elevated assist chip, otherwise assist chip
    public final int kind;
    public final Function0 onClick;
    public final MutableInteractionSource interactionSource;
    public final ChipElevation elevation;
    public final Function2 leadingIcon;
    public final BorderStroke border;
    /**
     * Default-parameter mask from the original call, passed unchanged as the last argument so the
     * replayed call resolves the same parameters.
     */
    public final int defaults;
    public final Function2 label;
    public final Function2 trailingIcon;
    public final Shape shape;
    public final ChipColors colors;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * First change mask; invoke sets its low bit before handing it on, while changed1 below is
     * only passed through updateChangedFlags.
     */
    public final int changed;
    public final int changed1;

    /**
     * Only stores the arguments; no value is checked here, so a null or mismatched argument shows
     * up only when invoke forwards it.
     */
    public ChipContent(Function0 onClick, Function2 label, Modifier modifier, boolean enabled, Function2 leadingIcon, Function2 trailingIcon, Shape shape, ChipColors colors, ChipElevation elevation, BorderStroke border, MutableInteractionSource interactionSource, int changed, int changed1, int defaults, int kind) {
        this.modifier = modifier;
        this.kind = kind;
        this.onClick = onClick;
        this.changed = changed;
        this.interactionSource = interactionSource;
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.shape = shape;
        this.changed1 = changed1;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.defaults = defaults;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed = this.changed;
        int changed1 = this.changed1;
        int kind = this.kind;
        Object composerObject = composerArg;
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Integer) changedArg).intValue();
                float f = ChipKt.a;
                // Setting bit 0 of the first mask is the Compose force flag: a stored changed of 6
                // reaches the chip as updateChangedFlags(7), while changed1 goes through
                // updateChangedFlags with no bit added.
                ChipKt.ElevatedAssistChip(this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), this.defaults);
                return Unit.INSTANCE;
            // Any kind other than 0 lands here, so 1, 2 or -1 all render the plain AssistChip.
            default:
                Composer composer2 = (Composer) composerObject;
                ((Integer) changedArg).intValue();
                float f2 = ChipKt.a;
                // Same argument list and mask handling as the elevated branch; the two kinds
                // differ only in which function is called.
                ChipKt.AssistChip(this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
