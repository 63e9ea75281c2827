package net.sydalor.android.textselect

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState

/**
 * Suspending wrapper so cut can be passed where a suspend lambda is expected.
 */
suspend fun CutSelectionLambda(state: TextFieldSelectionState) {
    state.cut()
}
