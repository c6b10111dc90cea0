/*
 * Sets the injectable fields of a CalendarDateBottomSheetFragment from nine providers held since
 * construction. injectMembers fills the fields declared by the two bottom-sheet base classes
 * first, through their own injectors, and then the three fields declared on the fragment itself.
 * Six dependencies are resolved with get() at injection time. The application, view and table
 * providers are handed over unresolved, so the fragment can ask them for a current value later.
 * Nothing is resolved until injectMembers runs, and each call resolves everything again.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar;

import com.telsavik.airtable.component.fragment.base.AirtableBaseBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.component.fragment.base.LoggedInAirtableBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.metrics.loggers.AirtableViewEventLogger;
import com.telsavik.airtable.model.lib.api.AirtableView;
import com.telsavik.airtable.model.lib.api.Application;
import com.telsavik.airtable.model.lib.api.MobileSession;
import com.telsavik.airtable.model.lib.api.Table;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.navigation.core.Navigator;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

/**
 * One instance can inject any number of fragments, because it keeps no per-fragment state, only
 * the providers.
 */
public final class CalendarDateBottomSheetFragment_MembersInjector implements MembersInjector<CalendarDateBottomSheetFragment> {
  private final Provider<AirtableViewEventLogger> viewLoggerProvider;

  private final Provider<Application> activeApplicationProvider;

  private final Provider<AirtableView> activeViewProvider;

  private final Provider<Table> activeTableProvider;

  private final Provider<MobileSession> activeSessionProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Only stores the providers and creates no dependency here, so a provider that fails only does
   * so later inside injectMembers.
   */
  public CalendarDateBottomSheetFragment_MembersInjector(
      Provider<AirtableViewEventLogger> viewLoggerProvider,
      Provider<Application> activeApplicationProvider, Provider<AirtableView> activeViewProvider,
      Provider<Table> activeTableProvider, Provider<MobileSession> activeSessionProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<Navigator> navigatorProvider) {
    this.viewLoggerProvider = viewLoggerProvider;
    this.activeApplicationProvider = activeApplicationProvider;
    this.activeViewProvider = activeViewProvider;
    this.activeTableProvider = activeTableProvider;
    this.activeSessionProvider = activeSessionProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.featureFlagDataProvider = featureFlagDataProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and returns a new injector on each
   * call.
   */
  public static MembersInjector<CalendarDateBottomSheetFragment> create(
      Provider<AirtableViewEventLogger> viewLoggerProvider,
      Provider<Application> activeApplicationProvider, Provider<AirtableView> activeViewProvider,
      Provider<Table> activeTableProvider, Provider<MobileSession> activeSessionProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<Navigator> navigatorProvider) {
    return new CalendarDateBottomSheetFragment_MembersInjector(viewLoggerProvider, activeApplicationProvider, activeViewProvider, activeTableProvider, activeSessionProvider, permissionsManagerProvider, rowUnitRepositoryProvider, featureFlagDataProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(CalendarDateBottomSheetFragment instance) {
    // Fields from the outer base class are set first, then those of the logged-in base class, then
    // the fragment's own. The view logger is resolved here, once per injection.
    AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, viewLoggerProvider.get());
    // The provider itself is stored, not its value, so each later read on the fragment gets
    // whatever the provider returns at that moment. The same holds for the view and table
    // providers below.
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveApplicationProvider(instance, activeApplicationProvider);
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveViewProvider(instance, activeViewProvider);
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveTableProvider(instance, activeTableProvider);
    // The session and permissions manager, by contrast, are resolved now and stay fixed on this
    // fragment unless it is injected again.
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectActiveSession(instance, activeSessionProvider.get());
    LoggedInAirtableBottomSheetFragment_MembersInjector.injectPermissionsManager(instance, permissionsManagerProvider.get());
    // The fragment's own three fields are set last, each from a value resolved at this point.
    injectRowUnitRepository(instance, rowUnitRepositoryProvider.get());
    injectFeatureFlagDataProvider(instance, featureFlagDataProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * The annotation names the field this method writes. The direct assignment works because the
   * field is visible within this package, and the method is public static so other injectors can
   * reuse it without an instance.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.calendar.CalendarDateBottomSheetFragment.rowUnitRepository")
  public static void injectRowUnitRepository(CalendarDateBottomSheetFragment instance,
      RowUnitRepository rowUnitRepository) {
    instance.rowUnitRepository = rowUnitRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.calendar.CalendarDateBottomSheetFragment.featureFlagDataProvider")
  public static void injectFeatureFlagDataProvider(CalendarDateBottomSheetFragment instance,
      FeatureFlagDataProvider featureFlagDataProvider) {
    instance.featureFlagDataProvider = featureFlagDataProvider;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.calendar.CalendarDateBottomSheetFragment.navigator")
  public static void injectNavigator(CalendarDateBottomSheetFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
