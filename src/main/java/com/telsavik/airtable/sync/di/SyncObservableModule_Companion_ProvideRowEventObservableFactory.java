/*
 * Supplies an Observable of RowEvent. The factory resolves a ProvidesRowObservable and asks
 * SyncObservableModule.Companion.provideRowEventObservable for the stream. create stores the
 * provider, get() resolves it and calls provideRowEventObservable, and that method rejects a null
 * result before returning.
 */
package com.telsavik.airtable.sync.di;

import com.telsavik.airtable.model.lib.events.RowEvent;
import com.telsavik.airtable.sync.ProvidesRowObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class SyncObservableModule_Companion_ProvideRowEventObservableFactory implements Factory<Observable<RowEvent>> {
  private final Provider<ProvidesRowObservable> providerProvider;

  public SyncObservableModule_Companion_ProvideRowEventObservableFactory(
      Provider<ProvidesRowObservable> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public Observable<RowEvent> get() {
    // The source is resolved on every call, so the factory itself holds no reference to any stream
    // between calls.
    return provideRowEventObservable(providerProvider.get());
  }

  public static SyncObservableModule_Companion_ProvideRowEventObservableFactory create(
      Provider<ProvidesRowObservable> providerProvider) {
    return new SyncObservableModule_Companion_ProvideRowEventObservableFactory(providerProvider);
  }

  public static Observable<RowEvent> provideRowEventObservable(ProvidesRowObservable provider) {
    // checkNotNullFromProvides throws if the module returns null, so this binding never yields a
    // null Observable.
    return Preconditions.checkNotNullFromProvides(SyncObservableModule.Companion.provideRowEventObservable(provider));
  }
}
