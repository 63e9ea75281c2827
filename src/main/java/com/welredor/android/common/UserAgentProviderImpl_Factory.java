/*
 * Builds UserAgentProviderImpl objects whose only dependency is a PlatformProvider. create wraps
 * the provider. Each get asks the provider for a PlatformProvider and hands it to newInstance, so
 * every call produces a new UserAgentProviderImpl.
 */
package com.welredor.android.common;

import com.welredor.android.context.PlatformProvider;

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
public final class UserAgentProviderImpl_Factory implements Factory<UserAgentProviderImpl> {

    public final Provider<PlatformProvider> platformProvider;

    public UserAgentProviderImpl_Factory(Provider<PlatformProvider> platformProvider) {
        this.platformProvider = platformProvider;
    }

    @Override
    public UserAgentProviderImpl get() {
        return newInstance(platformProvider.get());
    }

    public static UserAgentProviderImpl_Factory create(
        Provider<PlatformProvider> platformProvider) {
        return new UserAgentProviderImpl_Factory(platformProvider);
    }

    // Direct path for callers that already hold a PlatformProvider; it skips the provider and only
    // calls the constructor.
    public static UserAgentProviderImpl newInstance(PlatformProvider platformProvider) {
        return new UserAgentProviderImpl(platformProvider);
    }
}
