/*
 * Captures the arguments of one SearchBarKt.b call and re-issues it with the Composer passed to
 * invoke. State, slot, modifier, shape, colors, both dimensions and the content lambda go out in
 * constructor order; only the change mask is reworked.
 */
package net.sydalor.android.compose;

import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchBarContent implements Function2 {
    public final SearchBarState state;
    public final Function2 slot;
    public final Modifier modifier;
    public final Shape shape;
    public final Function3 content;
    public final int changed;
    public final SearchBarColors colors;
    /**
     * The two floats keep their constructor order in the call; nothing here tells them apart, so
     * swapped arguments stay swapped.
     */
    public final float firstDimension;
    public final float secondDimension;

    public SearchBarContent(SearchBarState state, Function2 slot, Modifier modifier, Shape shape, SearchBarColors colors, float firstDimension, float secondDimension, Function3 content, int changed) {
        this.state = state;
        this.slot = slot;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = colors;
        this.firstDimension = firstDimension;
        this.secondDimension = secondDimension;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        TextFieldColors textFieldColors = SearchBarKt.a;
        // Bit 0 is set on the mask, e.g. changed 6 becomes updateChangedFlags(7); this call takes
        // no defaults mask.
        SearchBarKt.b(this.state, this.slot, this.modifier, this.shape, this.colors, this.firstDimension, this.secondDimension, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
