/*
 * Supplies SyncBridgeDataWithNewHttpCreatedApplicationUseCase to Dagger, wiring it to an HTTP
 * client, a MobileSessionManager and a MobileSessionMutator. The three providers are held
 * unchanged from construction, and nothing is resolved until get runs. get then asks each provider
 * once, in field order, and passes the results to newInstance, which keeps the same argument order
 * as the use case constructor.
 */
package com.telsavik.airtable.activity.homescreen.services;

import com.telsavik.airtable.model.api.MobileSessionMutator;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncBridgeDataWithNewHttpCreatedApplicationUseCase_Factory implements Factory<SyncBridgeDataWithNewHttpCreatedApplicationUseCase> {
  private final Provider<AirtableHttpClient> httpClientProvider;

  private final Provider<MobileSessionManager> sessionManagerProvider;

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
    // Provider order must match the parameter order of newInstance. Each call to get yields a
    // separate use case object, even if the providers hand back the same dependencies.
    return newInstance(httpClientProvider.get(), sessionManagerProvider.get(), sessionMutatorProvider.get());
  }

  public static SyncBridgeDataWithNewHttpCreatedApplicationUseCase_Factory create(
      Provider<AirtableHttpClient> httpClientProvider,
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<MobileSessionMutator> sessionMutatorProvider) {
    return new SyncBridgeDataWithNewHttpCreatedApplicationUseCase_Factory(httpClientProvider, sessionManagerProvider, sessionMutatorProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build the use case without a
   * factory or providers.
   */
  public static SyncBridgeDataWithNewHttpCreatedApplicationUseCase newInstance(
      AirtableHttpClient httpClient, MobileSessionManager sessionManager,
      MobileSessionMutator sessionMutator) {
    return new SyncBridgeDataWithNewHttpCreatedApplicationUseCase(httpClient, sessionManager, sessionMutator);
  }
}
