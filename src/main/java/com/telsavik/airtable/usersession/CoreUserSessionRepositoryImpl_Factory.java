/*
 * Builds CoreUserSessionRepositoryImpl for Dagger. The factory keeps a provider of a coroutine
 * dispatcher. On each get it pulls a dispatcher from that provider and hands it to the static
 * newInstance, which calls the constructor directly.
 */
package com.telsavik.airtable.usersession;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoreUserSessionRepositoryImpl_Factory implements Factory<CoreUserSessionRepositoryImpl> {
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public CoreUserSessionRepositoryImpl_Factory(
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public CoreUserSessionRepositoryImpl get() {
    // Each call makes a new repository, since nothing is cached here; any sharing must come from
    // how the component wraps this factory.
    return newInstance(defaultDispatcherProvider.get());
  }

  public static CoreUserSessionRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new CoreUserSessionRepositoryImpl_Factory(defaultDispatcherProvider);
  }

  public static CoreUserSessionRepositoryImpl newInstance(CoroutineDispatcher defaultDispatcher) {
    return new CoreUserSessionRepositoryImpl(defaultDispatcher);
  }
}
