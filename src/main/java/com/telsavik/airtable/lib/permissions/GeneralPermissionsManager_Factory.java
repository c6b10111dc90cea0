/*
 * Produces GeneralPermissionsManager objects from a user session repository provider and an
 * application repository provider. get() resolves both, in that order, and passes them to
 * newInstance, which invokes the manager's constructor. create() wraps the two providers in a new
 * factory.
 */
package com.telsavik.airtable.lib.permissions;

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GeneralPermissionsManager_Factory implements Factory<GeneralPermissionsManager> {
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  public GeneralPermissionsManager_Factory(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
  }

  @Override
  public GeneralPermissionsManager get() {
    // Builds a new manager on every call. Whether the two repositories are the same objects each
    // time depends on the providers passed to the constructor, not on this method.
    return newInstance(userSessionRepositoryProvider.get(), applicationRepositoryProvider.get());
  }

  public static GeneralPermissionsManager_Factory create(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    return new GeneralPermissionsManager_Factory(userSessionRepositoryProvider, applicationRepositoryProvider);
  }

  public static GeneralPermissionsManager newInstance(
      UserSessionRepository userSessionRepository, ApplicationRepository applicationRepository) {
    return new GeneralPermissionsManager(userSessionRepository, applicationRepository);
  }
}
