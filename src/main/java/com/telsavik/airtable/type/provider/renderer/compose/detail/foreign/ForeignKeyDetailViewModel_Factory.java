/*
 * Creates ForeignKeyDetailViewModel instances for Dagger from seven providers: the row, view,
 * column and row-unit repositories, the sync API wrapper, the table data manager and the
 * foreign-key column data provider. The constructor or create() stores the providers. get()
 * resolves each one and passes the values to newInstance, which calls the view model's
 * constructor. newInstance can also be called directly with ready-made dependencies.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign;

import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager;
import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider;
import com.telsavik.airtable.sync.ModelSyncApiWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ForeignKeyDetailViewModel_Factory implements Factory<ForeignKeyDetailViewModel> {
  // Providers are held instead of their values, so nothing is resolved until get() runs.
  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<ViewRepository> viewRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  private final Provider<TableDataManager> tableDataManagerProvider;

  private final Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider;

  // Each parameter is assigned to the field of its own type. All seven types are distinct, so
  // swapped arguments fail compilation instead of silently mixing values.
  public ForeignKeyDetailViewModel_Factory(Provider<RowRepository> rowRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<TableDataManager> tableDataManagerProvider,
      Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider) {
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.viewRepositoryProvider = viewRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.modelSyncApiWrapperProvider = modelSyncApiWrapperProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.tableDataManagerProvider = tableDataManagerProvider;
    this.foreignKeyColumnDataProvider = foreignKeyColumnDataProvider;
  }

  @Override
  public ForeignKeyDetailViewModel get() {
    // Resolves the providers left to right in constructor order and builds a new view model on
    // every call. If one get() throws, the providers after it are never queried.
    return newInstance(rowRepositoryProvider.get(), viewRepositoryProvider.get(), columnRepositoryProvider.get(), modelSyncApiWrapperProvider.get(), rowUnitRepositoryProvider.get(), tableDataManagerProvider.get(), foreignKeyColumnDataProvider.get());
  }

  // Static counterpart of the constructor that returns a new factory each time; no dependency is
  // resolved here.
  public static ForeignKeyDetailViewModel_Factory create(
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<TableDataManager> tableDataManagerProvider,
      Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider) {
    return new ForeignKeyDetailViewModel_Factory(rowRepositoryProvider, viewRepositoryProvider, columnRepositoryProvider, modelSyncApiWrapperProvider, rowUnitRepositoryProvider, tableDataManagerProvider, foreignKeyColumnDataProvider);
  }

  // Direct construction path whose parameter order follows the ForeignKeyDetailViewModel
  // constructor, so reordering there needs the same change here and in get().
  public static ForeignKeyDetailViewModel newInstance(RowRepository rowRepository,
      ViewRepository viewRepository, ColumnRepository columnRepository,
      ModelSyncApiWrapper modelSyncApiWrapper, RowUnitRepository rowUnitRepository,
      TableDataManager tableDataManager, ForeignKeyColumnDataProvider foreignKeyColumnDataProvider) {
    return new ForeignKeyDetailViewModel(rowRepository, viewRepository, columnRepository, modelSyncApiWrapper, rowUnitRepository, tableDataManager, foreignKeyColumnDataProvider);
  }
}
