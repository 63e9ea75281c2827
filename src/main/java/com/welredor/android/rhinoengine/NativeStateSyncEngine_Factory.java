/*
 * Builds NativeStateSyncEngine objects for Dagger by pulling a Moshi, an RxJava Scheduler, an
 * ErrorReporter, a Logger and an EngineTracker from five providers and passing them to the
 * engine's constructor. The constructor and create() only store the providers, and nothing is
 * resolved until get() runs. get() then goes through newInstance(), the one place that calls the
 * engine constructor.
 */
package com.welredor.android.rhinoengine;

import com.welredor.android.engine.EngineTracker;
import com.welredor.android.errorreporting.ErrorReporter;
import com.welredor.android.logging.Logger;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

/**
 * The qualifier metadata records that javax.inject.Named marks some dependency, so at least one
 * provider here may be bound by name as well as by type.
 */
@ScopeMetadata
@QualifierMetadata({
    "javax.inject.Named"
})
@DaggerGenerated
public final class NativeStateSyncEngine_Factory implements Factory<NativeStateSyncEngine> {
  public final Provider<Moshi> moshiProvider;

  public final Provider<Scheduler> schedulerProvider;

  public final Provider<ErrorReporter> errorReporterProvider;

  public final Provider<Logger> loggerProvider;

  public final Provider<EngineTracker> engineTrackerProvider;

  public NativeStateSyncEngine_Factory(Provider<Moshi> moshiProvider,
      Provider<Scheduler> schedulerProvider, Provider<ErrorReporter> errorReporterProvider,
      Provider<Logger> loggerProvider, Provider<EngineTracker> engineTrackerProvider) {
    this.moshiProvider = moshiProvider;
    this.schedulerProvider = schedulerProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.loggerProvider = loggerProvider;
    this.engineTrackerProvider = engineTrackerProvider;
  }

  @Override
  public NativeStateSyncEngine get() {
    // Each call resolves all five providers left to right in argument order and builds a fresh
    // engine. Nothing is cached here, and if one provider throws, the later ones are never asked.
    return newInstance(moshiProvider.get(), schedulerProvider.get(), errorReporterProvider.get(), loggerProvider.get(), engineTrackerProvider.get());
  }

  public static NativeStateSyncEngine_Factory create(Provider<Moshi> moshiProvider,
      Provider<Scheduler> schedulerProvider, Provider<ErrorReporter> errorReporterProvider,
      Provider<Logger> loggerProvider, Provider<EngineTracker> engineTrackerProvider) {
    return new NativeStateSyncEngine_Factory(moshiProvider, schedulerProvider, errorReporterProvider, loggerProvider, engineTrackerProvider);
  }

  // engineTracker is the only @Nullable parameter, and a null one from its provider is passed
  // straight to the engine without a check.
  public static NativeStateSyncEngine newInstance(Moshi moshi, Scheduler scheduler,
      ErrorReporter errorReporter, Logger logger, @Nullable EngineTracker engineTracker) {
    return new NativeStateSyncEngine(moshi, scheduler, errorReporter, logger, engineTracker);
  }
}
