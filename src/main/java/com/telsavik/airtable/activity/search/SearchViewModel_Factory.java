/*
 * Builds SearchViewModel for Dagger from nine dependencies: the session manager, the local search
 * row repository, a coroutine dispatcher, the search term state delegate, the view, column and
 * application repositories, the search term DAO and a SavedStateHandle. The constructor stores one
 * provider for each dependency. get() resolves all nine providers on each call and passes the
 * values to newInstance, which calls the constructor in the same parameter order. create() is the
 * static entry point that wraps the providers.
 */
package com.telsavik.airtable.activity.search;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.activity.search.searchmanager.LocalSearchRowRepository;
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.libdb.search.SearchTermDao;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  private final Provider<LocalSearchRowRepository> localSearchRowRepositoryProvider;

  /**
   * Any CoroutineDispatcher binding fits this type, so the dispatcher the view model receives is
   * decided by the binding graph, not by this factory.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * SearchSearchTermStateDelegate has its own factory in this package, built around the local
   * search row repository, which SearchViewModel also receives directly.
   */
  private final Provider<SearchSearchTermStateDelegate> searchTermStateDelegateProvider;

  private final Provider<ViewRepository> viewRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<SearchTermDao> searchTermDaoProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  /**
   * A SavedStateHandle carries the saved state of a single view model, so this provider should
   * resolve to the handle for the instance being built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SearchViewModel_Factory(Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<LocalSearchRowRepository> localSearchRowRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SearchSearchTermStateDelegate> searchTermStateDelegateProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<SearchTermDao> searchTermDaoProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.mobileSessionManagerProvider = mobileSessionManagerProvider;
    this.localSearchRowRepositoryProvider = localSearchRowRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.searchTermStateDelegateProvider = searchTermStateDelegateProvider;
    this.viewRepositoryProvider = viewRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.searchTermDaoProvider = searchTermDaoProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SearchViewModel get() {
    // All nine parameter types differ, so a reordered argument list fails to compile instead of
    // silently swapping dependencies.
    return newInstance(mobileSessionManagerProvider.get(), localSearchRowRepositoryProvider.get(), ioDispatcherProvider.get(), searchTermStateDelegateProvider.get(), viewRepositoryProvider.get(), columnRepositoryProvider.get(), searchTermDaoProvider.get(), applicationRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Does nothing beyond calling the constructor with the same nine providers in the same order, so
   * the order here and in the constructor must stay aligned.
   */
  public static SearchViewModel_Factory create(
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<LocalSearchRowRepository> localSearchRowRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SearchSearchTermStateDelegate> searchTermStateDelegateProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<SearchTermDao> searchTermDaoProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SearchViewModel_Factory(mobileSessionManagerProvider, localSearchRowRepositoryProvider, ioDispatcherProvider, searchTermStateDelegateProvider, viewRepositoryProvider, columnRepositoryProvider, searchTermDaoProvider, applicationRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Can be called directly with dependencies that are already built, bypassing the providers
   * entirely.
   */
  public static SearchViewModel newInstance(MobileSessionManager mobileSessionManager,
      LocalSearchRowRepository localSearchRowRepository, CoroutineDispatcher ioDispatcher,
      SearchSearchTermStateDelegate searchTermStateDelegate, ViewRepository viewRepository,
      ColumnRepository columnRepository, SearchTermDao searchTermDao,
      ApplicationRepository applicationRepository, SavedStateHandle savedStateHandle) {
    return new SearchViewModel(mobileSessionManager, localSearchRowRepository, ioDispatcher, searchTermStateDelegate, viewRepository, columnRepository, searchTermDao, applicationRepository, savedStateHandle);
  }
}
