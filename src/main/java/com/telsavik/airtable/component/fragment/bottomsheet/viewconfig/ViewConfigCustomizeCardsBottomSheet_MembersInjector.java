/*
 * Fills the dependency fields of a ViewConfigCustomizeCardsBottomSheet from eight providers. The
 * constructor and create only store the providers, so nothing is resolved until injectMembers
 * runs. That method calls get() on each provider once and passes the result to a setter. The three
 * fields of the two base fragment types are set first, through those types' own injectors. Then
 * the five fields of this sheet are set by the static inject methods below, each of which is a
 * plain field assignment.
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

public final class ViewConfigCustomizeCardsBottomSheet_MembersInjector implements MembersInjector<ViewConfigCustomizeCardsBottomSheet> {
  /**
   * Providers are held instead of values, so every injectMembers call asks each binding again;
   * whether that gives a shared or a new object depends on the binding, not on this class.
   */
  private final Provider<AirtableViewEventLogger> viewLoggerProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider;

  /**
   * The sheet receives the stream of TableViewEvent itself; subscribing to it, and on which
   * scheduler, is left to the sheet.
   */
  private final Provider<Observable<TableViewEvent>> tableEventsObservableProvider;

  /**
   * This must be the Scheduler bound under the MainThreadScheduler qualifier, matching the
   * qualifier on injectMainThreadScheduler below.
   */
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  private final Provider<ViewRepository> viewRepositoryProvider;

  /**
   * Stores the eight providers without checking them; a null provider fails only later, with a
   * NullPointerException, when injectMembers calls get() on it.
   */
  public ViewConfigCustomizeCardsBottomSheet_MembersInjector(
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
   * Static factory that forwards its arguments to the constructor in the same order, so callers
   * can use either one.
   */
  public static MembersInjector<ViewConfigCustomizeCardsBottomSheet> create(
      Provider<AirtableViewEventLogger> viewLoggerProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider,
      Provider<Observable<TableViewEvent>> tableEventsObservableProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<ViewRepository> viewRepositoryProvider) {
    return new ViewConfigCustomizeCardsBottomSheet_MembersInjector(viewLoggerProvider, applicationRepositoryProvider, getApplicationColorDefinitionProvider, tableEventsObservableProvider, mainThreadSchedulerProvider, exceptionLoggerProvider, mobileSessionManagerProvider, viewRepositoryProvider);
  }

  @Override
  public void injectMembers(ViewConfigCustomizeCardsBottomSheet instance) {
    // The view logger is a field of AirtableBaseBottomSheetFragment and is set through that type's
    // injector, so the supertype fields are filled before this sheet's own.
    AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, viewLoggerProvider.get());
    // The application repository and the colour definition use case belong to the
    // BaseBottomSheetFragment layer, so that type's injector sets them, in the same order the
    // supertypes are layered.
    BaseBottomSheetFragment_MembersInjector.injectApplicationRepository(instance, applicationRepositoryProvider.get());
    BaseBottomSheetFragment_MembersInjector.injectGetApplicationColorDefinition(instance, getApplicationColorDefinitionProvider.get());
    // Each get() runs once per injection; if a provider throws here, every field after it stays
    // unset on the instance.
    injectTableEventsObservable(instance, tableEventsObservableProvider.get());
    injectMainThreadScheduler(instance, mainThreadSchedulerProvider.get());
    injectExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMobileSessionManager(instance, mobileSessionManagerProvider.get());
    injectViewRepository(instance, viewRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so the field cannot be private and must be visible from this
   * package; the annotation records the full name of the field being filled.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigCustomizeCardsBottomSheet.tableEventsObservable")
  public static void injectTableEventsObservable(
      ViewConfigCustomizeCardsBottomSheet instance,
      Observable<TableViewEvent> tableEventsObservable) {
    instance.tableEventsObservable = tableEventsObservable;
  }

  /**
   * The qualifier copies the one on the sheet's field, so that only the main-thread Scheduler
   * binding can be supplied.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigCustomizeCardsBottomSheet.mainThreadScheduler")
  @MainThreadScheduler
  public static void injectMainThreadScheduler(ViewConfigCustomizeCardsBottomSheet instance,
      Scheduler mainThreadScheduler) {
    instance.mainThreadScheduler = mainThreadScheduler;
  }

  /**
   * Plain assignment with no null check; whatever the exception logger provider returned is stored
   * as is.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigCustomizeCardsBottomSheet.exceptionLogger")
  public static void injectExceptionLogger(ViewConfigCustomizeCardsBottomSheet instance,
      ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }

  /**
   * Assigns the session manager; later calls overwrite any earlier value, since the field is
   * simply reassigned.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigCustomizeCardsBottomSheet.mobileSessionManager")
  public static void injectMobileSessionManager(ViewConfigCustomizeCardsBottomSheet instance,
      MobileSessionManager mobileSessionManager) {
    instance.mobileSessionManager = mobileSessionManager;
  }

  /**
   * Sets the view repository last; the sheet should not rely on it being present until
   * injectMembers has returned.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigCustomizeCardsBottomSheet.viewRepository")
  public static void injectViewRepository(ViewConfigCustomizeCardsBottomSheet instance,
      ViewRepository viewRepository) {
    instance.viewRepository = viewRepository;
  }
}
