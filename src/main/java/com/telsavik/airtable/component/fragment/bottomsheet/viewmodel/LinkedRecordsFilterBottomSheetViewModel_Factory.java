/*
 * Builds LinkedRecordsFilterBottomSheetViewModel for Dagger from three providers: an API wrapper,
 * an application repository and a view repository. create wraps the providers in a factory. get
 * resolves each provider when it is called and passes the results to newInstance, which calls the
 * view model's constructor in the same argument order.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.viewmodel;

import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.sync.ModelSyncApiWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LinkedRecordsFilterBottomSheetViewModel_Factory implements Factory<LinkedRecordsFilterBottomSheetViewModel> {
  private final Provider<ModelSyncApiWrapper> apiWrapperProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ViewRepository> viewRepositoryProvider;

  public LinkedRecordsFilterBottomSheetViewModel_Factory(
      Provider<ModelSyncApiWrapper> apiWrapperProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider) {
    this.apiWrapperProvider = apiWrapperProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.viewRepositoryProvider = viewRepositoryProvider;
  }

  @Override
  public LinkedRecordsFilterBottomSheetViewModel get() {
    // Each call to get asks every provider again, so whether two view models share a dependency
    // depends on that provider's own scoping.
    return newInstance(apiWrapperProvider.get(), applicationRepositoryProvider.get(), viewRepositoryProvider.get());
  }

  public static LinkedRecordsFilterBottomSheetViewModel_Factory create(
      Provider<ModelSyncApiWrapper> apiWrapperProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider) {
    return new LinkedRecordsFilterBottomSheetViewModel_Factory(apiWrapperProvider, applicationRepositoryProvider, viewRepositoryProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the view model without going
   * through providers.
   */
  public static LinkedRecordsFilterBottomSheetViewModel newInstance(
      ModelSyncApiWrapper apiWrapper, ApplicationRepository applicationRepository,
      ViewRepository viewRepository) {
    return new LinkedRecordsFilterBottomSheetViewModel(apiWrapper, applicationRepository, viewRepository);
  }
}
