/*
 * Maps one NetworkErrorHandler binding to another: get() takes a handler from the stored provider,
 * passes it through StateSyncManagerModule and returns the module's result after a null check.
 */
package com.welredor.android.di;

import com.welredor.android.network.NetworkErrorHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class StateSyncManagerModule_ProvideLazyNetworkErrorHandler$core_productionNormalReleaseFactory implements Factory<NetworkErrorHandler> {
  /**
   * Source of the handler that is handed to the module.
   */
  public final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  public StateSyncManagerModule_ProvideLazyNetworkErrorHandler$core_productionNormalReleaseFactory(
      Provider<NetworkErrorHandler> networkErrorHandlerProvider) {
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
  }

  @Override
  public NetworkErrorHandler get() {
    return provideLazyNetworkErrorHandler$core_productionNormalRelease(networkErrorHandlerProvider.get());
  }

  public static StateSyncManagerModule_ProvideLazyNetworkErrorHandler$core_productionNormalReleaseFactory create(
      Provider<NetworkErrorHandler> networkErrorHandlerProvider) {
    return new StateSyncManagerModule_ProvideLazyNetworkErrorHandler$core_productionNormalReleaseFactory(networkErrorHandlerProvider);
  }

  /**
   * Whether the result is the same object as the argument is decided in the module, not here; only
   * a null result is rejected.
   */
  public static NetworkErrorHandler provideLazyNetworkErrorHandler$core_productionNormalRelease(
      NetworkErrorHandler networkErrorHandler) {
    return Preconditions.checkNotNullFromProvides(StateSyncManagerModule.INSTANCE.provideLazyNetworkErrorHandler$core_productionNormalRelease(networkErrorHandler));
  }
}
