/*
 * Lazily resolves a ViewModel through Koin when invoke is called, using values captured at
 * construction. It first builds CreationExtras, preferring a bundle from the optional provider
 * converted with the stored owner. Then resolveViewModel receives the class, store, key, extras,
 * qualifier, the activity's Koin scope and the parameters function. Each invoke repeats the
 * provider call and the scope lookup rather than caching them.
 */
package net.sydalor.android.koin2;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.viewmodel.BundleExtKt;
import org.koin.viewmodel.GetViewModelKt;

public final class KoinViewModelInitializer implements Function0 {

    /**
     * May be null. Its result must be a Bundle or null.
     */
    public final Function0 extrasProvider;
    /**
     * Used only when converting the bundle into CreationExtras.
     */
    public final ViewModelStoreOwner owner;
    public final ComponentActivity activity;
    public final KClass kClass;
    public final ViewModelStore store;
    public final String key;
    public final Qualifier qualifier;
    /**
     * Passed to resolveViewModel as a function and not invoked here.
     */
    public final Function0 parameters;

    public KoinViewModelInitializer(Function0 extrasProvider, ViewModelStoreOwner owner, ComponentActivity activity, KClass kClass, ViewModelStore store, String key, Qualifier qualifier, Function0 parameters) {
        this.extrasProvider = extrasProvider;
        this.owner = owner;
        this.activity = activity;
        this.kClass = kClass;
        this.store = store;
        this.key = key;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        CreationExtras defaultViewModelCreationExtras;
        Bundle bundle;
        Function0 provider = this.extrasProvider;
        // Falls back to the activity's default creation extras when there is no provider, the provider returns
        // null, or the bundle converts to null. A provider returning something other than a Bundle
        // throws ClassCastException.
        if (provider == null || (bundle = (Bundle) provider.invoke()) == null || (defaultViewModelCreationExtras = BundleExtKt.toExtras(bundle, this.owner)) == null) {
            defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        }
        // The Koin scope comes from the activity, not from the store owner, even when the two
        // differ.
        return GetViewModelKt.resolveViewModel(this.kClass, this.store, this.key, defaultViewModelCreationExtras, this.qualifier, AndroidKoinScopeExtKt.getKoinScope(this.activity), this.parameters);
    }

}
