/*
 * Produces the ScriptApi by handing a Retrofit from its provider to NetworkModule. The Retrofit is
 * resolved lazily on each get(), and the module's result goes through a null check before it is
 * returned.
 */
package com.welredor.android.di;

import com.welredor.android.engine.api.ScriptApi;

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
public final class NetworkModule_ProvideScriptApi$core_productionNormalReleaseFactory implements Factory<ScriptApi> {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideScriptApi$core_productionNormalReleaseFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ScriptApi get() {
    // Retrofit is obtained before the module runs, so a failure there stops the call before any
    // ScriptApi is made.
    return provideScriptApi$core_productionNormalRelease(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideScriptApi$core_productionNormalReleaseFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideScriptApi$core_productionNormalReleaseFactory(module, retrofitProvider);
  }

  public static ScriptApi provideScriptApi$core_productionNormalRelease(NetworkModule instance,
      Retrofit retrofit) {
    // A null ScriptApi from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideScriptApi$core_productionNormalRelease(retrofit));
  }
}
