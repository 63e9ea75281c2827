/*
 * Supplies an Observable of QueryStates derived by the module from a BehaviorSubject of name and
 * QueryStates pairs. Each get resolves the subject from the injected provider and passes it to the
 * module; how the pairs are turned into the stream is decided inside the module, and a null result
 * is rejected.
 */
package com.welredor.android.di;

import com.welredor.queryengine.queries.QueryStates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

import kotlin.Pair;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetricTrackerModule_ProvideQueryStates$core_productionNormalReleaseFactory implements Factory<Observable<QueryStates>> {
  /**
   * Resolved on each get; a BehaviorSubject replays its latest item to new subscribers, so a
   * stream built from it can start from the most recent state.
   */
  public final Provider<BehaviorSubject<Pair<String, QueryStates>>> subjectProvider;

  public MetricTrackerModule_ProvideQueryStates$core_productionNormalReleaseFactory(
      Provider<BehaviorSubject<Pair<String, QueryStates>>> subjectProvider) {
    this.subjectProvider = subjectProvider;
  }

  @Override
  public Observable<QueryStates> get() {
    return provideQueryStates$core_productionNormalRelease(subjectProvider.get());
  }

  public static MetricTrackerModule_ProvideQueryStates$core_productionNormalReleaseFactory create(
      Provider<BehaviorSubject<Pair<String, QueryStates>>> subjectProvider) {
    return new MetricTrackerModule_ProvideQueryStates$core_productionNormalReleaseFactory(subjectProvider);
  }

  public static Observable<QueryStates> provideQueryStates$core_productionNormalRelease(
      BehaviorSubject<Pair<String, QueryStates>> subject) {
    // Throws NullPointerException if the module returns null, so subscribers always receive a real
    // Observable.
    return Preconditions.checkNotNullFromProvides(MetricTrackerModule.INSTANCE.provideQueryStates$core_productionNormalRelease(subject));
  }
}
