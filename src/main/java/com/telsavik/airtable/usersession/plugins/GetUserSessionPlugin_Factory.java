/*
 * Builds GetUserSessionPlugin around a CoreUserSessionRepository drawn from a provider. get
 * resolves the repository and calls newInstance, which invokes the plugin constructor. The set,
 * stream and update plugin factories in this package have the same shape and depend on the same
 * repository type.
 */
package com.telsavik.airtable.usersession.plugins;

import com.telsavik.airtable.usersession.CoreUserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetUserSessionPlugin_Factory implements Factory<GetUserSessionPlugin> {
  private final Provider<CoreUserSessionRepository> coreUserSessionRepositoryProvider;

  public GetUserSessionPlugin_Factory(
      Provider<CoreUserSessionRepository> coreUserSessionRepositoryProvider) {
    this.coreUserSessionRepositoryProvider = coreUserSessionRepositoryProvider;
  }

  @Override
  public GetUserSessionPlugin get() {
    // The repository is fetched anew on each call, so whether the plugins share one repository
    // depends on how that provider is bound.
    return newInstance(coreUserSessionRepositoryProvider.get());
  }

  public static GetUserSessionPlugin_Factory create(
      Provider<CoreUserSessionRepository> coreUserSessionRepositoryProvider) {
    return new GetUserSessionPlugin_Factory(coreUserSessionRepositoryProvider);
  }

  public static GetUserSessionPlugin newInstance(
      CoreUserSessionRepository coreUserSessionRepository) {
    return new GetUserSessionPlugin(coreUserSessionRepository);
  }
}
