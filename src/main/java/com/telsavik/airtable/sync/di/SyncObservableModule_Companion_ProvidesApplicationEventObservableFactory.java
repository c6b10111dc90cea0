/*
 * Supplies an Observable of ApplicationEvent. get() resolves a ProvidesApplicationObservable and
 * hands it to SyncObservableModule.Companion.providesApplicationEventObservable, then null-checks
 * the result. create stores the provider only, so nothing is resolved until get() runs. Unlike the
 * sibling factories, this module method begins with "provides" rather than "provide", and the
 * static method here keeps that exact spelling.
 */
package com.telsavik.airtable.sync.di;

import com.telsavik.airtable.model.lib.events.ApplicationEvent;
import com.telsavik.airtable.sync.ProvidesApplicationObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class SyncObservableModule_Companion_ProvidesApplicationEventObservableFactory implements Factory<Observable<ApplicationEvent>> {
  private final Provider<ProvidesApplicationObservable> providerProvider;

  public SyncObservableModule_Companion_ProvidesApplicationEventObservableFactory(
      Provider<ProvidesApplicationObservable> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public Observable<ApplicationEvent> get() {
    // Each get() call resolves the source again and asks the module for the stream anew, so the
    // factory keeps no state beyond the stored provider.
    return providesApplicationEventObservable(providerProvider.get());
  }

  public static SyncObservableModule_Companion_ProvidesApplicationEventObservableFactory create(
      Provider<ProvidesApplicationObservable> providerProvider) {
    return new SyncObservableModule_Companion_ProvidesApplicationEventObservableFactory(providerProvider);
  }

  public static Observable<ApplicationEvent> providesApplicationEventObservable(
      ProvidesApplicationObservable provider) {
    // If the module method returns null, checkNotNullFromProvides throws, so callers never receive
    // a null Observable.
    return Preconditions.checkNotNullFromProvides(SyncObservableModule.Companion.providesApplicationEventObservable(provider));
  }
}
