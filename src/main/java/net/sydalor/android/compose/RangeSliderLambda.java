/*
 * Replays a RangeSlider call with stored arguments when invoked with a Composer and changed flags.
 * The single constructor takes a caller-chosen kind: 0 calls the material3 RangeSlider and any
 * other value calls the material RangeSlider. Both libraries take the same parameter list but use
 * separate SliderColors types. For that reason colors is kept as Object and cast in each branch.
 */
package net.sydalor.android.compose;

import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class RangeSliderLambda implements Function2 {
    /**
     * Only 0 is singled out; every other value takes the material branch.
     */
    public final int kind;
    public final ClosedFloatingPointRange value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final ClosedFloatingPointRange valueRange;
    public final int steps;
    public final Function0 onValueChangeFinished;
    /**
     * Must be a material3 SliderColors when kind is 0 and a material SliderColors otherwise. A
     * non-null value of the other type fails the cast in invoke with ClassCastException.
     */
    public final Object colors;
    public final int changedFlags;
    public final int changedFlags1;

    public RangeSliderLambda(ClosedFloatingPointRange value, Function1 onValueChange, Modifier modifier, boolean enabled, ClosedFloatingPointRange valueRange, int steps, Function0 onValueChangeFinished, Object colors, int changedFlags, int changedFlags1, int kind) {
        this.kind = kind;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.valueRange = valueRange;
        this.steps = steps;
        this.onValueChangeFinished = onValueChangeFinished;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int flags = this.changedFlags;
        Object colors = this.colors;
        // Both branches forward the same ten fields in the same order; they differ only in the
        // library called and the colors cast.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                float unused = SliderKt.a;
                // Bit 0 is set on changedFlags to force the call, while changedFlags1 goes on
                // unmodified; for example, flags 4 become 5 before updateChangedFlags.
                SliderKt.RangeSlider(this.value, this.onValueChange, this.modifier, this.enabled, this.valueRange, this.steps, this.onValueChangeFinished, (SliderColors) colors, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), this.changedFlags1);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                float unused = androidx.compose.material.SliderKt.a;
                androidx.compose.material.SliderKt.RangeSlider(this.value, this.onValueChange, this.modifier, this.enabled, this.valueRange, this.steps, this.onValueChangeFinished, (androidx.compose.material.SliderColors) colors, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), this.changedFlags1);
                return Unit.INSTANCE;
            }
        }
    }
}
