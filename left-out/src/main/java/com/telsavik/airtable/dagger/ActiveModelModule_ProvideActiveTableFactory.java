/*
 * Makes ActiveModelModule's active table binding available as a Dagger Factory. get obtains a
 * TableComponent from the provider and passes it to the module singleton, which returns the Table.
 * No value is stored between calls.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.model.api.Table;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveModelModule_ProvideActiveTableFactory implements Factory<Table> {
  private final Provider<TableComponent> tableComponentProvider;

  public ActiveModelModule_ProvideActiveTableFactory(Provider<TableComponent> tableComponentProvider) {
    this.tableComponentProvider = tableComponentProvider;
  }

  @Override
  public Table get() {
    // The table component is looked up anew on each get rather than held by the factory.
    return provideActiveTable(tableComponentProvider.get());
  }

  public static ActiveModelModule_ProvideActiveTableFactory create(
      Provider<TableComponent> tableComponentProvider) {
    return new ActiveModelModule_ProvideActiveTableFactory(tableComponentProvider);
  }

  public static Table provideActiveTable(TableComponent tableComponent) {
    return ActiveModelModule.INSTANCE.provideActiveTable(tableComponent);
  }
}
