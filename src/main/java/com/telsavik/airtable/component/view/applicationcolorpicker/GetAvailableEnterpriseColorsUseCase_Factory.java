/*
 * Builds GetAvailableEnterpriseColorsUseCase instances from providers of the user session
 * repository, the workspace repository and the feature flag data provider. The providers are held
 * unresolved until get(), which resolves them in order and hands the values to newInstance, the
 * single call site of the use case constructor.
 */
package com.telsavik.airtable.component.view.applicationcolorpicker;

import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetAvailableEnterpriseColorsUseCase_Factory implements Factory<GetAvailableEnterpriseColorsUseCase> {
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  /**
   * Despite its name, this field holds a Provider that wraps the FeatureFlagDataProvider, not the
   * data provider itself. In newInstance the same name refers to the resolved instance.
   */
  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  public GetAvailableEnterpriseColorsUseCase_Factory(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider) {
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.featureFlagDataProvider = featureFlagDataProvider;
  }

  @Override
  public GetAvailableEnterpriseColorsUseCase get() {
    // Resolves the user session, workspace, then feature flag providers once per call, and builds
    // a new use case each time.
    return newInstance(userSessionRepositoryProvider.get(), workspaceRepositoryProvider.get(), featureFlagDataProvider.get());
  }

  public static GetAvailableEnterpriseColorsUseCase_Factory create(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider) {
    return new GetAvailableEnterpriseColorsUseCase_Factory(userSessionRepositoryProvider, workspaceRepositoryProvider, featureFlagDataProvider);
  }

  public static GetAvailableEnterpriseColorsUseCase newInstance(
      UserSessionRepository userSessionRepository, WorkspaceRepository workspaceRepository,
      FeatureFlagDataProvider featureFlagDataProvider) {
    return new GetAvailableEnterpriseColorsUseCase(userSessionRepository, workspaceRepository, featureFlagDataProvider);
  }
}
