/*
 * Builds InjectedChildrenLinkedRecordsPageElementViewModel for Dagger from four providers: the
 * column, row and page repositories plus the nested-children search use case. The constructor and
 * create store the providers. get resolves them on each call and hands the values to newInstance,
 * which makes the only constructor call, so every new view model receives whatever instances the
 * providers return at that moment.
 */
package com.telsavik.airtable.interfaces.layout.elements.injected.childrenlinkedrecords;

import com.telsavik.airtable.interfaces.usecase.SearchForNestedChildrenUseCase;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.pages.PageRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InjectedChildrenLinkedRecordsPageElementViewModel_Factory implements Factory<InjectedChildrenLinkedRecordsPageElementViewModel> {
  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<PageRepository> pageRepositoryProvider;

  /**
   * The search use case is the last constructor argument, after the three repositories.
   */
  private final Provider<SearchForNestedChildrenUseCase> searchForNestedChildrenProvider;

  public InjectedChildrenLinkedRecordsPageElementViewModel_Factory(
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider, Provider<PageRepository> pageRepositoryProvider,
      Provider<SearchForNestedChildrenUseCase> searchForNestedChildrenProvider) {
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.searchForNestedChildrenProvider = searchForNestedChildrenProvider;
  }

  @Override
  public InjectedChildrenLinkedRecordsPageElementViewModel get() {
    // All four providers are called once per get, in constructor order. Nothing is cached here, so
    // each call yields a new view model.
    return newInstance(columnRepositoryProvider.get(), rowRepositoryProvider.get(), pageRepositoryProvider.get(), searchForNestedChildrenProvider.get());
  }

  /**
   * Static entry point for wiring code. It returns a new factory holding the four providers in the
   * same order as the constructor.
   */
  public static InjectedChildrenLinkedRecordsPageElementViewModel_Factory create(
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider, Provider<PageRepository> pageRepositoryProvider,
      Provider<SearchForNestedChildrenUseCase> searchForNestedChildrenProvider) {
    return new InjectedChildrenLinkedRecordsPageElementViewModel_Factory(columnRepositoryProvider, rowRepositoryProvider, pageRepositoryProvider, searchForNestedChildrenProvider);
  }

  /**
   * Shared construction path for get and for callers that already hold the dependencies. The
   * arguments go straight to the constructor without null checks.
   */
  public static InjectedChildrenLinkedRecordsPageElementViewModel newInstance(
      ColumnRepository columnRepository, RowRepository rowRepository, PageRepository pageRepository,
      SearchForNestedChildrenUseCase searchForNestedChildren) {
    return new InjectedChildrenLinkedRecordsPageElementViewModel(columnRepository, rowRepository, pageRepository, searchForNestedChildren);
  }
}
