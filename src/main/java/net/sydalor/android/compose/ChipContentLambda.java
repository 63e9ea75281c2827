/*
 * Holds every argument of a suggestion chip call and, when invoked with a Composer, calls the chip
 * again with those same arguments. A variant of 0 picks SuggestionChip, and any other value picks
 * ElevatedSuggestionChip. Both chips receive identical arguments in identical order, ending with
 * the composer and the two flag words. Only the first flag word is adjusted before reuse.
 */
package net.sydalor.android.compose;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipBorder;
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

// Recompose-scope update block for the suggestion chip composables.
public final class ChipContentLambda implements Function2 {
    /**
     * 0 selects SuggestionChip; every other value, including negative ones, falls to the elevated
     * chip in the default branch.
     */
    public final int variant;
    public final Function0 onClick;
    public final Function2 content;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 leadingContent;
    public final Shape shape;
    public final ChipColors colors;
    public final ChipElevation elevation;
    public final ChipBorder border;
    public final MutableInteractionSource interactionSource;
    /**
     * First changed-flag word; invoke sets its bit 0 and then passes it through updateChangedFlags
     * before the chip call.
     */
    public final int changedFlags;
    /**
     * Second flag word, passed to the chip as stored on every invocation, with no
     * updateChangedFlags step.
     */
    public final int changedFlags2;

    public ChipContentLambda(Function0 onClick, Function2 label, Modifier modifier, boolean enabled, Function2 leadingIcon, Shape shape, ChipColors colors, ChipElevation elevation, ChipBorder border, MutableInteractionSource interactionSource, int flags, int flags2, int variant) {
        this.variant = variant;
        this.onClick = onClick;
        // The constructor's label argument is kept here and goes to the chip as its second
        // argument.
        this.content = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.leadingContent = leadingIcon;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.interactionSource = interactionSource;
        this.changedFlags = flags;
        this.changedFlags2 = flags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        int changed = this.changedFlags;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                float ignored = ChipKt.a;
                // Setting bit 0 marks the call as forced under Compose's changed-flag scheme, so a
                // stored word of 6 becomes 7 before updateChangedFlags adjusts it.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ChipKt.SuggestionChip(this.onClick, this.content, this.modifier, this.enabled, this.leadingContent, this.shape, this.colors, this.elevation, this.border, this.interactionSource, composer, flags, this.changedFlags2);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                float ignored = ChipKt.a;
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ChipKt.ElevatedSuggestionChip(this.onClick, this.content, this.modifier, this.enabled, this.leadingContent, this.shape, this.colors, this.elevation, this.border, this.interactionSource, composer2, flags2, this.changedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
