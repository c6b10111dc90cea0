/*
 * Builds StreamDuplicateApplicationTargetWorkspaceOptionsUseCase for dependency injection from a
 * permissions manager provider and a workspace repository provider. get() resolves both and hands
 * them to newInstance, which calls the constructor with the permissions manager first.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions.duplicateapp;

import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StreamDuplicateApplicationTargetWorkspaceOptionsUseCase_Factory implements Factory<StreamDuplicateApplicationTargetWorkspaceOptionsUseCase> {
  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  public StreamDuplicateApplicationTargetWorkspaceOptionsUseCase_Factory(
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider) {
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
  }

  @Override
  public StreamDuplicateApplicationTargetWorkspaceOptionsUseCase get() {
    // The providers are resolved on each call, so every get() yields a new use case instance.
    return newInstance(permissionsManagerProvider.get(), workspaceRepositoryProvider.get());
  }

  /**
   * Static entry for injection wiring that only stores the providers, deferring their resolution
   * to get().
   */
  public static StreamDuplicateApplicationTargetWorkspaceOptionsUseCase_Factory create(
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider) {
    return new StreamDuplicateApplicationTargetWorkspaceOptionsUseCase_Factory(permissionsManagerProvider, workspaceRepositoryProvider);
  }

  /**
   * Usable without injection when a caller already holds both dependencies.
   */
  public static StreamDuplicateApplicationTargetWorkspaceOptionsUseCase newInstance(
      PermissionsManager permissionsManager, WorkspaceRepository workspaceRepository) {
    return new StreamDuplicateApplicationTargetWorkspaceOptionsUseCase(permissionsManager, workspaceRepository);
  }
}
