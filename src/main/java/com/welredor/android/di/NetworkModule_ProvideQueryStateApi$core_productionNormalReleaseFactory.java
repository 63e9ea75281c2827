/*
 * Produces the QueryStateApi by taking a Retrofit instance from its provider and passing it to
 * NetworkModule. The Retrofit is resolved on each get(), not at construction, and the module's
 * result is checked for null before it is returned.
 */
package com.welredor.android.di;

import com.welredor.android.state.api.QueryStateApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideQueryStateApi$core_productionNormalReleaseFactory implements Factory<QueryStateApi> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideQueryStateApi$core_productionNormalReleaseFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QueryStateApi get() {
    // Retrofit is fetched before the module method runs, so a failure to obtain it surfaces first.
    return provideQueryStateApi$core_productionNormalRelease(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideQueryStateApi$core_productionNormalReleaseFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideQueryStateApi$core_productionNormalReleaseFactory(module, retrofitProvider);
  }

  public static QueryStateApi provideQueryStateApi$core_productionNormalRelease(
      NetworkModule instance, Retrofit retrofit) {
    // Rejects a null from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideQueryStateApi$core_productionNormalRelease(retrofit));
  }
}
