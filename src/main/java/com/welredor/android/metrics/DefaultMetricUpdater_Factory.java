/*
 * Dagger factory for DefaultMetricUpdater, which takes no dependencies: create() returns one
 * shared factory from a holder, and every get() builds a new updater through newInstance.
 */
package com.welredor.android.metrics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.sydalor.android.holders.MetricUpdaterFactoryHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DefaultMetricUpdater_Factory implements Factory<DefaultMetricUpdater> {
  @Override
  public DefaultMetricUpdater get() {
    return newInstance();
  }

  public static DefaultMetricUpdater_Factory create() {
    // The factory has no state, so one holder-owned instance is reused instead of a new factory
    // being allocated per create() call.
    return MetricUpdaterFactoryHolder.INSTANCE;
  }

  public static DefaultMetricUpdater newInstance() {
    return new DefaultMetricUpdater();
  }
}
