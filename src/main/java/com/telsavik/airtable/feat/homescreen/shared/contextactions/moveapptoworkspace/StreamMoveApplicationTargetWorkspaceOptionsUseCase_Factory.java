/*
 * Builds StreamMoveApplicationTargetWorkspaceOptionsUseCase from a workspace repository and a
 * permissions manager. get() resolves both providers, repository first, and passes them to
 * newInstance, which calls the constructor. The bottom-sheet view model factory takes this use
 * case as its first dependency, and GetMoveAppToWorkspaceChecksUseCase draws on the same
 * repository and permission types.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions.moveapptoworkspace;

import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StreamMoveApplicationTargetWorkspaceOptionsUseCase_Factory implements Factory<StreamMoveApplicationTargetWorkspaceOptionsUseCase> {
  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  public StreamMoveApplicationTargetWorkspaceOptionsUseCase_Factory(
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  @Override
  public StreamMoveApplicationTargetWorkspaceOptionsUseCase get() {
    return newInstance(workspaceRepositoryProvider.get(), permissionsManagerProvider.get());
  }

  /**
   * Wraps the given providers without resolving them, so no dependency is created until get() is
   * called.
   */
  public static StreamMoveApplicationTargetWorkspaceOptionsUseCase_Factory create(
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new StreamMoveApplicationTargetWorkspaceOptionsUseCase_Factory(workspaceRepositoryProvider, permissionsManagerProvider);
  }

  public static StreamMoveApplicationTargetWorkspaceOptionsUseCase newInstance(
      WorkspaceRepository workspaceRepository, PermissionsManager permissionsManager) {
    return new StreamMoveApplicationTargetWorkspaceOptionsUseCase(workspaceRepository, permissionsManager);
  }
}
