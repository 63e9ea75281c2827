/*
 * Supplies an RxJava Scheduler straight from NetworkModule with no injected inputs. get()
 * delegates to a static helper that rejects a null scheduler.
 */
package com.welredor.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

/**
 * The binding is named and singleton-scoped only as metadata, so this factory asks the module for
 * a scheduler on every get() call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideScheduler$core_productionNormalReleaseFactory implements Factory<Scheduler> {
  public final NetworkModule module;

  public NetworkModule_ProvideScheduler$core_productionNormalReleaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideScheduler$core_productionNormalRelease(module);
  }

  public static NetworkModule_ProvideScheduler$core_productionNormalReleaseFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideScheduler$core_productionNormalReleaseFactory(module);
  }

  public static Scheduler provideScheduler$core_productionNormalRelease(NetworkModule instance) {
    // Throws NullPointerException if the module yields no scheduler, instead of passing null on to
    // injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduler$core_productionNormalRelease());
  }
}
