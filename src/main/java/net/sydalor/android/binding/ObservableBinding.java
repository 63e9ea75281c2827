package net.sydalor.android.binding;

import androidx.lifecycle.LifecycleOwner;

/**
 * Attaches and detaches a binding's listener on an observed object and follows a
 * {@link LifecycleOwner}.
 */
public interface ObservableBinding {
    /**
     * Starts observing the given object.
     *
     * @param observer The object to observe.
     */
    void addListener(Object observer);

    /**
     * Stops observing the object passed to {@link #addListener}.
     *
     * @param listener The object to stop observing.
     */
    void removeListener(Object listener);

    /**
     * Sets the {@link LifecycleOwner} used for observing.
     *
     * @param lifecycleOwner The LifecycleOwner to observe with.
     */
    void setLifecycleOwner(LifecycleOwner lifecycleOwner);
}
