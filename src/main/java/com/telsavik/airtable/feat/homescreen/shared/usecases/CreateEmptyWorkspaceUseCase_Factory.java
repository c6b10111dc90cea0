/*
 * Produces CreateEmptyWorkspaceUseCase objects from four providers: an HTTP client, a workspace
 * repository, a publisher for generic HTTP errors and an Android Context. get() resolves each
 * provider once per call, in declaration order, and forwards the results through newInstance to
 * the use case constructor. Every get() therefore yields a new use case. create() wraps the
 * constructor for static wiring.
 */
package com.telsavik.airtable.feat.homescreen.shared.usecases;

import android.content.Context;

import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateEmptyWorkspaceUseCase_Factory implements Factory<CreateEmptyWorkspaceUseCase> {
  private final Provider<AirtableHttpClient> httpClientProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  /**
   * Whichever Context this provider yields is passed straight through; this factory neither checks
   * nor converts it.
   */
  private final Provider<Context> applicationContextProvider;

  public CreateEmptyWorkspaceUseCase_Factory(Provider<AirtableHttpClient> httpClientProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<Context> applicationContextProvider) {
    this.httpClientProvider = httpClientProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public CreateEmptyWorkspaceUseCase get() {
    // Argument order mirrors newInstance: client, repository, error publisher, context. Reordering
    // the parameters in one place means reordering them in both.
    return newInstance(httpClientProvider.get(), workspaceRepositoryProvider.get(), genericHttpErrorPublisherProvider.get(), applicationContextProvider.get());
  }

  public static CreateEmptyWorkspaceUseCase_Factory create(
      Provider<AirtableHttpClient> httpClientProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<Context> applicationContextProvider) {
    return new CreateEmptyWorkspaceUseCase_Factory(httpClientProvider, workspaceRepositoryProvider, genericHttpErrorPublisherProvider, applicationContextProvider);
  }

  /**
   * Lets a caller build the use case without providers, for example with dependencies it has built
   * by hand.
   */
  public static CreateEmptyWorkspaceUseCase newInstance(AirtableHttpClient httpClient,
      WorkspaceRepository workspaceRepository,
      GenericHttpErrorPublisher genericHttpErrorPublisher, Context applicationContext) {
    return new CreateEmptyWorkspaceUseCase(httpClient, workspaceRepository, genericHttpErrorPublisher, applicationContext);
  }
}
