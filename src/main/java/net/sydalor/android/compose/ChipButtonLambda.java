/*
 * Captures the arguments of a chip or button composable call and replays it when invoked with a
 * Composer and changed flags. The twelve-argument constructor stores button arguments under kind 2
 * and routes to material Button. The thirteen-argument constructor stores chip arguments with a
 * caller-given kind: 0 calls SuggestionChip and 1 calls ElevatedSuggestionChip. Both sets share
 * the fields, so chip values sit in slots named for button values. invoke casts each slot back to
 * the type its branch expects, so kind must match what the constructor stored.
 */
package net.sydalor.android.compose;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonElevation;
import androidx.compose.material.ButtonKt;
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
import kotlin.jvm.functions.Function3;

public final class ChipButtonLambda implements Function2 {
    /**
     * Only 0 and 1 select the chip calls; 2 and every other value take the Button branch. The chip
     * constructor must therefore be given 0 or 1, or the first button cast meets a Function2 label
     * and throws ClassCastException.
     */
    public final int kind;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final MutableInteractionSource interactionSource;
    /**
     * Typed Object because it holds either a ButtonElevation or, for chips, the label Function2.
     */
    public final Object elevation;
    public final Shape shape;
    public final BorderStroke border;
    /**
     * Holds ButtonColors for the button, or the icon Function2 for chips.
     */
    public final Object colors;
    /**
     * Holds PaddingValues for the button, or ChipColors for chips.
     */
    public final Object contentPadding;
    /**
     * Holds the Function3 button content, or ChipElevation for chips.
     */
    public final Object content;
    public final int changedFlags;
    public final int changedFlags1;

    /**
     * Always sets kind 2, so instances built here take the default Button branch.
     */
    public ChipButtonLambda(Function0 onClick, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource, ButtonElevation buttonElevation, Shape shape, BorderStroke border, ButtonColors buttonColors, PaddingValues paddingValues, Function3 content, int changedFlags, int changedFlags1) {
        this.kind = 2;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.elevation = buttonElevation;
        this.shape = shape;
        this.border = border;
        this.colors = buttonColors;
        this.contentPadding = paddingValues;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    /**
     * The kind argument is stored as given. The assignments below move chip values into the shared
     * slots; for example, chipElevation goes into content and chipColors into contentPadding.
     */
    public ChipButtonLambda(Function0 onClick, Function2 label, Modifier modifier, boolean enabled, Function2 icon, Shape shape, ChipColors chipColors, ChipElevation chipElevation, BorderStroke border, MutableInteractionSource interactionSource, int changedFlags, int changedFlags1, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.elevation = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = icon;
        this.shape = shape;
        this.contentPadding = chipColors;
        this.content = chipElevation;
        this.border = border;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int flags = this.changedFlags;
        Object content = this.content;
        Object contentPadding = this.contentPadding;
        Object colors = this.colors;
        Object elevation = this.elevation;
        // The slots are read into locals once, so each branch casts the ones it needs. The same
        // content field is read as ChipElevation in the chip branches and as Function3 in the
        // button branch.
        switch (kind) {
            case 0: {
                Function2 label = (Function2) elevation;
                Function2 icon = (Function2) colors;
                ChipColors chipColors = (ChipColors) contentPadding;
                ChipElevation chipElevation = (ChipElevation) content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                float unused = ChipKt.a;
                // Setting bit 0 of the changed flags forces the replayed chip to run;
                // changedFlags1 is forwarded unchanged.
                ChipKt.SuggestionChip(this.onClick, label, this.modifier, this.enabled, icon, this.shape, chipColors, chipElevation, this.border, this.interactionSource, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), this.changedFlags1);
                return Unit.INSTANCE;
            }
            case 1: {
                Function2 label = (Function2) elevation;
                Function2 icon = (Function2) colors;
                ChipColors chipColors = (ChipColors) contentPadding;
                ChipElevation chipElevation = (ChipElevation) content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                float unused = ChipKt.a;
                // Same arguments and casts as kind 0; only the called composable differs.
                ChipKt.ElevatedSuggestionChip(this.onClick, label, this.modifier, this.enabled, icon, this.shape, chipColors, chipElevation, this.border, this.interactionSource, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), this.changedFlags1);
                return Unit.INSTANCE;
            }
            default: {
                // The button branch casts the slots back to their button types, which matches only
                // instances built by the twelve-argument constructor.
                ButtonElevation buttonElevation = (ButtonElevation) elevation;
                ButtonColors buttonColors = (ButtonColors) colors;
                PaddingValues paddingValues = (PaddingValues) contentPadding;
                Function3 buttonContent = (Function3) content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ButtonKt.Button(this.onClick, this.modifier, this.enabled, this.interactionSource, buttonElevation, this.shape, this.border, buttonColors, paddingValues, buttonContent, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), this.changedFlags1);
                return Unit.INSTANCE;
            }
        }
    }
}
