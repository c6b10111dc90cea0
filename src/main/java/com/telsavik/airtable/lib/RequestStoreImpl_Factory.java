/*
 * Dagger Factory that builds a new RequestStoreImpl on each get, using the dispatcher that
 * mainDispatcherProvider returns at that moment. create wraps a provider in a factory, and
 * newInstance builds the store directly from a dispatcher without any provider.
 */
package com.telsavik.airtable.lib;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RequestStoreImpl_Factory implements Factory<RequestStoreImpl> {
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public RequestStoreImpl_Factory(Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public RequestStoreImpl get() {
    return newInstance(mainDispatcherProvider.get());
  }

  public static RequestStoreImpl_Factory create(
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new RequestStoreImpl_Factory(mainDispatcherProvider);
  }

  public static RequestStoreImpl newInstance(CoroutineDispatcher mainDispatcher) {
    return new RequestStoreImpl(mainDispatcher);
  }
}
