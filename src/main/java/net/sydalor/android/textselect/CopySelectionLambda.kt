/*
 * Copies the state's selection, passing its textToolbarShown flag; the Suppress list permits
 * calling Compose's internal selection API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_RECEIVER_TYPE")

package net.sydalor.android.textselect

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState

suspend fun CopySelectionLambda(state: TextFieldSelectionState) {
    state.copy(state.textToolbarShown)
}
