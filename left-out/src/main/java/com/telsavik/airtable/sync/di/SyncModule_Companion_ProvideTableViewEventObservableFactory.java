/*
 * Builds the Observable of TableViewEvent for Dagger. get() fetches a ProvidesTableViewObservable
 * from the stored Provider and routes it through the static provideTableViewEventObservable, which
 * calls SyncModule.Companion and throws if that yields null.
 */
package com.telsavik.airtable.sync.di;

import com.telsavik.airtable.component.view.airtableviews.TableViewEvent;
import com.telsavik.airtable.sync.ProvidesTableViewObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class SyncModule_Companion_ProvideTableViewEventObservableFactory implements Factory<Observable<TableViewEvent>> {
  private final Provider<ProvidesTableViewObservable> providerProvider;

  public SyncModule_Companion_ProvideTableViewEventObservableFactory(
      Provider<ProvidesTableViewObservable> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public Observable<TableViewEvent> get() {
    // The provider is queried on every call, so this factory caches no Observable itself.
    return provideTableViewEventObservable(providerProvider.get());
  }

  public static SyncModule_Companion_ProvideTableViewEventObservableFactory create(
      Provider<ProvidesTableViewObservable> providerProvider) {
    return new SyncModule_Companion_ProvideTableViewEventObservableFactory(providerProvider);
  }

  /**
   * Being static, this lets other code obtain the stream from an existing provider object without
   * building the factory; a null module result ends in a NullPointerException.
   */
  public static Observable<TableViewEvent> provideTableViewEventObservable(
      ProvidesTableViewObservable tableViewEventObservableProvider) {
    return Preconditions.checkNotNull(SyncModule.Companion.provideTableViewEventObservable(tableViewEventObservableProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
