/*
 * Builds GetUserApplicationsUseCase objects from four providers: an ApplicationRepository, a
 * HomescreenRepository, a GetApplicationColorDefinitionUseCase and a LocalPageBundleRepository.
 * create or the constructor captures the providers. Each get call reads one value from each
 * provider and hands them to newInstance, which runs the use case constructor.
 */
package com.telsavik.airtable.activity.homescreen.usecase;

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.homescreen.HomescreenRepository;
import com.telsavik.airtable.lib.repositories.pagebundles.LocalPageBundleRepository;
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetUserApplicationsUseCase_Factory implements Factory<GetUserApplicationsUseCase> {
  /**
   * Unlike the favorites factory, the application repository comes first here and the homescreen
   * repository second; that order is repeated in every method of this class.
   */
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<HomescreenRepository> homescreenRepositoryProvider;

  private final Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider;

  private final Provider<LocalPageBundleRepository> localPageBundleRepositoryProvider;

  public GetUserApplicationsUseCase_Factory(Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<HomescreenRepository> homescreenRepositoryProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider,
      Provider<LocalPageBundleRepository> localPageBundleRepositoryProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.homescreenRepositoryProvider = homescreenRepositoryProvider;
    this.getApplicationColorDefinitionProvider = getApplicationColorDefinitionProvider;
    this.localPageBundleRepositoryProvider = localPageBundleRepositoryProvider;
  }

  /**
   * Asks the four providers in declaration order on every call and returns a new use case each
   * time; an exception from any provider ends the call before the use case exists.
   */
  @Override
  public GetUserApplicationsUseCase get() {
    return newInstance(applicationRepositoryProvider.get(), homescreenRepositoryProvider.get(), getApplicationColorDefinitionProvider.get(), localPageBundleRepositoryProvider.get());
  }

  public static GetUserApplicationsUseCase_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<HomescreenRepository> homescreenRepositoryProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider,
      Provider<LocalPageBundleRepository> localPageBundleRepositoryProvider) {
    return new GetUserApplicationsUseCase_Factory(applicationRepositoryProvider, homescreenRepositoryProvider, getApplicationColorDefinitionProvider, localPageBundleRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the use case without any
   * provider.
   */
  public static GetUserApplicationsUseCase newInstance(
      ApplicationRepository applicationRepository, HomescreenRepository homescreenRepository,
      GetApplicationColorDefinitionUseCase getApplicationColorDefinition,
      LocalPageBundleRepository localPageBundleRepository) {
    return new GetUserApplicationsUseCase(applicationRepository, homescreenRepository, getApplicationColorDefinition, localPageBundleRepository);
  }
}
