/*
 * Supplies a Function0 returning Integer from a module method with no inputs, rejecting a null
 * result. get delegates to the static provide method, and create returns a shared factory held in
 * AfLaunchCommand rather than building one.
 */
package com.welredor.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.jvm.functions.Function0;

import net.sydalor.android.framework.AfLaunchCommand;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class MetricTrackerModule_ProvideRandomNumberFrom1To100Generator$core_productionNormalReleaseFactory implements Factory<Function0<Integer>> {
  @Override
  public Function0<Integer> get() {
    return provideRandomNumberFrom1To100Generator$core_productionNormalRelease();
  }

  public static MetricTrackerModule_ProvideRandomNumberFrom1To100Generator$core_productionNormalReleaseFactory create(
      ) {
    // Returns an existing object, so all callers of create share one factory.
    return AfLaunchCommand.randomNumberGeneratorFactory;
  }

  public static Function0<Integer> provideRandomNumberFrom1To100Generator$core_productionNormalRelease(
      ) {
    // Each call asks the module again; this class caches no function despite the Singleton scope
    // metadata.
    return Preconditions.checkNotNullFromProvides(MetricTrackerModule.INSTANCE.provideRandomNumberFrom1To100Generator$core_productionNormalRelease());
  }
}
