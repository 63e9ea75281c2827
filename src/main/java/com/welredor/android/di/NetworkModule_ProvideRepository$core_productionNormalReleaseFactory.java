/*
 * Creates the Repository from an Android Context and a Moshi instance via NetworkModule. Both come
 * from providers queried on each get(), Context before Moshi. The static helper turns a null
 * module result into an exception.
 */
package com.welredor.android.di;

import android.content.Context;

import com.welredor.android.common.Repository;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideRepository$core_productionNormalReleaseFactory implements Factory<Repository> {
  public final NetworkModule module;

  public final Provider<Context> contextProvider;

  public final Provider<Moshi> moshiProvider;

  public NetworkModule_ProvideRepository$core_productionNormalReleaseFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Repository get() {
    // The argument order must follow the module method: Context first, then Moshi.
    return provideRepository$core_productionNormalRelease(module, contextProvider.get(), moshiProvider.get());
  }

  public static NetworkModule_ProvideRepository$core_productionNormalReleaseFactory create(
      NetworkModule module, Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideRepository$core_productionNormalReleaseFactory(module, contextProvider, moshiProvider);
  }

  public static Repository provideRepository$core_productionNormalRelease(NetworkModule instance,
      Context context, Moshi moshi) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so the
    // Repository handed out is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository$core_productionNormalRelease(context, moshi));
  }
}
