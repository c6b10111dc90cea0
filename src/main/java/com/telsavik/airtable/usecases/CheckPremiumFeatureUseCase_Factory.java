/*
 * Supplies CheckPremiumFeatureUseCase to Dagger from three repository providers: workspaces,
 * applications and sessions. get reads each provider once and passes the values to newInstance,
 * which calls the constructor. create wraps the providers without reading them. No instance is
 * cached here, so any sharing comes from the scope of the binding that uses this factory.
 */
package com.telsavik.airtable.usecases;

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.sessions.SessionRepository;
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CheckPremiumFeatureUseCase_Factory implements Factory<CheckPremiumFeatureUseCase> {
  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public CheckPremiumFeatureUseCase_Factory(
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public CheckPremiumFeatureUseCase get() {
    // Values are read in constructor order: workspace, then application, then session repository.
    // A failure in any provider ends the call before the use case is built.
    return newInstance(workspaceRepositoryProvider.get(), applicationRepositoryProvider.get(), sessionRepositoryProvider.get());
  }

  public static CheckPremiumFeatureUseCase_Factory create(
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new CheckPremiumFeatureUseCase_Factory(workspaceRepositoryProvider, applicationRepositoryProvider, sessionRepositoryProvider);
  }

  public static CheckPremiumFeatureUseCase newInstance(WorkspaceRepository workspaceRepository,
      ApplicationRepository applicationRepository, SessionRepository sessionRepository) {
    // Builds the use case straight from repositories that are already resolved, without going
    // through any provider.
    return new CheckPremiumFeatureUseCase(workspaceRepository, applicationRepository, sessionRepository);
  }
}
