/*
 * Builds QueueingDebugAction objects from two injected inputs: an enabled flag and a clock
 * function returning Long. Both providers are stored at construction and read only when get()
 * runs, so every get() pulls current values and constructs a new action.
 */
package com.welredor.android.debug;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QueueingDebugAction_Factory implements Factory<QueueingDebugAction> {
  public final Provider<Boolean> enabledProvider;

  public final Provider<Function0<Long>> clockProvider;

  public QueueingDebugAction_Factory(Provider<Boolean> enabledProvider,
      Provider<Function0<Long>> clockProvider) {
    this.enabledProvider = enabledProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public QueueingDebugAction get() {
    // The Boolean from enabledProvider is unboxed into newInstance's boolean parameter, so a null
    // value from that provider throws NullPointerException here.
    return newInstance(enabledProvider.get(), clockProvider.get());
  }

  public static QueueingDebugAction_Factory create(Provider<Boolean> enabledProvider,
      Provider<Function0<Long>> clockProvider) {
    return new QueueingDebugAction_Factory(enabledProvider, clockProvider);
  }

  public static QueueingDebugAction newInstance(boolean enabled, Function0<Long> clock) {
    return new QueueingDebugAction(enabled, clock);
  }
}
