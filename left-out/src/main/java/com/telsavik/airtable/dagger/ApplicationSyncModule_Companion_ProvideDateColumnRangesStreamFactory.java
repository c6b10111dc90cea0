/*
 * Supplies the Observable of DateColumnRangeChangedEvent values. The stream is obtained from a
 * SyncComponent: get() pulls the component from its provider and hands it to
 * ApplicationSyncModule.Companion.provideDateColumnRangesStream. Callers that already hold a
 * SyncComponent can call the static method and get the same null-checked result.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.model.api.DateColumnRangeChangedEvent;
import com.telsavik.airtable.sync.di.SyncComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ApplicationSyncModule_Companion_ProvideDateColumnRangesStreamFactory implements Factory<Observable<DateColumnRangeChangedEvent>> {
  private final Provider<SyncComponent> syncComponentProvider;

  public ApplicationSyncModule_Companion_ProvideDateColumnRangesStreamFactory(
      Provider<SyncComponent> syncComponentProvider) {
    this.syncComponentProvider = syncComponentProvider;
  }

  @Override
  public Observable<DateColumnRangeChangedEvent> get() {
    // No stream is kept between calls. Each get() asks for a SyncComponent again, and a null
    // return from the module raises a NullPointerException with the given message.
    return provideDateColumnRangesStream(syncComponentProvider.get());
  }

  public static ApplicationSyncModule_Companion_ProvideDateColumnRangesStreamFactory create(
      Provider<SyncComponent> syncComponentProvider) {
    return new ApplicationSyncModule_Companion_ProvideDateColumnRangesStreamFactory(syncComponentProvider);
  }

  public static Observable<DateColumnRangeChangedEvent> provideDateColumnRangesStream(
      SyncComponent syncComponent) {
    return Preconditions.checkNotNull(ApplicationSyncModule.Companion.provideDateColumnRangesStream(syncComponent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
