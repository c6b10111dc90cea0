/*
 * Supplies the Observable of TableViewEvent values by passing a SyncComponent from its provider to
 * ApplicationSyncModule.Companion.provideTableViewObservable. The stream belongs to the component,
 * and this class only forwards the call and rejects a null result.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.component.view.airtableviews.TableViewEvent;
import com.telsavik.airtable.sync.di.SyncComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ApplicationSyncModule_Companion_ProvideTableViewObservableFactory implements Factory<Observable<TableViewEvent>> {
  private final Provider<SyncComponent> syncComponentProvider;

  public ApplicationSyncModule_Companion_ProvideTableViewObservableFactory(
      Provider<SyncComponent> syncComponentProvider) {
    this.syncComponentProvider = syncComponentProvider;
  }

  @Override
  public Observable<TableViewEvent> get() {
    // A SyncComponent is requested on every get(). A null observable from the module causes a
    // NullPointerException carrying the message below.
    return provideTableViewObservable(syncComponentProvider.get());
  }

  public static ApplicationSyncModule_Companion_ProvideTableViewObservableFactory create(
      Provider<SyncComponent> syncComponentProvider) {
    return new ApplicationSyncModule_Companion_ProvideTableViewObservableFactory(syncComponentProvider);
  }

  public static Observable<TableViewEvent> provideTableViewObservable(SyncComponent syncComponent) {
    return Preconditions.checkNotNull(ApplicationSyncModule.Companion.provideTableViewObservable(syncComponent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
