/*
 * Lets a ViewDataBinding watch a LiveData, with its lifecycle owner held only weakly. The holder
 * keeps a weak reference to the binding and carries the observed LiveData in its listener field.
 * addListener and setLifecycleOwner register this object with LiveData.observe. Each onChanged
 * call is forwarded to the binding through ListenerReference.getBinding. ownerRef holds the owner
 * that is reused when a LiveData is attached later.
 */
package net.sydalor.android.binding;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Observes a LiveData on behalf of a ViewDataBinding, using the LifecycleOwner
 * that was last set.
 */
public final class BindingObserver implements Observer, ObservableBinding {
	/**
	 * Stays null until setLifecycleOwner receives a non-null owner. It is weak, so this observer
	 * does not keep the owner alive.
	 */
	public WeakReference ownerRef = null;
	/**
	 * Created once in the constructor and never replaced, so the binding id and the observer link
	 * stay fixed for this object's life.
	 */
	public final ListenerReference holder;

	public BindingObserver(ViewDataBinding binding, int i, ReferenceQueue referenceQueue) {
		this.holder = new ListenerReference(binding, i, this, referenceQueue);
	}

	@Override
	public final void onChanged(Object value) {
		// getBinding unlinks the LiveData if the binding has been collected. In that case nothing
		// is forwarded.
		ListenerReference reference = this.holder;
		ViewDataBinding binding = reference.getBinding();
		if (binding != null) {
			// Passes the stored field id, the observed LiveData and 0 to the binding; the new
			// value itself is not passed on.
			binding.handleFieldChange(reference.id, reference.listener, 0);
		}
	}

	@Override
	public final void addListener(Object observed) {
		LiveData liveData = (LiveData) observed;
		WeakReference weakReference = this.ownerRef;
		// If no owner was ever set, or the owner has been collected, the LiveData is not observed
		// until setLifecycleOwner is called.
		LifecycleOwner owner = weakReference == null ? null : (LifecycleOwner) weakReference.get();
		if (owner != null) {
			liveData.observe(owner, this);
		}
	}

	@Override
	public final void removeListener(Object observed) {
		((LiveData) observed).removeObserver(this);
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void setLifecycleOwner(LifecycleOwner newOwner) {
		WeakReference ref = this.ownerRef;
		LifecycleOwner oldOwner = ref == null ? null : (LifecycleOwner) ref.get();
		LiveData liveData = (LiveData) this.holder.listener;
		// holder.listener is cast to LiveData, so it must be a LiveData or null. With null, only
		// ownerRef is updated.
		if (liveData != null) {
			if (oldOwner != null) {
				// Detaching depends only on whether the previous owner is still reachable. A null
				// newOwner still detaches but leaves ownerRef pointing at the old owner.
				liveData.removeObserver(this);
			}
			if (newOwner != null) {
				liveData.observe(newOwner, this);
			}
		}
		if (newOwner != null) {
			this.ownerRef = new WeakReference(newOwner);
		}
	}
}
