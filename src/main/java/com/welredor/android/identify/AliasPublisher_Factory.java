/*
 * Assembles AliasPublisher objects from seven injected dependencies, among them an identify API
 * client, the alias DAO, user-id storage and a coroutine scope. The constructor and create() only
 * store one Provider per dependency; nothing is resolved until get() runs. get() then takes one
 * object from each provider and hands all seven to newInstance(), the single call into the
 * AliasPublisher constructor. The same parameter order runs through all four argument lists.
 */
package com.welredor.android.identify;

import com.welredor.android.debug.DebugActionRecorder;
import com.welredor.android.identify.api.IdentifyApi;
import com.welredor.android.identify.db.AliasDao;
import com.welredor.android.logging.Logger;
import com.welredor.android.network.NetworkErrorHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AliasPublisher_Factory implements Factory<AliasPublisher> {
  public final Provider<IdentifyApi> identifyApiProvider;

  public final Provider<AliasDao> aliasDaoProvider;

  public final Provider<UserIdStorage> userIdStorageProvider;

  public final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  public final Provider<Logger> loggerProvider;

  public final Provider<DebugActionRecorder> debugActionRecorderProvider;

  /**
   * The scope comes from the graph, not from this class, so the lifetime of anything the publisher
   * launches in it is set by whoever binds this CoroutineScope.
   */
  public final Provider<CoroutineScope> coroutineScopeProvider;

  public AliasPublisher_Factory(Provider<IdentifyApi> identifyApiProvider,
      Provider<AliasDao> aliasDaoProvider, Provider<UserIdStorage> userIdStorageProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider, Provider<Logger> loggerProvider,
      Provider<DebugActionRecorder> debugActionRecorderProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.identifyApiProvider = identifyApiProvider;
    this.aliasDaoProvider = aliasDaoProvider;
    this.userIdStorageProvider = userIdStorageProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
    this.loggerProvider = loggerProvider;
    this.debugActionRecorderProvider = debugActionRecorderProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public AliasPublisher get() {
    // Each call resolves all seven providers again and builds a new AliasPublisher; since nothing
    // is cached here, whether two publishers share a dependency depends only on how that
    // dependency's binding is scoped.
    return newInstance(identifyApiProvider.get(), aliasDaoProvider.get(), userIdStorageProvider.get(), networkErrorHandlerProvider.get(), loggerProvider.get(), debugActionRecorderProvider.get(), coroutineScopeProvider.get());
  }

  /**
   * Static entry point that only forwards to the constructor, taking the same providers in the
   * same order.
   */
  public static AliasPublisher_Factory create(Provider<IdentifyApi> identifyApiProvider,
      Provider<AliasDao> aliasDaoProvider, Provider<UserIdStorage> userIdStorageProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider, Provider<Logger> loggerProvider,
      Provider<DebugActionRecorder> debugActionRecorderProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new AliasPublisher_Factory(identifyApiProvider, aliasDaoProvider, userIdStorageProvider, networkErrorHandlerProvider, loggerProvider, debugActionRecorderProvider, coroutineScopeProvider);
  }

  /**
   * Builds a publisher straight from ready objects, skipping the providers; each argument binds to
   * the constructor parameter at the same position.
   */
  public static AliasPublisher newInstance(IdentifyApi identifyApi, AliasDao aliasDao,
      UserIdStorage userIdStorage, NetworkErrorHandler networkErrorHandler, Logger logger,
      DebugActionRecorder debugActionRecorder, CoroutineScope coroutineScope) {
    return new AliasPublisher(identifyApi, aliasDao, userIdStorage, networkErrorHandler, logger, debugActionRecorder, coroutineScope);
  }
}
