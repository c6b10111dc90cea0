/*
 * Produces RestrictedLicenseManager objects from four providers: the user session repository, the
 * feature flag data provider, and the workspace and application repositories. get() resolves them
 * in that order and hands them to newInstance, which calls the constructor. create() wraps
 * providers in a new factory, and newInstance() builds directly from resolved values. None of its
 * dependencies is another permission manager. The workspace, application, interface and top-level
 * managers each take this manager as a dependency.
 */
package com.telsavik.airtable.lib.permissions;

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RestrictedLicenseManager_Factory implements Factory<RestrictedLicenseManager> {
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  /**
   * This field name drops the Provider suffix used by the others, but it still holds a provider of
   * FeatureFlagDataProvider, and get() calls it the same way.
   */
  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  public RestrictedLicenseManager_Factory(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.featureFlagDataProvider = featureFlagDataProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
  }

  @Override
  public RestrictedLicenseManager get() {
    // Each call constructs a new manager; the feature flag value is resolved second, between the
    // session and workspace repositories.
    return newInstance(userSessionRepositoryProvider.get(), featureFlagDataProvider.get(), workspaceRepositoryProvider.get(), applicationRepositoryProvider.get());
  }

  public static RestrictedLicenseManager_Factory create(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    return new RestrictedLicenseManager_Factory(userSessionRepositoryProvider, featureFlagDataProvider, workspaceRepositoryProvider, applicationRepositoryProvider);
  }

  public static RestrictedLicenseManager newInstance(UserSessionRepository userSessionRepository,
      FeatureFlagDataProvider featureFlagDataProvider,
      WorkspaceRepository workspaceRepository, ApplicationRepository applicationRepository) {
    return new RestrictedLicenseManager(userSessionRepository, featureFlagDataProvider, workspaceRepository, applicationRepository);
  }
}
