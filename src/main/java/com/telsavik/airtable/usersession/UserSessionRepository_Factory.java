/*
 * Builds UserSessionRepository from four plugins, one each for updating, streaming, setting and
 * getting the session. Each plugin comes from its own provider held in a final field. get resolves
 * all four and passes them to newInstance, which calls the repository constructor. The plugin
 * factories in the plugins package build each of these plugins around a CoreUserSessionRepository.
 * As a result, the repository's behaviour comes from that shared core type reached through four
 * separate wrappers.
 */
package com.telsavik.airtable.usersession;

import com.telsavik.airtable.usersession.plugins.GetUserSessionPlugin;
import com.telsavik.airtable.usersession.plugins.SetUserSessionPlugin;
import com.telsavik.airtable.usersession.plugins.StreamUserSessionPlugin;
import com.telsavik.airtable.usersession.plugins.UpdateUserSessionPlugin;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserSessionRepository_Factory implements Factory<UserSessionRepository> {
  /**
   * Fields are set once in the constructor and never reassigned. Their order (update, stream, set,
   * get) mirrors the parameter order of the constructor, create and newInstance. Each provider has
   * a distinct plugin type, so passing two of them in swapped order does not compile.
   */
  private final Provider<UpdateUserSessionPlugin> updateUserSessionPluginProvider;

  private final Provider<StreamUserSessionPlugin> streamUserSessionPluginProvider;

  private final Provider<SetUserSessionPlugin> setUserSessionPluginProvider;

  private final Provider<GetUserSessionPlugin> getUserSessionPluginProvider;

  public UserSessionRepository_Factory(
      Provider<UpdateUserSessionPlugin> updateUserSessionPluginProvider,
      Provider<StreamUserSessionPlugin> streamUserSessionPluginProvider,
      Provider<SetUserSessionPlugin> setUserSessionPluginProvider,
      Provider<GetUserSessionPlugin> getUserSessionPluginProvider) {
    this.updateUserSessionPluginProvider = updateUserSessionPluginProvider;
    this.streamUserSessionPluginProvider = streamUserSessionPluginProvider;
    this.setUserSessionPluginProvider = setUserSessionPluginProvider;
    this.getUserSessionPluginProvider = getUserSessionPluginProvider;
  }

  @Override
  public UserSessionRepository get() {
    // Providers are resolved left to right, from update through get, so any side effects of
    // building a plugin happen in that order. A new repository is made on every call.
    return newInstance(updateUserSessionPluginProvider.get(), streamUserSessionPluginProvider.get(), setUserSessionPluginProvider.get(), getUserSessionPluginProvider.get());
  }

  public static UserSessionRepository_Factory create(
      Provider<UpdateUserSessionPlugin> updateUserSessionPluginProvider,
      Provider<StreamUserSessionPlugin> streamUserSessionPluginProvider,
      Provider<SetUserSessionPlugin> setUserSessionPluginProvider,
      Provider<GetUserSessionPlugin> getUserSessionPluginProvider) {
    return new UserSessionRepository_Factory(updateUserSessionPluginProvider, streamUserSessionPluginProvider, setUserSessionPluginProvider, getUserSessionPluginProvider);
  }

  /**
   * Skips the providers entirely, so callers that already hold the four plugins can build a
   * repository without a factory instance.
   */
  public static UserSessionRepository newInstance(UpdateUserSessionPlugin updateUserSessionPlugin,
      StreamUserSessionPlugin streamUserSessionPlugin, SetUserSessionPlugin setUserSessionPlugin,
      GetUserSessionPlugin getUserSessionPlugin) {
    return new UserSessionRepository(updateUserSessionPlugin, streamUserSessionPlugin, setUserSessionPlugin, getUserSessionPlugin);
  }
}
