/*
 * Assembles WorkspaceRepository for Dagger from four collaborators: the core workspace repository,
 * the two workspace-update plugins and the session repository. Each is held as a provider,
 * resolved in that order when get runs, then passed to newInstance, which calls the repository
 * constructor. UpdateWorkspaceFromUserPlugin also takes an UpdateSingleWorkspacePlugin, so the
 * repository holds two references of that plugin type: one directly and one inside the other
 * plugin. Whether they are the same object depends on the plugin's binding.
 */
package com.telsavik.airtable.lib.repositories.workspaces;

import com.telsavik.airtable.lib.repositories.sessions.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WorkspaceRepository_Factory implements Factory<WorkspaceRepository> {
  private final Provider<CoreWorkspaceRepository> coreWorkspaceRepositoryProvider;

  private final Provider<UpdateWorkspaceFromUserPlugin> updateWorkspaceFromUserPluginProvider;

  /**
   * Requested here separately, although UpdateWorkspaceFromUserPlugin receives one of its own as
   * well.
   */
  private final Provider<UpdateSingleWorkspacePlugin> updateSingleWorkspacePluginProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public WorkspaceRepository_Factory(
      Provider<CoreWorkspaceRepository> coreWorkspaceRepositoryProvider,
      Provider<UpdateWorkspaceFromUserPlugin> updateWorkspaceFromUserPluginProvider,
      Provider<UpdateSingleWorkspacePlugin> updateSingleWorkspacePluginProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.coreWorkspaceRepositoryProvider = coreWorkspaceRepositoryProvider;
    this.updateWorkspaceFromUserPluginProvider = updateWorkspaceFromUserPluginProvider;
    this.updateSingleWorkspacePluginProvider = updateSingleWorkspacePluginProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public WorkspaceRepository get() {
    // Four providers are resolved per call. With unscoped bindings, this can build a chain of new
    // plugin and repository objects each time.
    return newInstance(coreWorkspaceRepositoryProvider.get(), updateWorkspaceFromUserPluginProvider.get(), updateSingleWorkspacePluginProvider.get(), sessionRepositoryProvider.get());
  }

  public static WorkspaceRepository_Factory create(
      Provider<CoreWorkspaceRepository> coreWorkspaceRepositoryProvider,
      Provider<UpdateWorkspaceFromUserPlugin> updateWorkspaceFromUserPluginProvider,
      Provider<UpdateSingleWorkspacePlugin> updateSingleWorkspacePluginProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new WorkspaceRepository_Factory(coreWorkspaceRepositoryProvider, updateWorkspaceFromUserPluginProvider, updateSingleWorkspacePluginProvider, sessionRepositoryProvider);
  }

  /**
   * Static and provider-free, so manual wiring can pass already built collaborators. The parameter
   * order must match the WorkspaceRepository constructor.
   */
  public static WorkspaceRepository newInstance(
      CoreWorkspaceRepository coreWorkspaceRepository,
      UpdateWorkspaceFromUserPlugin updateWorkspaceFromUserPlugin,
      UpdateSingleWorkspacePlugin updateSingleWorkspacePlugin,
      SessionRepository sessionRepository) {
    return new WorkspaceRepository(coreWorkspaceRepository, updateWorkspaceFromUserPlugin, updateSingleWorkspacePlugin, sessionRepository);
  }
}
