/*
 * Builds WatsonInformationProviderImpl from a single WatsonApi dependency. get resolves the stored
 * Provider and passes the result to newInstance, which calls the constructor.
 */
package com.welredor.android.event;

import com.welredor.android.event.api.WatsonApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WatsonInformationProviderImpl_Factory implements Factory<WatsonInformationProviderImpl> {
  public final Provider<WatsonApi> apiProvider;

  /**
   * Keeps the Provider without resolving it. A null value surfaces only when get runs.
   */
  public WatsonInformationProviderImpl_Factory(Provider<WatsonApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public WatsonInformationProviderImpl get() {
    return newInstance(apiProvider.get());
  }

  public static WatsonInformationProviderImpl_Factory create(Provider<WatsonApi> apiProvider) {
    return new WatsonInformationProviderImpl_Factory(apiProvider);
  }

  /**
   * Builds directly from an already-resolved WatsonApi, bypassing the Provider.
   */
  public static WatsonInformationProviderImpl newInstance(WatsonApi api) {
    return new WatsonInformationProviderImpl(api);
  }
}
