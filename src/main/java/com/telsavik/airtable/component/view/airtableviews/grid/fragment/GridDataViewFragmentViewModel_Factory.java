/*
 * Builds GridDataViewFragmentViewModel instances for Dagger. The constructor stores seven
 * Providers, and each get() call pulls one value from every provider and passes them to
 * newInstance, which calls the view model constructor with the arguments in the same order.
 * Nothing is cached here, so a new view model is built on every get(). Whether two view models
 * share a session manager, repository or saved-state handle depends only on how each provider is
 * scoped.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.fragment;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GridDataViewFragmentViewModel_Factory implements Factory<GridDataViewFragmentViewModel> {
  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ViewRepository> viewRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Stores the providers without resolving them, so no dependency is created until get() runs.
   */
  public GridDataViewFragmentViewModel_Factory(Provider<MobileSessionManager> sessionManagerProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.viewRepositoryProvider = viewRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public GridDataViewFragmentViewModel get() {
    return newInstance(sessionManagerProvider.get(), rowUnitRepositoryProvider.get(), applicationRepositoryProvider.get(), viewRepositoryProvider.get(), columnRepositoryProvider.get(), rowRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static counterpart to the constructor with the same parameter order. It returns a new factory
   * on every call, and nothing is shared between factories made this way.
   */
  public static GridDataViewFragmentViewModel_Factory create(
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GridDataViewFragmentViewModel_Factory(sessionManagerProvider, rowUnitRepositoryProvider, applicationRepositoryProvider, viewRepositoryProvider, columnRepositoryProvider, rowRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Lets callers that already hold the seven dependencies build a view model without providers.
   * The arguments are forwarded with no null checks, so a null dependency reaches the view model
   * constructor unchanged.
   */
  public static GridDataViewFragmentViewModel newInstance(MobileSessionManager sessionManager,
      RowUnitRepository rowUnitRepository, ApplicationRepository applicationRepository,
      ViewRepository viewRepository, ColumnRepository columnRepository,
      RowRepository rowRepository, SavedStateHandle savedStateHandle) {
    return new GridDataViewFragmentViewModel(sessionManager, rowUnitRepository, applicationRepository, viewRepository, columnRepository, rowRepository, savedStateHandle);
  }
}
