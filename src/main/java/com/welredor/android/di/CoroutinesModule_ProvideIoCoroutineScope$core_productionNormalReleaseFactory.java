/*
 * Supplies the CoroutineScope named for IO work from CoroutinesModule.INSTANCE, with no inputs.
 * create() always returns the same holder-held factory. get() forwards to the module each time and
 * rejects null; nothing in this class caches the scope, despite the Singleton scope metadata.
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
public final class CoroutinesModule_ProvideIoCoroutineScope$core_productionNormalReleaseFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideIoCoroutineScope$core_productionNormalRelease();
  }

  public static CoroutinesModule_ProvideIoCoroutineScope$core_productionNormalReleaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideIoCoroutineScope$core_productionNormalRelease() {
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.INSTANCE.provideIoCoroutineScope$core_productionNormalRelease());
  }

  // The holder defers creating the factory until create() first runs, and JVM class initialization
  // guarantees a single instance.
  private static final class InstanceHolder {
    static final CoroutinesModule_ProvideIoCoroutineScope$core_productionNormalReleaseFactory INSTANCE = new CoroutinesModule_ProvideIoCoroutineScope$core_productionNormalReleaseFactory();
  }
}
