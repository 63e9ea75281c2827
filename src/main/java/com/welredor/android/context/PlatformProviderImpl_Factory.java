/*
 * Builds PlatformProviderImpl objects from an Android Context. create stores a Context provider.
 * Each get asks that provider for a Context and passes it to newInstance, which calls the
 * constructor, so every call returns a new PlatformProviderImpl.
 */
package com.welredor.android.context;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PlatformProviderImpl_Factory implements Factory<PlatformProviderImpl> {

    public final Provider<Context> contextProvider;

    // A null provider is stored as given and fails only when get calls it.
    public PlatformProviderImpl_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PlatformProviderImpl get() {
        return newInstance(contextProvider.get());
    }

    public static PlatformProviderImpl_Factory create(Provider<Context> contextProvider) {
        return new PlatformProviderImpl_Factory(contextProvider);
    }

    public static PlatformProviderImpl newInstance(Context context) {
        return new PlatformProviderImpl(context);
    }

}
