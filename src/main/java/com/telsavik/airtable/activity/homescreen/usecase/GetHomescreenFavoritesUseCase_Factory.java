/*
 * Builds GetHomescreenFavoritesUseCase objects from five providers: homescreen, application,
 * workspace and local page bundle repositories, plus a GetApplicationColorDefinitionUseCase. The
 * providers are stored once, by create or the constructor. Each get call draws one value from
 * every provider and passes them, in that same order, to newInstance, which calls the use case
 * constructor.
 */
package com.telsavik.airtable.activity.homescreen.usecase;

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.homescreen.HomescreenRepository;
import com.telsavik.airtable.lib.repositories.pagebundles.LocalPageBundleRepository;
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetHomescreenFavoritesUseCase_Factory implements Factory<GetHomescreenFavoritesUseCase> {
  /**
   * Each provider field is final and read only inside get, so replacing a dependency means
   * building a new factory.
   */
  private final Provider<HomescreenRepository> homescreenRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider;

  private final Provider<LocalPageBundleRepository> localPageBundleRepositoryProvider;

  public GetHomescreenFavoritesUseCase_Factory(
      Provider<HomescreenRepository> homescreenRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider,
      Provider<LocalPageBundleRepository> localPageBundleRepositoryProvider) {
    this.homescreenRepositoryProvider = homescreenRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.getApplicationColorDefinitionProvider = getApplicationColorDefinitionProvider;
    this.localPageBundleRepositoryProvider = localPageBundleRepositoryProvider;
  }

  /**
   * Pulls a value from all five providers on every call, left to right, and always returns a new
   * use case; whether the pulled values are shared between use cases depends on each provider. A
   * throw from an earlier provider stops the later ones from being asked.
   */
  @Override
  public GetHomescreenFavoritesUseCase get() {
    return newInstance(homescreenRepositoryProvider.get(), applicationRepositoryProvider.get(), workspaceRepositoryProvider.get(), getApplicationColorDefinitionProvider.get(), localPageBundleRepositoryProvider.get());
  }

  /**
   * Same as calling the constructor; nothing is cached, so two calls give two independent
   * factories.
   */
  public static GetHomescreenFavoritesUseCase_Factory create(
      Provider<HomescreenRepository> homescreenRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider,
      Provider<LocalPageBundleRepository> localPageBundleRepositoryProvider) {
    return new GetHomescreenFavoritesUseCase_Factory(homescreenRepositoryProvider, applicationRepositoryProvider, workspaceRepositoryProvider, getApplicationColorDefinitionProvider, localPageBundleRepositoryProvider);
  }

  /**
   * Argument order must match the use case constructor exactly, with the color definition use case
   * fourth and the local page bundle repository last.
   */
  public static GetHomescreenFavoritesUseCase newInstance(
      HomescreenRepository homescreenRepository, ApplicationRepository applicationRepository,
      WorkspaceRepository workspaceRepository,
      GetApplicationColorDefinitionUseCase getApplicationColorDefinition,
      LocalPageBundleRepository localPageBundleRepository) {
    return new GetHomescreenFavoritesUseCase(homescreenRepository, applicationRepository, workspaceRepository, getApplicationColorDefinition, localPageBundleRepository);
  }
}
