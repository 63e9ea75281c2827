/*
 * Hands out the CoroutineScope named for background work, obtained from CoroutinesModule.INSTANCE.
 * With no dependencies, create() returns one shared factory. Each get() calls the module method
 * again, so whether callers share one scope depends on that method or on scoping applied outside
 * this class.
 */
package com.welredor.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoroutinesModule_ProvideBackgroundCoroutineScope$core_productionNormalReleaseFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideBackgroundCoroutineScope$core_productionNormalRelease();
  }

  public static CoroutinesModule_ProvideBackgroundCoroutineScope$core_productionNormalReleaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideBackgroundCoroutineScope$core_productionNormalRelease() {
    // A null scope from the module becomes a NullPointerException here, instead of reaching code
    // that would launch coroutines on it.
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.INSTANCE.provideBackgroundCoroutineScope$core_productionNormalRelease());
  }

  private static final class InstanceHolder {
    static final CoroutinesModule_ProvideBackgroundCoroutineScope$core_productionNormalReleaseFactory INSTANCE = new CoroutinesModule_ProvideBackgroundCoroutineScope$core_productionNormalReleaseFactory();
  }
}
