/*
 * Exposes an Observable of android.webkit.ConsoleMessage, which
 * SyncObservableModule.Companion.provideConsoleMessagesObservable builds from a
 * WebClientContainer. create stores the container provider, and get() resolves it and passes it to
 * that module method. Subscribers receive the console messages that the module's observable emits
 * for that container.
 */
package com.telsavik.airtable.sync.di;

import android.webkit.ConsoleMessage;

import com.telsavik.airtable.sync.WebClientContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class SyncObservableModule_Companion_ProvideConsoleMessagesObservableFactory implements Factory<Observable<ConsoleMessage>> {
  private final Provider<WebClientContainer> webClientContainerProvider;

  public SyncObservableModule_Companion_ProvideConsoleMessagesObservableFactory(
      Provider<WebClientContainer> webClientContainerProvider) {
    this.webClientContainerProvider = webClientContainerProvider;
  }

  @Override
  public Observable<ConsoleMessage> get() {
    // The container provider is resolved on every get() call, so which container the stream is
    // tied to follows whatever that provider returns.
    return provideConsoleMessagesObservable(webClientContainerProvider.get());
  }

  public static SyncObservableModule_Companion_ProvideConsoleMessagesObservableFactory create(
      Provider<WebClientContainer> webClientContainerProvider) {
    return new SyncObservableModule_Companion_ProvideConsoleMessagesObservableFactory(webClientContainerProvider);
  }

  public static Observable<ConsoleMessage> provideConsoleMessagesObservable(
      WebClientContainer webClientContainer) {
    // A null Observable from the module method causes checkNotNullFromProvides to throw.
    return Preconditions.checkNotNullFromProvides(SyncObservableModule.Companion.provideConsoleMessagesObservable(webClientContainer));
  }
}
