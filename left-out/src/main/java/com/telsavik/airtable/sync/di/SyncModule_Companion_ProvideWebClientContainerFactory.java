/*
 * Creates the WebClientContainer for Dagger from two inputs, an Android Context and a
 * NativeModelEventsProxy. get() resolves both Providers, and the static provideWebClientContainer
 * passes them to SyncModule.Companion, failing with a NullPointerException on a null result. The
 * container it yields is the input that the console-message, WebSyncApi and WebContentUtil
 * factories in this package consume.
 */
package com.telsavik.airtable.sync.di;

import android.content.Context;

import com.telsavik.airtable.sync.NativeModelEventsProxy;
import com.telsavik.airtable.sync.WebClientContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_Companion_ProvideWebClientContainerFactory implements Factory<WebClientContainer> {
  private final Provider<Context> contextProvider;

  private final Provider<NativeModelEventsProxy> nativeModelEventsProxyProvider;

  public SyncModule_Companion_ProvideWebClientContainerFactory(Provider<Context> contextProvider,
      Provider<NativeModelEventsProxy> nativeModelEventsProxyProvider) {
    this.contextProvider = contextProvider;
    this.nativeModelEventsProxyProvider = nativeModelEventsProxyProvider;
  }

  @Override
  public WebClientContainer get() {
    // Both providers are called on each get(), the context first, following Java's left-to-right
    // argument evaluation.
    return provideWebClientContainer(contextProvider.get(), nativeModelEventsProxyProvider.get());
  }

  public static SyncModule_Companion_ProvideWebClientContainerFactory create(
      Provider<Context> contextProvider,
      Provider<NativeModelEventsProxy> nativeModelEventsProxyProvider) {
    return new SyncModule_Companion_ProvideWebClientContainerFactory(contextProvider, nativeModelEventsProxyProvider);
  }

  public static WebClientContainer provideWebClientContainer(Context context,
      NativeModelEventsProxy nativeModelEventsProxy) {
    return Preconditions.checkNotNull(SyncModule.Companion.provideWebClientContainer(context, nativeModelEventsProxy),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
