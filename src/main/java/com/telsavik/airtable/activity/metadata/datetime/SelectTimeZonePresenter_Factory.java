/*
 * Builds SelectTimeZonePresenter objects from four providers: date utilities and the table, column
 * and application repositories. get() resolves each provider in order and passes the values to
 * newInstance, which calls the presenter's constructor; create and the constructor only store the
 * providers.
 */
package com.telsavik.airtable.activity.metadata.datetime;

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.model.lib.utils.DateUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SelectTimeZonePresenter_Factory implements Factory<SelectTimeZonePresenter> {
  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  public SelectTimeZonePresenter_Factory(Provider<DateUtils> dateUtilsProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    this.dateUtilsProvider = dateUtilsProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
  }

  /**
   * No instance is cached: every call resolves all four providers again and returns a new
   * presenter, so sharing one presenter has to come from scoping applied outside this factory.
   */
  @Override
  public SelectTimeZonePresenter get() {
    return newInstance(dateUtilsProvider.get(), tableRepositoryProvider.get(), columnRepositoryProvider.get(), applicationRepositoryProvider.get());
  }

  public static SelectTimeZonePresenter_Factory create(Provider<DateUtils> dateUtilsProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    return new SelectTimeZonePresenter_Factory(dateUtilsProvider, tableRepositoryProvider, columnRepositoryProvider, applicationRepositoryProvider);
  }

  /**
   * Lets callers that already hold the four values build a presenter without going through
   * providers; argument order matches the presenter constructor.
   */
  public static SelectTimeZonePresenter newInstance(DateUtils dateUtils,
      TableRepository tableRepository, ColumnRepository columnRepository,
      ApplicationRepository applicationRepository) {
    return new SelectTimeZonePresenter(dateUtils, tableRepository, columnRepository, applicationRepository);
  }
}
