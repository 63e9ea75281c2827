/*
 * Supplies the main coroutine scope: get pulls a Job from the injected provider and hands it to
 * the module's provideMainCoroutineScope method, whose result must not be null. A component can
 * either keep a factory made by create or call the static provide method directly with a Job it
 * already holds.
 */
package com.welredor.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CoroutinesModule_ProvideMainCoroutineScope$core_productionNormalReleaseFactory implements Factory<CoroutineScope> {
  /**
   * Queried on every get call, so each scope is built around whatever Job the provider returns at
   * that moment; no Job is stored here.
   */
  public final Provider<Job> jobProvider;

  public CoroutinesModule_ProvideMainCoroutineScope$core_productionNormalReleaseFactory(
      Provider<Job> jobProvider) {
    this.jobProvider = jobProvider;
  }

  @Override
  public CoroutineScope get() {
    return provideMainCoroutineScope$core_productionNormalRelease(jobProvider.get());
  }

  public static CoroutinesModule_ProvideMainCoroutineScope$core_productionNormalReleaseFactory create(
      Provider<Job> jobProvider) {
    return new CoroutinesModule_ProvideMainCoroutineScope$core_productionNormalReleaseFactory(jobProvider);
  }

  public static CoroutineScope provideMainCoroutineScope$core_productionNormalRelease(Job job) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // scope never reaches the caller.
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.INSTANCE.provideMainCoroutineScope$core_productionNormalRelease(job));
  }
}
