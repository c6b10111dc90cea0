/*
 * Builds InterfaceManageAccessViewModel for Dagger from eight providers. These cover an HTTP
 * client, the pages-context and shared-collaborator-states use cases, the page bundle repository,
 * an HTTP error publisher, the user session repository, a permissions manager and a
 * SavedStateHandle. create and the constructor only store the providers. get resolves every
 * provider at call time and passes the values positionally to newInstance, which invokes the view
 * model constructor. Both use case types match the ones built by the factories in the sharing
 * common package.
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing.manageaccess;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.interfaces.bottomsheets.sharing.common.GetCurrentlySharedCollaboratorStatesUseCase;
import com.telsavik.airtable.interfaces.bottomsheets.sharing.common.GetFirstEntryPagesContextUseCase;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.lib.repositories.pagebundles.PageBundleRepository;
import com.telsavik.airtable.usersession.UserSessionRepository;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InterfaceManageAccessViewModel_Factory implements Factory<InterfaceManageAccessViewModel> {
  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  /**
   * Despite its name, this field holds a provider of GetFirstEntryPagesContextUseCase. newInstance
   * receives that value as its getPagesContext argument.
   */
  private final Provider<GetFirstEntryPagesContextUseCase> getPagesContextProvider;

  private final Provider<PageBundleRepository> pageBundleRepositoryProvider;

  private final Provider<GetCurrentlySharedCollaboratorStatesUseCase> getCurrentlySharedCollaboratorStatesProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  /**
   * Unlike the other dependencies, the SavedStateHandle is passed in through a provider like any
   * other. This lets each view model receive the handle that the provider yields at the moment get
   * runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public InterfaceManageAccessViewModel_Factory(
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<GetFirstEntryPagesContextUseCase> getPagesContextProvider,
      Provider<PageBundleRepository> pageBundleRepositoryProvider,
      Provider<GetCurrentlySharedCollaboratorStatesUseCase> getCurrentlySharedCollaboratorStatesProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.airtableHttpClientProvider = airtableHttpClientProvider;
    this.getPagesContextProvider = getPagesContextProvider;
    this.pageBundleRepositoryProvider = pageBundleRepositoryProvider;
    this.getCurrentlySharedCollaboratorStatesProvider = getCurrentlySharedCollaboratorStatesProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * All eight providers are read on every call, and newInstance uses new, so each get creates a
   * separate view model. The argument order must match newInstance's parameters exactly, because
   * two of them are use cases that would be easy to swap.
   */
  @Override
  public InterfaceManageAccessViewModel get() {
    return newInstance(airtableHttpClientProvider.get(), getPagesContextProvider.get(), pageBundleRepositoryProvider.get(), getCurrentlySharedCollaboratorStatesProvider.get(), genericHttpErrorPublisherProvider.get(), userSessionRepositoryProvider.get(), permissionsManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static InterfaceManageAccessViewModel_Factory create(
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<GetFirstEntryPagesContextUseCase> getPagesContextProvider,
      Provider<PageBundleRepository> pageBundleRepositoryProvider,
      Provider<GetCurrentlySharedCollaboratorStatesUseCase> getCurrentlySharedCollaboratorStatesProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new InterfaceManageAccessViewModel_Factory(airtableHttpClientProvider, getPagesContextProvider, pageBundleRepositoryProvider, getCurrentlySharedCollaboratorStatesProvider, genericHttpErrorPublisherProvider, userSessionRepositoryProvider, permissionsManagerProvider, savedStateHandleProvider);
  }

  /**
   * The values go to the view model constructor unchanged and in the same order. Nothing here
   * checks for null or validates the values.
   */
  public static InterfaceManageAccessViewModel newInstance(AirtableHttpClient airtableHttpClient,
      GetFirstEntryPagesContextUseCase getPagesContext,
      PageBundleRepository pageBundleRepository,
      GetCurrentlySharedCollaboratorStatesUseCase getCurrentlySharedCollaboratorStates,
      GenericHttpErrorPublisher genericHttpErrorPublisher,
      UserSessionRepository userSessionRepository, PermissionsManager permissionsManager,
      SavedStateHandle savedState) {
    return new InterfaceManageAccessViewModel(airtableHttpClient, getPagesContext, pageBundleRepository, getCurrentlySharedCollaboratorStates, genericHttpErrorPublisher, userSessionRepository, permissionsManager, savedState);
  }
}
