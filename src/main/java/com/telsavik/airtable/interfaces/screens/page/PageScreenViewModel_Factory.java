/*
 * Builds PageScreenViewModel for Dagger from ten injected dependencies. Each one is held as a
 * Provider. get() resolves all ten in constructor parameter order and hands them to newInstance,
 * which invokes the constructor. create() only wraps the providers, so nothing is resolved until
 * get() runs, and every get() produces a new view model.
 */
package com.telsavik.airtable.interfaces.screens.page;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.android.core.lib.interfaces.WebviewUserAgentProvider;
import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.pages.PageRepository;
import com.telsavik.airtable.lib.repositories.queries.QueryRepository;
import com.telsavik.airtable.util.AirtableExceptionLogger;
import com.telsavik.http.realtime.RealtimePushRouter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class PageScreenViewModel_Factory implements Factory<PageScreenViewModel> {
  /**
   * Wraps a WebviewUserAgentProvider; get() passes the resolved object itself as the first
   * constructor argument.
   */
  private final Provider<WebviewUserAgentProvider> userAgentProvider;

  private final Provider<PageRepository> pageRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  /**
   * The server URL arrives as a plain String binding and fills the fifth constructor slot,
   * serverUrl.
   */
  private final Provider<String> serverUrlProvider;

  private final Provider<RealtimePushRouter> realtimePushRouterProvider;

  private final Provider<QueryRepository> queryRepositoryProvider;

  private final Provider<AirtableExceptionLogger> exceptionLoggerProvider;

  /**
   * The kotlinx.serialization Json instance, passed as the ninth argument.
   */
  private final Provider<Json> jsonProvider;

  /**
   * Resolved on every get() like the others; Hilt supplies a handle scoped to the view model being
   * created, passed last.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PageScreenViewModel_Factory(Provider<WebviewUserAgentProvider> userAgentProvider,
      Provider<PageRepository> pageRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider, Provider<String> serverUrlProvider,
      Provider<RealtimePushRouter> realtimePushRouterProvider,
      Provider<QueryRepository> queryRepositoryProvider,
      Provider<AirtableExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // The constructor only stores the providers; it resolves none of them.
    this.userAgentProvider = userAgentProvider;
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.serverUrlProvider = serverUrlProvider;
    this.realtimePushRouterProvider = realtimePushRouterProvider;
    this.queryRepositoryProvider = queryRepositoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.jsonProvider = jsonProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PageScreenViewModel get() {
    // Each provider's get() is called once for each view model, in this order: user agent, page,
    // application, row unit, server URL, realtime router, query, exception logger, Json,
    // SavedStateHandle.
    return newInstance(userAgentProvider.get(), pageRepositoryProvider.get(), applicationRepositoryProvider.get(), rowUnitRepositoryProvider.get(), serverUrlProvider.get(), realtimePushRouterProvider.get(), queryRepositoryProvider.get(), exceptionLoggerProvider.get(), jsonProvider.get(), savedStateHandleProvider.get());
  }

  public static PageScreenViewModel_Factory create(
      Provider<WebviewUserAgentProvider> userAgentProvider,
      Provider<PageRepository> pageRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider, Provider<String> serverUrlProvider,
      Provider<RealtimePushRouter> realtimePushRouterProvider,
      Provider<QueryRepository> queryRepositoryProvider,
      Provider<AirtableExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Static entry point for wiring. It stores the ten providers and resolves nothing.
    return new PageScreenViewModel_Factory(userAgentProvider, pageRepositoryProvider, applicationRepositoryProvider, rowUnitRepositoryProvider, serverUrlProvider, realtimePushRouterProvider, queryRepositoryProvider, exceptionLoggerProvider, jsonProvider, savedStateHandleProvider);
  }

  public static PageScreenViewModel newInstance(WebviewUserAgentProvider userAgentProvider,
      PageRepository pageRepository, ApplicationRepository applicationRepository,
      RowUnitRepository rowUnitRepository, String serverUrl,
      RealtimePushRouter realtimePushRouter, QueryRepository queryRepository,
      AirtableExceptionLogger exceptionLogger, Json json, SavedStateHandle savedStateHandle) {
    // Invokes the constructor directly with ten already-resolved values, without going through
    // providers.
    return new PageScreenViewModel(userAgentProvider, pageRepository, applicationRepository, rowUnitRepository, serverUrl, realtimePushRouter, queryRepository, exceptionLogger, json, savedStateHandle);
  }
}
