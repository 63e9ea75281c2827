/*
 * Replays a SearchBarImpl call with fifteen stored values when invoked with a Composer and changed
 * flags. There is one target, so no kind field is needed. The Animatable, the height offset and
 * the two MutableState holders are passed by reference, so the replayed call works on the same
 * state objects as the first call. Each invocation returns Unit and changes no field.
 */
package net.sydalor.android.compose;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchBarLambda implements Function2 {
    /**
     * This state is owned by the caller and forwarded as is. Values written to it inside the
     * search bar stay visible to every other holder of these objects.
     */
    public final Animatable animatable;
    public final MutableFloatState heightOffset;
    public final MutableState expanded;
    public final MutableState query;
    public final Modifier modifier;
    public final Function2 inputField;
    public final Shape shape;
    public final SearchBarColors colors;
    public final float tonalElevation;
    public final float shadowElevation;
    public final WindowInsets windowInsets;
    public final Function3 content;
    public final int changedFlags;
    public final int changedFlags1;
    /**
     * Passed last and untouched; unlike the two changed-flag words, it does not go through
     * updateChangedFlags.
     */
    public final int defaultFlags;

    public SearchBarLambda(Animatable animatable, MutableFloatState heightOffset, MutableState expanded, MutableState query, Modifier modifier, Function2 inputField, Shape shape, SearchBarColors colors, float tonalElevation, float shadowElevation, WindowInsets windowInsets, Function3 content, int changedFlags, int changedFlags1, int defaultFlags) {
        this.animatable = animatable;
        this.heightOffset = heightOffset;
        this.expanded = expanded;
        this.query = query;
        this.modifier = modifier;
        this.inputField = inputField;
        this.shape = shape;
        this.colors = colors;
        this.tonalElevation = tonalElevation;
        this.shadowElevation = shadowElevation;
        this.windowInsets = windowInsets;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        TextFieldColors unused = SearchBarKt.a;
        // Only the first changed word gets bit 0 set, which forces the call to run; for example,
        // changedFlags 0b100 becomes 0b101 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The second word still goes through updateChangedFlags but without the force bit. The
        // other wrappers in this package forward their second word as it is.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        SearchBarKt.SearchBarImpl_j1jLAyQ(this.animatable, this.heightOffset, this.expanded, this.query, this.modifier, this.inputField, this.shape, this.colors, this.tonalElevation, this.shadowElevation, this.windowInsets, this.content, composer, updateChangedFlags, updateChangedFlags2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
