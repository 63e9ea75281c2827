/*
 * Forwards each value an androidx.window listener delivers into the channel of a coroutine
 * ProducerScope. The selector fixed at construction decides only which window type the value is
 * cast to. Every branch then sends that same object unchanged through trySend.
 */
package net.sydalor.android.windowcallbacks;

import androidx.core.util.Consumer;
import androidx.window.embedding.EmbeddedActivityWindowInfo;
import androidx.window.embedding.OverlayInfo;
import androidx.window.layout.WindowLayoutInfo;

import java.util.List;

import kotlinx.coroutines.channels.ProducerScope;

public final class WindowInfoSendConsumer implements Consumer {

    public final int selector;
    /**
     * This scope is shared by every accept call, and all values go into its one channel in arrival
     * order.
     */
    public final ProducerScope scope;

    public WindowInfoSendConsumer(ProducerScope producerScope, int i) {
        this.selector = i;
        this.scope = producerScope;
    }

    @Override
    public final void accept(Object it) {
        // Selectors 0 to 2 cast to embedding types, and 3 and above expect layout info.
        switch (selector) {
            case 0:
                // If the value has a different type, this cast throws ClassCastException before
                // anything is sent.
                EmbeddedActivityWindowInfo info = (EmbeddedActivityWindowInfo) it;
                // trySend does not suspend the listener callback. When the channel is full or
                // closed, it reports the failure in its returned result rather than throwing.
                scope.trySend_JP2dKIU(info);
                return;
            case 1:
                OverlayInfo info2 = (OverlayInfo) it;
                scope.trySend_JP2dKIU(info2);
                return;
            case 2:
                List activityStack = (List) it;
                scope.trySend_JP2dKIU(activityStack);
                return;
            case 3:
                WindowLayoutInfo newLayout = (WindowLayoutInfo) it;
                scope.trySend_JP2dKIU(newLayout);
                return;
            default:
                // Negative selectors and selectors of 4 and above share this path with case 3.
                WindowLayoutInfo layoutInfo = (WindowLayoutInfo) it;
                scope.trySend_JP2dKIU(layoutInfo);
                return;
        }
    }
}
