/*
 * Turns a Retrofit, resolved from retrofitProvider on every get(), into an ErrorsApi by passing it
 * to the module's provideErrorApi$core_productionNormalRelease, with a null result rejected by the
 * static helper. Which of the package's Retrofit bindings arrives here is fixed by the Named
 * qualifier recorded in the metadata and chosen when the component wires this factory, not by this
 * class.
 */
package com.welredor.android.di;

import com.welredor.android.internal.errorreporting.api.ErrorsApi;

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
public final class NetworkModule_ProvideErrorApi$core_productionNormalReleaseFactory implements Factory<ErrorsApi> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideErrorApi$core_productionNormalReleaseFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ErrorsApi get() {
    return provideErrorApi$core_productionNormalRelease(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideErrorApi$core_productionNormalReleaseFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideErrorApi$core_productionNormalReleaseFactory(module, retrofitProvider);
  }

  public static ErrorsApi provideErrorApi$core_productionNormalRelease(NetworkModule instance,
      Retrofit retrofit) {
    // A null ErrorsApi from the module surfaces as a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorApi$core_productionNormalRelease(retrofit));
  }
}
