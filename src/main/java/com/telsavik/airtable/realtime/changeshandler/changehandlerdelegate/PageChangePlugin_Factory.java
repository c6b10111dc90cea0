/*
 * Builds PageChangePlugin objects for Dagger from four providers: a page bundle repository, a
 * local page repository, an exception logger and a kotlinx.serialization Json instance. The
 * constructor or create stores the providers. get resolves them in declaration order and forwards
 * them to newInstance, which calls the plugin constructor, so each get yields a fresh plugin.
 */
package com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.lib.repositories.pagebundles.PageBundleRepository;
import com.telsavik.airtable.lib.repositories.pages.LocalPageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class PageChangePlugin_Factory implements Factory<PageChangePlugin> {
  /**
   * Typed as PageBundleRepository, while the page provider below uses the local variant
   * LocalPageRepository; newInstance keeps the same split.
   */
  private final Provider<PageBundleRepository> pageBundleRepositoryProvider;

  private final Provider<LocalPageRepository> pageRepositoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Json> jsonProvider;

  public PageChangePlugin_Factory(Provider<PageBundleRepository> pageBundleRepositoryProvider,
      Provider<LocalPageRepository> pageRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider) {
    this.pageBundleRepositoryProvider = pageBundleRepositoryProvider;
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.jsonProvider = jsonProvider;
  }

  /**
   * A null provider passed at construction surfaces here as a NullPointerException, because the
   * fields are stored without checks.
   */
  @Override
  public PageChangePlugin get() {
    return newInstance(pageBundleRepositoryProvider.get(), pageRepositoryProvider.get(), exceptionLoggerProvider.get(), jsonProvider.get());
  }

  public static PageChangePlugin_Factory create(
      Provider<PageBundleRepository> pageBundleRepositoryProvider,
      Provider<LocalPageRepository> pageRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider) {
    return new PageChangePlugin_Factory(pageBundleRepositoryProvider, pageRepositoryProvider, exceptionLoggerProvider, jsonProvider);
  }

  public static PageChangePlugin newInstance(PageBundleRepository pageBundleRepository,
      LocalPageRepository pageRepository, ExceptionLogger exceptionLogger, Json json) {
    return new PageChangePlugin(pageBundleRepository, pageRepository, exceptionLogger, json);
  }
}
