/*
 * Reads a Compose State each time invoke() runs and turns its current value into the result that
 * kind asks for. That result is the value itself, a flag from a threshold comparison, a float with
 * a floor of zero, an interval content or scope wrapper built around a stored function, or a boxed
 * offset. Since the state is read inside invoke, each call reflects the value at that moment
 * rather than at construction. Kinds above 19 or below 0 fall into the default magnifier branch.
 */
package net.sydalor.android.ripple;

import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.material3.AppBarScopeImpl;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.c_2;

import net.sydalor.android.compose.AppBarScopeWrapper;
import net.sydalor.android.compose.AppBarScopeHolder;

public final class StateSupplier implements Function0 {

    /**
     * The value's type depends on kind: a RippleAlpha, a Number, a Function1, a Function0 or an
     * Offset. A mismatch throws ClassCastException in invoke.
     */
    public final State state;

    public final int kind;

    public StateSupplier(State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {

        switch (kind){

            case 0:
                return ((RippleAlpha) state.getValue());


            case 1:
                // A fresh scope is built on every call, and the stored function fills it before it
                // is returned, so no two calls share a wrapper.
                AppBarScopeWrapper wrapper = new AppBarScopeWrapper(new AppBarScopeImpl());
                ((Function1) state.getValue()).invoke(wrapper);
                return wrapper;


            case 2:
                AppBarScopeHolder holder = new AppBarScopeHolder(new AppBarScopeImpl());
                ((Function1)state.getValue()).invoke(holder);
                return holder;


            case 3:
                // True only when the value equals 0.0f. -0.0f also compares equal, while any tiny
                // positive value gives false.
                return ((Number)state.getValue()).floatValue() == 0.0f;

            case 4:
                // The threshold is inclusive: 0.3f gives true and 0.29f gives false.
                return ((Number)state.getValue()).floatValue() >= 0.3f;

            // The unused static reads below keep the owning classes initialized.
            case 5:
                {
                    float barDimension = NavigationBarKt.a;
                    return ((Number)state.getValue()).floatValue();
                }

            // Returns the same raw float as case 5; the two kinds differ only by number.
            case 6:
                {
                    float barDimension = NavigationBarKt.a;
                    return ((Number)state.getValue()).floatValue();
                }

            case 7:
                {
                    float itemDimension = NavigationItemKt.a;
                    // coerceAtLeast sets a floor of 0.0f, so -2.5 becomes 0.0 and 4.0 is returned
                    // unchanged; cases 8 and 9 do the same.
                    return c_2.coerceAtLeast(((Number)state.getValue()).floatValue(), 0.0f);
                }

            case 8:
                {
                    float itemDimension = NavigationItemKt.a;
                    return c_2.coerceAtLeast(((Number)state.getValue()).floatValue(), 0.0f);
                }

            case 9:
                {
                    float itemDimension = NavigationItemKt.a;
                    return c_2.coerceAtLeast(((Number)state.getValue()).floatValue(), 0.0f);
                }

            case 10:
                {
                    float railDimension = NavigationRailKt.a;
                    return ((Number)state.getValue()).floatValue();
                }

            case 11:
                {
                    float railDimension = NavigationRailKt.a;
                    return ((Number)state.getValue()).floatValue();
                }

            case 12:
                // Cases 12, 13 and 17 wrap the stored content function in a new list, grid or
                // staggered-grid interval content on each call.
                return new LazyListIntervalContent((Function1) state.getValue());

            case 13:
                return new LazyGridIntervalContent((Function1) state.getValue());

            case 14:
                {
                    String textFieldId = TextFieldImplKt.TextFieldId;
                    // Strictly greater than zero, so 0.0f and any negative value give false.
                    return ((Number)state.getValue()).floatValue() > 0.0f;
                }

            case 15:
                {
                    String textFieldId = TextFieldImplKt.TextFieldId;
                    return ((Number)state.getValue()).floatValue() > 0.0f;
                }

            case 16:
                // The stored factory runs on every call, and its result is cast to a
                // LazyLayoutItemProvider.
                return (LazyLayoutItemProvider) ((Function0)state.getValue()).invoke();

            case 17:

                return new LazyStaggeredGridIntervalContent((Function1) state.getValue());

            case 18:
                return CoreTextFieldKt._access$CoreTextField$lambda$14(state);

            case 19:
                {
                    AnimationVector2D magnifierVector = SelectionMagnifierKt.a;
                    // Unboxes the stored offset and boxes its packed value again, returning a new
                    // boxed Offset with the same coordinates.
                    return Offset.box_impl(((Offset)state.getValue()).unbox_impl());
                }

            default:
                // Every unmatched kind ends here and asks the magnifier helper for the animated
                // position from this same state.
                return Offset.box_impl(SelectionMagnifierKt._access$rememberAnimatedMagnifierPosition$lambda$1(state));

        }

    }
}
