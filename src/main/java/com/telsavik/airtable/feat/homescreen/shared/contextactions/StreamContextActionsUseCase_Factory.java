/*
 * Builds StreamContextActionsUseCase objects for Dagger from five dependencies. The constructor
 * keeps only providers. Each get() call reads all five once and passes them to the static
 * newInstance, which calls the use case constructor in the same order. The static create gives a
 * way to build the factory from providers, and newInstance builds a use case from ready objects.
 * The result type matches what ContextActionMenuViewModel_Factory's streamContextActionsProvider
 * supplies.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions;

import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.homescreen.HomescreenRepository;
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;
import com.telsavik.airtable.lib.usecases.StreamWorkspaceForApplicationIdUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StreamContextActionsUseCase_Factory implements Factory<StreamContextActionsUseCase> {
  /**
   * Providers are stored in place of objects, so none of the repositories, the workspace lookup
   * use case or the permissions manager is resolved until get() runs.
   */
  private final Provider<HomescreenRepository> homescreenRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<StreamWorkspaceForApplicationIdUseCase> streamWorkspaceForApplicationIdProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  /**
   * Only assigns the fields and makes no checks. A null provider is accepted and fails only when
   * get() calls it.
   */
  public StreamContextActionsUseCase_Factory(
      Provider<HomescreenRepository> homescreenRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<StreamWorkspaceForApplicationIdUseCase> streamWorkspaceForApplicationIdProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.homescreenRepositoryProvider = homescreenRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.streamWorkspaceForApplicationIdProvider = streamWorkspaceForApplicationIdProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  @Override
  public StreamContextActionsUseCase get() {
    // One call asks each of the five providers exactly once. The new use case holds one value of
    // each dependency, taken at that moment.
    return newInstance(homescreenRepositoryProvider.get(), applicationRepositoryProvider.get(), streamWorkspaceForApplicationIdProvider.get(), workspaceRepositoryProvider.get(), permissionsManagerProvider.get());
  }

  public static StreamContextActionsUseCase_Factory create(
      Provider<HomescreenRepository> homescreenRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<StreamWorkspaceForApplicationIdUseCase> streamWorkspaceForApplicationIdProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    // Returns a new factory on every call. Only the key-set factories here reuse a single
    // instance.
    return new StreamContextActionsUseCase_Factory(homescreenRepositoryProvider, applicationRepositoryProvider, streamWorkspaceForApplicationIdProvider, workspaceRepositoryProvider, permissionsManagerProvider);
  }

  /**
   * Builds the use case directly from ready dependencies. get() uses this same path, so both ways
   * of building run the same constructor call in the same argument order.
   */
  public static StreamContextActionsUseCase newInstance(HomescreenRepository homescreenRepository,
      ApplicationRepository applicationRepository,
      StreamWorkspaceForApplicationIdUseCase streamWorkspaceForApplicationIdUseCase,
      WorkspaceRepository workspaceRepository, PermissionsManager permissionsManager) {
    return new StreamContextActionsUseCase(homescreenRepository, applicationRepository, streamWorkspaceForApplicationIdUseCase, workspaceRepository, permissionsManager);
  }
}
