/*
 * Builds the application-wide default CoroutineScope from a dispatcher provider. get() first
 * resolves the dispatcher, then passes it to AirtableCoroutineScopesModule.INSTANCE, and rejects a
 * null scope. Unlike the dispatcher factories, this one holds a provider field, so create()
 * returns a new factory each time.
 */
package com.telsavik.airtable.libcouroutine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class AirtableCoroutineScopesModule_ProvideAndroidApplicationDefaultScopeFactory implements Factory<CoroutineScope> {
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public AirtableCoroutineScopesModule_ProvideAndroidApplicationDefaultScopeFactory(
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    // The dispatcher is resolved on every get(), so each scope is built around whatever dispatcher
    // the provider yields at that moment.
    return provideAndroidApplicationDefaultScope(defaultDispatcherProvider.get());
  }

  public static AirtableCoroutineScopesModule_ProvideAndroidApplicationDefaultScopeFactory create(
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new AirtableCoroutineScopesModule_ProvideAndroidApplicationDefaultScopeFactory(defaultDispatcherProvider);
  }

  public static CoroutineScope provideAndroidApplicationDefaultScope(
      CoroutineDispatcher defaultDispatcher) {
    return Preconditions.checkNotNullFromProvides(AirtableCoroutineScopesModule.INSTANCE.provideAndroidApplicationDefaultScope(defaultDispatcher));
  }
}
