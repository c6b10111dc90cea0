/*
 * Supplies an Observable of DateColumnRangeChangedEvent. The factory takes an object of type
 * ProvidesDateColumnRangeChangedObservable and passes it to
 * SyncObservableModule.Companion.provideDateColumnsChangedObservable, which returns the stream.
 * create stores a provider of that object, get() resolves it, and the module's result is
 * null-checked before it is returned.
 */
package com.telsavik.airtable.sync.di;

import com.telsavik.airtable.model.lib.api.DateColumnRangeChangedEvent;
import com.telsavik.airtable.sync.ProvidesDateColumnRangeChangedObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class SyncObservableModule_Companion_ProvideDateColumnsChangedObservableFactory implements Factory<Observable<DateColumnRangeChangedEvent>> {
  /**
   * Holds a provider of the object that supplies the stream, not a provider of the stream itself;
   * the stream is obtained only when the module method runs during get().
   */
  private final Provider<ProvidesDateColumnRangeChangedObservable> providerProvider;

  public SyncObservableModule_Companion_ProvideDateColumnsChangedObservableFactory(
      Provider<ProvidesDateColumnRangeChangedObservable> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public Observable<DateColumnRangeChangedEvent> get() {
    return provideDateColumnsChangedObservable(providerProvider.get());
  }

  public static SyncObservableModule_Companion_ProvideDateColumnsChangedObservableFactory create(
      Provider<ProvidesDateColumnRangeChangedObservable> providerProvider) {
    return new SyncObservableModule_Companion_ProvideDateColumnsChangedObservableFactory(providerProvider);
  }

  public static Observable<DateColumnRangeChangedEvent> provideDateColumnsChangedObservable(
      ProvidesDateColumnRangeChangedObservable provider) {
    // checkNotNullFromProvides throws when the module returns null, so a missing stream fails at
    // resolution instead of when some consumer subscribes.
    return Preconditions.checkNotNullFromProvides(SyncObservableModule.Companion.provideDateColumnsChangedObservable(provider));
  }
}
