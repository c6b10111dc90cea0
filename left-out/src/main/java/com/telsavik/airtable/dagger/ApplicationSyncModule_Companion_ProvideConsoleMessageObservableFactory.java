/*
 * Supplies the Observable of WebView ConsoleMessage values by taking a SyncComponent from its
 * provider and passing it to ApplicationSyncModule.Companion.provideConsoleMessageObservable. The
 * stream is always reached through a SyncComponent and never built here, so it comes from
 * whichever component the provider returns at the moment of the call.
 */
package com.telsavik.airtable.dagger;

import android.webkit.ConsoleMessage;

import com.telsavik.airtable.sync.di.SyncComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ApplicationSyncModule_Companion_ProvideConsoleMessageObservableFactory implements Factory<Observable<ConsoleMessage>> {
  private final Provider<SyncComponent> syncComponentProvider;

  public ApplicationSyncModule_Companion_ProvideConsoleMessageObservableFactory(
      Provider<SyncComponent> syncComponentProvider) {
    this.syncComponentProvider = syncComponentProvider;
  }

  @Override
  public Observable<ConsoleMessage> get() {
    // The provider is asked again on each get(), and a null stream from the module fails in
    // checkNotNull with a NullPointerException.
    return provideConsoleMessageObservable(syncComponentProvider.get());
  }

  public static ApplicationSyncModule_Companion_ProvideConsoleMessageObservableFactory create(
      Provider<SyncComponent> syncComponentProvider) {
    return new ApplicationSyncModule_Companion_ProvideConsoleMessageObservableFactory(syncComponentProvider);
  }

  public static Observable<ConsoleMessage> provideConsoleMessageObservable(
      SyncComponent syncComponent) {
    return Preconditions.checkNotNull(ApplicationSyncModule.Companion.provideConsoleMessageObservable(syncComponent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
