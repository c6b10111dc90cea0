/*
 * Builds UpdateCellValueWorker instances by joining the Context and WorkerParameters supplied when
 * WorkManager starts the work with five dependencies read from providers. The assisted factory
 * implementation calls get once per worker. create only stores the providers, and newInstance
 * calls the constructor with arguments that are already resolved. Workers share nothing through
 * this class beyond what the providers themselves return.
 */
package com.telsavik.airtable.upload.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

/**
 * This class has no argument-free get, so it cannot act as a plain Factory; the caller must supply
 * the two runtime arguments.
 */
public final class UpdateCellValueWorker_Factory {
  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public UpdateCellValueWorker_Factory(Provider<ColumnRepository> columnRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<Json> jsonProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.jsonProvider = jsonProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  public UpdateCellValueWorker get(Context context, WorkerParameters workerParams) {
    // Providers are read in constructor order: column repository, user session repository, column
    // type provider factory, Json, then exception logger. The two leading arguments pass through
    // untouched. If any provider throws, no worker is created.
    return newInstance(context, workerParams, columnRepositoryProvider.get(), userSessionRepositoryProvider.get(), columnTypeProviderFactoryProvider.get(), jsonProvider.get(), exceptionLoggerProvider.get());
  }

  public static UpdateCellValueWorker_Factory create(
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<Json> jsonProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    // No dependency is resolved here; resolution starts at the first get.
    return new UpdateCellValueWorker_Factory(columnRepositoryProvider, userSessionRepositoryProvider, columnTypeProviderFactoryProvider, jsonProvider, exceptionLoggerProvider);
  }

  public static UpdateCellValueWorker newInstance(Context context, WorkerParameters workerParams,
      ColumnRepository columnRepository, UserSessionRepository userSessionRepository,
      ColumnTypeProviderFactory columnTypeProviderFactory, Json json,
      ExceptionLogger exceptionLogger) {
    return new UpdateCellValueWorker(context, workerParams, columnRepository, userSessionRepository, columnTypeProviderFactory, json, exceptionLogger);
  }
}
