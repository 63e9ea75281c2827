/*
 * Returns the Android Context held by SdkModule as an unqualified binding. get() delegates to a
 * static helper that throws on null.
 */
package com.welredor.android.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty qualifier means any Context injection point without a qualifier resolves to this
 * binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidesContextFactory implements Factory<Context> {
  public final SdkModule module;

  public SdkModule_ProvidesContextFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesContext(module);
  }

  public static SdkModule_ProvidesContextFactory create(SdkModule module) {
    return new SdkModule_ProvidesContextFactory(module);
  }

  public static Context providesContext(SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesContext());
  }
}
