/*
 * Builds InterfaceSharingViewModel instances from thirteen providers supplied once at
 * construction. Each get() call resolves every provider in a fixed order and passes the results to
 * newInstance, which calls the view model constructor. A new view model is made on every call,
 * while whether its dependencies are shared depends on how each provider is bound. The static
 * create and newInstance methods let callers build the factory, or the view model itself, without
 * going through get().
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.interfaces.bottomsheets.sharing.common.GetCurrentlySharedCollaboratorStatesUseCase;
import com.telsavik.airtable.interfaces.bottomsheets.sharing.common.IsExternalCollaboratorVisibilityRestrictedUseCase;
import com.telsavik.airtable.lib.EnterpriseRepository;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.lib.repositories.pagebundles.PageBundleRepository;
import com.telsavik.airtable.metrics.loggers.BulkSharingDialogEventLogger;
import com.telsavik.airtable.navigation.deeplink.DeeplinkGenerator;
import com.telsavik.airtable.usecases.StreamEnterpriseAccountIdUseCase;
import com.telsavik.airtable.usersession.UserSessionRepository;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InterfaceSharingViewModel_Factory implements Factory<InterfaceSharingViewModel> {
  /**
   * Providers are kept rather than values so that each view model built by get() resolves its
   * dependencies at that moment.
   */
  private final Provider<StreamEnterpriseAccountIdUseCase> streamEnterpriseAccountIdProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<EnterpriseRepository> enterpriseRepositoryProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<PageBundleRepository> pageBundleRepositoryProvider;

  private final Provider<GetCurrentlySharedCollaboratorStatesUseCase> getCurrentlySharedCollaboratorStatesProvider;

  private final Provider<IsExternalCollaboratorVisibilityRestrictedUseCase> isExternalCollaboratorVisibilityRestrictedProvider;

  private final Provider<DeeplinkGenerator> deeplinkGeneratorProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  private final Provider<BulkSharingDialogEventLogger> bulkSharingDialogEventLoggerProvider;

  /**
   * This is the last constructor argument. Like the rest, it is resolved on every get(), so each
   * view model receives whatever handle this provider returns at that time.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The constructor only stores the providers; nothing is resolved until get() is called.
   */
  public InterfaceSharingViewModel_Factory(
      Provider<StreamEnterpriseAccountIdUseCase> streamEnterpriseAccountIdProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<EnterpriseRepository> enterpriseRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<PageBundleRepository> pageBundleRepositoryProvider,
      Provider<GetCurrentlySharedCollaboratorStatesUseCase> getCurrentlySharedCollaboratorStatesProvider,
      Provider<IsExternalCollaboratorVisibilityRestrictedUseCase> isExternalCollaboratorVisibilityRestrictedProvider,
      Provider<DeeplinkGenerator> deeplinkGeneratorProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<BulkSharingDialogEventLogger> bulkSharingDialogEventLoggerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.streamEnterpriseAccountIdProvider = streamEnterpriseAccountIdProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.enterpriseRepositoryProvider = enterpriseRepositoryProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.pageBundleRepositoryProvider = pageBundleRepositoryProvider;
    this.getCurrentlySharedCollaboratorStatesProvider = getCurrentlySharedCollaboratorStatesProvider;
    this.isExternalCollaboratorVisibilityRestrictedProvider = isExternalCollaboratorVisibilityRestrictedProvider;
    this.deeplinkGeneratorProvider = deeplinkGeneratorProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.airtableHttpClientProvider = airtableHttpClientProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
    this.bulkSharingDialogEventLoggerProvider = bulkSharingDialogEventLoggerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public InterfaceSharingViewModel get() {
    // Java evaluates the arguments left to right, so the providers are called in the constructor's
    // parameter order. If one throws, no view model is created and the providers after it are
    // never called.
    return newInstance(streamEnterpriseAccountIdProvider.get(), permissionsManagerProvider.get(), enterpriseRepositoryProvider.get(), userSessionRepositoryProvider.get(), pageBundleRepositoryProvider.get(), getCurrentlySharedCollaboratorStatesProvider.get(), isExternalCollaboratorVisibilityRestrictedProvider.get(), deeplinkGeneratorProvider.get(), applicationRepositoryProvider.get(), airtableHttpClientProvider.get(), genericHttpErrorPublisherProvider.get(), bulkSharingDialogEventLoggerProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Equivalent to calling the constructor, with the same argument order. It gives callers a static
   * way to build the factory.
   */
  public static InterfaceSharingViewModel_Factory create(
      Provider<StreamEnterpriseAccountIdUseCase> streamEnterpriseAccountIdProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<EnterpriseRepository> enterpriseRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<PageBundleRepository> pageBundleRepositoryProvider,
      Provider<GetCurrentlySharedCollaboratorStatesUseCase> getCurrentlySharedCollaboratorStatesProvider,
      Provider<IsExternalCollaboratorVisibilityRestrictedUseCase> isExternalCollaboratorVisibilityRestrictedProvider,
      Provider<DeeplinkGenerator> deeplinkGeneratorProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<BulkSharingDialogEventLogger> bulkSharingDialogEventLoggerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new InterfaceSharingViewModel_Factory(streamEnterpriseAccountIdProvider, permissionsManagerProvider, enterpriseRepositoryProvider, userSessionRepositoryProvider, pageBundleRepositoryProvider, getCurrentlySharedCollaboratorStatesProvider, isExternalCollaboratorVisibilityRestrictedProvider, deeplinkGeneratorProvider, applicationRepositoryProvider, airtableHttpClientProvider, genericHttpErrorPublisherProvider, bulkSharingDialogEventLoggerProvider, savedStateHandleProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies build the view model without providers.
   * get() also goes through here, so both paths share one constructor call.
   */
  public static InterfaceSharingViewModel newInstance(
      StreamEnterpriseAccountIdUseCase streamEnterpriseAccountIdUseCase,
      PermissionsManager permissionsManager, EnterpriseRepository enterpriseRepository,
      UserSessionRepository userSessionRepository, PageBundleRepository pageBundleRepository,
      GetCurrentlySharedCollaboratorStatesUseCase getCurrentlySharedCollaboratorStatesUseCase,
      IsExternalCollaboratorVisibilityRestrictedUseCase isExternalCollaboratorVisibilityRestrictedUseCase,
      DeeplinkGenerator deeplinkGenerator, ApplicationRepository applicationRepository,
      AirtableHttpClient airtableHttpClient, GenericHttpErrorPublisher genericHttpErrorPublisher,
      BulkSharingDialogEventLogger bulkSharingDialogEventLogger, SavedStateHandle savedStateHandle) {
    // Arguments are forwarded unchanged and in order. No null check is made, so a null dependency
    // reaches the constructor as is.
    return new InterfaceSharingViewModel(streamEnterpriseAccountIdUseCase, permissionsManager, enterpriseRepository, userSessionRepository, pageBundleRepository, getCurrentlySharedCollaboratorStatesUseCase, isExternalCollaboratorVisibilityRestrictedUseCase, deeplinkGenerator, applicationRepository, airtableHttpClient, genericHttpErrorPublisher, bulkSharingDialogEventLogger, savedStateHandle);
  }
}
