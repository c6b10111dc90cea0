/*
 * Creates StreamWorkspaceForApplicationIdUseCase objects for Dagger's Factory interface from two
 * stored providers, one for ApplicationRepository and one for WorkspaceRepository. The constructor
 * and create only keep the providers. get asks each provider for its repository, application
 * first, then hands both to newInstance, which calls the use case constructor in the same argument
 * order.
 */
package com.telsavik.airtable.lib.usecases;

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StreamWorkspaceForApplicationIdUseCase_Factory implements Factory<StreamWorkspaceForApplicationIdUseCase> {
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  public StreamWorkspaceForApplicationIdUseCase_Factory(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
  }

  @Override
  public StreamWorkspaceForApplicationIdUseCase get() {
    // Both repositories are resolved anew on each call, so each get returns a distinct use case
    // even if the providers hand back shared repositories.
    return newInstance(applicationRepositoryProvider.get(), workspaceRepositoryProvider.get());
  }

  public static StreamWorkspaceForApplicationIdUseCase_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider) {
    return new StreamWorkspaceForApplicationIdUseCase_Factory(applicationRepositoryProvider, workspaceRepositoryProvider);
  }

  public static StreamWorkspaceForApplicationIdUseCase newInstance(
      ApplicationRepository applicationRepository, WorkspaceRepository workspaceRepository) {
    return new StreamWorkspaceForApplicationIdUseCase(applicationRepository, workspaceRepository);
  }
}
