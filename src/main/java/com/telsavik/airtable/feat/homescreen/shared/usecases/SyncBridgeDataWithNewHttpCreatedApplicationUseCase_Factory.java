/*
 * Builds SyncBridgeDataWithNewHttpCreatedApplicationUseCase instances from an HTTP client, a
 * mobile session manager and a mobile session mutator. The three providers are stored at
 * construction. get() resolves them in that order and passes them through newInstance to the use
 * case constructor, giving a new object per call.
 */
package com.telsavik.airtable.feat.homescreen.shared.usecases;

import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.usersession.MobileSessionMutator;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SyncBridgeDataWithNewHttpCreatedApplicationUseCase_Factory implements Factory<SyncBridgeDataWithNewHttpCreatedApplicationUseCase> {
  private final Provider<AirtableHttpClient> httpClientProvider;

  private final Provider<MobileSessionManager> sessionManagerProvider;

  /**
   * Session manager and session mutator are separate types with separate providers, and neither is
   * derived from the other here.
   */
  private final Provider<MobileSessionMutator> sessionMutatorProvider;

  public SyncBridgeDataWithNewHttpCreatedApplicationUseCase_Factory(
      Provider<AirtableHttpClient> httpClientProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<MobileSessionMutator> sessionMutatorProvider) {
    this.httpClientProvider = httpClientProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sessionMutatorProvider = sessionMutatorProvider;
  }

  @Override
  public SyncBridgeDataWithNewHttpCreatedApplicationUseCase get() {
    // No caching happens in this factory: repeated get() calls create repeated use cases, while
    // the providers' own scoping decides whether the client and session objects are shared.
    return newInstance(httpClientProvider.get(), sessionManagerProvider.get(), sessionMutatorProvider.get());
  }

  public static SyncBridgeDataWithNewHttpCreatedApplicationUseCase_Factory create(
      Provider<AirtableHttpClient> httpClientProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<MobileSessionMutator> sessionMutatorProvider) {
    return new SyncBridgeDataWithNewHttpCreatedApplicationUseCase_Factory(httpClientProvider, sessionManagerProvider, sessionMutatorProvider);
  }

  public static SyncBridgeDataWithNewHttpCreatedApplicationUseCase newInstance(
      AirtableHttpClient httpClient, MobileSessionManager sessionManager,
      MobileSessionMutator sessionMutator) {
    return new SyncBridgeDataWithNewHttpCreatedApplicationUseCase(httpClient, sessionManager, sessionMutator);
  }
}
