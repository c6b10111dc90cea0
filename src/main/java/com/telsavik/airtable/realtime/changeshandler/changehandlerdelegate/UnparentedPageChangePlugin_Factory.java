/*
 * Builds UnparentedPageChangePlugin objects for Dagger from three providers: a local page
 * repository, an exception logger and a kotlinx.serialization Json instance. get resolves them in
 * that order and passes them to newInstance, which creates a new plugin each call. Unlike the page
 * change plugin factory, no page bundle repository is involved.
 */
package com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.lib.repositories.pages.LocalPageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class UnparentedPageChangePlugin_Factory implements
    Factory<UnparentedPageChangePlugin> {
  private final Provider<LocalPageRepository> pageRepositoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Json> jsonProvider;

  public UnparentedPageChangePlugin_Factory(Provider<LocalPageRepository> pageRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.jsonProvider = jsonProvider;
  }

  /**
   * An exception from any provider propagates out of get, and providers later in the argument list
   * are then not asked.
   */
  @Override
  public UnparentedPageChangePlugin get() {
    return newInstance(pageRepositoryProvider.get(), exceptionLoggerProvider.get(), jsonProvider.get());
  }

  public static UnparentedPageChangePlugin_Factory create(
      Provider<LocalPageRepository> pageRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider) {
    return new UnparentedPageChangePlugin_Factory(pageRepositoryProvider, exceptionLoggerProvider, jsonProvider);
  }

  public static UnparentedPageChangePlugin newInstance(LocalPageRepository pageRepository,
      ExceptionLogger exceptionLogger, Json json) {
    return new UnparentedPageChangePlugin(pageRepository, exceptionLogger, json);
  }
}
