/*
 * Supplies GetMoveAppToWorkspaceChecksUseCase instances to the dependency graph. The factory holds
 * four providers, and every get() pulls one value from each and hands them to newInstance, which
 * calls the use case's constructor. The static create method builds the factory from providers,
 * while newInstance can be called directly with ready-made dependencies. No state is shared
 * between calls beyond the provider references themselves.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions.moveapptoworkspace;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetMoveAppToWorkspaceChecksUseCase_Factory implements Factory<GetMoveAppToWorkspaceChecksUseCase> {
  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public GetMoveAppToWorkspaceChecksUseCase_Factory(
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public GetMoveAppToWorkspaceChecksUseCase get() {
    // Providers are resolved in argument order, the workspace repository first and the exception
    // logger last. Each call makes a new use case; whether its dependencies are fresh or shared
    // depends on how each provider is bound.
    return newInstance(workspaceRepositoryProvider.get(), permissionsManagerProvider.get(), userSessionRepositoryProvider.get(), exceptionLoggerProvider.get());
  }

  public static GetMoveAppToWorkspaceChecksUseCase_Factory create(
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new GetMoveAppToWorkspaceChecksUseCase_Factory(workspaceRepositoryProvider, permissionsManagerProvider, userSessionRepositoryProvider, exceptionLoggerProvider);
  }

  /**
   * Bypasses the providers entirely, so callers must pass all four dependencies themselves, in
   * constructor order.
   */
  public static GetMoveAppToWorkspaceChecksUseCase newInstance(
      WorkspaceRepository workspaceRepository, PermissionsManager permissionsManager,
      UserSessionRepository userSessionRepository, ExceptionLogger exceptionLogger) {
    return new GetMoveAppToWorkspaceChecksUseCase(workspaceRepository, permissionsManager, userSessionRepository, exceptionLogger);
  }
}
