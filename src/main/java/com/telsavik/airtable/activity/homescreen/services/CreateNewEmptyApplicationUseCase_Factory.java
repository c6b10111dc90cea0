/*
 * Builds CreateNewEmptyApplicationUseCase objects for Dagger from four providers: an HTTP client,
 * workspace and session repositories, and SyncBridgeDataWithNewHttpCreatedApplicationUseCase. The
 * constructor or create stores the providers once. On each call, get() asks every provider for a
 * value and forwards all four, in declaration order, to newInstance, which calls the use case
 * constructor. No value is kept between calls, so each get() yields a distinct use case.
 */
package com.telsavik.airtable.activity.homescreen.services;

import com.telsavik.airtable.feat.homescreen.shared.usecases.SyncBridgeDataWithNewHttpCreatedApplicationUseCase;
import com.telsavik.airtable.lib.repositories.sessions.SessionRepository;
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CreateNewEmptyApplicationUseCase_Factory implements Factory<CreateNewEmptyApplicationUseCase> {
  private final Provider<AirtableHttpClient> httpClientProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  // Supplies the fourth and last constructor argument; its type is itself a use case, but it is
  // fetched here like any other dependency.
  private final Provider<SyncBridgeDataWithNewHttpCreatedApplicationUseCase> syncBridgeDataWithNewHttpCreatedApplicationProvider;

  public CreateNewEmptyApplicationUseCase_Factory(
      Provider<AirtableHttpClient> httpClientProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SyncBridgeDataWithNewHttpCreatedApplicationUseCase> syncBridgeDataWithNewHttpCreatedApplicationProvider) {
    this.httpClientProvider = httpClientProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.syncBridgeDataWithNewHttpCreatedApplicationProvider = syncBridgeDataWithNewHttpCreatedApplicationProvider;
  }

  @Override
  public CreateNewEmptyApplicationUseCase get() {
    // The four providers are queried left to right, so an exception from any of them stops the
    // call before the later providers run and before the use case exists.
    return newInstance(httpClientProvider.get(), workspaceRepositoryProvider.get(), sessionRepositoryProvider.get(), syncBridgeDataWithNewHttpCreatedApplicationProvider.get());
  }

  public static CreateNewEmptyApplicationUseCase_Factory create(
      Provider<AirtableHttpClient> httpClientProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SyncBridgeDataWithNewHttpCreatedApplicationUseCase> syncBridgeDataWithNewHttpCreatedApplicationProvider) {
    return new CreateNewEmptyApplicationUseCase_Factory(httpClientProvider, workspaceRepositoryProvider, sessionRepositoryProvider, syncBridgeDataWithNewHttpCreatedApplicationProvider);
  }

  // Callers that already hold all four objects can build the use case here directly, without the
  // providers; arguments pass through unchecked, so a null reaches the constructor as is.
  public static CreateNewEmptyApplicationUseCase newInstance(
      AirtableHttpClient httpClient, WorkspaceRepository workspaceRepository,
      SessionRepository sessionRepository,
      SyncBridgeDataWithNewHttpCreatedApplicationUseCase syncBridgeDataWithNewHttpCreatedApplicationUseCase) {
    return new CreateNewEmptyApplicationUseCase(httpClient, workspaceRepository, sessionRepository, syncBridgeDataWithNewHttpCreatedApplicationUseCase);
  }
}
