/*
 * Supplies an Observable of EventEntity lists that StateSyncManagerModule builds from an
 * EventAggregator. get() takes an aggregator from the stored provider, passes it to the module and
 * rejects a null result, so callers receive a non-null stream.
 */
package com.welredor.android.di;

import com.welredor.android.event.EventAggregator;
import com.welredor.android.event.db.model.EventEntity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class StateSyncManagerModule_ProvideEventSource$core_productionNormalReleaseFactory implements Factory<Observable<List<EventEntity>>> {
  public final Provider<EventAggregator> eventAggregatorProvider;

  public StateSyncManagerModule_ProvideEventSource$core_productionNormalReleaseFactory(
      Provider<EventAggregator> eventAggregatorProvider) {
    this.eventAggregatorProvider = eventAggregatorProvider;
  }

  /**
   * Resolves an aggregator on each call; any reuse depends on the provider handed in.
   */
  @Override
  public Observable<List<EventEntity>> get() {
    return provideEventSource$core_productionNormalRelease(eventAggregatorProvider.get());
  }

  public static StateSyncManagerModule_ProvideEventSource$core_productionNormalReleaseFactory create(
      Provider<EventAggregator> eventAggregatorProvider) {
    return new StateSyncManagerModule_ProvideEventSource$core_productionNormalReleaseFactory(eventAggregatorProvider);
  }

  /**
   * Static path for a caller that already holds an EventAggregator; a null from the module throws.
   */
  public static Observable<List<EventEntity>> provideEventSource$core_productionNormalRelease(
      EventAggregator eventAggregator) {
    return Preconditions.checkNotNullFromProvides(StateSyncManagerModule.INSTANCE.provideEventSource$core_productionNormalRelease(eventAggregator));
  }
}
