/*
 * Builds SetUserSessionPlugin from a CoreUserSessionRepository provider. get resolves the
 * repository and delegates to newInstance, which calls the constructor. newInstance also lets code
 * that already holds a repository build the plugin without the factory.
 */
package com.telsavik.airtable.usersession.plugins;

import com.telsavik.airtable.usersession.CoreUserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SetUserSessionPlugin_Factory implements Factory<SetUserSessionPlugin> {
  private final Provider<CoreUserSessionRepository> coreUserSessionRepositoryProvider;

  public SetUserSessionPlugin_Factory(
      Provider<CoreUserSessionRepository> coreUserSessionRepositoryProvider) {
    this.coreUserSessionRepositoryProvider = coreUserSessionRepositoryProvider;
  }

  @Override
  public SetUserSessionPlugin get() {
    // A new plugin is created on every call; nothing here holds the previous instance.
    return newInstance(coreUserSessionRepositoryProvider.get());
  }

  public static SetUserSessionPlugin_Factory create(
      Provider<CoreUserSessionRepository> coreUserSessionRepositoryProvider) {
    return new SetUserSessionPlugin_Factory(coreUserSessionRepositoryProvider);
  }

  public static SetUserSessionPlugin newInstance(
      CoreUserSessionRepository coreUserSessionRepository) {
    return new SetUserSessionPlugin(coreUserSessionRepository);
  }
}
