/*
 * Supplies StreamEnterpriseAccountIdUseCase to Dagger from workspace, user session and application
 * repository providers. get reads each one and passes the values to newInstance, which calls the
 * constructor. create keeps the providers unread until get is called, and nothing is cached
 * between calls.
 */
package com.telsavik.airtable.usecases;

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StreamEnterpriseAccountIdUseCase_Factory implements Factory<StreamEnterpriseAccountIdUseCase> {
  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  public StreamEnterpriseAccountIdUseCase_Factory(
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
  }

  @Override
  public StreamEnterpriseAccountIdUseCase get() {
    // Read order is workspace, user session, then application repository, following this
    // constructor's parameter order. Here the application repository comes last, while
    // CheckPremiumFeatureUseCase takes it second. If any provider throws, no use case is returned.
    return newInstance(workspaceRepositoryProvider.get(), userSessionRepositoryProvider.get(), applicationRepositoryProvider.get());
  }

  public static StreamEnterpriseAccountIdUseCase_Factory create(
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    // Only wraps the providers; no repository is resolved at this point.
    return new StreamEnterpriseAccountIdUseCase_Factory(workspaceRepositoryProvider, userSessionRepositoryProvider, applicationRepositoryProvider);
  }

  public static StreamEnterpriseAccountIdUseCase newInstance(
      WorkspaceRepository workspaceRepository, UserSessionRepository userSessionRepository,
      ApplicationRepository applicationRepository) {
    // Calls the constructor directly with repositories that are already resolved, bypassing the
    // providers.
    return new StreamEnterpriseAccountIdUseCase(workspaceRepository, userSessionRepository, applicationRepository);
  }
}
