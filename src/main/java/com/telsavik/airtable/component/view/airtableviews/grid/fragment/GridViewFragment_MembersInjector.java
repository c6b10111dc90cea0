/*
 * Fills the injectable fields of a GridViewFragment. The constructor keeps six Providers, and
 * injectMembers pulls one value from each and assigns it through a static per-field method. Those
 * methods write the fields directly, so each can also be used on its own; this means the fields
 * cannot be private. Assignment order is fixed, from navigator to tableDataManager. If a provider
 * throws, the earlier fields stay set and the later ones stay untouched.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.fragment;

import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager;
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.navigation.core.Navigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class GridViewFragment_MembersInjector implements MembersInjector<GridViewFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ViewRepository> viewRepositoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<TableDataManager> tableDataManagerProvider;

  /**
   * Stores the providers without resolving them, so no dependency is created until injectMembers
   * runs.
   */
  public GridViewFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<TableDataManager> tableDataManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.viewRepositoryProvider = viewRepositoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.tableDataManagerProvider = tableDataManagerProvider;
  }

  /**
   * Returns a new injector on every call, typed as MembersInjector so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<GridViewFragment> create(Provider<Navigator> navigatorProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<TableDataManager> tableDataManagerProvider) {
    return new GridViewFragment_MembersInjector(navigatorProvider, applicationRepositoryProvider, viewRepositoryProvider, rowRepositoryProvider, columnRepositoryProvider, tableDataManagerProvider);
  }

  @Override
  public void injectMembers(GridViewFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectApplicationRepository(instance, applicationRepositoryProvider.get());
    injectViewRepository(instance, viewRepositoryProvider.get());
    injectRowRepository(instance, rowRepositoryProvider.get());
    injectColumnRepository(instance, columnRepositoryProvider.get());
    injectTableDataManager(instance, tableDataManagerProvider.get());
  }

  /**
   * The annotation names the field this method assigns. Each inject method is a plain field write
   * with no null check on the dependency.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.grid.fragment.GridViewFragment.navigator")
  public static void injectNavigator(GridViewFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.grid.fragment.GridViewFragment.applicationRepository")
  public static void injectApplicationRepository(GridViewFragment instance,
      ApplicationRepository applicationRepository) {
    instance.applicationRepository = applicationRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.grid.fragment.GridViewFragment.viewRepository")
  public static void injectViewRepository(GridViewFragment instance,
      ViewRepository viewRepository) {
    instance.viewRepository = viewRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.grid.fragment.GridViewFragment.rowRepository")
  public static void injectRowRepository(GridViewFragment instance, RowRepository rowRepository) {
    instance.rowRepository = rowRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.grid.fragment.GridViewFragment.columnRepository")
  public static void injectColumnRepository(GridViewFragment instance,
      ColumnRepository columnRepository) {
    instance.columnRepository = columnRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.grid.fragment.GridViewFragment.tableDataManager")
  public static void injectTableDataManager(GridViewFragment instance,
      TableDataManager tableDataManager) {
    instance.tableDataManager = tableDataManager;
  }
}
