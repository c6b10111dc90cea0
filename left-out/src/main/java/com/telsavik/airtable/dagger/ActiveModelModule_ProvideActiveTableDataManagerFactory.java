/*
 * Exposes ActiveModelModule's active table data manager as a Dagger Factory. get resolves a
 * TableComponent from the injected provider and lets the module singleton derive the
 * TableDataManager from it. The result depends on whichever TableComponent the provider returns at
 * that moment.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.model.api.TableDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveModelModule_ProvideActiveTableDataManagerFactory implements Factory<TableDataManager> {
  private final Provider<TableComponent> tableComponentProvider;

  public ActiveModelModule_ProvideActiveTableDataManagerFactory(
      Provider<TableComponent> tableComponentProvider) {
    this.tableComponentProvider = tableComponentProvider;
  }

  @Override
  public TableDataManager get() {
    // The component is taken from the provider on each call, so nothing is pinned at construction.
    return provideActiveTableDataManager(tableComponentProvider.get());
  }

  public static ActiveModelModule_ProvideActiveTableDataManagerFactory create(
      Provider<TableComponent> tableComponentProvider) {
    return new ActiveModelModule_ProvideActiveTableDataManagerFactory(tableComponentProvider);
  }

  public static TableDataManager provideActiveTableDataManager(TableComponent tableComponent) {
    return ActiveModelModule.INSTANCE.provideActiveTableDataManager(tableComponent);
  }
}
