/*
 * Stores up to six arguments and one changed-flag word and, when invoked with a Composer, calls
 * one of four composable targets again, chosen by variant. Each case casts the six generic slots
 * back to the types its target expects, so a slot's meaning depends on variant. The dedicated
 * constructor for variant 2 places its arguments into slots out of parameter order. Cases 0 to 2
 * set bit 0 before updateChangedFlags, while the default case sets it afterwards.
 */
package net.sydalor.android.compose;

import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.ModalWideNavigationRailProperties;
import androidx.compose.material3.RailPredictiveBackState;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.material3.WideNavigationRail_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recompose-scope update block shared by several composables; `variant` selects which one is re-invoked.
public final class RecomposeUpdateLambda implements Function2 {
    /**
     * 0 calls BottomSheetScaffoldKt.a, 1 calls TimePickerKt.g, 2 calls
     * ModalWideNavigationRailDialog, and any other value invokes a ComposableLambdaImpl held in
     * the first slot.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final int changedFlags;

    /**
     * General form: slots fill in parameter order, so the values must match the casts of the
     * chosen case or invoke throws ClassCastException.
     */
    public RecomposeUpdateLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int changedFlags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes variant 2. Content goes to the first slot and onClose to the fifth, which is where
     * case 2 reads them.
     */
    public RecomposeUpdateLambda(Function0 onClose, ModalWideNavigationRailProperties properties, Function1 cb, Function0 onDismissRequest, RailPredictiveBackState state, Function2 content, int flags) {
        this.variant = 2;
        this.fifth = onClose;
        this.second = properties;
        this.third = cb;
        this.fourth = onDismissRequest;
        this.sixth = state;
        this.first = content;
        this.changedFlags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Object sixth = this.sixth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object fifth = this.fifth;
        int flags = this.changedFlags;
        Object first = this.first;
        switch (variant) {
            case 0: {
                Function2 content = (Function2) first;
                Function2 topBar = (Function2) second;
                Function2 body = (Function2) third;
                Function2 sheetPeekContent = (Function2) fourth;
                // The fifth slot here holds a Function0, not a composable lambda like the four
                // before it.
                Function0 sheetPeekHeight = (Function0) fifth;
                SheetState scaffoldState = (SheetState) sixth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 is set and then updateChangedFlags runs, so a stored 4 becomes 5 before
                // adjustment.
                BottomSheetScaffoldKt.a(content, topBar, body, sheetPeekContent, sheetPeekHeight, scaffoldState, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) first;
                TimePickerState state = (TimePickerState) second;
                TimePickerColors colors = (TimePickerColors) third;
                MeasurePolicy measurePolicy = (MeasurePolicy) fourth;
                Shape shape = (Shape) fifth;
                Shape indicatorShape = (Shape) sixth;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                float ignored = TimePickerKt.a;
                TimePickerKt.g(modifier, state, colors, measurePolicy, shape, indicatorShape, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Function0 onClose = (Function0) fifth;
                ModalWideNavigationRailProperties properties = (ModalWideNavigationRailProperties) second;
                Function1 cb = (Function1) third;
                Function0 onDismissRequest = (Function0) fourth;
                RailPredictiveBackState predictiveBackState = (RailPredictiveBackState) sixth;
                Function2 content2 = (Function2) first;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                WideNavigationRail_androidKt.ModalWideNavigationRailDialog(onClose, properties, cb, onDismissRequest, predictiveBackState, content2, composer3, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            // Reached for 3 and for every value outside 0 to 2. Slots two to six are handed to the
            // content lambda untyped, in slot order.
            default: {
                ComposableLambdaImpl content3 = (ComposableLambdaImpl) first;
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Unlike the other cases, updateChangedFlags runs first and bit 0 is set on its
                // result, so the value passed on always has bit 0 set.
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags) | 1;
                content3.invoke(this.second, this.third, this.fourth, this.fifth, this.sixth, composer4, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
