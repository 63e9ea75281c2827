/*
 * Supplies a Named repository adapter to Dagger's dependency graph; its values pair a
 * string-to-string map with a string-to-list-of-strings map. get() takes a
 * RepositoryAdapterFactory from the held provider and passes it to the static provide method. That
 * method delegates to ThirdPartyDataModule.INSTANCE and rejects a null result. The scope metadata
 * records Singleton, but get() itself keeps no cache, so each call asks the provider and the
 * module again.
 */
package com.welredor.android.di;

import com.welredor.android.common.NamedRepositoryAdapter;
import com.welredor.android.common.RepositoryAdapterFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import kotlin.Pair;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ThirdPartyDataModule_ProvideThirdPartyDataRepository$core_productionNormalReleaseFactory implements Factory<NamedRepositoryAdapter<Pair<Map<String, String>, Map<String, List<String>>>>> {
  public final Provider<RepositoryAdapterFactory> repositoryAdapterFactoryProvider;

  public ThirdPartyDataModule_ProvideThirdPartyDataRepository$core_productionNormalReleaseFactory(
      Provider<RepositoryAdapterFactory> repositoryAdapterFactoryProvider) {
    this.repositoryAdapterFactoryProvider = repositoryAdapterFactoryProvider;
  }

  @Override
  public NamedRepositoryAdapter<Pair<Map<String, String>, Map<String, List<String>>>> get() {
    // The provider is resolved here rather than in the constructor, so no RepositoryAdapterFactory
    // is obtained until an adapter is requested.
    return provideThirdPartyDataRepository$core_productionNormalRelease(repositoryAdapterFactoryProvider.get());
  }

  // Only wraps the provider and calls nothing on it; wiring code uses this instead of the
  // constructor.
  public static ThirdPartyDataModule_ProvideThirdPartyDataRepository$core_productionNormalReleaseFactory create(
      Provider<RepositoryAdapterFactory> repositoryAdapterFactoryProvider) {
    return new ThirdPartyDataModule_ProvideThirdPartyDataRepository$core_productionNormalReleaseFactory(repositoryAdapterFactoryProvider);
  }

  public static NamedRepositoryAdapter<Pair<Map<String, String>, Map<String, List<String>>>> provideThirdPartyDataRepository$core_productionNormalRelease(
      RepositoryAdapterFactory repositoryAdapterFactory) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of letting null enter the graph.
    return Preconditions.checkNotNullFromProvides(ThirdPartyDataModule.INSTANCE.provideThirdPartyDataRepository$core_productionNormalRelease(repositoryAdapterFactory));
  }
}
