/*
 * Returns SdkModule's named metric date-time flag. The static helper yields a primitive boolean,
 * which get() boxes into a Boolean, so no null check is needed.
 */
package com.welredor.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class SdkModule_ProvidesEnableMetricDateTimeFactory implements Factory<Boolean> {
  public final SdkModule module;

  public SdkModule_ProvidesEnableMetricDateTimeFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return providesEnableMetricDateTime(module);
  }

  public static SdkModule_ProvidesEnableMetricDateTimeFactory create(SdkModule module) {
    return new SdkModule_ProvidesEnableMetricDateTimeFactory(module);
  }

  /**
   * Returns a primitive, so a null result is impossible and no Preconditions check appears here.
   */
  public static boolean providesEnableMetricDateTime(SdkModule instance) {
    return instance.providesEnableMetricDateTime();
  }
}
