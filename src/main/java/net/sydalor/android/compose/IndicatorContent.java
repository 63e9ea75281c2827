/*
 * Captures the arguments of one indicator composable and re-issues the call on the receiver object
 * it was given, with the Composer supplied at invoke time. Each of the two constructors fixes kind
 * and accepts only the matching receiver type, so the cast in invoke always lines up with the
 * branch taken. The drag-handle branch and the tab-indicator branch take shape and color in
 * opposite orders, and the constructors mirror those orders.
 */
package net.sydalor.android.compose;

import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.material3.TabRowDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndicatorContent implements Function2 {
    // 0: bottom sheet drag handle, otherwise tab row primary indicator
    public final int kind;
    public final float width;
    public final Shape shape;
    public final long color;
    public final float height;
    public final int changed;
    public final int defaults;
    /**
     * Typed as Object so one field can hold either receiver; invoke casts it to the type that
     * matches kind.
     */
    public final Object owner;
    public final Modifier modifier;

    /**
     * Sets kind 0 and pairs it with a BottomSheetDefaults owner; shape comes before color here,
     * the reverse of the tab-row constructor.
     */
    public IndicatorContent(BottomSheetDefaults owner, Modifier modifier, float width, float height, Shape shape, long color, int changed, int defaults) {
        this.kind = 0;
        this.owner = owner;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.shape = shape;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int changed = this.changed;
        Object composerObject = composerArg;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Integer) changedArg).intValue();
                BottomSheetDefaults bottomSheetDefaults = BottomSheetDefaults.INSTANCE;
                // The cast holds because kind 0 is set only by the BottomSheetDefaults
                // constructor; the call goes to the stored owner.
                BottomSheetDefaults bottomSheetDefaults2 = (BottomSheetDefaults) owner;
                // The change mask gets its low bit set, e.g. changed 2 becomes
                // updateChangedFlags(3); defaults is passed as stored.
                bottomSheetDefaults2.DragHandle_lgZ2HuY(this.modifier, this.width, this.height, this.shape, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObject;
                ((Integer) changedArg).intValue();
                TabRowDefaults tabRowDefaults = TabRowDefaults.INSTANCE;
                TabRowDefaults tabRowDefaults2 = (TabRowDefaults) owner;
                // Argument order here is width, height, color, shape, matching
                // PrimaryIndicator_10LGxhE rather than the drag handle.
                tabRowDefaults2.PrimaryIndicator_10LGxhE(this.modifier, this.width, this.height, this.color, this.shape, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 1; kind is final and these are the only two constructors, so invoke never sees a
     * value other than 0 or 1.
     */
    public IndicatorContent(TabRowDefaults owner, Modifier modifier, float width, float height, long color, Shape shape, int changed, int defaults) {
        this.kind = 1;
        this.owner = owner;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.color = color;
        this.shape = shape;
        this.changed = changed;
        this.defaults = defaults;
    }
}
