/*
 * Builds ApplicationRepository instances for Dagger from four providers. The factory holds the
 * providers. Each get() call pulls one value from every provider and hands them to newInstance,
 * which calls the constructor directly. create() is the static entry point that wiring code uses
 * to build the factory. newInstance() lets callers that already hold the four dependencies build
 * the repository without going through providers.
 */
package com.telsavik.airtable.lib.repositories.applications;

import com.telsavik.airtable.lib.repositories.sessions.SessionRepository;
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplicationRepository_Factory implements Factory<ApplicationRepository> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<CoreApplicationRepository> coreApplicationRepositoryProvider;

  private final Provider<UpdateSingleApplicationFromUserPlugin> updateApplicationFromUserPluginProvider;

  public ApplicationRepository_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<CoreApplicationRepository> coreApplicationRepositoryProvider,
      Provider<UpdateSingleApplicationFromUserPlugin> updateApplicationFromUserPluginProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.coreApplicationRepositoryProvider = coreApplicationRepositoryProvider;
    this.updateApplicationFromUserPluginProvider = updateApplicationFromUserPluginProvider;
  }

  @Override
  public ApplicationRepository get() {
    // The providers are asked in constructor-parameter order: session, workspace, core
    // application, then plugin. Whether each provider returns a shared or a new object depends on
    // how it is bound, but newInstance always calls new.
    return newInstance(sessionRepositoryProvider.get(), workspaceRepositoryProvider.get(), coreApplicationRepositoryProvider.get(), updateApplicationFromUserPluginProvider.get());
  }

  public static ApplicationRepository_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<CoreApplicationRepository> coreApplicationRepositoryProvider,
      Provider<UpdateSingleApplicationFromUserPlugin> updateApplicationFromUserPluginProvider) {
    return new ApplicationRepository_Factory(sessionRepositoryProvider, workspaceRepositoryProvider, coreApplicationRepositoryProvider, updateApplicationFromUserPluginProvider);
  }

  /**
   * Passes its arguments straight to the constructor without checking them, so any null handling
   * is up to ApplicationRepository itself.
   */
  public static ApplicationRepository newInstance(SessionRepository sessionRepository,
      WorkspaceRepository workspaceRepository,
      CoreApplicationRepository coreApplicationRepository,
      UpdateSingleApplicationFromUserPlugin updateApplicationFromUserPlugin) {
    return new ApplicationRepository(sessionRepository, workspaceRepository, coreApplicationRepository, updateApplicationFromUserPlugin);
  }
}
