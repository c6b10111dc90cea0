/*
 * Injects the dependencies of the sort view-config bottom sheet from nine providers held for the
 * injector's lifetime. injectMembers reads each provider once and hands the values to setters:
 * three to the two base bottom sheet injectors for superclass fields, and six to this class's own
 * setters. Those six cover the table event stream, the main-thread scheduler, the exception
 * logger, the session manager, the table data manager and the table repository. Until
 * injectMembers has run on a sheet, none of these fields are set by this code.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.viewconfig;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.component.fragment.base.AirtableBaseBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.component.fragment.bottomsheet.BaseBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager;
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase;
import com.telsavik.airtable.metrics.loggers.AirtableViewEventLogger;
import com.telsavik.airtable.model.lib.events.TableViewEvent;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * Dagger calls injectMembers on a sheet that already exists, so field injection fits an object it
 * does not construct itself.
 */
public final class ViewConfigSortBottomSheetFragment_MembersInjector implements MembersInjector<ViewConfigSortBottomSheetFragment> {
  /**
   * Kept as a provider so the value is obtained at injection time, not when this injector is
   * built.
   */
  private final Provider<AirtableViewEventLogger> viewLoggerProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider;

  /**
   * The sheet receives the Observable of table view events as one reference; this class only
   * stores it and never subscribes.
   */
  private final Provider<Observable<TableViewEvent>> tableEventsObservableProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  /**
   * Providers for the two dependencies that the hide-fields and stack-by injectors lack, data
   * access at table level rather than view level.
   */
  private final Provider<TableDataManager> tableDataManagerProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  /**
   * Providers are stored without null checks; a missing one surfaces only as a
   * NullPointerException inside injectMembers.
   */
  public ViewConfigSortBottomSheetFragment_MembersInjector(
      Provider<AirtableViewEventLogger> viewLoggerProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider,
      Provider<Observable<TableViewEvent>> tableEventsObservableProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<TableDataManager> tableDataManagerProvider,
      Provider<TableRepository> tableRepositoryProvider) {
    this.viewLoggerProvider = viewLoggerProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.getApplicationColorDefinitionProvider = getApplicationColorDefinitionProvider;
    this.tableEventsObservableProvider = tableEventsObservableProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.mobileSessionManagerProvider = mobileSessionManagerProvider;
    this.tableDataManagerProvider = tableDataManagerProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
  }

  /**
   * Static entry point equal to the constructor, exposed through the MembersInjector type.
   */
  public static MembersInjector<ViewConfigSortBottomSheetFragment> create(
      Provider<AirtableViewEventLogger> viewLoggerProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider,
      Provider<Observable<TableViewEvent>> tableEventsObservableProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<TableDataManager> tableDataManagerProvider,
      Provider<TableRepository> tableRepositoryProvider) {
    return new ViewConfigSortBottomSheetFragment_MembersInjector(viewLoggerProvider, applicationRepositoryProvider, getApplicationColorDefinitionProvider, tableEventsObservableProvider, mainThreadSchedulerProvider, exceptionLoggerProvider, mobileSessionManagerProvider, tableDataManagerProvider, tableRepositoryProvider);
  }

  /**
   * Every call fetches all nine values again and overwrites the matching fields, so repeated
   * injection replaces rather than merges.
   */
  @Override
  public void injectMembers(ViewConfigSortBottomSheetFragment instance) {
    // The superclass setters run before the subclass ones, in Dagger's supertype-first order; the
    // superclass fields stay owned by the base injectors.
    AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, viewLoggerProvider.get());
    BaseBottomSheetFragment_MembersInjector.injectApplicationRepository(instance, applicationRepositoryProvider.get());
    BaseBottomSheetFragment_MembersInjector.injectGetApplicationColorDefinition(instance, getApplicationColorDefinitionProvider.get());
    // The remaining setters write fields declared on the sort sheet itself.
    injectTableEventsObservable(instance, tableEventsObservableProvider.get());
    injectMainThreadScheduler(instance, mainThreadSchedulerProvider.get());
    injectExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMobileSessionManager(instance, mobileSessionManagerProvider.get());
    injectTableDataManager(instance, tableDataManagerProvider.get());
    injectTableRepository(instance, tableRepositoryProvider.get());
  }

  /**
   * InjectedFieldSignature names the exact field this setter assigns; the method is public and
   * static so other injectors can call it without an instance of this class.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigSortBottomSheetFragment.tableEventsObservable")
  public static void injectTableEventsObservable(ViewConfigSortBottomSheetFragment instance,
      Observable<TableViewEvent> tableEventsObservable) {
    instance.tableEventsObservable = tableEventsObservable;
  }

  /**
   * The qualifier on this setter means the Scheduler it takes must come from the
   * MainThreadScheduler binding.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigSortBottomSheetFragment.mainThreadScheduler")
  @MainThreadScheduler
  public static void injectMainThreadScheduler(ViewConfigSortBottomSheetFragment instance,
      Scheduler mainThreadScheduler) {
    instance.mainThreadScheduler = mainThreadScheduler;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigSortBottomSheetFragment.exceptionLogger")
  public static void injectExceptionLogger(ViewConfigSortBottomSheetFragment instance,
      ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigSortBottomSheetFragment.mobileSessionManager")
  public static void injectMobileSessionManager(ViewConfigSortBottomSheetFragment instance,
      MobileSessionManager mobileSessionManager) {
    instance.mobileSessionManager = mobileSessionManager;
  }

  /**
   * The table data manager is injected only into this sort sheet, not into the hide-fields or
   * stack-by sheets.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigSortBottomSheetFragment.tableDataManager")
  public static void injectTableDataManager(ViewConfigSortBottomSheetFragment instance,
      TableDataManager tableDataManager) {
    // Direct assignment, so the target field must remain non-private and visible from this
    // package.
    instance.tableDataManager = tableDataManager;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigSortBottomSheetFragment.tableRepository")
  public static void injectTableRepository(ViewConfigSortBottomSheetFragment instance,
      TableRepository tableRepository) {
    instance.tableRepository = tableRepository;
  }
}
