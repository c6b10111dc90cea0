/*
 * Supplies a TableDataManager assembled by TableModule.Companion.provideTableDataManager from a
 * Table, a TextUtilsWrapper, an AirtableBus and an AndroidDebouncer. Each input is resolved from
 * its own Provider on every get(), and a null result is rejected. The bus and debouncer slots
 * match the outputs of TableModule_Companion_ProvideBusFactory and
 * TableModule_Companion_ProvideAndroidDebouncerFactory.
 * LoggedInModule_Companion_ProvideTableDataManagerFactory offers an unchecked route to the same
 * type from a ModelProvider.
 */
package com.telsavik.airtable.dagger;

import com.telsavik.airtable.corelib.utils.AndroidDebouncer;
import com.telsavik.airtable.corelib.utils.TextUtilsWrapper;
import com.telsavik.airtable.model.api.Table;
import com.telsavik.airtable.model.api.TableDataManager;
import com.telsavik.airtable.sync.AirtableBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TableModule_Companion_ProvideTableDataManagerFactory implements Factory<TableDataManager> {
  private final Provider<Table> tableProvider;

  private final Provider<TextUtilsWrapper> textUtilsWrapperProvider;

  private final Provider<AirtableBus> busProvider;

  private final Provider<AndroidDebouncer> androidDebouncerProvider;

  public TableModule_Companion_ProvideTableDataManagerFactory(Provider<Table> tableProvider,
      Provider<TextUtilsWrapper> textUtilsWrapperProvider, Provider<AirtableBus> busProvider,
      Provider<AndroidDebouncer> androidDebouncerProvider) {
    this.tableProvider = tableProvider;
    this.textUtilsWrapperProvider = textUtilsWrapperProvider;
    this.busProvider = busProvider;
    this.androidDebouncerProvider = androidDebouncerProvider;
  }

  @Override
  public TableDataManager get() {
    // Arguments are evaluated left to right, so the Table is requested first and the debouncer
    // last; if an earlier Provider throws, the later ones are not called.
    return provideTableDataManager(tableProvider.get(), textUtilsWrapperProvider.get(), busProvider.get(), androidDebouncerProvider.get());
  }

  public static TableModule_Companion_ProvideTableDataManagerFactory create(
      Provider<Table> tableProvider, Provider<TextUtilsWrapper> textUtilsWrapperProvider,
      Provider<AirtableBus> busProvider, Provider<AndroidDebouncer> androidDebouncerProvider) {
    return new TableModule_Companion_ProvideTableDataManagerFactory(tableProvider, textUtilsWrapperProvider, busProvider, androidDebouncerProvider);
  }

  /**
   * checkNotNull throws a NullPointerException with the message below when the module returns
   * null.
   */
  public static TableDataManager provideTableDataManager(Table table,
      TextUtilsWrapper textUtilsWrapper, AirtableBus bus, AndroidDebouncer androidDebouncer) {
    return Preconditions.checkNotNull(TableModule.Companion.provideTableDataManager(table, textUtilsWrapper, bus, androidDebouncer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
