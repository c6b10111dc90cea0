/*
 * Dagger factory for ButtonColumnTypeProvider. It holds providers for the application context, the
 * use case that logs button-cell clicks, a view event logger, the permissions manager and a JSON
 * instance. get() resolves every provider on each call and routes the values through newInstance
 * into the constructor, producing a fresh object each time. create() is the static entry point
 * that does the same wiring as the public constructor.
 */
package com.telsavik.airtable.type.provider;

import android.content.Context;

import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.metrics.loggers.AirtableViewEventLogger;
import com.telsavik.airtable.usecases.LogCellButtonFieldClickCallbackUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ButtonColumnTypeProvider_Factory implements Factory<ButtonColumnTypeProvider> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<LogCellButtonFieldClickCallbackUseCase> logCellButtonFieldClickCallbackProvider;

  private final Provider<AirtableViewEventLogger> airtableViewEventLoggerProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<Json> jsonProvider;

  public ButtonColumnTypeProvider_Factory(Provider<Context> applicationContextProvider,
      Provider<LogCellButtonFieldClickCallbackUseCase> logCellButtonFieldClickCallbackProvider,
      Provider<AirtableViewEventLogger> airtableViewEventLoggerProvider,
      Provider<PermissionsManager> permissionsManagerProvider, Provider<Json> jsonProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.logCellButtonFieldClickCallbackProvider = logCellButtonFieldClickCallbackProvider;
    this.airtableViewEventLoggerProvider = airtableViewEventLoggerProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public ButtonColumnTypeProvider get() {
    // The five providers are read in constructor order. Swapping the two logging-related arguments
    // would not compile, because their types differ, but the order must match newInstance.
    return newInstance(applicationContextProvider.get(), logCellButtonFieldClickCallbackProvider.get(), airtableViewEventLoggerProvider.get(), permissionsManagerProvider.get(), jsonProvider.get());
  }

  public static ButtonColumnTypeProvider_Factory create(Provider<Context> applicationContextProvider,
      Provider<LogCellButtonFieldClickCallbackUseCase> logCellButtonFieldClickCallbackProvider,
      Provider<AirtableViewEventLogger> airtableViewEventLoggerProvider,
      Provider<PermissionsManager> permissionsManagerProvider, Provider<Json> jsonProvider) {
    return new ButtonColumnTypeProvider_Factory(applicationContextProvider, logCellButtonFieldClickCallbackProvider, airtableViewEventLoggerProvider, permissionsManagerProvider, jsonProvider);
  }

  /**
   * Builds the column type provider straight from ready dependencies. The click-callback use case
   * is passed under the shorter parameter name logCellButtonFieldClickCallback.
   */
  public static ButtonColumnTypeProvider newInstance(Context applicationContext,
      LogCellButtonFieldClickCallbackUseCase logCellButtonFieldClickCallback,
      AirtableViewEventLogger airtableViewEventLogger, PermissionsManager permissionsManager,
      Json json) {
    return new ButtonColumnTypeProvider(applicationContext, logCellButtonFieldClickCallback, airtableViewEventLogger, permissionsManager, json);
  }
}
