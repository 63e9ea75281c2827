/*
 * Wraps a BrazeActionReceiver.ActionReceiver and a selector, both fixed at construction, as a
 * no-argument Kotlin Function0. Its invoke() forwards the receiver to one of five static
 * ActionReceiver methods chosen by the selector.
 */
package net.sydalor.android.de;

import com.braze.location.BrazeActionReceiver;

import kotlin.jvm.functions.Function0;

public final class ActionReceiverCall implements Function0 {
    public final int selector;
    public final BrazeActionReceiver.ActionReceiver receiver;

    public ActionReceiverCall(BrazeActionReceiver.ActionReceiver actionReceiver, int n) {
        this.selector = n;
        this.receiver = actionReceiver;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            default: {
                return BrazeActionReceiver.ActionReceiver.b(this.receiver);
            }
            case 3: {
                return BrazeActionReceiver.ActionReceiver.f(this.receiver);
            }
            case 2: {
                return BrazeActionReceiver.ActionReceiver.d(this.receiver);
            }
            case 1: {
                return BrazeActionReceiver.ActionReceiver.e(this.receiver);
            }
            // Selector 0 has an empty case that leaves the switch and calls a. Any value outside 0
            // to 3, such as 7 or -1, reaches b through default.
            case 0:
        }
        return BrazeActionReceiver.ActionReceiver.a(this.receiver);
    }
}
