package net.sydalor.android.binding;

import androidx.databinding.ViewDataBinding;

import java.lang.ref.ReferenceQueue;

/**
 * Creates listener references for a binding.
 *
 */
public interface ObserverFactory {

    /**
     * Returns a ListenerReference that holds a listener for the given binding.
     *
     * @param binding        The binding
     * @param localFieldId   The id stored in the created reference
     * @param referenceQueue The queue the created reference is registered with
     * @return A {@link ListenerReference} instance that contains the listener.
     */
    ListenerReference create(ViewDataBinding binding, int localFieldId,
                             ReferenceQueue referenceQueue);
}
