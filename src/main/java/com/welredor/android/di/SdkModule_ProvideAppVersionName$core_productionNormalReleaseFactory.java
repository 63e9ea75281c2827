/*
 * Derives the app version name by passing an injected String into SdkModule. Unlike the other
 * factories here, its result is marked @Nullable and returned without a null check, so consumers
 * must handle null.
 */
package com.welredor.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

/**
 * The binding is named and singleton-scoped as metadata. Each get() recomputes the value through
 * the module.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SdkModule_ProvideAppVersionName$core_productionNormalReleaseFactory implements Factory<String> {
  public final SdkModule module;

  // Supplies the String the module derives the version name from. Its qualifier is not recorded in
  // this class.
  public final Provider<String> stringProvider;

  public SdkModule_ProvideAppVersionName$core_productionNormalReleaseFactory(SdkModule module,
      Provider<String> stringProvider) {
    this.module = module;
    this.stringProvider = stringProvider;
  }

  @Override
  @Nullable
  public String get() {
    return provideAppVersionName$core_productionNormalRelease(module, stringProvider.get());
  }

  public static SdkModule_ProvideAppVersionName$core_productionNormalReleaseFactory create(
      SdkModule module, Provider<String> stringProvider) {
    return new SdkModule_ProvideAppVersionName$core_productionNormalReleaseFactory(module, stringProvider);
  }

  @Nullable
  public static String provideAppVersionName$core_productionNormalRelease(SdkModule instance,
      String s) {
    // There is no checkNotNullFromProvides here: a null from the module is passed straight back,
    // matching the @Nullable declaration.
    return instance.provideAppVersionName$core_productionNormalRelease(s);
  }
}
