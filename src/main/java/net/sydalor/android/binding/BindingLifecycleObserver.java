package net.sydalor.android.binding;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.ref.WeakReference;

/**
 * An observer class that will be called when a ViewDataBinding's LifecycleOwner starts. When the
 * LifecycleOwner starts, it will execute any pending bindings.
 */
public final class BindingLifecycleObserver implements LifecycleObserver {
    /**
     * Weak so the owner's observer list does not keep a discarded binding alive. Once the binding
     * is collected, ON_START does nothing.
     */
    public final WeakReference bindingRef;

    public BindingLifecycleObserver(ViewDataBinding binding) {
        this.bindingRef = new WeakReference(binding);
    }

    @SuppressWarnings({"unused"})
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        ViewDataBinding binding = (ViewDataBinding) this.bindingRef.get();
        if (binding != null) {
            binding.executePendingBindings();
        }
    }
}
