/*
 * Derives a coroutine Job from a CoroutineScope by passing the scope to CoroutinesModule.INSTANCE.
 * The factory keeps the scope provider and reads it in get(). The Job is therefore obtained only
 * when requested, from whatever scope the provider returns at that time.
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

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoroutinesModule_ProvideJob$core_productionNormalReleaseFactory implements Factory<Job> {
  public final Provider<CoroutineScope> scopeProvider;

  public CoroutinesModule_ProvideJob$core_productionNormalReleaseFactory(
      Provider<CoroutineScope> scopeProvider) {
    this.scopeProvider = scopeProvider;
  }

  @Override
  public Job get() {
    return provideJob$core_productionNormalRelease(scopeProvider.get());
  }

  public static CoroutinesModule_ProvideJob$core_productionNormalReleaseFactory create(
      Provider<CoroutineScope> scopeProvider) {
    return new CoroutinesModule_ProvideJob$core_productionNormalReleaseFactory(scopeProvider);
  }

  // The scope is forwarded unchanged, and the module method determines how the Job relates to it.
  // A null Job is rejected with NullPointerException.
  public static Job provideJob$core_productionNormalRelease(CoroutineScope scope) {
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.INSTANCE.provideJob$core_productionNormalRelease(scope));
  }
}
