/*
 * Fills the dependency fields of a ViewConfigGroupBottomSheetFragment from seven providers. The
 * constructor and create only store the providers; nothing is resolved until injectMembers runs.
 * That method draws each value once with get(). It sets the logger, application repository and
 * colour use case through the base fragment injectors. It then sets the table event stream, the
 * main-thread scheduler, the exception logger and the session manager through the static methods
 * below.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.viewconfig;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.component.fragment.base.AirtableBaseBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.component.fragment.bottomsheet.BaseBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler;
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

public final class ViewConfigGroupBottomSheetFragment_MembersInjector implements MembersInjector<ViewConfigGroupBottomSheetFragment> {
  private final Provider<AirtableViewEventLogger> viewLoggerProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider;

  /**
   * The provider yields the event stream itself; subscribing to it is up to the fragment.
   */
  private final Provider<Observable<TableViewEvent>> tableEventsObservableProvider;

  /**
   * Meant for the Scheduler bound under the MainThreadScheduler qualifier, as the annotation on
   * injectMainThreadScheduler marks.
   */
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  /**
   * Keeps the seven providers as given; a null provider is not caught until get() is called on it
   * during injection.
   */
  public ViewConfigGroupBottomSheetFragment_MembersInjector(
      Provider<AirtableViewEventLogger> viewLoggerProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider,
      Provider<Observable<TableViewEvent>> tableEventsObservableProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider) {
    this.viewLoggerProvider = viewLoggerProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.getApplicationColorDefinitionProvider = getApplicationColorDefinitionProvider;
    this.tableEventsObservableProvider = tableEventsObservableProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.mobileSessionManagerProvider = mobileSessionManagerProvider;
  }

  /**
   * Static factory that passes its arguments unchanged, in order, to the constructor.
   */
  public static MembersInjector<ViewConfigGroupBottomSheetFragment> create(
      Provider<AirtableViewEventLogger> viewLoggerProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider,
      Provider<Observable<TableViewEvent>> tableEventsObservableProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider) {
    return new ViewConfigGroupBottomSheetFragment_MembersInjector(viewLoggerProvider, applicationRepositoryProvider, getApplicationColorDefinitionProvider, tableEventsObservableProvider, mainThreadSchedulerProvider, exceptionLoggerProvider, mobileSessionManagerProvider);
  }

  @Override
  public void injectMembers(ViewConfigGroupBottomSheetFragment instance) {
    // The view logger belongs to AirtableBaseBottomSheetFragment, so it is set first through that
    // type's injector.
    AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, viewLoggerProvider.get());
    // These two fields are declared on BaseBottomSheetFragment and set by its injector, before any
    // of this fragment's own fields.
    BaseBottomSheetFragment_MembersInjector.injectApplicationRepository(instance, applicationRepositoryProvider.get());
    BaseBottomSheetFragment_MembersInjector.injectGetApplicationColorDefinition(instance, getApplicationColorDefinitionProvider.get());
    // The fragment's own fields start here; a provider that throws stops injection, leaving the
    // remaining fields unset.
    injectTableEventsObservable(instance, tableEventsObservableProvider.get());
    injectMainThreadScheduler(instance, mainThreadSchedulerProvider.get());
    injectExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMobileSessionManager(instance, mobileSessionManagerProvider.get());
  }

  /**
   * Assigns the field directly, so it cannot be private and must be visible from this package; the
   * annotation gives the field's full name.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigGroupBottomSheetFragment.tableEventsObservable")
  public static void injectTableEventsObservable(ViewConfigGroupBottomSheetFragment instance,
      Observable<TableViewEvent> tableEventsObservable) {
    instance.tableEventsObservable = tableEventsObservable;
  }

  /**
   * The qualifier repeats the one on the fragment's field, so that only the main-thread Scheduler
   * binding fits.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigGroupBottomSheetFragment.mainThreadScheduler")
  @MainThreadScheduler
  public static void injectMainThreadScheduler(ViewConfigGroupBottomSheetFragment instance,
      Scheduler mainThreadScheduler) {
    instance.mainThreadScheduler = mainThreadScheduler;
  }

  /**
   * Stores the exception logger as obtained, with no null check.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigGroupBottomSheetFragment.exceptionLogger")
  public static void injectExceptionLogger(ViewConfigGroupBottomSheetFragment instance,
      ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }

  /**
   * Last field set; after injectMembers returns, every field listed here has been assigned.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigGroupBottomSheetFragment.mobileSessionManager")
  public static void injectMobileSessionManager(ViewConfigGroupBottomSheetFragment instance,
      MobileSessionManager mobileSessionManager) {
    instance.mobileSessionManager = mobileSessionManager;
  }
}
