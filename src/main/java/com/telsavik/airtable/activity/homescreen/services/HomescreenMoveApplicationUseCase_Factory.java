/*
 * Builds HomescreenMoveApplicationUseCase for Dagger from three providers: an HTTP client, a
 * MobileSessionMutator and the bridge-data sync use case. According to the imports, the sync use
 * case type comes from the feat.homescreen.shared.usecases package and the mutator from
 * usersession. Construction and create only keep the providers. Each call to get resolves all
 * three and hands them, in that order, to newInstance.
 */
package com.telsavik.airtable.activity.homescreen.services;

import com.telsavik.airtable.feat.homescreen.shared.usecases.SyncBridgeDataWithNewHttpCreatedApplicationUseCase;
import com.telsavik.airtable.usersession.MobileSessionMutator;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomescreenMoveApplicationUseCase_Factory implements Factory<HomescreenMoveApplicationUseCase> {
  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  private final Provider<MobileSessionMutator> sessionMutatorProvider;

  private final Provider<SyncBridgeDataWithNewHttpCreatedApplicationUseCase> syncBridgeDataProvider;

  public HomescreenMoveApplicationUseCase_Factory(
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<MobileSessionMutator> sessionMutatorProvider,
      Provider<SyncBridgeDataWithNewHttpCreatedApplicationUseCase> syncBridgeDataProvider) {
    this.airtableHttpClientProvider = airtableHttpClientProvider;
    this.sessionMutatorProvider = sessionMutatorProvider;
    this.syncBridgeDataProvider = syncBridgeDataProvider;
  }

  @Override
  public HomescreenMoveApplicationUseCase get() {
    // Because providers are resolved on each call, a provider failure shows up here and not when
    // the factory is created. The result is always a new use case object.
    return newInstance(airtableHttpClientProvider.get(), sessionMutatorProvider.get(), syncBridgeDataProvider.get());
  }

  public static HomescreenMoveApplicationUseCase_Factory create(
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<MobileSessionMutator> sessionMutatorProvider,
      Provider<SyncBridgeDataWithNewHttpCreatedApplicationUseCase> syncBridgeDataProvider) {
    return new HomescreenMoveApplicationUseCase_Factory(airtableHttpClientProvider, sessionMutatorProvider, syncBridgeDataProvider);
  }

  /**
   * Arguments go to the use case constructor in the same order as the parameters.
   */
  public static HomescreenMoveApplicationUseCase newInstance(AirtableHttpClient airtableHttpClient,
      MobileSessionMutator sessionMutator,
      SyncBridgeDataWithNewHttpCreatedApplicationUseCase syncBridgeData) {
    return new HomescreenMoveApplicationUseCase(airtableHttpClient, sessionMutator, syncBridgeData);
  }
}
