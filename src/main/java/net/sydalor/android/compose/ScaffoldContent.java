/*
 * Captures the arguments of one of three composables and re-issues the call with the Composer
 * passed to invoke: a top app bar, a center-aligned top app bar, or a bottom-sheet scaffold. The
 * two app bars share one constructor and one argument layout, while the scaffold has its own
 * constructor that reuses the same Object-typed fields for different values. invoke casts each
 * shared field back according to kind, so the stored types must match the branch. For the
 * scaffold, the two int fields also trade roles, and which one gets the force bit changes with
 * them.
 */
package net.sydalor.android.compose;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.BottomSheetScaffoldKt;
import androidx.compose.material.BottomSheetState;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScaffoldContent implements Function2 {
    // 0: top app bar, 1: center aligned top app bar, otherwise bottom sheet scaffold
    public final int kind;
    /**
     * Title for the app bars and first slot for the scaffold; both branches pass it first.
     */
    public final Function2 firstSlot;
    /**
     * Modifier for kinds 0 and 1, third slot lambda for kind 2.
     */
    public final Object modifierOrSlot;
    public final Function2 secondSlot;
    /**
     * Typed as Function so it can hold a Function3 actions lambda or a Function2 slot.
     */
    public final Function actionsOrSlot;
    /**
     * Expanded height for the app bars; for kind 2, the float argument of the scaffold call.
     */
    public final float dimension;
    public final Object insetsOrSlot;
    /**
     * TopAppBarColors for the app bars, a Function0 callback for the scaffold.
     */
    public final Object colorsOrCallback;
    /**
     * TopAppBarScrollBehavior for the app bars, BottomSheetState for the scaffold.
     */
    public final Object scrollBehaviorOrState;
    /**
     * Change mask for kinds 0 and 1; for kind 2, a plain int argument that gets no flag
     * processing.
     */
    public final int changedOrValue;
    /**
     * Defaults mask for kinds 0 and 1; for kind 2, the change mask that gets bit 0 set.
     */
    public final int defaultsOrChanged;

    /**
     * Accepts any kind, but only 0 or 1 fit this layout; with 2, invoke would cast the Modifier to
     * Function2 and throw ClassCastException.
     */
    public ScaffoldContent(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions, float expandedHeight, WindowInsets windowInsets, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior, int changed, int defaults, int kind) {
        this.kind = kind;
        this.firstSlot = title;
        this.modifierOrSlot = modifier;
        this.secondSlot = navigationIcon;
        this.actionsOrSlot = actions;
        this.dimension = expandedHeight;
        this.insetsOrSlot = windowInsets;
        this.colorsOrCallback = colors;
        this.scrollBehaviorOrState = scrollBehavior;
        this.changedOrValue = changed;
        this.defaultsOrChanged = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int changedOrValue = this.changedOrValue;
        Object scrollBehaviorOrState = this.scrollBehaviorOrState;
        Object colorsOrCallback = this.colorsOrCallback;
        Object insetsOrSlot = this.insetsOrSlot;
        Function actionsOrSlot = this.actionsOrSlot;
        Object modifierOrSlot = this.modifierOrSlot;
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Modifier modifier = (Modifier) modifierOrSlot;
                Function3 function3 = (Function3) actionsOrSlot;
                WindowInsets windowInsets = (WindowInsets) insetsOrSlot;
                float f2 = AppBarKt.a;
                // Force bit set on the first mask, e.g. changed 0 becomes updateChangedFlags(1);
                // defaultsOrChanged goes out unchanged as the defaults mask.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedOrValue | 1);
                AppBarKt.TopAppBar_GHTll3U(this.firstSlot, modifier, this.secondSlot, function3, this.dimension, windowInsets, (TopAppBarColors) colorsOrCallback, (TopAppBarScrollBehavior) scrollBehaviorOrState, composer, changedFlags, this.defaultsOrChanged);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Modifier modifier2 = (Modifier) modifierOrSlot;
                Function3 function32 = (Function3) actionsOrSlot;
                WindowInsets windowInsets2 = (WindowInsets) insetsOrSlot;
                float f3 = AppBarKt.a;
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedOrValue | 1);
                // Same layout and mask handling as kind 0; only the composable differs.
                AppBarKt.CenterAlignedTopAppBar_GHTll3U(this.firstSlot, modifier2, this.secondSlot, function32, this.dimension, windowInsets2, (TopAppBarColors) colorsOrCallback, (TopAppBarScrollBehavior) scrollBehaviorOrState, composer2, changedFlags2, this.defaultsOrChanged);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Function2 function2 = (Function2) modifierOrSlot;
                Function2 function22 = (Function2) actionsOrSlot;
                Function2 function23 = (Function2) insetsOrSlot;
                Function0 function0 = (Function0) colorsOrCallback;
                BottomSheetState bottomSheetState = (BottomSheetState) scrollBehaviorOrState;
                float f4 = BottomSheetScaffoldKt.a;
                // The mask comes from defaultsOrChanged because the kind-2 constructor stores its
                // changed argument there; a changed of 4 reaches the call as
                // updateChangedFlags(5).
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.defaultsOrChanged | 1);
                // changedOrValue goes in as an ordinary argument between the callback and the
                // state, and firstSlot and secondSlot lead in that order.
                BottomSheetScaffoldKt.b(this.firstSlot, this.secondSlot, function2, function22, function23, this.dimension, function0, this.changedOrValue, bottomSheetState, composer3, changedFlags3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Always sets kind 2, so this field layout is read only by the default branch.
     */
    public ScaffoldContent(Function2 firstSlot, Function2 secondSlot, Function2 thirdSlot, Function2 fourthSlot, Function2 fifthSlot, float dimension, Function0 callback, int value, BottomSheetState state, int changed) {
        this.kind = 2;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.modifierOrSlot = thirdSlot;
        this.actionsOrSlot = fourthSlot;
        this.insetsOrSlot = fifthSlot;
        this.dimension = dimension;
        this.colorsOrCallback = callback;
        this.changedOrValue = value;
        this.scrollBehaviorOrState = state;
        this.defaultsOrChanged = changed;
    }
}
