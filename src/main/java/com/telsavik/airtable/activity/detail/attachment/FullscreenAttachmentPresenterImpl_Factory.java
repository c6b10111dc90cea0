/*
 * Builds FullscreenAttachmentPresenterImpl objects for Dagger from ten providers held by the
 * factory. get resolves all ten and passes them by position to newInstance, which calls the
 * presenter's constructor. create is a static alternative to the constructor. Nothing is resolved
 * until get runs, and each get resolves every provider again.
 */
package com.telsavik.airtable.activity.detail.attachment;

import com.telsavik.airtable.activity.detail.attachment.lookup.AttachmentSourceManager;
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.model.lib.events.TableEvent;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import kotlinx.serialization.json.Json;

public final class FullscreenAttachmentPresenterImpl_Factory implements Factory<FullscreenAttachmentPresenterImpl> {
  /**
   * The factory keeps only providers, not values, so each dependency is fetched fresh from its
   * binding whenever get is called.
   */
  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  /**
   * Supplies the table event stream itself. get hands over whatever Observable the provider
   * returns, and the factory never subscribes to it.
   */
  private final Provider<Observable<TableEvent>> tableEventObservableProvider;

  /**
   * An unqualified Scheduler provider. The field name alone does not select a main-thread binding;
   * the binding supplied by the caller does.
   */
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  /**
   * A kotlinx.serialization Json instance, passed through unchanged, so the presenter uses
   * whatever configuration its binding created.
   */
  private final Provider<Json> jsonProvider;

  /**
   * Last provider. It must stay last in the constructor, create and newInstance parameter lists,
   * because get passes arguments by position.
   */
  private final Provider<AttachmentSourceManager> attachmentSourceManagerProvider;

  /**
   * Only stores the providers; nothing is resolved here, so building the factory has no side
   * effects on the dependencies.
   */
  public FullscreenAttachmentPresenterImpl_Factory(
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<Observable<TableEvent>> tableEventObservableProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider, Provider<Json> jsonProvider,
      Provider<AttachmentSourceManager> attachmentSourceManagerProvider) {
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.tableEventObservableProvider = tableEventObservableProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.jsonProvider = jsonProvider;
    this.attachmentSourceManagerProvider = attachmentSourceManagerProvider;
  }

  @Override
  public FullscreenAttachmentPresenterImpl get() {
    // Each call resolves all ten providers and builds a new presenter. Two get calls therefore
    // yield two distinct presenters, even if some providers return shared instances.
    return newInstance(columnTypeProviderFactoryProvider.get(), tableEventObservableProvider.get(), mainThreadSchedulerProvider.get(), genericHttpErrorPublisherProvider.get(), exceptionLoggerProvider.get(), tableRepositoryProvider.get(), rowRepositoryProvider.get(), columnRepositoryProvider.get(), jsonProvider.get(), attachmentSourceManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same ten providers in the same order.
   */
  public static FullscreenAttachmentPresenterImpl_Factory create(
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<Observable<TableEvent>> tableEventObservableProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider, Provider<Json> jsonProvider,
      Provider<AttachmentSourceManager> attachmentSourceManagerProvider) {
    return new FullscreenAttachmentPresenterImpl_Factory(columnTypeProviderFactoryProvider, tableEventObservableProvider, mainThreadSchedulerProvider, genericHttpErrorPublisherProvider, exceptionLoggerProvider, tableRepositoryProvider, rowRepositoryProvider, columnRepositoryProvider, jsonProvider, attachmentSourceManagerProvider);
  }

  /**
   * Takes already-resolved dependencies, so callers can build a presenter without any providers.
   * The parameter order matches the constructor call below.
   */
  public static FullscreenAttachmentPresenterImpl newInstance(
      ColumnTypeProviderFactory columnTypeProviderFactory,
      Observable<TableEvent> tableEventObservable, Scheduler mainThreadScheduler,
      GenericHttpErrorPublisher genericHttpErrorPublisher, ExceptionLogger exceptionLogger,
      TableRepository tableRepository, RowRepository rowRepository,
      ColumnRepository columnRepository, Json json,
      AttachmentSourceManager attachmentSourceManager) {
    return new FullscreenAttachmentPresenterImpl(columnTypeProviderFactory, tableEventObservable, mainThreadScheduler, genericHttpErrorPublisher, exceptionLogger, tableRepository, rowRepository, columnRepository, json, attachmentSourceManager);
  }
}
