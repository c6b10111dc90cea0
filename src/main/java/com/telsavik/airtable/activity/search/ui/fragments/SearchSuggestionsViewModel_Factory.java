/*
 * Creates SearchSuggestionsViewModel objects from nine providers, which cover the search-term DAO,
 * the session manager, the repositories, the column-type factory and a SavedStateHandle. create()
 * wraps the providers in a new factory. get() resolves all nine providers and passes the results
 * to newInstance(), which calls the view-model constructor directly. Nothing is cached, so each
 * get() produces a separate view model with freshly resolved dependencies.
 */
package com.telsavik.airtable.activity.search.ui.fragments;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.libdb.search.SearchTermDao;
import com.telsavik.airtable.repositories.RecentlyOpenedRowsRepository;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Factory so that get() can build a view model. The final provider fields are set only
 * by the constructor and are never reassigned.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchSuggestionsViewModel_Factory implements Factory<SearchSuggestionsViewModel> {
  private final Provider<SearchTermDao> searchTermDaoProvider;

  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  private final Provider<RecentlyOpenedRowsRepository> recentlyOpenedRowsRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  // Resolved on every get() like the other providers, so each view model receives whatever handle
  // the provider returns at that moment.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Keeps the providers without calling them; a null provider goes unnoticed until get()
  // dereferences it.
  public SearchSuggestionsViewModel_Factory(Provider<SearchTermDao> searchTermDaoProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<RecentlyOpenedRowsRepository> recentlyOpenedRowsRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.searchTermDaoProvider = searchTermDaoProvider;
    this.mobileSessionManagerProvider = mobileSessionManagerProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.recentlyOpenedRowsRepositoryProvider = recentlyOpenedRowsRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SearchSuggestionsViewModel get() {
    // Arguments are evaluated left to right, so the DAO is resolved first and the SavedStateHandle
    // last. An exception from any provider stops the remaining providers from being called and
    // prevents construction. The order must match newInstance, and because all nine types differ,
    // a misordered call fails to compile.
    return newInstance(searchTermDaoProvider.get(), mobileSessionManagerProvider.get(), rowUnitRepositoryProvider.get(), recentlyOpenedRowsRepositoryProvider.get(), rowRepositoryProvider.get(), columnTypeProviderFactoryProvider.get(), applicationRepositoryProvider.get(), columnRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  // Static alternative to the constructor; each call returns a new factory instance.
  public static SearchSuggestionsViewModel_Factory create(
      Provider<SearchTermDao> searchTermDaoProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<RecentlyOpenedRowsRepository> recentlyOpenedRowsRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SearchSuggestionsViewModel_Factory(searchTermDaoProvider, mobileSessionManagerProvider, rowUnitRepositoryProvider, recentlyOpenedRowsRepositoryProvider, rowRepositoryProvider, columnTypeProviderFactoryProvider, applicationRepositoryProvider, columnRepositoryProvider, savedStateHandleProvider);
  }

  // Forwards its arguments to the constructor in the same order, without checks, so a null
  // argument reaches SearchSuggestionsViewModel unchanged.
  public static SearchSuggestionsViewModel newInstance(SearchTermDao searchTermDao,
      MobileSessionManager mobileSessionManager, RowUnitRepository rowUnitRepository,
      RecentlyOpenedRowsRepository recentlyOpenedRowsRepository, RowRepository rowRepository,
      ColumnTypeProviderFactory columnTypeProviderFactory,
      ApplicationRepository applicationRepository, ColumnRepository columnRepository,
      SavedStateHandle savedStateHandle) {
    return new SearchSuggestionsViewModel(searchTermDao, mobileSessionManager, rowUnitRepository, recentlyOpenedRowsRepository, rowRepository, columnTypeProviderFactory, applicationRepository, columnRepository, savedStateHandle);
  }
}
