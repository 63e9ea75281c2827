/*
 * Press handler for a text field's tap gesture. With an interaction source, it runs
 * PressReleaseLambda inside coroutineScope, so it returns only after every child launched there
 * completes. With null, it does nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_RECEIVER_TYPE")

package net.sydalor.android.textselect

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.coroutineScope

suspend fun PressGestureScope.DetectTapAndPressLambda(
    offset: Offset,
    interactionSource: MutableInteractionSource?,
    state: TextFieldSelectionState
) {
    if (interactionSource != null) {
        // Call PressReleaseLambda
        coroutineScope {
            // The offset travels as its packed Long.
            PressReleaseLambda(this@DetectTapAndPressLambda, state, offset.packedValue, interactionSource)
        }
    }
}
