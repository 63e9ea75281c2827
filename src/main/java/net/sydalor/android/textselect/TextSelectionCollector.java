/*
 * Flow collector bound to a TextFieldSelectionState, whose reaction to each emitted value depends
 * on the mode fixed at construction. Mode 0 hides the cursor handle and clears the text toolbar
 * whatever the value is. Other modes treat the value as a nullable Rect that decides whether the
 * toolbar is shown.
 */
package net.sydalor.android.textselect;

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState;
import androidx.compose.ui.geometry.Rect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import net.sydalor.android.coroutines.CoroutineIntrinsics;

public final class TextSelectionCollector implements FlowCollector {
    public final int mode;
    public final TextFieldSelectionState state;

    public TextSelectionCollector(TextFieldSelectionState textFieldSelectionState, int mode) {
        this.mode = mode;
        this.state = textFieldSelectionState;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        final int mode = this.mode;
        final TextFieldSelectionState textFieldSelectionState = this.state;
        switch (mode) {
            case 0:
                textFieldSelectionState.setShowCursorHandle(false);
                textFieldSelectionState.updateTextToolbarState(TextToolbarState.None);
                return Unit.INSTANCE;
            default:
                Rect rect = (Rect) obj;
                // A null rect calls f on the state instead of showing a toolbar.
                if (rect == null) {
                    textFieldSelectionState.f();
                } else {
                    Object result = TextFieldSelectionState._access$showTextToolbar(textFieldSelectionState, rect, continuation);
                    // When showing the toolbar suspends, the suspension marker must be returned
                    // unchanged so the coroutine machinery resumes this collector later. Otherwise
                    // emit finishes at once with Unit.
                    if (result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                        return result;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
