/*
 * Builds ProcessedEventHandlerImpl from a Logger, an RxJava Observable of EventEntity lists and an
 * EventDao. The constructor or create stores the three Providers. Each get resolves them in that
 * order and passes them to newInstance, which constructs a new handler.
 */
package com.welredor.android.event;

import com.welredor.android.event.db.EventDao;
import com.welredor.android.event.db.model.EventEntity;
import com.welredor.android.logging.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class ProcessedEventHandlerImpl_Factory implements Factory<ProcessedEventHandlerImpl> {
  public final Provider<Logger> loggerProvider;

  /**
   * Provides the Observable of EventEntity lists, which is resolved once per get.
   */
  public final Provider<Observable<List<EventEntity>>> eventsProvider;

  public final Provider<EventDao> daoProvider;

  public ProcessedEventHandlerImpl_Factory(Provider<Logger> loggerProvider,
      Provider<Observable<List<EventEntity>>> eventsProvider, Provider<EventDao> daoProvider) {
    this.loggerProvider = loggerProvider;
    this.eventsProvider = eventsProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public ProcessedEventHandlerImpl get() {
    // The arguments are evaluated left to right: logger, events, dao. A throwing Provider stops
    // the later ones from being called.
    return newInstance(loggerProvider.get(), eventsProvider.get(), daoProvider.get());
  }

  public static ProcessedEventHandlerImpl_Factory create(Provider<Logger> loggerProvider,
      Provider<Observable<List<EventEntity>>> eventsProvider, Provider<EventDao> daoProvider) {
    return new ProcessedEventHandlerImpl_Factory(loggerProvider, eventsProvider, daoProvider);
  }

  /**
   * The parameter order must match the ProcessedEventHandlerImpl constructor: logger, events, dao.
   */
  public static ProcessedEventHandlerImpl newInstance(Logger logger,
      Observable<List<EventEntity>> events, EventDao dao) {
    return new ProcessedEventHandlerImpl(logger, events, dao);
  }
}
