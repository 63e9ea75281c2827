/*
 * Holds the full argument list of one RangeSlider call and replays it with the Composer passed to
 * invoke. The range values, callbacks, the two interaction sources and the three slot lambdas go
 * out exactly as the constructor stored them, in the same order. Only the two change masks are
 * recomputed; the defaults mask passes through as stored.
 */
package net.sydalor.android.compose;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;

public final class RangeSliderContent implements Function2 {
    /**
     * Current selected range; neither this nor valueRange is checked or clamped here, so the two
     * reach RangeSlider as the caller gave them.
     */
    public final ClosedFloatingPointRange value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final ClosedFloatingPointRange valueRange;
    public final Function0 onValueChangeFinished;
    public final SliderColors colors;
    /**
     * Start and end sources stay in this order in the call; the endpoint each source is tied to
     * follows only from its position.
     */
    public final MutableInteractionSource startInteractionSource;
    public final MutableInteractionSource endInteractionSource;
    /**
     * Thumb and track slots are three-argument lambdas forwarded untouched, in start, end, track
     * order.
     */
    public final Function3 startThumb;
    public final Function3 endThumb;
    public final Function3 track;
    /**
     * Stored as a raw int, so zero or a negative value reaches RangeSlider unchanged.
     */
    public final int steps;
    public final int changed;
    public final int changed1;
    /**
     * Default-parameter mask, passed as the last argument without change.
     */
    public final int defaults;

    public RangeSliderContent(ClosedFloatingPointRange value, Function1 onValueChange, Modifier modifier, boolean enabled, ClosedFloatingPointRange valueRange, Function0 onValueChangeFinished, SliderColors colors, MutableInteractionSource startInteractionSource, MutableInteractionSource endInteractionSource, Function3 startThumb, Function3 endThumb, Function3 track, int steps, int changed, int changed1, int defaults) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.valueRange = valueRange;
        this.onValueChangeFinished = onValueChangeFinished;
        this.colors = colors;
        this.startInteractionSource = startInteractionSource;
        this.endInteractionSource = endInteractionSource;
        this.startThumb = startThumb;
        this.endThumb = endThumb;
        this.track = track;
        this.steps = steps;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        float f = SliderKt.a;
        // Bit 0 is set only on the first mask: changed 16 and changed1 4 go out as
        // updateChangedFlags(17) and updateChangedFlags(4).
        SliderKt.RangeSlider(this.value, this.onValueChange, this.modifier, this.enabled, this.valueRange, this.onValueChangeFinished, this.colors, this.startInteractionSource, this.endInteractionSource, this.startThumb, this.endThumb, this.track, this.steps, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
