/*
 * Supplies the WebSyncApi binding. create stores a provider for a WebClientContainer and a
 * provider for a PrefsReader. get() resolves both and passes them to provideWebSyncApi, which
 * calls SyncCoreModule.Companion.provideWebSyncApi and checks its result for null. The API
 * therefore depends on the same kind of container used by the other sync bindings, plus stored
 * preference values read through the PrefsReader.
 */
package com.telsavik.airtable.sync.di;

import com.telsavik.airtable.android.core.lib.interfaces.PrefsReader;
import com.telsavik.airtable.sync.WebClientContainer;
import com.telsavik.airtable.sync.WebSyncApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SyncCoreModule_Companion_ProvideWebSyncApiFactory implements Factory<WebSyncApi> {
  private final Provider<WebClientContainer> webClientContainerProvider;

  private final Provider<PrefsReader> sharedPrefsReaderProvider;

  public SyncCoreModule_Companion_ProvideWebSyncApiFactory(
      Provider<WebClientContainer> webClientContainerProvider,
      Provider<PrefsReader> sharedPrefsReaderProvider) {
    this.webClientContainerProvider = webClientContainerProvider;
    this.sharedPrefsReaderProvider = sharedPrefsReaderProvider;
  }

  @Override
  public WebSyncApi get() {
    // The container is resolved before the prefs reader, so if building the container fails, the
    // prefs reader is never requested.
    return provideWebSyncApi(webClientContainerProvider.get(), sharedPrefsReaderProvider.get());
  }

  public static SyncCoreModule_Companion_ProvideWebSyncApiFactory create(
      Provider<WebClientContainer> webClientContainerProvider,
      Provider<PrefsReader> sharedPrefsReaderProvider) {
    return new SyncCoreModule_Companion_ProvideWebSyncApiFactory(webClientContainerProvider, sharedPrefsReaderProvider);
  }

  public static WebSyncApi provideWebSyncApi(WebClientContainer webClientContainer,
      PrefsReader sharedPrefsReader) {
    // A null from the module method makes checkNotNullFromProvides throw, so callers of this
    // method never receive a null WebSyncApi.
    return Preconditions.checkNotNullFromProvides(SyncCoreModule.Companion.provideWebSyncApi(webClientContainer, sharedPrefsReader));
  }
}
