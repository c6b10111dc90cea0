/*
 * Injects the dependencies of the stack-by view-config bottom sheet from eight providers passed in
 * once at construction. On each injectMembers call, the view logger, application repository and
 * color-definition use case go through the two base bottom sheet injectors. The table event
 * stream, main-thread scheduler, exception logger, session manager and view repository go through
 * this class's own static setters. Callers must inject the sheet before it reads any of these
 * fields.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.viewconfig;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.component.fragment.base.AirtableBaseBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.component.fragment.bottomsheet.BaseBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler;
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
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
 * Being a MembersInjector, it fills fields on a stack-by sheet created elsewhere instead of
 * building one.
 */
public final class ViewConfigStackByBottomSheet_MembersInjector implements MembersInjector<ViewConfigStackByBottomSheet> {
  /**
   * Providers are held instead of values, so each injection asks for its dependency at that
   * moment.
   */
  private final Provider<AirtableViewEventLogger> viewLoggerProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider;

  /**
   * Only the Observable reference is stored in the sheet; this injector never subscribes to it.
   */
  private final Provider<Observable<TableViewEvent>> tableEventsObservableProvider;

  /**
   * Paired with the MainThreadScheduler qualifier on injectMainThreadScheduler, so only that
   * Scheduler binding is wired in here.
   */
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  /**
   * The view repository gives this sheet view-level data access, as in the hide-fields sheet,
   * rather than the table repository used by the sort sheet.
   */
  private final Provider<ViewRepository> viewRepositoryProvider;

  /**
   * Arguments are stored without null checks; a null provider throws NullPointerException only
   * when injectMembers calls get on it.
   */
  public ViewConfigStackByBottomSheet_MembersInjector(
      Provider<AirtableViewEventLogger> viewLoggerProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider,
      Provider<Observable<TableViewEvent>> tableEventsObservableProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<ViewRepository> viewRepositoryProvider) {
    this.viewLoggerProvider = viewLoggerProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.getApplicationColorDefinitionProvider = getApplicationColorDefinitionProvider;
    this.tableEventsObservableProvider = tableEventsObservableProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.mobileSessionManagerProvider = mobileSessionManagerProvider;
    this.viewRepositoryProvider = viewRepositoryProvider;
  }

  /**
   * Returns the same injector as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<ViewConfigStackByBottomSheet> create(
      Provider<AirtableViewEventLogger> viewLoggerProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider,
      Provider<Observable<TableViewEvent>> tableEventsObservableProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<ViewRepository> viewRepositoryProvider) {
    return new ViewConfigStackByBottomSheet_MembersInjector(viewLoggerProvider, applicationRepositoryProvider, getApplicationColorDefinitionProvider, tableEventsObservableProvider, mainThreadSchedulerProvider, exceptionLoggerProvider, mobileSessionManagerProvider, viewRepositoryProvider);
  }

  /**
   * Each call gets one value from each of the eight providers and overwrites the fields, so
   * injecting a sheet again replaces all of them.
   */
  @Override
  public void injectMembers(ViewConfigStackByBottomSheet instance) {
    // Superclass fields are set first, by the base injectors' setters, following Dagger's
    // supertype-before-subtype order.
    AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, viewLoggerProvider.get());
    BaseBottomSheetFragment_MembersInjector.injectApplicationRepository(instance, applicationRepositoryProvider.get());
    BaseBottomSheetFragment_MembersInjector.injectGetApplicationColorDefinition(instance, getApplicationColorDefinitionProvider.get());
    // From here the setters write fields that the stack-by sheet declares itself.
    injectTableEventsObservable(instance, tableEventsObservableProvider.get());
    injectMainThreadScheduler(instance, mainThreadSchedulerProvider.get());
    injectExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMobileSessionManager(instance, mobileSessionManagerProvider.get());
    injectViewRepository(instance, viewRepositoryProvider.get());
  }

  /**
   * InjectedFieldSignature names the field this setter assigns; being public and static, it can be
   * reused by other injectors.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigStackByBottomSheet.tableEventsObservable")
  public static void injectTableEventsObservable(ViewConfigStackByBottomSheet instance,
      Observable<TableViewEvent> tableEventsObservable) {
    // Plain assignment, which needs the field to stay non-private and visible from this package.
    instance.tableEventsObservable = tableEventsObservable;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigStackByBottomSheet.mainThreadScheduler")
  @MainThreadScheduler
  public static void injectMainThreadScheduler(ViewConfigStackByBottomSheet instance,
      Scheduler mainThreadScheduler) {
    instance.mainThreadScheduler = mainThreadScheduler;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigStackByBottomSheet.exceptionLogger")
  public static void injectExceptionLogger(ViewConfigStackByBottomSheet instance,
      ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigStackByBottomSheet.mobileSessionManager")
  public static void injectMobileSessionManager(ViewConfigStackByBottomSheet instance,
      MobileSessionManager mobileSessionManager) {
    instance.mobileSessionManager = mobileSessionManager;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigStackByBottomSheet.viewRepository")
  public static void injectViewRepository(ViewConfigStackByBottomSheet instance,
      ViewRepository viewRepository) {
    instance.viewRepository = viewRepository;
  }
}
