/*
 * Builds ClientSocketSessionImpl objects by combining four injected dependencies, read from
 * providers at call time, with the two ids the caller supplies. get reads the providers and passes
 * everything to newInstance, the only place the constructor is called.
 * ClientSocketSessionFactory_Impl is what calls get.
 */
package com.telsavik.http.realtime;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

public final class ClientSocketSessionImpl_Factory {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<ClientSocketSessionDelegate> delegateProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<Json> jsonProvider;

  public ClientSocketSessionImpl_Factory(Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ClientSocketSessionDelegate> delegateProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<Json> jsonProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.delegateProvider = delegateProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.jsonProvider = jsonProvider;
  }

  /**
   * Every provider is queried on each call. Whether two sessions share a logger, delegate, scope
   * or Json therefore depends on how those providers are bound, not on this class.
   */
  public ClientSocketSessionImpl get(String sessionId, String pageLoadId) {
    return newInstance(exceptionLoggerProvider.get(), delegateProvider.get(), ioScopeProvider.get(), jsonProvider.get(), sessionId, pageLoadId);
  }

  public static ClientSocketSessionImpl_Factory create(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ClientSocketSessionDelegate> delegateProvider,
      Provider<CoroutineScope> ioScopeProvider, Provider<Json> jsonProvider) {
    return new ClientSocketSessionImpl_Factory(exceptionLoggerProvider, delegateProvider, ioScopeProvider, jsonProvider);
  }

  /**
   * sessionId and pageLoadId are both Strings passed by position, so swapping them here or in the
   * constructor would still compile.
   */
  public static ClientSocketSessionImpl newInstance(ExceptionLogger exceptionLogger,
      ClientSocketSessionDelegate delegate, CoroutineScope ioScope, Json json, String sessionId,
      String pageLoadId) {
    return new ClientSocketSessionImpl(exceptionLogger, delegate, ioScope, json, sessionId, pageLoadId);
  }
}
