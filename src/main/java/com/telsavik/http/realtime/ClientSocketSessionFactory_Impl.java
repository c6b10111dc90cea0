/*
 * Adapts ClientSocketSessionImpl_Factory to the ClientSocketSessionFactory interface, so callers
 * pass only a session id and a page-load id while the wrapped factory supplies the injected
 * dependencies. Both static methods wrap one new adapter in InstanceFactory, so the provider they
 * return hands back that same adapter on every get.
 */
package com.telsavik.http.realtime;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ClientSocketSessionFactory_Impl implements ClientSocketSessionFactory {
  private final ClientSocketSessionImpl_Factory delegateFactory;

  ClientSocketSessionFactory_Impl(ClientSocketSessionImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ClientSocketSessionImpl create(String sessionId, String pageLoadId) {
    return delegateFactory.get(sessionId, pageLoadId);
  }

  public static Provider<ClientSocketSessionFactory> create(
      ClientSocketSessionImpl_Factory delegateFactory) {
    return InstanceFactory.create(new ClientSocketSessionFactory_Impl(delegateFactory));
  }

  /**
   * Does the same as create, but the result is typed as Dagger's internal Provider. Each call
   * builds a separate adapter.
   */
  public static dagger.internal.Provider<ClientSocketSessionFactory> createFactoryProvider(
      ClientSocketSessionImpl_Factory delegateFactory) {
    return InstanceFactory.create(new ClientSocketSessionFactory_Impl(delegateFactory));
  }
}
