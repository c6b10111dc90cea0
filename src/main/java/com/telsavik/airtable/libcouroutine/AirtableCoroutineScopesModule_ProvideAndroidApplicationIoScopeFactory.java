/*
 * Builds the application IO CoroutineScope. get() resolves the stored ioDispatcherProvider and
 * hands the dispatcher to the scopes module. A null scope from the module triggers a
 * NullPointerException through checkNotNullFromProvides.
 */
package com.telsavik.airtable.libcouroutine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class AirtableCoroutineScopesModule_ProvideAndroidApplicationIoScopeFactory implements Factory<CoroutineScope> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AirtableCoroutineScopesModule_ProvideAndroidApplicationIoScopeFactory(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    return provideAndroidApplicationIoScope(ioDispatcherProvider.get());
  }

  public static AirtableCoroutineScopesModule_ProvideAndroidApplicationIoScopeFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AirtableCoroutineScopesModule_ProvideAndroidApplicationIoScopeFactory(ioDispatcherProvider);
  }

  public static CoroutineScope provideAndroidApplicationIoScope(CoroutineDispatcher ioDispatcher) {
    // Calling this static method directly with a dispatcher bypasses the provider, for callers
    // that already hold the IO dispatcher; the non-null check still applies.
    return Preconditions.checkNotNullFromProvides(AirtableCoroutineScopesModule.INSTANCE.provideAndroidApplicationIoScope(ioDispatcher));
  }
}
