/*
 * Builds UpdateHomescreenItemsFromUserPlugin from four resolved dependencies: the local homescreen
 * repository, the user session repository, a SyncUpdater and an ExceptionLogger. The four
 * providers are stored at construction and read only when get runs, and get then hands the results
 * to newInstance. HomescreenRepository_Factory takes a provider of this plugin, so this factory
 * sits one layer below the top homescreen repository.
 */
package com.telsavik.airtable.lib.repositories.homescreen;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.lib.repositories.sync.SyncUpdater;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateHomescreenItemsFromUserPlugin_Factory implements Factory<UpdateHomescreenItemsFromUserPlugin> {
  private final Provider<LocalHomescreenRepository> localHomescreenRepositoryProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<SyncUpdater> syncUpdaterProvider;

  /**
   * The same ExceptionLogger type feeds GenericHttpErrorPublisher in the errors package. Whether
   * both receive one logger object depends on how its provider is bound.
   */
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public UpdateHomescreenItemsFromUserPlugin_Factory(
      Provider<LocalHomescreenRepository> localHomescreenRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<SyncUpdater> syncUpdaterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.localHomescreenRepositoryProvider = localHomescreenRepositoryProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.syncUpdaterProvider = syncUpdaterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public UpdateHomescreenItemsFromUserPlugin get() {
    // Resolution runs in this order: local repository, session, sync updater, logger. If an
    // earlier provider throws, the later ones are never asked and no plugin is created.
    return newInstance(localHomescreenRepositoryProvider.get(), userSessionRepositoryProvider.get(), syncUpdaterProvider.get(), exceptionLoggerProvider.get());
  }

  public static UpdateHomescreenItemsFromUserPlugin_Factory create(
      Provider<LocalHomescreenRepository> localHomescreenRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<SyncUpdater> syncUpdaterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new UpdateHomescreenItemsFromUserPlugin_Factory(localHomescreenRepositoryProvider, userSessionRepositoryProvider, syncUpdaterProvider, exceptionLoggerProvider);
  }

  public static UpdateHomescreenItemsFromUserPlugin newInstance(
      LocalHomescreenRepository localHomescreenRepository,
      UserSessionRepository userSessionRepository, SyncUpdater syncUpdater,
      ExceptionLogger exceptionLogger) {
    return new UpdateHomescreenItemsFromUserPlugin(localHomescreenRepository, userSessionRepository, syncUpdater, exceptionLogger);
  }
}
