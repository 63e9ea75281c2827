/*
 * Handles one press. AfSessionCommand runs in a child coroutine while the gesture waits for
 * release. Any stored press interaction is then ended with Release if the pointer lifted normally,
 * or with Cancel otherwise.
 */
package net.sydalor.android.textselect

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.PressReleaseLambda(
    scope: PressGestureScope,
    state: TextFieldSelectionState,
    offset: Long,
    interactionSource: MutableInteractionSource
) {
    // Launch AfSessionCommand alongside the wait for release
    launch {
        AfSessionCommand(state, offset, interactionSource)
    }
    
    // Try to release
    val released = scope.tryAwaitRelease()
    
    // Handle press interaction
    state.pressInteraction?.let { pressInteraction ->
        val interactionToEmit = if (released) {
            PressInteraction.Release(pressInteraction)
        } else {
            PressInteraction.Cancel(pressInteraction)
        }
        interactionSource.emit(interactionToEmit)
    }
    
    // Clear press interaction
    state.pressInteraction = null
}
