/*
 * Supplies SearchForNestedChildrenUseCase instances by resolving a RowRepository provider and a
 * ForeignKeyColumnDataProvider provider on each get call. Construction stays lazy, because the
 * constructor and create only store the providers. newInstance is the single call site of the use
 * case constructor, shared by get and by direct callers.
 */
package com.telsavik.airtable.interfaces.usecase;

import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchForNestedChildrenUseCase_Factory implements Factory<SearchForNestedChildrenUseCase> {
  private final Provider<RowRepository> rowRepositoryProvider;

  /**
   * StreamForeignKeyValuesUseCase_Factory needs the same ForeignKeyColumnDataProvider type, so
   * both use cases can draw from one binding.
   */
  private final Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider;

  public SearchForNestedChildrenUseCase_Factory(Provider<RowRepository> rowRepositoryProvider,
      Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider) {
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.foreignKeyColumnDataProvider = foreignKeyColumnDataProvider;
  }

  @Override
  public SearchForNestedChildrenUseCase get() {
    return newInstance(rowRepositoryProvider.get(), foreignKeyColumnDataProvider.get());
  }

  public static SearchForNestedChildrenUseCase_Factory create(
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider) {
    return new SearchForNestedChildrenUseCase_Factory(rowRepositoryProvider, foreignKeyColumnDataProvider);
  }

  public static SearchForNestedChildrenUseCase newInstance(RowRepository rowRepository,
      ForeignKeyColumnDataProvider foreignKeyColumnDataProvider) {
    return new SearchForNestedChildrenUseCase(rowRepository, foreignKeyColumnDataProvider);
  }
}
