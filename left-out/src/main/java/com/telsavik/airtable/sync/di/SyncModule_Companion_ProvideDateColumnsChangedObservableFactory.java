/*
 * Exposes the Observable of DateColumnRangeChangedEvent as a Dagger Factory. get() resolves a
 * ProvidesDateColumnRangeChangedObservable, then the static provideDateColumnsChangedObservable
 * passes it to SyncModule.Companion and refuses a null result. The factory holds only the upstream
 * Provider, so each get() call repeats both the lookup and the module call.
 */
package com.telsavik.airtable.sync.di;

import com.telsavik.airtable.model.api.DateColumnRangeChangedEvent;
import com.telsavik.airtable.sync.ProvidesDateColumnRangeChangedObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class SyncModule_Companion_ProvideDateColumnsChangedObservableFactory implements Factory<Observable<DateColumnRangeChangedEvent>> {
  /**
   * Supplies the object the event stream is taken from; it is held unresolved until get() runs.
   */
  private final Provider<ProvidesDateColumnRangeChangedObservable> providerProvider;

  public SyncModule_Companion_ProvideDateColumnsChangedObservableFactory(
      Provider<ProvidesDateColumnRangeChangedObservable> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public Observable<DateColumnRangeChangedEvent> get() {
    return provideDateColumnsChangedObservable(providerProvider.get());
  }

  public static SyncModule_Companion_ProvideDateColumnsChangedObservableFactory create(
      Provider<ProvidesDateColumnRangeChangedObservable> providerProvider) {
    return new SyncModule_Companion_ProvideDateColumnsChangedObservableFactory(providerProvider);
  }

  public static Observable<DateColumnRangeChangedEvent> provideDateColumnsChangedObservable(
      ProvidesDateColumnRangeChangedObservable DateColumnRangeChangedObservableProvider) {
    // If the module returns null, checkNotNull throws a NullPointerException with the message
    // below instead of returning it.
    return Preconditions.checkNotNull(SyncModule.Companion.provideDateColumnsChangedObservable(DateColumnRangeChangedObservableProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
