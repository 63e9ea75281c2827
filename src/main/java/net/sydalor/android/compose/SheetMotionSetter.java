/*
 * Writes three animation specs onto a SheetState when invoked with no arguments, in this order:
 * the show spec, the hide spec, then the anchored-draggable spec. kind picks a switch branch, and
 * both branches make the same three setter calls on the same state. The call returns Unit.
 */
package net.sydalor.android.compose;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetMotionSetter implements Function0 {
    public final int kind;
    public final SheetState sheetState;
    public final FiniteAnimationSpec showMotionSpec;
    public final FiniteAnimationSpec hideMotionSpec;
    public final FiniteAnimationSpec anchoredDraggableMotionSpec;

    /**
     * kind is stored as given: 0 takes the first branch and any other value takes the default
     * branch.
     */
    public SheetMotionSetter(SheetState sheetState, FiniteAnimationSpec showMotionSpec, FiniteAnimationSpec hideMotionSpec, FiniteAnimationSpec anchoredDraggableMotionSpec, int kind) {
        this.kind = kind;
        this.sheetState = sheetState;
        this.showMotionSpec = showMotionSpec;
        this.hideMotionSpec = hideMotionSpec;
        this.anchoredDraggableMotionSpec = anchoredDraggableMotionSpec;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // The fields are copied to locals once before the switch, and both branches use these same
        // locals.
        FiniteAnimationSpec draggableSpec = this.anchoredDraggableMotionSpec;
        FiniteAnimationSpec hideSpec = this.hideMotionSpec;
        FiniteAnimationSpec showSpec = this.showMotionSpec;
        SheetState state = this.sheetState;
        switch (kind) {
            case 0:
                // The $material3 suffix is the name Kotlin gives internal members, so these
                // setters are reached here at the JVM level.
                state.setShowMotionSpec$material3(showSpec);
                state.setHideMotionSpec$material3(hideSpec);
                state.setAnchoredDraggableMotionSpec$material3(draggableSpec);
                break;
            default:
                float unused = ModalBottomSheetKt.a;
                state.setShowMotionSpec$material3(showSpec);
                state.setHideMotionSpec$material3(hideSpec);
                state.setAnchoredDraggableMotionSpec$material3(draggableSpec);
                break;
        }
        return Unit.INSTANCE;
    }
}
