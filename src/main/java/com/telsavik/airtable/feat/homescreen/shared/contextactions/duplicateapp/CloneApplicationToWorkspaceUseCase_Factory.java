/*
 * Supplies CloneApplicationToWorkspaceUseCase for dependency injection by holding three providers
 * and resolving them in get(): an HTTP client, a sync use case for newly created applications, and
 * an HTTP error publisher. Both get() and callers outside injection reach the constructor through
 * newInstance, so the argument order is fixed in that one place.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions.duplicateapp;

import com.telsavik.airtable.feat.homescreen.shared.usecases.SyncBridgeDataWithNewHttpCreatedApplicationUseCase;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CloneApplicationToWorkspaceUseCase_Factory implements Factory<CloneApplicationToWorkspaceUseCase> {
  private final Provider<AirtableHttpClient> httpClientProvider;

  private final Provider<SyncBridgeDataWithNewHttpCreatedApplicationUseCase> syncBridgeDataWithNewHttpCreatedApplicationProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  public CloneApplicationToWorkspaceUseCase_Factory(Provider<AirtableHttpClient> httpClientProvider,
      Provider<SyncBridgeDataWithNewHttpCreatedApplicationUseCase> syncBridgeDataWithNewHttpCreatedApplicationProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider) {
    this.httpClientProvider = httpClientProvider;
    this.syncBridgeDataWithNewHttpCreatedApplicationProvider = syncBridgeDataWithNewHttpCreatedApplicationProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
  }

  @Override
  public CloneApplicationToWorkspaceUseCase get() {
    // The provider order here must match the newInstance parameters. Because the three types
    // differ, a mismatched order fails to compile rather than passing the wrong object.
    return newInstance(httpClientProvider.get(), syncBridgeDataWithNewHttpCreatedApplicationProvider.get(), genericHttpErrorPublisherProvider.get());
  }

  /**
   * Only wraps the providers without resolving them, so nothing is fetched until get() runs.
   */
  public static CloneApplicationToWorkspaceUseCase_Factory create(
      Provider<AirtableHttpClient> httpClientProvider,
      Provider<SyncBridgeDataWithNewHttpCreatedApplicationUseCase> syncBridgeDataWithNewHttpCreatedApplicationProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider) {
    return new CloneApplicationToWorkspaceUseCase_Factory(httpClientProvider, syncBridgeDataWithNewHttpCreatedApplicationProvider, genericHttpErrorPublisherProvider);
  }

  public static CloneApplicationToWorkspaceUseCase newInstance(AirtableHttpClient httpClient,
      SyncBridgeDataWithNewHttpCreatedApplicationUseCase syncBridgeDataWithNewHttpCreatedApplicationUseCase,
      GenericHttpErrorPublisher genericHttpErrorPublisher) {
    return new CloneApplicationToWorkspaceUseCase(httpClient, syncBridgeDataWithNewHttpCreatedApplicationUseCase, genericHttpErrorPublisher);
  }
}
