/*
 * Provides the CoroutineDispatcher named for IO from CoroutinesModule.INSTANCE. Because it depends
 * on nothing, a single lazily held factory is shared by every create() caller. Each get() calls
 * the module method and throws NullPointerException if the dispatcher is null, and the dispatcher
 * is never kept by the factory itself.
 */
package com.welredor.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoroutinesModule_ProvideIoDispatcher$core_productionNormalReleaseFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideIoDispatcher$core_productionNormalRelease();
  }

  public static CoroutinesModule_ProvideIoDispatcher$core_productionNormalReleaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideIoDispatcher$core_productionNormalRelease() {
    // No dispatcher is stored here, so the module method decides whether repeated calls yield the
    // same object.
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.INSTANCE.provideIoDispatcher$core_productionNormalRelease());
  }

  private static final class InstanceHolder {
    static final CoroutinesModule_ProvideIoDispatcher$core_productionNormalReleaseFactory INSTANCE = new CoroutinesModule_ProvideIoDispatcher$core_productionNormalReleaseFactory();
  }
}
