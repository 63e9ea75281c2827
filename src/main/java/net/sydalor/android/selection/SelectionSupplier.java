/*
 * A Function0 that reads from the controller's e field on each call. kind 1 yields the text layout
 * result; any other kind, 0 included, yields the layout coordinates.
 */
package net.sydalor.android.selection;

import androidx.compose.foundation.text.modifiers.SelectionController;

import kotlin.jvm.functions.Function0;

public final class SelectionSupplier implements Function0 {
    public final int kind;
    public final SelectionController controller;

    public SelectionSupplier(SelectionController selectionController, int kind) {
        this.kind = kind;
        this.controller = selectionController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Values are read fresh on every invoke, so the result reflects the current state,
                // not the state at construction.
                return this.controller.e.getLayoutCoordinates();
            case 1:
                return this.controller.e.getTextLayoutResult();
            default:
                return this.controller.e.getLayoutCoordinates();
        }
    }
}
