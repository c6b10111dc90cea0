/*
 * Builds IsExternalCollaboratorVisibilityRestrictedUseCase for Dagger from three providers: a
 * local page bundle repository, the application repository and the user session repository. create
 * and the constructor only store the providers. get resolves all three on each call and passes
 * them to newInstance, which calls the use case constructor, so every get returns a new instance.
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing.common;

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.pagebundles.LocalPageBundleRepository;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IsExternalCollaboratorVisibilityRestrictedUseCase_Factory implements Factory<IsExternalCollaboratorVisibilityRestrictedUseCase> {
  /**
   * This field is named pageBundleRepositoryProvider but is typed LocalPageBundleRepository, not
   * the PageBundleRepository used by the other factories. Any rewiring must supply the local type.
   */
  private final Provider<LocalPageBundleRepository> pageBundleRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  public IsExternalCollaboratorVisibilityRestrictedUseCase_Factory(
      Provider<LocalPageBundleRepository> pageBundleRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider) {
    this.pageBundleRepositoryProvider = pageBundleRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
  }

  /**
   * The three values are resolved in declaration order and handed positionally to newInstance, so
   * their order must match its parameters.
   */
  @Override
  public IsExternalCollaboratorVisibilityRestrictedUseCase get() {
    return newInstance(pageBundleRepositoryProvider.get(), applicationRepositoryProvider.get(), userSessionRepositoryProvider.get());
  }

  public static IsExternalCollaboratorVisibilityRestrictedUseCase_Factory create(
      Provider<LocalPageBundleRepository> pageBundleRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider) {
    return new IsExternalCollaboratorVisibilityRestrictedUseCase_Factory(pageBundleRepositoryProvider, applicationRepositoryProvider, userSessionRepositoryProvider);
  }

  public static IsExternalCollaboratorVisibilityRestrictedUseCase newInstance(
      LocalPageBundleRepository pageBundleRepository,
      ApplicationRepository applicationRepository, UserSessionRepository userSessionRepository) {
    return new IsExternalCollaboratorVisibilityRestrictedUseCase(pageBundleRepository, applicationRepository, userSessionRepository);
  }
}
