/*
 * Builds StreamMoveWorkspaceBottomSheetActionsUseCase objects from three providers: a
 * PermissionsManager, a WorkspaceRepository and a UserSessionRepository. The providers are
 * captured once, by create or the constructor. Each get call then pulls one value from each
 * provider and passes them through newInstance to the use case constructor.
 */
package com.telsavik.airtable.activity.homescreen.services.bottomsheet.selectworkspace;

import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StreamMoveWorkspaceBottomSheetActionsUseCase_Factory implements Factory<StreamMoveWorkspaceBottomSheetActionsUseCase> {
  /**
   * Held for the factory's lifetime and asked for a value on every get call, not once at
   * construction.
   */
  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  public StreamMoveWorkspaceBottomSheetActionsUseCase_Factory(
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider) {
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
  }

  /**
   * Evaluates the three provider calls left to right, so if one throws, the later providers are
   * not asked and no use case is built.
   */
  @Override
  public StreamMoveWorkspaceBottomSheetActionsUseCase get() {
    return newInstance(permissionsManagerProvider.get(), workspaceRepositoryProvider.get(), userSessionRepositoryProvider.get());
  }

  public static StreamMoveWorkspaceBottomSheetActionsUseCase_Factory create(
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider) {
    return new StreamMoveWorkspaceBottomSheetActionsUseCase_Factory(permissionsManagerProvider, workspaceRepositoryProvider, userSessionRepositoryProvider);
  }

  /**
   * Builds the use case from ready objects, skipping the providers; each call makes a new
   * instance.
   */
  public static StreamMoveWorkspaceBottomSheetActionsUseCase newInstance(
      PermissionsManager permissionsManager, WorkspaceRepository workspaceRepository,
      UserSessionRepository userSessionRepository) {
    return new StreamMoveWorkspaceBottomSheetActionsUseCase(permissionsManager, workspaceRepository, userSessionRepository);
  }
}
