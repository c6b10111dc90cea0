/*
 * Fills the dependency fields of a ViewConfigFilterBottomSheetFragment from eleven providers. The
 * constructor and create only store the providers. injectMembers first sets the three supertype
 * fields through the base fragment injectors, then the fragment's own fields through the static
 * methods below. Most fields get a value drawn once with get(). The active application and active
 * table are the exception: the fragment keeps their providers themselves, so it resolves them only
 * when, and each time, it calls get().
 */
package com.telsavik.airtable.component.fragment.bottomsheet.viewconfig;

import com.telsavik.airtable.component.fragment.base.AirtableBaseBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.component.fragment.bottomsheet.BaseBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.component.view.airtableviews.config.filter.ViewConfigFilterPresenter;
import com.telsavik.airtable.component.view.airtableviews.config.filter.condition.edit.FilterEditConditionPresenter;
import com.telsavik.airtable.component.view.airtableviews.config.filter.group.edit.FilterEditConditionGroupPresenter;
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase;
import com.telsavik.airtable.metrics.loggers.AirtableViewEventLogger;
import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.model.lib.api.Table;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class ViewConfigFilterBottomSheetFragment_MembersInjector implements MembersInjector<ViewConfigFilterBottomSheetFragment> {
  private final Provider<AirtableViewEventLogger> viewLoggerProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider;

  private final Provider<ViewConfigFilterPresenter> presenterProvider;

  private final Provider<FilterEditConditionPresenter> editConditionPresenterProvider;

  private final Provider<FilterEditConditionGroupPresenter> editConditionGroupPresenterProvider;

  /**
   * The column type provider factory is passed on as an object; what it builds is decided by the
   * fragment.
   */
  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  /**
   * Unlike the other providers, this one and activeTableProvider are handed to the fragment whole
   * instead of being resolved here.
   */
  private final Provider<Application> activeApplicationProvider;

  private final Provider<Table> activeTableProvider;

  private final Provider<ViewRepository> viewRepositoryProvider;

  /**
   * Stores all eleven providers with no checks; nothing is fetched until injectMembers runs.
   */
  public ViewConfigFilterBottomSheetFragment_MembersInjector(
      Provider<AirtableViewEventLogger> viewLoggerProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider,
      Provider<ViewConfigFilterPresenter> presenterProvider,
      Provider<FilterEditConditionPresenter> editConditionPresenterProvider,
      Provider<FilterEditConditionGroupPresenter> editConditionGroupPresenterProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<Application> activeApplicationProvider, Provider<Table> activeTableProvider,
      Provider<ViewRepository> viewRepositoryProvider) {
    this.viewLoggerProvider = viewLoggerProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.getApplicationColorDefinitionProvider = getApplicationColorDefinitionProvider;
    this.presenterProvider = presenterProvider;
    this.editConditionPresenterProvider = editConditionPresenterProvider;
    this.editConditionGroupPresenterProvider = editConditionGroupPresenterProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.activeApplicationProvider = activeApplicationProvider;
    this.activeTableProvider = activeTableProvider;
    this.viewRepositoryProvider = viewRepositoryProvider;
  }

  /**
   * Static factory that forwards its eleven arguments, in order, to the constructor.
   */
  public static MembersInjector<ViewConfigFilterBottomSheetFragment> create(
      Provider<AirtableViewEventLogger> viewLoggerProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider,
      Provider<ViewConfigFilterPresenter> presenterProvider,
      Provider<FilterEditConditionPresenter> editConditionPresenterProvider,
      Provider<FilterEditConditionGroupPresenter> editConditionGroupPresenterProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<Application> activeApplicationProvider, Provider<Table> activeTableProvider,
      Provider<ViewRepository> viewRepositoryProvider) {
    return new ViewConfigFilterBottomSheetFragment_MembersInjector(viewLoggerProvider, applicationRepositoryProvider, getApplicationColorDefinitionProvider, presenterProvider, editConditionPresenterProvider, editConditionGroupPresenterProvider, columnTypeProviderFactoryProvider, rowUnitRepositoryProvider, activeApplicationProvider, activeTableProvider, viewRepositoryProvider);
  }

  @Override
  public void injectMembers(ViewConfigFilterBottomSheetFragment instance) {
    // The supertype fields go first: the view logger from AirtableBaseBottomSheetFragment, then
    // the two fields of BaseBottomSheetFragment.
    AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, viewLoggerProvider.get());
    BaseBottomSheetFragment_MembersInjector.injectApplicationRepository(instance, applicationRepositoryProvider.get());
    BaseBottomSheetFragment_MembersInjector.injectGetApplicationColorDefinition(instance, getApplicationColorDefinitionProvider.get());
    // The three presenters are each drawn once with get() for this injection and stored in
    // separate fields.
    injectPresenter(instance, presenterProvider.get());
    injectEditConditionPresenter(instance, editConditionPresenterProvider.get());
    injectEditConditionGroupPresenter(instance, editConditionGroupPresenterProvider.get());
    // If any get() from here on throws, the fields after it, including the two provider fields,
    // stay unset.
    injectColumnTypeProviderFactory(instance, columnTypeProviderFactoryProvider.get());
    injectRowUnitRepository(instance, rowUnitRepositoryProvider.get());
    // The provider itself is passed, not its value, so the fragment reads the active application
    // only when it calls get(), and can see a different result each time.
    injectActiveApplication(instance, activeApplicationProvider);
    // Same as the line above: the active table is fetched by the fragment on demand, not fixed at
    // injection time.
    injectActiveTable(instance, activeTableProvider);
    // The view repository is resolved eagerly like the other plain fields and is set last.
    injectViewRepository(instance, viewRepositoryProvider.get());
  }

  /**
   * Writes the field directly, which requires it to be non-private and visible from this package;
   * the annotation names the field.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigFilterBottomSheetFragment.presenter")
  public static void injectPresenter(ViewConfigFilterBottomSheetFragment instance,
      ViewConfigFilterPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Sets the presenter used for editing one filter condition, kept apart from the main filter
   * presenter.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigFilterBottomSheetFragment.editConditionPresenter")
  public static void injectEditConditionPresenter(ViewConfigFilterBottomSheetFragment instance,
      FilterEditConditionPresenter editConditionPresenter) {
    instance.editConditionPresenter = editConditionPresenter;
  }

  /**
   * Sets the presenter for a group of conditions, a third presenter instance beside the two above.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigFilterBottomSheetFragment.editConditionGroupPresenter")
  public static void injectEditConditionGroupPresenter(ViewConfigFilterBottomSheetFragment instance,
      FilterEditConditionGroupPresenter editConditionGroupPresenter) {
    instance.editConditionGroupPresenter = editConditionGroupPresenter;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigFilterBottomSheetFragment.columnTypeProviderFactory")
  public static void injectColumnTypeProviderFactory(ViewConfigFilterBottomSheetFragment instance,
      ColumnTypeProviderFactory columnTypeProviderFactory) {
    instance.columnTypeProviderFactory = columnTypeProviderFactory;
  }

  /**
   * Plain assignment of the row unit repository drawn in injectMembers.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigFilterBottomSheetFragment.rowUnitRepository")
  public static void injectRowUnitRepository(ViewConfigFilterBottomSheetFragment instance,
      RowUnitRepository rowUnitRepository) {
    instance.rowUnitRepository = rowUnitRepository;
  }

  /**
   * The parameter is a javax.inject.Provider; a dagger.internal.Provider can be passed in because
   * it extends that interface.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigFilterBottomSheetFragment.activeApplication")
  public static void injectActiveApplication(ViewConfigFilterBottomSheetFragment instance,
      javax.inject.Provider<Application> activeApplication) {
    instance.activeApplication = activeApplication;
  }

  /**
   * The fragment receives the provider itself, so every call to activeTable.get() goes back to the
   * binding.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigFilterBottomSheetFragment.activeTable")
  public static void injectActiveTable(ViewConfigFilterBottomSheetFragment instance,
      javax.inject.Provider<Table> activeTable) {
    instance.activeTable = activeTable;
  }

  /**
   * Direct assignment; a second injectMembers call would replace the repository with a newly drawn
   * one.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigFilterBottomSheetFragment.viewRepository")
  public static void injectViewRepository(ViewConfigFilterBottomSheetFragment instance,
      ViewRepository viewRepository) {
    instance.viewRepository = viewRepository;
  }
}
