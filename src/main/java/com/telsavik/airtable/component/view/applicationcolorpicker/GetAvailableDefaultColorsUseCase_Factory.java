/*
 * Builds GetAvailableDefaultColorsUseCase instances from providers of the application, workspace
 * and session repositories. The providers stay unresolved until get(), which resolves each one and
 * passes the results to newInstance, the only place that calls the use case constructor. create()
 * is an alternative to the public constructor.
 */
package com.telsavik.airtable.component.view.applicationcolorpicker;

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.sessions.SessionRepository;
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetAvailableDefaultColorsUseCase_Factory implements Factory<GetAvailableDefaultColorsUseCase> {
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public GetAvailableDefaultColorsUseCase_Factory(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetAvailableDefaultColorsUseCase get() {
    // Providers are queried left to right in the use case constructor's order: application,
    // workspace, then session repository. This happens once per get() call, so each call yields a
    // new use case object.
    return newInstance(applicationRepositoryProvider.get(), workspaceRepositoryProvider.get(), sessionRepositoryProvider.get());
  }

  public static GetAvailableDefaultColorsUseCase_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new GetAvailableDefaultColorsUseCase_Factory(applicationRepositoryProvider, workspaceRepositoryProvider, sessionRepositoryProvider);
  }

  /**
   * Takes already-resolved repositories, so it can build the use case without any provider; its
   * parameter order must match the constructor.
   */
  public static GetAvailableDefaultColorsUseCase newInstance(
      ApplicationRepository applicationRepository, WorkspaceRepository workspaceRepository,
      SessionRepository sessionRepository) {
    return new GetAvailableDefaultColorsUseCase(applicationRepository, workspaceRepository, sessionRepository);
  }
}
