/*
 * Assembles a ReadForPagesExecutorImpl from thirteen dependencies covering pages, page bundles,
 * applications, tables, columns, row units, workflows, HTTP access, error publishing, exception
 * logging, column data providers and JSON handling. The factory holds one Provider for each,
 * resolves them only inside get(), and delegates construction to the static newInstance(), which
 * is also open to callers that already hold the objects. create() is the static way to build the
 * factory itself and simply forwards to the constructor.
 */
package com.telsavik.airtable.repositories.common.interfaces;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.lib.repositories.pagebundles.CorePageBundleRepository;
import com.telsavik.airtable.lib.repositories.pages.CorePageRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.lib.repositories.workflows.WorkflowRepository;
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory;
import com.telsavik.airtable.model.lib.column.ColumnDataProviderTools;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class ReadForPagesExecutorImpl_Factory implements Factory<ReadForPagesExecutorImpl> {
  /**
   * Each field keeps the Provider rather than its value, so the factory can exist before any of
   * these dependencies are available and defers every lookup to get().
   */
  private final Provider<CorePageRepository> corePageRepositoryProvider;

  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Named dataProviderFactoryProvider although it supplies a ColumnDataProviderFactory;
   * newInstance() receives the resolved value as dataProviderFactory, in fourth position.
   */
  private final Provider<ColumnDataProviderFactory> dataProviderFactoryProvider;

  private final Provider<ColumnDataProviderTools> columnDataProviderToolsProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  private final Provider<CorePageBundleRepository> corePageBundleRepositoryProvider;

  private final Provider<WorkflowRepository> workflowRepositoryProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  /**
   * Supplies the kotlinx.serialization Json instance handed to the executor as its last
   * constructor argument.
   */
  private final Provider<Json> jsonProvider;

  /**
   * Parameters arrive in the same order as the fields and as create() takes them; the constructor
   * only stores them and performs no lookup.
   */
  public ReadForPagesExecutorImpl_Factory(
      Provider<CorePageRepository> corePageRepositoryProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ColumnDataProviderFactory> dataProviderFactoryProvider,
      Provider<ColumnDataProviderTools> columnDataProviderToolsProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<CorePageBundleRepository> corePageBundleRepositoryProvider,
      Provider<WorkflowRepository> workflowRepositoryProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<Json> jsonProvider) {
    this.corePageRepositoryProvider = corePageRepositoryProvider;
    this.airtableHttpClientProvider = airtableHttpClientProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.dataProviderFactoryProvider = dataProviderFactoryProvider;
    this.columnDataProviderToolsProvider = columnDataProviderToolsProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.corePageBundleRepositoryProvider = corePageBundleRepositoryProvider;
    this.workflowRepositoryProvider = workflowRepositoryProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public ReadForPagesExecutorImpl get() {
    // Resolves all thirteen providers on every call, left to right in argument order, then builds
    // a fresh executor; nothing is cached here, so sharing of any dependency depends on how its
    // provider was bound. An exception from one provider stops evaluation, leaving the later
    // providers unqueried and no executor built.
    return newInstance(corePageRepositoryProvider.get(), airtableHttpClientProvider.get(), exceptionLoggerProvider.get(), dataProviderFactoryProvider.get(), columnDataProviderToolsProvider.get(), applicationRepositoryProvider.get(), columnRepositoryProvider.get(), tableRepositoryProvider.get(), rowUnitRepositoryProvider.get(), corePageBundleRepositoryProvider.get(), workflowRepositoryProvider.get(), genericHttpErrorPublisherProvider.get(), jsonProvider.get());
  }

  /**
   * Static factory for the factory: it takes the same thirteen providers in the same order and
   * keeps no reference to factories made earlier.
   */
  public static ReadForPagesExecutorImpl_Factory create(
      Provider<CorePageRepository> corePageRepositoryProvider,
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ColumnDataProviderFactory> dataProviderFactoryProvider,
      Provider<ColumnDataProviderTools> columnDataProviderToolsProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<CorePageBundleRepository> corePageBundleRepositoryProvider,
      Provider<WorkflowRepository> workflowRepositoryProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<Json> jsonProvider) {
    return new ReadForPagesExecutorImpl_Factory(corePageRepositoryProvider, airtableHttpClientProvider, exceptionLoggerProvider, dataProviderFactoryProvider, columnDataProviderToolsProvider, applicationRepositoryProvider, columnRepositoryProvider, tableRepositoryProvider, rowUnitRepositoryProvider, corePageBundleRepositoryProvider, workflowRepositoryProvider, genericHttpErrorPublisherProvider, jsonProvider);
  }

  /**
   * Passes its thirteen arguments straight to the executor's constructor in this order; keeping
   * get(), create() and the constructor in the same order is what ties each provider to its
   * matching parameter, so a reordering in one place has to be repeated in the others.
   */
  public static ReadForPagesExecutorImpl newInstance(CorePageRepository corePageRepository,
      AirtableHttpClient airtableHttpClient, ExceptionLogger exceptionLogger,
      ColumnDataProviderFactory dataProviderFactory,
      ColumnDataProviderTools columnDataProviderTools,
      ApplicationRepository applicationRepository, ColumnRepository columnRepository,
      TableRepository tableRepository, RowUnitRepository rowUnitRepository,
      CorePageBundleRepository corePageBundleRepository, WorkflowRepository workflowRepository,
      GenericHttpErrorPublisher genericHttpErrorPublisher, Json json) {
    return new ReadForPagesExecutorImpl(corePageRepository, airtableHttpClient, exceptionLogger, dataProviderFactory, columnDataProviderTools, applicationRepository, columnRepository, tableRepository, rowUnitRepository, corePageBundleRepository, workflowRepository, genericHttpErrorPublisher, json);
  }
}
