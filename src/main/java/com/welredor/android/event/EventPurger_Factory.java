/*
 * Builds EventPurger from a UserIdProvider and an EventDao. get resolves both Providers, user-id
 * source first, and constructs a new purger through newInstance.
 */
package com.welredor.android.event;

import com.welredor.android.event.db.EventDao;
import com.welredor.android.identify.UserIdProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EventPurger_Factory implements Factory<EventPurger> {
  public final Provider<UserIdProvider> userIdProvider;

  public final Provider<EventDao> daoProvider;

  /**
   * Stores both Providers without calling them. Neither is resolved until get runs.
   */
  public EventPurger_Factory(Provider<UserIdProvider> userIdProvider,
      Provider<EventDao> daoProvider) {
    this.userIdProvider = userIdProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public EventPurger get() {
    return newInstance(userIdProvider.get(), daoProvider.get());
  }

  public static EventPurger_Factory create(Provider<UserIdProvider> userIdProvider,
      Provider<EventDao> daoProvider) {
    return new EventPurger_Factory(userIdProvider, daoProvider);
  }

  /**
   * Accepts resolved dependencies in constructor order: user-id source, then DAO.
   */
  public static EventPurger newInstance(UserIdProvider userIdProvider, EventDao dao) {
    return new EventPurger(userIdProvider, dao);
  }
}
