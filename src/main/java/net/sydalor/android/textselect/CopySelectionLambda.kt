package net.sydalor.android.textselect

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState

suspend fun CopySelectionLambda(state: TextFieldSelectionState) {
    // Passes the current toolbar visibility through as the copy argument.
    state.copy(state.textToolbarShown)
}
