/*
 * Supplies a ScriptProvider by passing one ScriptProvider, taken from the injected provider,
 * through a method on the held ErrorReporterModule, and rejecting a null result. Unlike the other
 * factories in this package, the module is an instance passed to create, not a shared INSTANCE, so
 * the object given to create decides which method body runs.
 */
package com.welredor.android.di;

import com.welredor.android.engine.ScriptProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ErrorReporterModule_ProvideScriptProvider$core_productionNormalReleaseFactory implements Factory<ScriptProvider> {
  /**
   * Stored as given without a null check; a null module fails only later, when get calls through
   * it.
   */
  public final ErrorReporterModule module;

  /**
   * Yields the ScriptProvider that the module receives as input; it is resolved anew on each get.
   */
  public final Provider<ScriptProvider> scriptProviderProvider;

  public ErrorReporterModule_ProvideScriptProvider$core_productionNormalReleaseFactory(
      ErrorReporterModule module, Provider<ScriptProvider> scriptProviderProvider) {
    this.module = module;
    this.scriptProviderProvider = scriptProviderProvider;
  }

  @Override
  public ScriptProvider get() {
    return provideScriptProvider$core_productionNormalRelease(module, scriptProviderProvider.get());
  }

  public static ErrorReporterModule_ProvideScriptProvider$core_productionNormalReleaseFactory create(
      ErrorReporterModule module, Provider<ScriptProvider> scriptProviderProvider) {
    return new ErrorReporterModule_ProvideScriptProvider$core_productionNormalReleaseFactory(module, scriptProviderProvider);
  }

  public static ScriptProvider provideScriptProvider$core_productionNormalRelease(
      ErrorReporterModule instance, ScriptProvider scriptProvider) {
    // Throws NullPointerException if the module returns null, so get never hands out a null
    // ScriptProvider.
    return Preconditions.checkNotNullFromProvides(instance.provideScriptProvider$core_productionNormalRelease(scriptProvider));
  }
}
