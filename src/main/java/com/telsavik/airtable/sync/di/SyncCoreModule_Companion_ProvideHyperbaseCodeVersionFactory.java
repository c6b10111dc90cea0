/*
 * Makes the Single<String> returned by SyncCoreModule.Companion.provideHyperbaseCodeVersion
 * available to the graph. get() resolves a WebClientContainer and passes it to that module method,
 * then returns the Single object itself. The string is delivered to whoever subscribes to that
 * Single.
 */
package com.telsavik.airtable.sync.di;

import com.telsavik.airtable.sync.WebClientContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Single;

public final class SyncCoreModule_Companion_ProvideHyperbaseCodeVersionFactory implements Factory<Single<String>> {
  private final Provider<WebClientContainer> webClientContainerProvider;

  public SyncCoreModule_Companion_ProvideHyperbaseCodeVersionFactory(
      Provider<WebClientContainer> webClientContainerProvider) {
    this.webClientContainerProvider = webClientContainerProvider;
  }

  @Override
  public Single<String> get() {
    return provideHyperbaseCodeVersion(webClientContainerProvider.get());
  }

  public static SyncCoreModule_Companion_ProvideHyperbaseCodeVersionFactory create(
      Provider<WebClientContainer> webClientContainerProvider) {
    return new SyncCoreModule_Companion_ProvideHyperbaseCodeVersionFactory(webClientContainerProvider);
  }

  public static Single<String> provideHyperbaseCodeVersion(
      WebClientContainer webClientContainer) {
    // checkNotNullFromProvides throws if the module returns null, so a missing Single fails here
    // when the binding is resolved rather than later in a subscriber.
    return Preconditions.checkNotNullFromProvides(SyncCoreModule.Companion.provideHyperbaseCodeVersion(webClientContainer));
  }
}
