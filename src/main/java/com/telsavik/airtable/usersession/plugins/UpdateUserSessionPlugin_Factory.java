/*
 * Builds UpdateUserSessionPlugin from a CoreUserSessionRepository provider. get resolves the
 * dependency and forwards it to newInstance, which is the only place the constructor is called.
 * The same core repository type also backs the get, set and stream plugins.
 */
package com.telsavik.airtable.usersession.plugins;

import com.telsavik.airtable.usersession.CoreUserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateUserSessionPlugin_Factory implements Factory<UpdateUserSessionPlugin> {
  private final Provider<CoreUserSessionRepository> coreUserSessionRepositoryProvider;

  public UpdateUserSessionPlugin_Factory(
      Provider<CoreUserSessionRepository> coreUserSessionRepositoryProvider) {
    this.coreUserSessionRepositoryProvider = coreUserSessionRepositoryProvider;
  }

  @Override
  public UpdateUserSessionPlugin get() {
    // The repository is resolved on every call rather than captured once, so a rebinding of its
    // provider takes effect on the next get.
    return newInstance(coreUserSessionRepositoryProvider.get());
  }

  public static UpdateUserSessionPlugin_Factory create(
      Provider<CoreUserSessionRepository> coreUserSessionRepositoryProvider) {
    return new UpdateUserSessionPlugin_Factory(coreUserSessionRepositoryProvider);
  }

  public static UpdateUserSessionPlugin newInstance(
      CoreUserSessionRepository coreUserSessionRepository) {
    return new UpdateUserSessionPlugin(coreUserSessionRepository);
  }
}
