/*
 * Exposes a named BehaviorSubject<Long> taken from SdkModule, so producers and consumers of that
 * Long can share one stream once the component reuses the instance. get() simply forwards to the
 * static helper, which null-checks the module result.
 */
package com.welredor.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Reusing one subject depends on the recorded Singleton scope being applied. Separate instances
 * would not see each other's values.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class SdkModule_ProvideJitterSubject$core_productionNormalReleaseFactory implements Factory<BehaviorSubject<Long>> {
  public final SdkModule module;

  public SdkModule_ProvideJitterSubject$core_productionNormalReleaseFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<Long> get() {
    // A BehaviorSubject replays its latest value to each new subscriber, so late subscribers of a
    // shared instance still see the current Long.
    return provideJitterSubject$core_productionNormalRelease(module);
  }

  public static SdkModule_ProvideJitterSubject$core_productionNormalReleaseFactory create(
      SdkModule module) {
    return new SdkModule_ProvideJitterSubject$core_productionNormalReleaseFactory(module);
  }

  public static BehaviorSubject<Long> provideJitterSubject$core_productionNormalRelease(
      SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideJitterSubject$core_productionNormalRelease());
  }
}
