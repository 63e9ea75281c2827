/*
 * A weak reference to a binding, registered with a reference queue, that also carries the observed
 * object, a field id and the ObservableBinding that attaches and detaches it. getBinding checks
 * the binding on each access and unlinks the observed object once the binding has been collected.
 */
package net.sydalor.android.binding;

import androidx.databinding.ViewDataBinding;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ListenerReference extends WeakReference {
    /**
     * Null means nothing is attached. unlink resets it to null.
     */
    public Object listener;
    public final int id;
    public final ObservableBinding observer;

    public ListenerReference(ViewDataBinding binding, int id, ObservableBinding observer, ReferenceQueue referenceQueue) {
        super(binding, referenceQueue);
        this.id = id;
        this.observer = observer;
    }

    /** Detaches the current listener, if any, and clears it. */
    @SuppressWarnings("unchecked")
    public final boolean unlink() {
        Object current = this.listener;
        boolean removed = false;
        if (current != null) {
            // The observer detaches itself from the object; this reference only tracks which
            // object that is.
            this.observer.removeListener(current);
            removed = true;
        }
        // Cleared even when it was already null. The return value tells the caller whether
        // anything was detached, for example false on a second call.
        this.listener = null;
        return removed;
    }

    /** Returns the binding, unlinking the listener once the binding has been collected. */
    @SuppressWarnings("unchecked")
    public final ViewDataBinding getBinding() {
        ViewDataBinding binding = (ViewDataBinding) get();
        if (binding == null) {
            unlink();
        }
        return binding;
    }
}
