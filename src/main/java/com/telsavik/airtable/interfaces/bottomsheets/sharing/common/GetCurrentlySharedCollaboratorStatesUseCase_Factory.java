/*
 * Builds GetCurrentlySharedCollaboratorStatesUseCase for Dagger from five providers: an HTTP
 * client, an HTTP error publisher, a first-entry pages-context use case, the user session
 * repository and an external-collaborator visibility use case. create wraps the providers in a
 * factory and the constructor only stores them. Each get pulls one value from every provider and
 * hands them to newInstance, which calls the use case constructor. newInstance can also build the
 * use case directly from ready values, with no providers involved.
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing.common;

import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.usersession.UserSessionRepository;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetCurrentlySharedCollaboratorStatesUseCase_Factory implements Factory<GetCurrentlySharedCollaboratorStatesUseCase> {
  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  /**
   * The field is named for "pages context" but holds a provider of
   * GetFirstEntryPagesContextUseCase, which is the type that newInstance receives.
   */
  private final Provider<GetFirstEntryPagesContextUseCase> getPagesContextProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<IsExternalCollaboratorVisibilityRestrictedUseCase> isExternalCollaboratorVisibilityRestrictedProvider;

  public GetCurrentlySharedCollaboratorStatesUseCase_Factory(
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<GetFirstEntryPagesContextUseCase> getPagesContextProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<IsExternalCollaboratorVisibilityRestrictedUseCase> isExternalCollaboratorVisibilityRestrictedProvider) {
    this.airtableHttpClientProvider = airtableHttpClientProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
    this.getPagesContextProvider = getPagesContextProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.isExternalCollaboratorVisibilityRestrictedProvider = isExternalCollaboratorVisibilityRestrictedProvider;
  }

  /**
   * Providers are read at call time, not at construction, so each get uses whatever the providers
   * return at that moment. Because newInstance calls new, each get also yields a new use case. The
   * arguments follow the order of newInstance's parameters, and reordering them would pass values
   * to the wrong slots.
   */
  @Override
  public GetCurrentlySharedCollaboratorStatesUseCase get() {
    return newInstance(airtableHttpClientProvider.get(), genericHttpErrorPublisherProvider.get(), getPagesContextProvider.get(), userSessionRepositoryProvider.get(), isExternalCollaboratorVisibilityRestrictedProvider.get());
  }

  public static GetCurrentlySharedCollaboratorStatesUseCase_Factory create(
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<GetFirstEntryPagesContextUseCase> getPagesContextProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<IsExternalCollaboratorVisibilityRestrictedUseCase> isExternalCollaboratorVisibilityRestrictedProvider) {
    return new GetCurrentlySharedCollaboratorStatesUseCase_Factory(airtableHttpClientProvider, genericHttpErrorPublisherProvider, getPagesContextProvider, userSessionRepositoryProvider, isExternalCollaboratorVisibilityRestrictedProvider);
  }

  /**
   * Arguments go to the use case constructor unchanged and in the same order, and this method does
   * no null check or other validation.
   */
  public static GetCurrentlySharedCollaboratorStatesUseCase newInstance(
      AirtableHttpClient airtableHttpClient, GenericHttpErrorPublisher genericHttpErrorPublisher,
      GetFirstEntryPagesContextUseCase getPagesContext, UserSessionRepository userSessionRepository,
      IsExternalCollaboratorVisibilityRestrictedUseCase isExternalCollaboratorVisibilityRestrictedUseCase) {
    return new GetCurrentlySharedCollaboratorStatesUseCase(airtableHttpClient, genericHttpErrorPublisher, getPagesContext, userSessionRepository, isExternalCollaboratorVisibilityRestrictedUseCase);
  }
}
