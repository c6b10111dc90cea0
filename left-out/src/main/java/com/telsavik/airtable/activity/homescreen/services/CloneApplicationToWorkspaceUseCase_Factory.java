/*
 * Builds CloneApplicationToWorkspaceUseCase objects for Dagger from two providers, one for the
 * HTTP client and one for the use case that syncs bridge data with a newly created application.
 * create and the constructor only store the providers. Each get call then pulls a value from both,
 * in that order, and hands them to newInstance, which calls the use case constructor with new.
 */
package com.telsavik.airtable.activity.homescreen.services;

import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloneApplicationToWorkspaceUseCase_Factory implements Factory<CloneApplicationToWorkspaceUseCase> {
  private final Provider<AirtableHttpClient> httpClientProvider;

  private final Provider<SyncBridgeDataWithNewHttpCreatedApplicationUseCase> syncBridgeDataWithNewHttpCreatedApplicationProvider;

  public CloneApplicationToWorkspaceUseCase_Factory(Provider<AirtableHttpClient> httpClientProvider,
      Provider<SyncBridgeDataWithNewHttpCreatedApplicationUseCase> syncBridgeDataWithNewHttpCreatedApplicationProvider) {
    this.httpClientProvider = httpClientProvider;
    this.syncBridgeDataWithNewHttpCreatedApplicationProvider = syncBridgeDataWithNewHttpCreatedApplicationProvider;
  }

  @Override
  public CloneApplicationToWorkspaceUseCase get() {
    // Every call builds a new use case object; whether the two dependencies are shared between
    // those objects depends only on what the providers return.
    return newInstance(httpClientProvider.get(), syncBridgeDataWithNewHttpCreatedApplicationProvider.get());
  }

  public static CloneApplicationToWorkspaceUseCase_Factory create(Provider<AirtableHttpClient> httpClientProvider,
      Provider<SyncBridgeDataWithNewHttpCreatedApplicationUseCase> syncBridgeDataWithNewHttpCreatedApplicationProvider) {
    return new CloneApplicationToWorkspaceUseCase_Factory(httpClientProvider, syncBridgeDataWithNewHttpCreatedApplicationProvider);
  }

  public static CloneApplicationToWorkspaceUseCase newInstance(AirtableHttpClient httpClient,
      SyncBridgeDataWithNewHttpCreatedApplicationUseCase syncBridgeData) {
    return new CloneApplicationToWorkspaceUseCase(httpClient, syncBridgeData);
  }
}
