/*
 * Builds an EditMultiLineTextViewModel from six Providers: the application, row, column and
 * row-unit repositories, the PermissionsManager and a SavedStateHandle. The constructor or create
 * stores the Providers; get resolves all six and passes the results to newInstance, which calls
 * the ViewModel constructor. Each get call yields a new ViewModel.
 */
package com.telsavik.airtable.activity.recorddetail.activities;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Holds only the six Providers, so one factory can build any number of ViewModels.
 */
public final class EditMultiLineTextViewModel_Factory implements Factory<EditMultiLineTextViewModel> {
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public EditMultiLineTextViewModel_Factory(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Resolves the Providers in constructor-parameter order on every call, so the SavedStateHandle
   * is whatever its Provider returns at that moment; if one Provider throws, no ViewModel is
   * built.
   */
  @Override
  public EditMultiLineTextViewModel get() {
    return newInstance(applicationRepositoryProvider.get(), rowRepositoryProvider.get(), columnRepositoryProvider.get(), rowUnitRepositoryProvider.get(), permissionsManagerProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static counterpart of the constructor; its argument order must match the constructor's.
   */
  public static EditMultiLineTextViewModel_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new EditMultiLineTextViewModel_Factory(applicationRepositoryProvider, rowRepositoryProvider, columnRepositoryProvider, rowUnitRepositoryProvider, permissionsManagerProvider, savedStateHandleProvider);
  }

  /**
   * A direct constructor call with already-resolved arguments, so a ViewModel can be built without
   * any Provider.
   */
  public static EditMultiLineTextViewModel newInstance(ApplicationRepository applicationRepository,
      RowRepository rowRepository, ColumnRepository columnRepository,
      RowUnitRepository rowUnitRepository, PermissionsManager permissionsManager,
      SavedStateHandle savedStateHandle) {
    return new EditMultiLineTextViewModel(applicationRepository, rowRepository, columnRepository, rowUnitRepository, permissionsManager, savedStateHandle);
  }
}
