/*
 * Builds a per-table graph from a single Table; the data manager is created lazily from the table,
 * a bus, a text-utils wrapper and a debouncer, then cached for the life of the component.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.model.api.Table;
import com.telsavik.airtable.model.api.TableDataManager;
import com.telsavik.airtable.sync.AirtableBus;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class DaggerTableComponent implements TableComponent {
  private final Table table;

  private Provider<Table> tableProvider;

  private Provider<AirtableBus> provideBusProvider;

  private Provider<TableDataManager> provideTableDataManagerProvider;

  private DaggerTableComponent(Table tableParam) {
    this.table = tableParam;
    initialize(tableParam);
  }

  public static TableComponent.Builder builder() {
    return new DaggerTableComponent.Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Table tableParam) {
    this.tableProvider = InstanceFactory.create(tableParam);
    // This bus comes from the table module, not from the session component, and DoubleCheck makes
    // it a single instance per table component.
    this.provideBusProvider = DoubleCheck.provider(TableModule_Companion_ProvideBusFactory.create());
    // The text-utils wrapper and debouncer factories are passed without DoubleCheck, so they are
    // not cached here; only the resulting data manager is.
    this.provideTableDataManagerProvider = DoubleCheck.provider(TableModule_Companion_ProvideTableDataManagerFactory.create(tableProvider, TableModule_Companion_ProvideTextUtilsWrapperFactory.create(), provideBusProvider, TableModule_Companion_ProvideAndroidDebouncerFactory.create()));
  }

  @Override
  public Table table() {
    // Returns the builder's table directly; tableProvider wraps the same object.
    return table;
  }

  @Override
  public TableDataManager tableDataManager() {
    return provideTableDataManagerProvider.get();
  }

  private static final class Builder implements TableComponent.Builder {
    private Table table;

    @Override
    public DaggerTableComponent.Builder table(Table table) {
      this.table = Preconditions.checkNotNull(table);
      return this;
    }

    @Override
    public TableComponent build() {
      // Throws IllegalStateException if table() was never called.
      Preconditions.checkBuilderRequirement(table, Table.class);
      return new DaggerTableComponent(table);
    }
  }
}
