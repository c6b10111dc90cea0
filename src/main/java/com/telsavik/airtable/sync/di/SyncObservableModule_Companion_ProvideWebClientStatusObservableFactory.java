/*
 * Supplies an Observable<String> of web client status values. get() resolves a
 * ProvidesWebClientStatusObservable, passes it to
 * SyncObservableModule.Companion.provideWebClientStatusObservable and null-checks the result.
 * Status values arrive as plain strings, so nothing in this factory restricts which values
 * subscribers may receive.
 */
package com.telsavik.airtable.sync.di;

import com.telsavik.airtable.sync.ProvidesWebClientStatusObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class SyncObservableModule_Companion_ProvideWebClientStatusObservableFactory implements Factory<Observable<String>> {
  private final Provider<ProvidesWebClientStatusObservable> providerProvider;

  public SyncObservableModule_Companion_ProvideWebClientStatusObservableFactory(
      Provider<ProvidesWebClientStatusObservable> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public Observable<String> get() {
    // The source provider is consulted on every get() call; this factory caches neither the source
    // nor the stream.
    return provideWebClientStatusObservable(providerProvider.get());
  }

  public static SyncObservableModule_Companion_ProvideWebClientStatusObservableFactory create(
      Provider<ProvidesWebClientStatusObservable> providerProvider) {
    return new SyncObservableModule_Companion_ProvideWebClientStatusObservableFactory(providerProvider);
  }

  public static Observable<String> provideWebClientStatusObservable(
      ProvidesWebClientStatusObservable provider) {
    // checkNotNullFromProvides throws when the module returns null.
    return Preconditions.checkNotNullFromProvides(SyncObservableModule.Companion.provideWebClientStatusObservable(provider));
  }
}
