/*
 * Provides an unqualified BehaviorSubject of (String, QueryStates) pairs from SdkModule, giving
 * holders of one instance a shared channel for query state changes. get() forwards to the static
 * helper, which null-checks the module result.
 */
package com.welredor.android.di;

import com.welredor.queryengine.queries.QueryStates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.Pair;

/**
 * An empty QualifierMetadata means this binding is matched by type alone, unlike the Named
 * bindings beside it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvideQueryStatesSubjectFactory implements Factory<BehaviorSubject<Pair<String, QueryStates>>> {
  public final SdkModule module;

  public SdkModule_ProvideQueryStatesSubjectFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<Pair<String, QueryStates>> get() {
    // Each pair carries a String alongside its QueryStates. As a BehaviorSubject, a shared
    // instance replays the latest pair to new subscribers.
    return provideQueryStatesSubject(module);
  }

  public static SdkModule_ProvideQueryStatesSubjectFactory create(SdkModule module) {
    return new SdkModule_ProvideQueryStatesSubjectFactory(module);
  }

  public static BehaviorSubject<Pair<String, QueryStates>> provideQueryStatesSubject(
      SdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideQueryStatesSubject());
  }
}
