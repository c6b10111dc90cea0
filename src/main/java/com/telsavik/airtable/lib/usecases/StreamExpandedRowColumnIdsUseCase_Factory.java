/*
 * Supplies StreamExpandedRowColumnIdsUseCase objects to Dagger. It combines the page repository
 * with the column repository. create stores the two providers, and get resolves them page first,
 * then column, and passes them to newInstance, which calls the use case constructor. Each get
 * returns a new use case.
 */
package com.telsavik.airtable.lib.usecases;

import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.pages.PageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StreamExpandedRowColumnIdsUseCase_Factory implements Factory<StreamExpandedRowColumnIdsUseCase> {
  private final Provider<PageRepository> pageRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  public StreamExpandedRowColumnIdsUseCase_Factory(Provider<PageRepository> pageRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
  }

  @Override
  public StreamExpandedRowColumnIdsUseCase get() {
    // The page repository must come before the column repository here. That matches the parameter
    // order of newInstance and the use case constructor.
    return newInstance(pageRepositoryProvider.get(), columnRepositoryProvider.get());
  }

  public static StreamExpandedRowColumnIdsUseCase_Factory create(
      Provider<PageRepository> pageRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    return new StreamExpandedRowColumnIdsUseCase_Factory(pageRepositoryProvider, columnRepositoryProvider);
  }

  public static StreamExpandedRowColumnIdsUseCase newInstance(PageRepository pageRepository,
      ColumnRepository columnRepository) {
    return new StreamExpandedRowColumnIdsUseCase(pageRepository, columnRepository);
  }
}
