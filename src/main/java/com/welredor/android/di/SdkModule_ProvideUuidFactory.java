/*
 * Returns SdkModule's named Function0<String>, a callable that yields a String when invoked. get()
 * delegates to a static helper that null-checks the function.
 */
package com.welredor.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.jvm.functions.Function0;

/**
 * No scope is recorded, unlike most bindings here, so nothing marks one function instance for
 * reuse across injection sites.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class SdkModule_ProvideUuidFactory implements Factory<Function0<String>> {
  public final SdkModule module;

  public SdkModule_ProvideUuidFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public Function0<String> get() {
    return provideUuid(module);
  }

  public static SdkModule_ProvideUuidFactory create(SdkModule module) {
    return new SdkModule_ProvideUuidFactory(module);
  }

  public static Function0<String> provideUuid(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUuid());
  }
}
