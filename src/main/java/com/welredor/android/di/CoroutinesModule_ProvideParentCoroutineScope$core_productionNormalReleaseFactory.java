/*
 * Supplies the parent coroutine scope from a module method that takes no inputs, checking that the
 * result is not null. get delegates straight to the static provide method, and create returns a
 * shared instance held in AfIdCommand instead of building a new factory.
 */
package com.welredor.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

import net.sydalor.android.framework.AfIdCommand;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CoroutinesModule_ProvideParentCoroutineScope$core_productionNormalReleaseFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideParentCoroutineScope$core_productionNormalRelease();
  }

  public static CoroutinesModule_ProvideParentCoroutineScope$core_productionNormalReleaseFactory create(
      ) {
    // No object is created here, so every caller of create receives the same factory instance.
    return AfIdCommand.parentCoroutineScopeFactory;
  }

  /**
   * Each call runs the module method again; nothing is cached in this class despite the Singleton
   * scope metadata.
   */
  public static CoroutineScope provideParentCoroutineScope$core_productionNormalRelease() {
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.INSTANCE.provideParentCoroutineScope$core_productionNormalRelease());
  }
}
