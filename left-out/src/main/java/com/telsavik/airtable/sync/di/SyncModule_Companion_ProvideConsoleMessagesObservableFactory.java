/*
 * Supplies the Observable of WebView ConsoleMessage values to Dagger. get() pulls a
 * WebClientContainer from the stored Provider and hands it to the static
 * provideConsoleMessagesObservable, which delegates to SyncModule.Companion and rejects a null
 * result. The static create and provide methods let other code build the factory, or obtain the
 * stream from an existing container, without constructing this factory itself.
 */
package com.telsavik.airtable.sync.di;

import android.webkit.ConsoleMessage;

import com.telsavik.airtable.sync.WebClientContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class SyncModule_Companion_ProvideConsoleMessagesObservableFactory implements Factory<Observable<ConsoleMessage>> {
  private final Provider<WebClientContainer> webClientContainerProvider;

  public SyncModule_Companion_ProvideConsoleMessagesObservableFactory(
      Provider<WebClientContainer> webClientContainerProvider) {
    this.webClientContainerProvider = webClientContainerProvider;
  }

  @Override
  public Observable<ConsoleMessage> get() {
    // The container is requested again on each get(), so whether it is shared depends on the
    // Provider passed in.
    return provideConsoleMessagesObservable(webClientContainerProvider.get());
  }

  public static SyncModule_Companion_ProvideConsoleMessagesObservableFactory create(
      Provider<WebClientContainer> webClientContainerProvider) {
    return new SyncModule_Companion_ProvideConsoleMessagesObservableFactory(webClientContainerProvider);
  }

  public static Observable<ConsoleMessage> provideConsoleMessagesObservable(
      WebClientContainer webClientContainer) {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null,
    // so callers never receive null.
    return Preconditions.checkNotNull(SyncModule.Companion.provideConsoleMessagesObservable(webClientContainer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
