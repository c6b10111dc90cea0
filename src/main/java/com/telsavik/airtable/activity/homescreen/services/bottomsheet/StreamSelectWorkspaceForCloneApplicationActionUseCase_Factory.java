/*
 * Builds StreamSelectWorkspaceForCloneApplicationActionUseCase from a PermissionsManager and a
 * WorkspaceRepository supplied by two providers. The providers are saved once and resolved on
 * every get(), which passes the two results to newInstance and returns a new use case each time.
 * Its dependency list and call shape match
 * StreamSelectWorkspaceForNewApplicationActionsUseCase_Factory, and only the produced type
 * differs.
 */
package com.telsavik.airtable.activity.homescreen.services.bottomsheet;

import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StreamSelectWorkspaceForCloneApplicationActionUseCase_Factory implements Factory<StreamSelectWorkspaceForCloneApplicationActionUseCase> {
  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  public StreamSelectWorkspaceForCloneApplicationActionUseCase_Factory(
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider) {
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
  }

  @Override
  public StreamSelectWorkspaceForCloneApplicationActionUseCase get() {
    // Permissions are resolved before the workspace repository, so if the first provider throws,
    // the second is not called.
    return newInstance(permissionsManagerProvider.get(), workspaceRepositoryProvider.get());
  }

  public static StreamSelectWorkspaceForCloneApplicationActionUseCase_Factory create(
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider) {
    return new StreamSelectWorkspaceForCloneApplicationActionUseCase_Factory(permissionsManagerProvider, workspaceRepositoryProvider);
  }

  // Accepts ready objects and calls the constructor with no checks, for callers that do not go
  // through the providers.
  public static StreamSelectWorkspaceForCloneApplicationActionUseCase newInstance(
      PermissionsManager permissionsManager, WorkspaceRepository workspaceRepository) {
    return new StreamSelectWorkspaceForCloneApplicationActionUseCase(permissionsManager, workspaceRepository);
  }
}
