/*
 * Holds the arguments of one TimePickerKt.i call, which takes a text-field value, its change
 * callback and a TimePickerState, and re-issues that call with the Composer passed to invoke. All
 * values go out in constructor order, the change mask gets its force bit, and the defaults mask
 * passes unchanged.
 */
package net.sydalor.android.compose;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TimePickerContent implements Function2 {
    public final Modifier modifier;
    public final TextFieldValue value;
    public final TimePickerState state;
    public final KeyboardActions keyboardActions;
    public final KeyboardOptions keyboardOptions;
    public final Function1 onValueChange;
    /**
     * Passed as a raw int between state and keyboardOptions; no range is checked here.
     */
    public final int mode;
    public final TimePickerColors colors;
    public final int changed;
    public final int defaults;

    /**
     * Only stores the arguments; a null or mismatched value surfaces only when invoke forwards it.
     */
    public TimePickerContent(Modifier modifier, TextFieldValue value, Function1 onValueChange, TimePickerState state, int mode, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, TimePickerColors colors, int changed, int defaults) {
        this.modifier = modifier;
        this.value = value;
        this.onValueChange = onValueChange;
        this.state = state;
        this.mode = mode;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.colors = colors;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        float f = TimePickerKt.a;
        // Only changed is reworked, e.g. 0 becomes updateChangedFlags(1); defaults goes out as
        // stored, and every call returns Unit.INSTANCE.
        TimePickerKt.i(this.modifier, this.value, this.onValueChange, this.state, this.mode, this.keyboardOptions, this.keyboardActions, this.colors, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
