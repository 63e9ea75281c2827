/*
 * Builds EventAggregatorImpl from an EventDao, a DebugActionRecorder and a kotlinx coroutine Job.
 * get resolves the three Providers and passes their values to newInstance, which calls the
 * constructor in that same order.
 */
package com.welredor.android.event;

import com.welredor.android.debug.DebugActionRecorder;
import com.welredor.android.event.db.EventDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.Job;

/**
 * The Singleton entry marks the binding as scoped. Even so, get itself caches nothing and
 * constructs a new aggregator on every call.
 */
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class EventAggregatorImpl_Factory implements Factory<EventAggregatorImpl> {
  public final Provider<EventDao> daoProvider;

  public final Provider<DebugActionRecorder> recorderProvider;

  /**
   * Provides the coroutine Job handed to the aggregator. It is resolved anew each time get runs.
   */
  public final Provider<Job> jobProvider;

  public EventAggregatorImpl_Factory(Provider<EventDao> daoProvider,
      Provider<DebugActionRecorder> recorderProvider, Provider<Job> jobProvider) {
    this.daoProvider = daoProvider;
    this.recorderProvider = recorderProvider;
    this.jobProvider = jobProvider;
  }

  @Override
  public EventAggregatorImpl get() {
    // Arguments are evaluated left to right: dao, recorder, job.
    return newInstance(daoProvider.get(), recorderProvider.get(), jobProvider.get());
  }

  public static EventAggregatorImpl_Factory create(Provider<EventDao> daoProvider,
      Provider<DebugActionRecorder> recorderProvider, Provider<Job> jobProvider) {
    return new EventAggregatorImpl_Factory(daoProvider, recorderProvider, jobProvider);
  }

  public static EventAggregatorImpl newInstance(EventDao dao, DebugActionRecorder recorder,
      Job job) {
    return new EventAggregatorImpl(dao, recorder, job);
  }
}
