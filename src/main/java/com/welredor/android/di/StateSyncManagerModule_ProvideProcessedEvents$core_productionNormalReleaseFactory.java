/*
 * Supplies an Observable of EventEntity lists that StateSyncManagerModule derives from an
 * EventProcessor, resolving the processor from the stored provider on each get() and rejecting a
 * null result.
 */
package com.welredor.android.di;

import com.welredor.android.event.EventProcessor;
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
public final class StateSyncManagerModule_ProvideProcessedEvents$core_productionNormalReleaseFactory implements Factory<Observable<List<EventEntity>>> {
  public final Provider<EventProcessor> eventProcessorProvider;

  public StateSyncManagerModule_ProvideProcessedEvents$core_productionNormalReleaseFactory(
      Provider<EventProcessor> eventProcessorProvider) {
    this.eventProcessorProvider = eventProcessorProvider;
  }

  /**
   * No caching here: a second call fetches the processor again and asks the module again.
   */
  @Override
  public Observable<List<EventEntity>> get() {
    return provideProcessedEvents$core_productionNormalRelease(eventProcessorProvider.get());
  }

  public static StateSyncManagerModule_ProvideProcessedEvents$core_productionNormalReleaseFactory create(
      Provider<EventProcessor> eventProcessorProvider) {
    return new StateSyncManagerModule_ProvideProcessedEvents$core_productionNormalReleaseFactory(eventProcessorProvider);
  }

  /**
   * The null check turns a null stream into an exception at injection time.
   */
  public static Observable<List<EventEntity>> provideProcessedEvents$core_productionNormalRelease(
      EventProcessor eventProcessor) {
    return Preconditions.checkNotNullFromProvides(StateSyncManagerModule.INSTANCE.provideProcessedEvents$core_productionNormalRelease(eventProcessor));
  }
}
