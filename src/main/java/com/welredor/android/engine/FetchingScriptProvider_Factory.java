/*
 * Builds the Singleton-scoped FetchingScriptProvider from six dependencies: a ScriptProviderImpl,
 * a Named script URL string, a Named string repository adapter, the config provider, a network
 * error handler, and a function mapping a string to a Single of string. Each dependency is held as
 * a Provider and resolved only when get() runs. get() then passes them positionally through
 * newInstance into the constructor. The order of fields, parameters and arguments must therefore
 * stay aligned across the constructor, get(), create() and newInstance().
 */
package com.welredor.android.engine;

import com.welredor.android.common.NamedRepositoryAdapter;
import com.welredor.android.config.ConfigProvider;
import com.welredor.android.network.NetworkErrorHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Single;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FetchingScriptProvider_Factory implements Factory<FetchingScriptProvider> {
  public final Provider<ScriptProviderImpl> scriptProviderImpl;

  // A plain String binding; the Named qualifier is what separates it from other String bindings in
  // the graph.
  public final Provider<String> scriptUrl;

  public final Provider<NamedRepositoryAdapter<String>> adapterProvider;

  public final Provider<ConfigProvider> configProvider;

  public final Provider<NetworkErrorHandler> networkErrorHandler;

  // Takes a String and returns a Single of String; this factory only stores the function and
  // passes it on, and never calls it.
  public final Provider<Function1<String, Single<String>>> scriptFetcher;

  public FetchingScriptProvider_Factory(Provider<ScriptProviderImpl> scriptProviderImpl,
      Provider<String> scriptUrl, Provider<NamedRepositoryAdapter<String>> adapterProvider,
      Provider<ConfigProvider> configProvider, Provider<NetworkErrorHandler> networkErrorHandler,
      Provider<Function1<String, Single<String>>> scriptFetcher) {
    this.scriptProviderImpl = scriptProviderImpl;
    this.scriptUrl = scriptUrl;
    this.adapterProvider = adapterProvider;
    this.configProvider = configProvider;
    this.networkErrorHandler = networkErrorHandler;
    this.scriptFetcher = scriptFetcher;
  }

  @Override
  public FetchingScriptProvider get() {
    // All six provider lookups happen on every call; get() keeps no FetchingScriptProvider between
    // calls despite the Singleton scope metadata.
    return newInstance(scriptProviderImpl.get(), scriptUrl.get(), adapterProvider.get(), configProvider.get(), networkErrorHandler.get(), scriptFetcher.get());
  }

  public static FetchingScriptProvider_Factory create(
      Provider<ScriptProviderImpl> scriptProviderImpl, Provider<String> scriptUrl,
      Provider<NamedRepositoryAdapter<String>> adapterProvider,
      Provider<ConfigProvider> configProvider, Provider<NetworkErrorHandler> networkErrorHandler,
      Provider<Function1<String, Single<String>>> scriptFetcher) {
    return new FetchingScriptProvider_Factory(scriptProviderImpl, scriptUrl, adapterProvider, configProvider, networkErrorHandler, scriptFetcher);
  }

  public static FetchingScriptProvider newInstance(ScriptProviderImpl scriptProviderImpl,
      String scriptUrl, NamedRepositoryAdapter<String> adapter, ConfigProvider configProvider,
      NetworkErrorHandler networkErrorHandler,
      Function1<String, Single<String>> scriptFetcher) {
    return new FetchingScriptProvider(scriptProviderImpl, scriptUrl, adapter, configProvider, networkErrorHandler, scriptFetcher);
  }
}
