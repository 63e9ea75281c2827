/*
 * Builds ErrorReporterImpl objects from twelve providers: an ErrorRecorder, UserIdProvider,
 * ScriptProvider and PlatformProvider, four nullable strings, a Logger, a coroutine scope and
 * dispatcher, and a time source. get() resolves every provider in declaration order and passes the
 * values positionally through newInstance to the constructor. Position is the only thing tying
 * each provider to its constructor slot. Because the four String providers share one type,
 * swapping two of them would still compile but would hand the wrong value to ErrorReporterImpl.
 */
package com.welredor.android.internal.errorreporting;

import com.welredor.android.context.PlatformProvider;
import com.welredor.android.engine.ScriptProvider;
import com.welredor.android.identify.UserIdProvider;
import com.welredor.android.logging.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.Nullable;

/**
 * Named in the qualifier metadata means some of these bindings are requested by name. The
 * KotlinInternal suppressions silence warnings about Java code referring to Kotlin internal
 * declarations.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ErrorReporterImpl_Factory implements Factory<ErrorReporterImpl> {
  public final Provider<ErrorRecorder> errorRecorderProvider;

  public final Provider<UserIdProvider> userIdProviderProvider;

  public final Provider<ScriptProvider> scriptProviderProvider;

  public final Provider<PlatformProvider> platformProviderProvider;

  // The four string providers all produce String and differ only by position. Each may yield null,
  // which newInstance accepts through its @Nullable parameters.
  public final Provider<String> optionalStringProvider;

  public final Provider<String> optionalStringProvider2;

  public final Provider<String> optionalStringProvider3;

  public final Provider<String> optionalStringProvider4;

  public final Provider<Logger> loggerProvider;

  // The scope and dispatcher are only handed to the constructor; this factory starts no work on
  // either of them.
  public final Provider<CoroutineScope> coroutineScopeProvider;

  public final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  // As in the recorder factory, this time function is passed along as a value and is never invoked
  // here.
  public final Provider<Function0<Long>> timeSourceProvider;

  public ErrorReporterImpl_Factory(Provider<ErrorRecorder> errorRecorderProvider,
      Provider<UserIdProvider> userIdProviderProvider,
      Provider<ScriptProvider> scriptProviderProvider,
      Provider<PlatformProvider> platformProviderProvider,
      Provider<String> optionalStringProvider, Provider<String> optionalStringProvider2,
      Provider<String> optionalStringProvider3, Provider<String> optionalStringProvider4,
      Provider<Logger> loggerProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<Function0<Long>> timeSourceProvider) {
    this.errorRecorderProvider = errorRecorderProvider;
    this.userIdProviderProvider = userIdProviderProvider;
    this.scriptProviderProvider = scriptProviderProvider;
    this.platformProviderProvider = platformProviderProvider;
    this.optionalStringProvider = optionalStringProvider;
    this.optionalStringProvider2 = optionalStringProvider2;
    this.optionalStringProvider3 = optionalStringProvider3;
    this.optionalStringProvider4 = optionalStringProvider4;
    this.loggerProvider = loggerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.timeSourceProvider = timeSourceProvider;
  }

  @Override
  public ErrorReporterImpl get() {
    // Builds a new ErrorReporterImpl on every call. Java evaluates the arguments left to right, so
    // the providers are asked in the order listed, and an exception from one of them stops the
    // later ones from being asked and no object is built.
    return newInstance(errorRecorderProvider.get(), userIdProviderProvider.get(), scriptProviderProvider.get(), platformProviderProvider.get(), optionalStringProvider.get(), optionalStringProvider2.get(), optionalStringProvider3.get(), optionalStringProvider4.get(), loggerProvider.get(), coroutineScopeProvider.get(), coroutineDispatcherProvider.get(), timeSourceProvider.get());
  }

  public static ErrorReporterImpl_Factory create(
      Provider<ErrorRecorder> errorRecorderProvider, Provider<UserIdProvider> userIdProviderProvider,
      Provider<ScriptProvider> scriptProviderProvider,
      Provider<PlatformProvider> platformProviderProvider,
      Provider<String> optionalStringProvider, Provider<String> optionalStringProvider2,
      Provider<String> optionalStringProvider3, Provider<String> optionalStringProvider4,
      Provider<Logger> loggerProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<Function0<Long>> timeSourceProvider) {
    // The twelve providers are forwarded in constructor order; keeping this order in step with the
    // constructor is what keeps each of the four String providers in its own slot.
    return new ErrorReporterImpl_Factory(errorRecorderProvider, userIdProviderProvider, scriptProviderProvider, platformProviderProvider, optionalStringProvider, optionalStringProvider2, optionalStringProvider3, optionalStringProvider4, loggerProvider, coroutineScopeProvider, coroutineDispatcherProvider, timeSourceProvider);
  }

  // Nulls in the four optional strings go straight to the constructor; no default value is
  // substituted here.
  public static ErrorReporterImpl newInstance(ErrorRecorder errorRecorder,
      UserIdProvider userIdProvider, ScriptProvider scriptProvider,
      PlatformProvider platformProvider, @Nullable String optionalString,
      @Nullable String optionalString2, @Nullable String optionalString3,
      @Nullable String optionalString4, Logger logger, CoroutineScope coroutineScope,
      CoroutineDispatcher coroutineDispatcher, Function0<Long> timeSource) {
    return new ErrorReporterImpl(errorRecorder, userIdProvider, scriptProvider, platformProvider, optionalString, optionalString2, optionalString3, optionalString4, logger, coroutineScope, coroutineDispatcher, timeSource);
  }
}
