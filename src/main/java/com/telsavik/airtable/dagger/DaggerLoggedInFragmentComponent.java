/*
 * Builds the dependency graph for signed-in bottom-sheet fragments out of one
 * LoggedInFeatureEntryPoint, using the Dagger runtime's Preconditions and Provider types. A caller
 * gets a Builder, must set the entry point, and build() returns a LoggedInFragmentComponentImpl.
 * Each inject overload then writes fields into one fragment through that fragment's
 * MembersInjector helpers, base-class members first. Most dependencies are fetched from the entry
 * point at the moment of injection and null-checked; a few presenters, data providers and the
 * view-model factory are constructed fresh on every call. Five SwitchingProvider objects, created
 * once per component, give deferred access to the active application, view and table and to two
 * view models.
 */
package com.telsavik.airtable.dagger;

import androidx.lifecycle.ViewModel;

import com.telsavik.airtable.android.ViewModelFactory;
import com.telsavik.airtable.component.fragment.CollaboratorFlowLayoutFragment;
import com.telsavik.airtable.component.fragment.CollaboratorFlowLayoutFragment_MembersInjector;
import com.telsavik.airtable.component.fragment.base.AirtableBaseBottomSheetFragment;
import com.telsavik.airtable.component.fragment.base.AirtableBaseBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.component.fragment.base.LoggedInAirtableBottomSheetFragment;
import com.telsavik.airtable.component.fragment.base.LoggedInAirtableBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.component.fragment.bottomsheet.BaseBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.component.fragment.bottomsheet.record.AttachmentCellEditBottomSheet;
import com.telsavik.airtable.component.fragment.bottomsheet.record.AttachmentCellEditBottomSheet_MembersInjector;
import com.telsavik.airtable.component.fragment.bottomsheet.record.BarcodeCellEditBottomSheet;
import com.telsavik.airtable.component.fragment.bottomsheet.record.BarcodeCellEditBottomSheet_MembersInjector;
import com.telsavik.airtable.component.fragment.bottomsheet.record.LinkedRecordsCellEditBottomSheet;
import com.telsavik.airtable.component.fragment.bottomsheet.record.LinkedRecordsCellEditBottomSheet_MembersInjector;
import com.telsavik.airtable.component.fragment.bottomsheet.record.LinkedRecordsFilterEditBottomSheet;
import com.telsavik.airtable.component.fragment.bottomsheet.record.LinkedRecordsFilterEditBottomSheet_MembersInjector;
import com.telsavik.airtable.component.fragment.bottomsheet.record.MultiLineTextCellEditBottomSheet;
import com.telsavik.airtable.component.fragment.bottomsheet.record.MultiLineTextCellEditBottomSheet_MembersInjector;
import com.telsavik.airtable.component.fragment.bottomsheet.record.RecordCellEditBottomSheetFragment;
import com.telsavik.airtable.component.fragment.bottomsheet.record.RecordCellEditBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.component.fragment.bottomsheet.record.date.DateCellEditBottomSheet;
import com.telsavik.airtable.component.fragment.bottomsheet.record.date.DateCellEditBottomSheet_MembersInjector;
import com.telsavik.airtable.component.fragment.bottomsheet.record.date.DateCellEditPresenterImpl;
import com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigCustomizeCardsBottomSheet;
import com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigCustomizeCardsBottomSheet_MembersInjector;
import com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigGroupBottomSheetFragment;
import com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigGroupBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigSortBottomSheetFragment;
import com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigSortBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigStackByBottomSheet;
import com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigStackByBottomSheet_MembersInjector;
import com.telsavik.airtable.component.fragment.bottomsheet.viewmodel.LinkedRecordsFilterBottomSheetViewModel;
import com.telsavik.airtable.component.fragment.bottomsheet.viewmodel.LinkedRecordsFilterRelayViewModel;
import com.telsavik.airtable.component.view.airtableviews.calendar.CalendarDateBottomSheetFragment;
import com.telsavik.airtable.component.view.airtableviews.calendar.CalendarDateBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.component.view.airtableviews.grid.column.GridColumnBottomSheet;
import com.telsavik.airtable.component.view.airtableviews.grid.column.GridColumnBottomSheet_MembersInjector;
import com.telsavik.airtable.component.view.airtableviews.grid.summary.SummaryFunctionPresenterImpl;
import com.telsavik.airtable.component.view.linkedrecords.LinkedRecordsDataManager;
import com.telsavik.airtable.component.view.mentions.MentionableInputPresenterImpl;
import com.telsavik.airtable.dagger.feature.LoggedInFeatureEntryPoint;
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase;
import com.telsavik.airtable.model.lib.api.AirtableView;
import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.model.lib.api.Table;
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider;
import com.google.common.collect.ImmutableMap;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Both warnings come from this file's casts: the raw javax.inject.Provider casts in
 * viewModelProviderMap and the unchecked (T) casts in SwitchingProvider.get, which the compiler
 * cannot verify against the generic type.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLoggedInFragmentComponent {
  // The private constructor means this outer class is never instantiated. The only way in is
  // builder(), and every component instance is a LoggedInFragmentComponentImpl.
  private DaggerLoggedInFragmentComponent() {
  }

  // Each call returns a new, empty Builder. Builders share no state, so two components built from
  // different builders hold separate SwitchingProvider objects even when they wrap the same entry
  // point.
  public static Builder builder() {
    return new Builder();
  }

  // Holds the single required input until build() is called. Setters return the same builder so
  // calls can be chained, for example builder().loggedInFeatureEntryPoint(ep).build().
  public static final class Builder {
    /**
     * Stays null until loggedInFeatureEntryPoint(...) is called. build() checks this field and
     * refuses to proceed while it is null.
     */
    private LoggedInFeatureEntryPoint loggedInFeatureEntryPoint;

    private Builder() {
    }

    /**
     * Accepts a FragmentModule only so callers can keep chaining. It rejects null and returns this
     * builder, and build() needs nothing from it, so leaving the call out does not change the
     * built component.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Passing null throws a NullPointerException here, before anything is returned, so a null
      // module is reported at the call site rather than later.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * This is the required setter. Calling it twice simply overwrites the field, so the last entry
     * point passed before build() is the one the component uses.
     */
    public Builder loggedInFeatureEntryPoint(LoggedInFeatureEntryPoint loggedInFeatureEntryPoint) {
      // The null check means the field is either never set or holds a non-null value. A null
      // argument fails here, not in build().
      this.loggedInFeatureEntryPoint = Preconditions.checkNotNull(loggedInFeatureEntryPoint);
      return this;
    }

    /**
     * Every call creates a new LoggedInFragmentComponentImpl around the same entry point. Calling
     * build() twice therefore yields two components with independent provider fields but shared
     * upstream objects.
     */
    public LoggedInFragmentComponent build() {
      // If loggedInFeatureEntryPoint(...) was never called, this throws an IllegalStateException
      // naming LoggedInFeatureEntryPoint, and no component is created.
      Preconditions.checkBuilderRequirement(loggedInFeatureEntryPoint, LoggedInFeatureEntryPoint.class);
      return new LoggedInFragmentComponentImpl(loggedInFeatureEntryPoint);
    }
  }

  // Implements every inject overload of LoggedInFragmentComponent. It keeps no cached dependencies
  // of its own beyond the five provider fields, so each injection asks the entry point again for
  // what it needs.
  private static final class LoggedInFragmentComponentImpl implements LoggedInFragmentComponent {
    /**
     * The one upstream source for every dependency this component hands out. Every entry point
     * accessor is reached through this field, including from SwitchingProvider via the
     * back-reference.
     */
    private final LoggedInFeatureEntryPoint loggedInFeatureEntryPoint;

    /**
     * A field initializer runs before the constructor body, so this alias already equals this when
     * initialize passes it to each SwitchingProvider. Those providers later reach the entry point
     * through it.
     */
    private final LoggedInFragmentComponentImpl loggedInFragmentComponentImpl = this;

    /**
     * Assigned once in initialize to a SwitchingProvider with id 0. It is handed to fragments as a
     * provider, and presenters call get() on it at construction time.
     */
    Provider<Application> activeApplicationProvider;

    /**
     * Set in initialize to SwitchingProvider id 1. It is only ever passed to fragments, so what it
     * yields is resolved whenever a fragment calls get().
     */
    Provider<AirtableView> activeViewProvider;

    /**
     * Set in initialize to SwitchingProvider id 2. It is shared by fragment injection and by
     * summaryFunctionPresenterImpl, which reads the current table once per presenter.
     */
    Provider<Table> activeTableProvider;

    /**
     * Set in initialize to SwitchingProvider id 3. It is reached only through
     * viewModelProviderMap; each get() constructs a new view model.
     */
    Provider<LinkedRecordsFilterRelayViewModel> linkedRecordsFilterRelayViewModelProvider;

    /**
     * Set in initialize to SwitchingProvider id 4. It is reached only through
     * viewModelProviderMap, and each get() builds a view model from three entry-point
     * dependencies.
     */
    Provider<LinkedRecordsFilterBottomSheetViewModel> linkedRecordsFilterBottomSheetViewModelProvider;

    /**
     * The entry point is stored before initialize runs. The providers it creates only reach the
     * entry point later, when get() is called, so the order here does not matter for them. It does
     * matter for anything added that reads the field eagerly.
     */
    LoggedInFragmentComponentImpl(LoggedInFeatureEntryPoint loggedInFeatureEntryPointParam) {
      this.loggedInFeatureEntryPoint = loggedInFeatureEntryPointParam;
      // Every inject method and factory method reads the provider fields. Because this call sits
      // in the constructor, no caller can obtain an instance whose providers are still null.
      initialize(loggedInFeatureEntryPointParam);

    }

    /**
     * Builds a new SummaryFunctionPresenterImpl on each call. The active application and table are
     * read through their providers once, here, so the presenter holds the values current at
     * injection time rather than a provider.
     */
    SummaryFunctionPresenterImpl summaryFunctionPresenterImpl() {
      // Arguments are evaluated left to right. Both provider get() calls run before the first null
      // check, and a null from any checked accessor, for example modelSyncApiWrapper(), throws
      // before the constructor runs.
      return new SummaryFunctionPresenterImpl(activeApplicationProvider.get(), activeTableProvider.get(), Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.modelSyncApiWrapper()), Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.typeProviderFactory()), Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.tableViewEventObservable()), Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.exceptionLogger()), Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.mainThreadScheduler()), Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.viewRepository()), Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.columnRepository()));
    }

    /**
     * Returns a new ForeignKeyColumnDataProvider per call, built from four entry-point
     * dependencies. Callers that invoke this more than once receive separate instances.
     */
    ForeignKeyColumnDataProvider foreignKeyColumnDataProvider() {
      // Each of the four accessors is null-checked in argument order: exceptionLogger,
      // textComparators, foreignKeyJsonConversionDelegate, json. The first null stops construction
      // with a NullPointerException.
      return new ForeignKeyColumnDataProvider(Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.exceptionLogger()), Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.textComparators()), Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.foreignKeyJsonConversionDelegate()), Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.json()));
    }

    /**
     * Creates a new LinkedRecordsDataManager with its own ForeignKeyColumnDataProvider from
     * foreignKeyColumnDataProvider(). Injecting one LinkedRecordsCellEditBottomSheet therefore
     * creates two provider instances: one inside this manager and one injected directly into the
     * sheet.
     */
    LinkedRecordsDataManager linkedRecordsDataManager() {
      // Twelve arguments, positionally matched to the constructor. modelSyncApiWrapper(),
      // rowDataRepository() and the rest are fetched fresh, so the manager holds whatever the
      // entry point returns at this moment.
      return new LinkedRecordsDataManager(Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.modelSyncApiWrapper()), Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.rowDataRepository()), Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.mainThreadScheduler()), Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.exceptionLogger()), Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.tableDataManager()), Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.applicationRepository()), Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.tableRepository()), Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.viewRepository()), Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.rowRepository()), Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.columnRepository()), foreignKeyColumnDataProvider(), Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.json()));
    }

    /**
     * Builds the date-cell presenter with the active application value taken from its provider
     * now, not the provider itself. A later change of active application is not seen by this
     * presenter.
     */
    DateCellEditPresenterImpl dateCellEditPresenterImpl() {
      // Only the application is unchecked here because it comes from a provider. The four
      // entry-point accessors after it each throw on null.
      return new DateCellEditPresenterImpl(activeApplicationProvider.get(), Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.typeProviderFactory()), Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.dateUtils()), Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.columnRepository()), Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.rowRepository()));
    }

    /**
     * Creates a new MentionableInputPresenterImpl per call from three dependencies. Unlike the
     * date and summary presenters, it takes no active application, view or table.
     */
    MentionableInputPresenterImpl mentionableInputPresenterImpl() {
      return new MentionableInputPresenterImpl(Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.applicationRepository()), Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.mainThreadScheduler()), Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.exceptionLogger()));
    }

    /**
     * Returns a new use case per call, built from the user session repository and the feature flag
     * provider. Each ViewConfig sheet injected receives its own instance.
     */
    GetApplicationColorDefinitionUseCase getApplicationColorDefinitionUseCase() {
      return new GetApplicationColorDefinitionUseCase(Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.userSessionRepository()), Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.featureFlagDataProvider()));
    }

    /**
     * Maps view-model classes to their providers for ViewModelFactory. A new two-entry map is
     * built on every call; looking up LinkedRecordsFilterBottomSheetViewModel.class yields
     * linkedRecordsFilterBottomSheetViewModelProvider, and any other class has no entry.
     */
    Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelProviderMap(
        ) {
      // The raw casts let a provider of a specific view-model type be stored where
      // javax.inject.Provider<ViewModel> is expected. ImmutableMap.of throws on duplicate keys;
      // the two class keys here are distinct.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(LinkedRecordsFilterRelayViewModel.class, (javax.inject.Provider) linkedRecordsFilterRelayViewModelProvider, LinkedRecordsFilterBottomSheetViewModel.class, (javax.inject.Provider) linkedRecordsFilterBottomSheetViewModelProvider);
    }

    /**
     * Wraps a freshly built provider map in a new ViewModelFactory on every call. It is injected
     * only into LinkedRecordsFilterEditBottomSheet.
     */
    ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelProviderMap());
    }

    /**
     * Creates the five providers once per component. Each numeric id must match the case in
     * SwitchingProvider.get that builds that type; giving a provider a wrong id makes its cast
     * fail when a value is used.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LoggedInFeatureEntryPoint loggedInFeatureEntryPointParam) {
      // Id 0 corresponds to the activeApplication() case. Every provider receives the component
      // itself so it can reach the entry point later.
      this.activeApplicationProvider = new SwitchingProvider<Application>(loggedInFragmentComponentImpl, 0);
      this.activeViewProvider = new SwitchingProvider<AirtableView>(loggedInFragmentComponentImpl, 1);
      this.activeTableProvider = new SwitchingProvider<Table>(loggedInFragmentComponentImpl, 2);
      // Id 3 covers the relay view model, which needs no dependencies. Its provider creates a new
      // object on each get().
      this.linkedRecordsFilterRelayViewModelProvider = new SwitchingProvider<LinkedRecordsFilterRelayViewModel>(loggedInFragmentComponentImpl, 3);
      // Id 4 covers the filter sheet view model. Its dependencies are fetched only when get() is
      // called, not here.
      this.linkedRecordsFilterBottomSheetViewModelProvider = new SwitchingProvider<LinkedRecordsFilterBottomSheetViewModel>(loggedInFragmentComponentImpl, 4);
    }

    /**
     * Delegates to the matching private helper and discards the returned instance. Java picks the
     * overload by the argument's static type, so a subclass passed through a variable of this base
     * type gets only the base type's members.
     */
    @Override
    public void inject(AirtableBaseBottomSheetFragment airtableBaseBottomSheetFragment) {
      // The helper sets only the view logger, the smallest injection of all the overloads.
      injectAirtableBaseBottomSheetFragment(airtableBaseBottomSheetFragment);
    }

    /**
     * Chosen for a fragment whose static type is LoggedInAirtableBottomSheetFragment. It injects
     * the base logger plus the active-state providers, session and permissions manager.
     */
    @Override
    public void inject(LoggedInAirtableBottomSheetFragment loggedInAirtableBottomSheetFragment) {
      injectLoggedInAirtableBottomSheetFragment(loggedInAirtableBottomSheetFragment);
    }

    /**
     * Routes to the grid column helper, which adds the summary presenter and column repository on
     * top of the logged-in members.
     */
    @Override
    public void inject(GridColumnBottomSheet gridColumnBottomSheet) {
      injectGridColumnBottomSheet(gridColumnBottomSheet);
    }

    /**
     * Routes to the attachment helper, which injects the largest set in this component: 23
     * members.
     */
    @Override
    public void inject(AttachmentCellEditBottomSheet attachmentCellEditBottomSheet) {
      injectAttachmentCellEditBottomSheet(attachmentCellEditBottomSheet);
    }

    /**
     * Routes to the linked-records helper. That helper builds a LinkedRecordsDataManager and a
     * separate ForeignKeyColumnDataProvider for this sheet.
     */
    @Override
    public void inject(LinkedRecordsCellEditBottomSheet linkedRecordsCellEditBottomSheet) {
      injectLinkedRecordsCellEditBottomSheet(linkedRecordsCellEditBottomSheet);
    }

    /**
     * For a fragment statically typed as RecordCellEditBottomSheetFragment. It receives the
     * logged-in members plus the 14 record-cell members.
     */
    @Override
    public void inject(RecordCellEditBottomSheetFragment recordCellEditBottomSheetFragment) {
      injectRecordCellEditBottomSheetFragment(recordCellEditBottomSheetFragment);
    }

    /**
     * Routes to the barcode helper, which adds one member after the record-cell set.
     */
    @Override
    public void inject(BarcodeCellEditBottomSheet barcodeCellEditBottomSheet) {
      injectBarcodeCellEditBottomSheet(barcodeCellEditBottomSheet);
    }

    /**
     * Routes to the date helper, which builds a DateCellEditPresenterImpl bound to the application
     * active at this moment.
     */
    @Override
    public void inject(DateCellEditBottomSheet dateCellEditBottomSheet) {
      injectDateCellEditBottomSheet(dateCellEditBottomSheet);
    }

    /**
     * Routes to the multi-line text helper, which adds a mentionable input presenter.
     */
    @Override
    public void inject(MultiLineTextCellEditBottomSheet multiLineTextCellEditBottomSheet) {
      injectMultiLineTextCellEditBottomSheet(multiLineTextCellEditBottomSheet);
    }

    /**
     * Routes to the calendar date helper. It receives the logged-in members but not the
     * record-cell set.
     */
    @Override
    public void inject(CalendarDateBottomSheetFragment calendarDateBottomSheetFragment) {
      injectCalendarDateBottomSheetFragment(calendarDateBottomSheetFragment);
    }

    /**
     * Routes to a helper on the view-config path. That path injects application repository and
     * color use case instead of the logged-in providers.
     */
    @Override
    public void inject(ViewConfigGroupBottomSheetFragment viewConfigGroupBottomSheetFragment) {
      injectViewConfigGroupBottomSheetFragment(viewConfigGroupBottomSheetFragment);
    }

    /**
     * Same view-config path as the group sheet, plus a view repository.
     */
    @Override
    public void inject(ViewConfigStackByBottomSheet viewConfigStackByBottomSheet) {
      injectViewConfigStackByBottomSheet(viewConfigStackByBottomSheet);
    }

    /**
     * Routes to the collaborator helper. It gets the logged-in members, the record-cell set and
     * four network-related members.
     */
    @Override
    public void inject(CollaboratorFlowLayoutFragment collaboratorFlowLayoutFragment) {
      injectCollaboratorFlowLayoutFragment(collaboratorFlowLayoutFragment);
    }

    /**
     * Routes to the customize-cards helper, which mirrors the stack-by injection member for
     * member.
     */
    @Override
    public void inject(
        ViewConfigCustomizeCardsBottomSheet viewConfigCustomizeCardsBottomSheet) {
      injectViewConfigCustomizeCardsBottomSheet(viewConfigCustomizeCardsBottomSheet);
    }

    /**
     * Routes to the sort helper. It replaces the view repository used by its siblings with the
     * table data manager and table repository.
     */
    @Override
    public void inject(ViewConfigSortBottomSheetFragment viewConfigSortBottomSheetFragment) {
      injectViewConfigSortBottomSheetFragment(viewConfigSortBottomSheetFragment);
    }

    /**
     * Routes to the linked-records filter helper, the only injection that uses viewModelFactory().
     */
    @Override
    public void inject(LinkedRecordsFilterEditBottomSheet linkedRecordsFilterEditBottomSheet) {
      injectLinkedRecordsFilterEditBottomSheet(linkedRecordsFilterEditBottomSheet);
    }

    /**
     * Sets the one member every sheet here receives. Each other helper repeats this line first, so
     * the base field is always written before subclass fields.
     */
    private AirtableBaseBottomSheetFragment injectAirtableBaseBottomSheetFragment(
        AirtableBaseBottomSheetFragment instance) {
      // viewLogger() is called once per injection. Whether different sheets share one logger
      // depends on the entry point.
      AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.viewLogger()));
      return instance;
    }

    /**
     * Injects the members common to all signed-in sheets. The three active-state fields receive
     * providers, so the fragment decides when to read the current application, view or table.
     */
    private LoggedInAirtableBottomSheetFragment injectLoggedInAirtableBottomSheetFragment(
        LoggedInAirtableBottomSheetFragment instance) {
      AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.viewLogger()));
      // The provider object itself is stored, not its value. No entry-point call happens here for
      // the active application.
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
      // Unlike the active-state members, the session is fetched and null-checked now, so a null
      // session fails during injection.
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveSession(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.session()));
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectPermissionsManager(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.permissionsManager()));
      return instance;
    }

    /**
     * Follows the logged-in order and then adds two grid-specific members. Its first six lines
     * must match injectLoggedInAirtableBottomSheetFragment, or the base fields would differ
     * between the two paths.
     */
    private GridColumnBottomSheet injectGridColumnBottomSheet(GridColumnBottomSheet instance) {
      AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.viewLogger()));
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveSession(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.session()));
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectPermissionsManager(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.permissionsManager()));
      // Builds a new summary presenter for this sheet. The active application and table are read
      // here, during injection, not when the sheet first uses the presenter.
      GridColumnBottomSheet_MembersInjector.injectSummaryFunctionPresenter(instance, summaryFunctionPresenterImpl());
      // columnRepository() is fetched again here even though the presenter above already received
      // one. The two are the same object only if the entry point returns the same object.
      GridColumnBottomSheet_MembersInjector.injectColumnRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.columnRepository()));
      return instance;
    }

    /**
     * Injects 6 base and logged-in members, 14 record-cell members, then 3 attachment members, in
     * that order. Each accessor is called and null-checked once per injection.
     */
    private AttachmentCellEditBottomSheet injectAttachmentCellEditBottomSheet(
        AttachmentCellEditBottomSheet instance) {
      AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.viewLogger()));
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveSession(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.session()));
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectPermissionsManager(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.permissionsManager()));
      // Starts the 14-member record-cell set shared by every record-cell sheet below. The same
      // lines in the same order recur in each of those helpers.
      RecordCellEditBottomSheetFragment_MembersInjector.injectApplicationRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.applicationRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectColumnTypeProviderFactory(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.typeProviderFactory()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectColumnDataProviderFactory(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.columnDataProviderFactory()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectMainThreadScheduler(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.mainThreadScheduler()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectExceptionLogger(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.exceptionLogger()));
      // The session manager is injected under the name mobileSessionManager. Other helpers also
      // inject it under a different member name.
      RecordCellEditBottomSheetFragment_MembersInjector.injectMobileSessionManager(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.sessionManager()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectRowUnitRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.rowUnitRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.navigator()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectFeatureFlagDataProvider(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.featureFlagDataProvider()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectTableRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.tableRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectRowRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.rowRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectColumnRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.columnRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectTableDataManager(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.tableDataManager()));
      // The last record-cell member. Subclass-specific members follow, so base fields are
      // populated before any subclass field.
      RecordCellEditBottomSheetFragment_MembersInjector.injectJson(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.json()));
      // The first attachment-only member. These three accessors are not used by any other sheet in
      // this component.
      AttachmentCellEditBottomSheet_MembersInjector.injectEnterpriseFeatureProvider(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.enterpriseFeatureProvider()));
      AttachmentCellEditBottomSheet_MembersInjector.injectCellAttachmentPresenter(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.cellAttachmentPresenter()));
      // uploadManager() is null-checked like the others. A null here aborts injection after the
      // earlier members were already written to the instance.
      AttachmentCellEditBottomSheet_MembersInjector.injectUploadManager(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.uploadManager()));
      return instance;
    }

    /**
     * Adds three linked-records members after the record-cell set. Two of them are built by this
     * component rather than fetched from the entry point.
     */
    private LinkedRecordsCellEditBottomSheet injectLinkedRecordsCellEditBottomSheet(
        LinkedRecordsCellEditBottomSheet instance) {
      AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.viewLogger()));
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveSession(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.session()));
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectPermissionsManager(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.permissionsManager()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectApplicationRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.applicationRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectColumnTypeProviderFactory(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.typeProviderFactory()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectColumnDataProviderFactory(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.columnDataProviderFactory()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectMainThreadScheduler(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.mainThreadScheduler()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectExceptionLogger(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.exceptionLogger()));
      // sessionManager() is called here and again for the subclass member below, so the sheet
      // holds two references that match only if the entry point returns the same object.
      RecordCellEditBottomSheetFragment_MembersInjector.injectMobileSessionManager(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.sessionManager()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectRowUnitRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.rowUnitRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.navigator()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectFeatureFlagDataProvider(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.featureFlagDataProvider()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectTableRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.tableRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectRowRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.rowRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectColumnRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.columnRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectTableDataManager(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.tableDataManager()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectJson(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.json()));
      // Constructs a new LinkedRecordsDataManager, which itself constructs one
      // ForeignKeyColumnDataProvider internally.
      LinkedRecordsCellEditBottomSheet_MembersInjector.injectLinkedRecordsDataManager(instance, linkedRecordsDataManager());
      LinkedRecordsCellEditBottomSheet_MembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.sessionManager()));
      // A second, separate ForeignKeyColumnDataProvider goes into the sheet, so the sheet's field
      // and the one inside its data manager are different instances.
      LinkedRecordsCellEditBottomSheet_MembersInjector.injectForeignKeyColumnDataProvider(instance, foreignKeyColumnDataProvider());
      return instance;
    }

    /**
     * The record-cell base injection with nothing added. The other record-cell helpers are this
     * body plus their own trailing members.
     */
    private RecordCellEditBottomSheetFragment injectRecordCellEditBottomSheetFragment(
        RecordCellEditBottomSheetFragment instance) {
      AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.viewLogger()));
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveSession(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.session()));
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectPermissionsManager(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.permissionsManager()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectApplicationRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.applicationRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectColumnTypeProviderFactory(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.typeProviderFactory()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectColumnDataProviderFactory(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.columnDataProviderFactory()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectMainThreadScheduler(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.mainThreadScheduler()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectExceptionLogger(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.exceptionLogger()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectMobileSessionManager(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.sessionManager()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectRowUnitRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.rowUnitRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.navigator()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectFeatureFlagDataProvider(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.featureFlagDataProvider()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectTableRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.tableRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectRowRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.rowRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectColumnRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.columnRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectTableDataManager(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.tableDataManager()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectJson(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.json()));
      return instance;
    }

    /**
     * Record-cell injection plus one barcode member.
     */
    private BarcodeCellEditBottomSheet injectBarcodeCellEditBottomSheet(
        BarcodeCellEditBottomSheet instance) {
      AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.viewLogger()));
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveSession(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.session()));
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectPermissionsManager(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.permissionsManager()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectApplicationRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.applicationRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectColumnTypeProviderFactory(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.typeProviderFactory()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectColumnDataProviderFactory(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.columnDataProviderFactory()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectMainThreadScheduler(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.mainThreadScheduler()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectExceptionLogger(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.exceptionLogger()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectMobileSessionManager(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.sessionManager()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectRowUnitRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.rowUnitRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.navigator()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectFeatureFlagDataProvider(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.featureFlagDataProvider()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectTableRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.tableRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectRowRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.rowRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectColumnRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.columnRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectTableDataManager(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.tableDataManager()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectJson(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.json()));
      // The session manager is written into a second field, and sessionManager() is invoked a
      // second time during this injection.
      BarcodeCellEditBottomSheet_MembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.sessionManager()));
      return instance;
    }

    /**
     * Record-cell injection plus an API wrapper and a presenter built here.
     */
    private DateCellEditBottomSheet injectDateCellEditBottomSheet(DateCellEditBottomSheet instance) {
      AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.viewLogger()));
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveSession(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.session()));
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectPermissionsManager(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.permissionsManager()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectApplicationRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.applicationRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectColumnTypeProviderFactory(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.typeProviderFactory()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectColumnDataProviderFactory(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.columnDataProviderFactory()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectMainThreadScheduler(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.mainThreadScheduler()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectExceptionLogger(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.exceptionLogger()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectMobileSessionManager(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.sessionManager()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectRowUnitRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.rowUnitRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.navigator()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectFeatureFlagDataProvider(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.featureFlagDataProvider()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectTableRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.tableRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectRowRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.rowRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectColumnRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.columnRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectTableDataManager(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.tableDataManager()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectJson(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.json()));
      // The same modelSyncApiWrapper() accessor feeds other constructors. Here it goes straight
      // into the sheet.
      DateCellEditBottomSheet_MembersInjector.injectApiWrapper(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.modelSyncApiWrapper()));
      // The presenter reads activeApplicationProvider.get() when it is built, so it is tied to the
      // application active during this injection.
      DateCellEditBottomSheet_MembersInjector.injectPresenter(instance, dateCellEditPresenterImpl());
      return instance;
    }

    /**
     * Record-cell injection plus a mentionable input presenter.
     */
    private MultiLineTextCellEditBottomSheet injectMultiLineTextCellEditBottomSheet(
        MultiLineTextCellEditBottomSheet instance) {
      AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.viewLogger()));
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveSession(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.session()));
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectPermissionsManager(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.permissionsManager()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectApplicationRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.applicationRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectColumnTypeProviderFactory(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.typeProviderFactory()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectColumnDataProviderFactory(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.columnDataProviderFactory()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectMainThreadScheduler(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.mainThreadScheduler()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectExceptionLogger(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.exceptionLogger()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectMobileSessionManager(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.sessionManager()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectRowUnitRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.rowUnitRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.navigator()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectFeatureFlagDataProvider(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.featureFlagDataProvider()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectTableRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.tableRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectRowRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.rowRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectColumnRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.columnRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectTableDataManager(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.tableDataManager()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectJson(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.json()));
      // A new presenter is built for every sheet injected. Two sheets never share one through this
      // component.
      MultiLineTextCellEditBottomSheet_MembersInjector.injectPresenter(instance, mentionableInputPresenterImpl());
      return instance;
    }

    /**
     * Uses the logged-in members and then three calendar-specific members. It skips the
     * record-cell set, so fields such as json or tableRepository are not set here.
     */
    private CalendarDateBottomSheetFragment injectCalendarDateBottomSheetFragment(
        CalendarDateBottomSheetFragment instance) {
      AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.viewLogger()));
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveSession(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.session()));
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectPermissionsManager(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.permissionsManager()));
      // The calendar sheet's own injector writes these three, separately from the record-cell
      // injectors of the same names.
      CalendarDateBottomSheetFragment_MembersInjector.injectRowUnitRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.rowUnitRepository()));
      CalendarDateBottomSheetFragment_MembersInjector.injectFeatureFlagDataProvider(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.featureFlagDataProvider()));
      CalendarDateBottomSheetFragment_MembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.navigator()));
      return instance;
    }

    /**
     * Follows the view-config path: logger, then application repository and color use case through
     * BaseBottomSheetFragment_MembersInjector, then four group-sheet members. No active-state
     * providers or session are injected.
     */
    private ViewConfigGroupBottomSheetFragment injectViewConfigGroupBottomSheetFragment(
        ViewConfigGroupBottomSheetFragment instance) {
      AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.viewLogger()));
      BaseBottomSheetFragment_MembersInjector.injectApplicationRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.applicationRepository()));
      // A new GetApplicationColorDefinitionUseCase is built for this sheet alone.
      BaseBottomSheetFragment_MembersInjector.injectGetApplicationColorDefinition(instance, getApplicationColorDefinitionUseCase());
      // The table view event observable is fetched now. This sheet holds the object the entry
      // point returns at injection time.
      ViewConfigGroupBottomSheetFragment_MembersInjector.injectTableEventsObservable(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.tableViewEventObservable()));
      ViewConfigGroupBottomSheetFragment_MembersInjector.injectMainThreadScheduler(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.mainThreadScheduler()));
      ViewConfigGroupBottomSheetFragment_MembersInjector.injectExceptionLogger(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.exceptionLogger()));
      ViewConfigGroupBottomSheetFragment_MembersInjector.injectMobileSessionManager(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.sessionManager()));
      return instance;
    }

    /**
     * Same seven lines as the group sheet plus a view repository, nine members in all.
     */
    private ViewConfigStackByBottomSheet injectViewConfigStackByBottomSheet(
        ViewConfigStackByBottomSheet instance) {
      AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.viewLogger()));
      BaseBottomSheetFragment_MembersInjector.injectApplicationRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.applicationRepository()));
      BaseBottomSheetFragment_MembersInjector.injectGetApplicationColorDefinition(instance, getApplicationColorDefinitionUseCase());
      ViewConfigStackByBottomSheet_MembersInjector.injectTableEventsObservable(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.tableViewEventObservable()));
      ViewConfigStackByBottomSheet_MembersInjector.injectMainThreadScheduler(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.mainThreadScheduler()));
      ViewConfigStackByBottomSheet_MembersInjector.injectExceptionLogger(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.exceptionLogger()));
      ViewConfigStackByBottomSheet_MembersInjector.injectMobileSessionManager(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.sessionManager()));
      // The view repository is the only member this sheet adds over the group sheet.
      ViewConfigStackByBottomSheet_MembersInjector.injectViewRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.viewRepository()));
      return instance;
    }

    /**
     * Injects the logged-in members, the record-cell set, then four members for network access and
     * request tracking.
     */
    private CollaboratorFlowLayoutFragment injectCollaboratorFlowLayoutFragment(
        CollaboratorFlowLayoutFragment instance) {
      AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.viewLogger()));
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveSession(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.session()));
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectPermissionsManager(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.permissionsManager()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectApplicationRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.applicationRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectColumnTypeProviderFactory(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.typeProviderFactory()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectColumnDataProviderFactory(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.columnDataProviderFactory()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectMainThreadScheduler(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.mainThreadScheduler()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectExceptionLogger(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.exceptionLogger()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectMobileSessionManager(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.sessionManager()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectRowUnitRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.rowUnitRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.navigator()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectFeatureFlagDataProvider(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.featureFlagDataProvider()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectTableRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.tableRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectRowRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.rowRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectColumnRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.columnRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectTableDataManager(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.tableDataManager()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectJson(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.json()));
      // The same modelSyncApiWrapper accessor is also used by the date sheet and the presenters.
      // Each call site fetches it independently.
      CollaboratorFlowLayoutFragment_MembersInjector.injectApiWrapper(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.modelSyncApiWrapper()));
      CollaboratorFlowLayoutFragment_MembersInjector.injectRequestStore(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.requestStore()));
      CollaboratorFlowLayoutFragment_MembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.sessionManager()));
      // airtableHttpClient() is requested only by this sheet in this component. A null from it
      // fails at the very end of injection.
      CollaboratorFlowLayoutFragment_MembersInjector.injectAirtableHttpClient(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.airtableHttpClient()));
      return instance;
    }

    /**
     * Matches the stack-by injection exactly, through its own injector class.
     */
    private ViewConfigCustomizeCardsBottomSheet injectViewConfigCustomizeCardsBottomSheet(
        ViewConfigCustomizeCardsBottomSheet instance) {
      AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.viewLogger()));
      BaseBottomSheetFragment_MembersInjector.injectApplicationRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.applicationRepository()));
      // Like the other view-config sheets, this one gets its own color use case instance.
      BaseBottomSheetFragment_MembersInjector.injectGetApplicationColorDefinition(instance, getApplicationColorDefinitionUseCase());
      ViewConfigCustomizeCardsBottomSheet_MembersInjector.injectTableEventsObservable(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.tableViewEventObservable()));
      ViewConfigCustomizeCardsBottomSheet_MembersInjector.injectMainThreadScheduler(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.mainThreadScheduler()));
      ViewConfigCustomizeCardsBottomSheet_MembersInjector.injectExceptionLogger(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.exceptionLogger()));
      ViewConfigCustomizeCardsBottomSheet_MembersInjector.injectMobileSessionManager(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.sessionManager()));
      ViewConfigCustomizeCardsBottomSheet_MembersInjector.injectViewRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.viewRepository()));
      return instance;
    }

    /**
     * The view-config path with the table data manager and table repository in place of a view
     * repository.
     */
    private ViewConfigSortBottomSheetFragment injectViewConfigSortBottomSheetFragment(
        ViewConfigSortBottomSheetFragment instance) {
      AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.viewLogger()));
      BaseBottomSheetFragment_MembersInjector.injectApplicationRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.applicationRepository()));
      BaseBottomSheetFragment_MembersInjector.injectGetApplicationColorDefinition(instance, getApplicationColorDefinitionUseCase());
      ViewConfigSortBottomSheetFragment_MembersInjector.injectTableEventsObservable(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.tableViewEventObservable()));
      ViewConfigSortBottomSheetFragment_MembersInjector.injectMainThreadScheduler(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.mainThreadScheduler()));
      ViewConfigSortBottomSheetFragment_MembersInjector.injectExceptionLogger(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.exceptionLogger()));
      ViewConfigSortBottomSheetFragment_MembersInjector.injectMobileSessionManager(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.sessionManager()));
      // tableDataManager() is fetched here for the sort sheet. Record-cell sheets receive the same
      // accessor through a different injector.
      ViewConfigSortBottomSheetFragment_MembersInjector.injectTableDataManager(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.tableDataManager()));
      ViewConfigSortBottomSheetFragment_MembersInjector.injectTableRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.tableRepository()));
      return instance;
    }

    /**
     * Injects the logged-in members and the record-cell set, then a view-model factory, a main
     * dispatcher and a foreign-key data provider.
     */
    private LinkedRecordsFilterEditBottomSheet injectLinkedRecordsFilterEditBottomSheet(
        LinkedRecordsFilterEditBottomSheet instance) {
      AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.viewLogger()));
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveSession(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.session()));
      LoggedInAirtableBottomSheetFragment_MembersInjector.injectPermissionsManager(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.permissionsManager()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectApplicationRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.applicationRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectColumnTypeProviderFactory(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.typeProviderFactory()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectColumnDataProviderFactory(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.columnDataProviderFactory()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectMainThreadScheduler(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.mainThreadScheduler()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectExceptionLogger(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.exceptionLogger()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectMobileSessionManager(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.sessionManager()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectRowUnitRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.rowUnitRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.navigator()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectFeatureFlagDataProvider(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.featureFlagDataProvider()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectTableRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.tableRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectRowRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.rowRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectColumnRepository(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.columnRepository()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectTableDataManager(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.tableDataManager()));
      RecordCellEditBottomSheetFragment_MembersInjector.injectJson(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.json()));
      // The factory is new, and so is its provider map. View models themselves are created only
      // later, when the factory asks a provider.
      LinkedRecordsFilterEditBottomSheet_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      // mainDispatcher() is requested by this sheet only, and is null-checked like the rest.
      LinkedRecordsFilterEditBottomSheet_MembersInjector.injectMainDispatcher(instance, Preconditions.checkNotNullFromComponent(loggedInFeatureEntryPoint.mainDispatcher()));
      // A new ForeignKeyColumnDataProvider is built for this sheet. Unlike the linked-records cell
      // sheet, no data manager builds a second one.
      LinkedRecordsFilterEditBottomSheet_MembersInjector.injectForeignKeyColumnDataProvider(instance, foreignKeyColumnDataProvider());
      return instance;
    }

    /**
     * One provider class serves all five lazily resolved types. The id picks the branch in get(),
     * and the component reference gives access to the entry point.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final LoggedInFragmentComponentImpl loggedInFragmentComponentImpl;

      /**
       * Fixed at construction. It must be 0 to 4 to match a case below; any other value reaches
       * the default branch.
       */
      private final int id;

      SwitchingProvider(LoggedInFragmentComponentImpl loggedInFragmentComponentImpl, int id) {
        this.loggedInFragmentComponentImpl = loggedInFragmentComponentImpl;
        this.id = id;
      }

      /**
       * Resolves the value on every call, with no caching. Calling get() twice on id 3 yields two
       * different relay view models, and ids 0 to 2 ask the entry point twice.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The (T) casts in the cases are unchecked. A provider built with one id and a mismatched
        // type parameter only fails when the caller uses the result.
        switch (id) {
          case 0: // com.telsavik.airtable.model.lib.api.Application 
          // Returned exactly as the entry point gives it, without the null check used by other
          // accessors, so a null application passes through to the caller.
          return (T) loggedInFragmentComponentImpl.loggedInFeatureEntryPoint.activeApplication();

          case 1: // com.telsavik.airtable.model.lib.api.AirtableView 
          // Read from the entry point on each get(). A fragment holding this provider sees
          // whatever view the entry point reports at that moment.
          return (T) loggedInFragmentComponentImpl.loggedInFeatureEntryPoint.activeView();

          case 2: // com.telsavik.airtable.model.lib.api.Table 
          // Like the view case, this is unchecked and re-read on each get().
          // summaryFunctionPresenterImpl depends on this through activeTableProvider.
          return (T) loggedInFragmentComponentImpl.loggedInFeatureEntryPoint.activeTable();

          case 3: // com.telsavik.airtable.component.fragment.bottomsheet.viewmodel.LinkedRecordsFilterRelayViewModel 
          // No dependencies, so a new instance is made directly on each call.
          return (T) new LinkedRecordsFilterRelayViewModel();

          case 4: // com.telsavik.airtable.component.fragment.bottomsheet.viewmodel.LinkedRecordsFilterBottomSheetViewModel 
          // All three dependencies are fetched and null-checked on each get(), so a missing
          // repository surfaces when the view model is created, not when the component is built.
          return (T) new LinkedRecordsFilterBottomSheetViewModel(Preconditions.checkNotNullFromComponent(loggedInFragmentComponentImpl.loggedInFeatureEntryPoint.modelSyncApiWrapper()), Preconditions.checkNotNullFromComponent(loggedInFragmentComponentImpl.loggedInFeatureEntryPoint.applicationRepository()), Preconditions.checkNotNullFromComponent(loggedInFragmentComponentImpl.loggedInFeatureEntryPoint.viewRepository()));

          // Reached only for an id outside 0 to 4. The AssertionError carries the bad id as its
          // message.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
