/*
 * Builds a DeviceIdProviderImpl from a Named string repository adapter and a zero-argument
 * function that returns a device id string. The empty scope metadata marks the binding as
 * unscoped, and get() constructs a fresh instance on every call after resolving both providers.
 */
package com.welredor.android.engine;

import com.welredor.android.common.NamedRepositoryAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceIdProviderImpl_Factory implements Factory<DeviceIdProviderImpl> {
  public final Provider<NamedRepositoryAdapter<String>> adapterProvider;

  public final Provider<Function0<String>> deviceIdSupplierProvider;

  public DeviceIdProviderImpl_Factory(Provider<NamedRepositoryAdapter<String>> adapterProvider,
      Provider<Function0<String>> deviceIdSupplierProvider) {
    this.adapterProvider = adapterProvider;
    this.deviceIdSupplierProvider = deviceIdSupplierProvider;
  }

  @Override
  public DeviceIdProviderImpl get() {
    // Both providers are resolved on each call, so the adapter and the supplier are whatever their
    // own bindings return at that moment.
    return newInstance(adapterProvider.get(), deviceIdSupplierProvider.get());
  }

  public static DeviceIdProviderImpl_Factory create(
      Provider<NamedRepositoryAdapter<String>> adapterProvider,
      Provider<Function0<String>> deviceIdSupplierProvider) {
    return new DeviceIdProviderImpl_Factory(adapterProvider, deviceIdSupplierProvider);
  }

  // Lets callers that already hold instances skip the Provider wrappers; the argument order must
  // match the DeviceIdProviderImpl constructor.
  public static DeviceIdProviderImpl newInstance(NamedRepositoryAdapter<String> adapter,
      Function0<String> deviceIdSupplier) {
    return new DeviceIdProviderImpl(adapter, deviceIdSupplier);
  }
}
