/*
 * Builds ClientContextProviderImpl objects from a UserAgentProvider and a PlatformProvider. get
 * asks the user-agent provider first and the platform provider second, then passes both values to
 * newInstance, which calls the constructor. The Singleton scope recorded on the class is not
 * enforced here, because every get creates a new object.
 */
package com.welredor.android.context;

import com.welredor.android.common.UserAgentProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ClientContextProviderImpl_Factory implements Factory<ClientContextProviderImpl> {

    public final Provider<UserAgentProvider> userAgentProvider;

    public final Provider<PlatformProvider> platformProvider;

    public ClientContextProviderImpl_Factory(
        Provider<UserAgentProvider> userAgentProvider,
        Provider<PlatformProvider> platformProvider) {
        this.userAgentProvider = userAgentProvider;
        this.platformProvider = platformProvider;
    }

    @Override
    public ClientContextProviderImpl get() {
        return newInstance(userAgentProvider.get(),
                platformProvider.get());
    }

    public static ClientContextProviderImpl_Factory create(
        Provider<UserAgentProvider> userAgentProvider,
        Provider<PlatformProvider> platformProvider) {
        return new ClientContextProviderImpl_Factory(userAgentProvider, platformProvider);
    }

    // Callers that already hold both dependencies can use this directly. The two parameters have
    // different types, so a call with them swapped would not compile.
    public static ClientContextProviderImpl newInstance(UserAgentProvider userAgentProvider,
        PlatformProvider platformProvider) {
        return new ClientContextProviderImpl(userAgentProvider, platformProvider);
    }
}
