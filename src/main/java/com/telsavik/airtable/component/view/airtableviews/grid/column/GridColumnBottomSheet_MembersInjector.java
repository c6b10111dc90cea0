/*
 * Fills a GridColumnBottomSheet's dependencies: those declared by its base bottom-sheet fragment
 * classes and its own two fields. injectMembers first hands the inherited fields to the base
 * classes' static injectors, then sets the summary function presenter and the column repository
 * through this class's own setters. Three inherited members receive the provider objects
 * themselves rather than values, so the sheet looks up the active application, view and table when
 * it reads them, not at injection time.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.column;

import com.telsavik.airtable.component.fragment.base.AirtableBaseBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.component.fragment.base.LoggedInAirtableBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.component.view.airtableviews.grid.summary.SummaryFunctionPresenter;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.metrics.loggers.AirtableViewEventLogger;
import com.telsavik.airtable.model.lib.api.AirtableView;
import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.model.lib.api.MobileSession;
import com.telsavik.airtable.model.lib.api.Table;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class GridColumnBottomSheet_MembersInjector implements MembersInjector<GridColumnBottomSheet> {
  private final Provider<AirtableViewEventLogger> viewLoggerProvider;

  /**
   * The application, view and table providers are never resolved by this class. Each is passed on
   * unchanged to the base fragment's injector.
   */
  private final Provider<Application> activeApplicationProvider;

  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Table> activeTableProvider;

  /**
   * The session and permissions providers, unlike the three above, are resolved once during
   * injectMembers.
   */
  private final Provider<MobileSession> activeSessionProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<SummaryFunctionPresenter> summaryFunctionPresenterProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  /**
   * Arguments are bound by position, and the order must match what create and injectMembers expect
   * for each provider.
   */
  public GridColumnBottomSheet_MembersInjector(
      Provider<AirtableViewEventLogger> viewLoggerProvider,
      Provider<Application> activeApplicationProvider,
      Provider<AirtableView> activeViewProvider, Provider<Table> activeTableProvider,
      Provider<MobileSession> activeSessionProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<SummaryFunctionPresenter> summaryFunctionPresenterProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    this.viewLoggerProvider = viewLoggerProvider;
    this.activeApplicationProvider = activeApplicationProvider;
    this.activeViewProvider = activeViewProvider;
    this.activeTableProvider = activeTableProvider;
    this.activeSessionProvider = activeSessionProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.summaryFunctionPresenterProvider = summaryFunctionPresenterProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
  }

  /**
   * Builds a new injector from the given providers each time it is called. Nothing is cached.
   */
  public static MembersInjector<GridColumnBottomSheet> create(
      Provider<AirtableViewEventLogger> viewLoggerProvider,
      Provider<Application> activeApplicationProvider,
      Provider<AirtableView> activeViewProvider, Provider<Table> activeTableProvider,
      Provider<MobileSession> activeSessionProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<SummaryFunctionPresenter> summaryFunctionPresenterProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    return new GridColumnBottomSheet_MembersInjector(viewLoggerProvider, activeApplicationProvider, activeViewProvider, activeTableProvider, activeSessionProvider, permissionsManagerProvider, summaryFunctionPresenterProvider, columnRepositoryProvider);
  }

  @Override
  public void injectMembers(GridColumnBottomSheet instance) {
    // Inherited fields are set before the sheet's own fields, so the base fragment members are
    // filled first.
    AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, viewLoggerProvider.get());
    // The provider is passed without calling get. The sheet can therefore read a different
    // application later if the binding yields one, and a value that is missing now does not fail
    // injection.
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // Calls get here, so the sheet keeps the session object returned at injection time, not a
    // fresh lookup each time it is read.
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    // The sheet's own fields come last and use this class's setters, not a base class injector.
    injectSummaryFunctionPresenter(instance, summaryFunctionPresenterProvider.get());
    injectColumnRepository(instance, columnRepositoryProvider.get());
  }

  /**
   * Writes the sheet's summaryFunctionPresenter field directly, so that field must be visible from
   * this package.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.grid.column.GridColumnBottomSheet.summaryFunctionPresenter")
  public static void injectSummaryFunctionPresenter(GridColumnBottomSheet instance,
      SummaryFunctionPresenter summaryFunctionPresenter) {
    instance.summaryFunctionPresenter = summaryFunctionPresenter;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.grid.column.GridColumnBottomSheet.columnRepository")
  public static void injectColumnRepository(GridColumnBottomSheet instance,
      ColumnRepository columnRepository) {
    // Stores the column repository given by the provider, without a null check.
    instance.columnRepository = columnRepository;
  }
}
