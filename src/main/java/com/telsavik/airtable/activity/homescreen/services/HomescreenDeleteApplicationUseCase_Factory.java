/*
 * Produces HomescreenDeleteApplicationUseCase instances by combining an ApplicationRepository and
 * a ModelSyncApiWrapper taken from two stored providers. get() fetches both and delegates to
 * newInstance, the single place that calls the use case constructor. A change to that
 * constructor's parameters therefore needs matching edits in newInstance, get(), create and the
 * constructor here.
 */
package com.telsavik.airtable.activity.homescreen.services;

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.sync.ModelSyncApiWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomescreenDeleteApplicationUseCase_Factory implements Factory<HomescreenDeleteApplicationUseCase> {
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider;

  public HomescreenDeleteApplicationUseCase_Factory(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.modelSyncApiWrapperProvider = modelSyncApiWrapperProvider;
  }

  @Override
  public HomescreenDeleteApplicationUseCase get() {
    // Builds a new use case on every call, requesting the repository before the sync wrapper.
    return newInstance(applicationRepositoryProvider.get(), modelSyncApiWrapperProvider.get());
  }

  // Static equivalent of the constructor; it stores the same two providers without calling them.
  public static HomescreenDeleteApplicationUseCase_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider) {
    return new HomescreenDeleteApplicationUseCase_Factory(applicationRepositoryProvider, modelSyncApiWrapperProvider);
  }

  public static HomescreenDeleteApplicationUseCase newInstance(
      ApplicationRepository applicationRepository, ModelSyncApiWrapper modelSyncApiWrapper) {
    return new HomescreenDeleteApplicationUseCase(applicationRepository, modelSyncApiWrapper);
  }
}
