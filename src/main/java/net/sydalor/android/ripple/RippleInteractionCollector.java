/*
 * Maps each interaction emitted by a flow onto the ripple instance. A press adds a ripple in the
 * given scope, a release or cancel removes the ripple for the press it refers to, and every other
 * interaction updates the state layer. emit returns Unit at once, so collection never suspends in
 * this collector.
 */
package net.sydalor.android.ripple;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.material.ripple.RippleIndicationInstance;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

/** Collects {@link Interaction}s and handles ripples based on their behavior. */
public final class RippleInteractionCollector implements FlowCollector {

    public final RippleIndicationInstance rippleInstance;
    public final CoroutineScope scope;

    public RippleInteractionCollector(RippleIndicationInstance rippleInstance, CoroutineScope scope) {
        this.rippleInstance = rippleInstance;
        this.scope = scope;
    }

    @Override
    public Object emit(Object t, Continuation $completion) {
        Interaction interaction = (Interaction) t;
        if (interaction instanceof PressInteraction.Press) {
            rippleInstance.addRipple((PressInteraction.Press) interaction, scope);
        } else if (interaction instanceof PressInteraction.Release) {
            // Release and cancel both carry the original press, so removeRipple targets the ripple
            // that was added for that same Press object.
            rippleInstance.removeRipple(((PressInteraction.Release) interaction).getPress());
        } else if (interaction instanceof PressInteraction.Cancel) {
            rippleInstance.removeRipple(((PressInteraction.Cancel) interaction).getPress());
        } else {
            rippleInstance.updateStateLayer$material_ripple(interaction, scope);
        }
        return Unit.INSTANCE;
    }

}
