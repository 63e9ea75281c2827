/*
 * Supplies an IdentifyApi from a single Retrofit: get() resolves retrofitProvider and passes the
 * result, with the module, through provideIdentityApi$core_productionNormalRelease, whose static
 * form wraps the module call in a null check. The scope metadata marks the binding Singleton, yet
 * this class stores no result, and each get() runs the module method again.
 */
package com.welredor.android.di;

import com.welredor.android.identify.api.IdentifyApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
public final class NetworkModule_ProvideIdentityApi$core_productionNormalReleaseFactory implements Factory<IdentifyApi> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideIdentityApi$core_productionNormalReleaseFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IdentifyApi get() {
    return provideIdentityApi$core_productionNormalRelease(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideIdentityApi$core_productionNormalReleaseFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideIdentityApi$core_productionNormalReleaseFactory(module, retrofitProvider);
  }

  public static IdentifyApi provideIdentityApi$core_productionNormalRelease(NetworkModule instance,
      Retrofit retrofit) {
    // A null result from the module is turned into a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideIdentityApi$core_productionNormalRelease(retrofit));
  }
}
