/*
 * Supplies UserIdProviderImpl objects: get() calls newInstance(), which runs the no-argument
 * constructor, so this class never reuses an instance.
 */
package com.welredor.android.identify;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.sydalor.android.alias.UserIdProviderFactoryHolder;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserIdProviderImpl_Factory implements Factory<UserIdProviderImpl> {
  @Override
  public UserIdProviderImpl get() {
    return newInstance();
  }

  public static UserIdProviderImpl_Factory create() {
    // Returns the factory kept in UserIdProviderFactoryHolder.factory instead of building one.
    return UserIdProviderFactoryHolder.factory;
  }

  public static UserIdProviderImpl newInstance() {
    return new UserIdProviderImpl();
  }
}
