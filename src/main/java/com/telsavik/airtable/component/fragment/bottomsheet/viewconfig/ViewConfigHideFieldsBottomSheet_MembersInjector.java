/*
 * Fills the injectable fields of a hide-fields view-config bottom sheet from ten providers. The
 * providers are captured once, through the constructor or the static create factory. Each
 * injectMembers call then pulls one value from every provider and writes it into the sheet. The
 * view logger, application repository and color-definition use case are superclass fields, set
 * first through the base bottom sheet injectors; the other seven are set by this class's own
 * static setters. Nothing here assigns these fields earlier, so the sheet must be injected before
 * its code reads any of them.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.viewconfig;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.component.fragment.base.AirtableBaseBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.component.fragment.bottomsheet.BaseBottomSheetFragment_MembersInjector;
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler;
import com.telsavik.airtable.lib.RequestStore;
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase;
import com.telsavik.airtable.metrics.loggers.AirtableViewEventLogger;
import com.telsavik.airtable.model.lib.events.TableViewEvent;
import com.telsavik.airtable.sync.ModelSyncApiWrapper;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * Implements Dagger's MembersInjector, so it fills the fields of a sheet that already exists
 * rather than creating one.
 */
public final class ViewConfigHideFieldsBottomSheet_MembersInjector implements MembersInjector<ViewConfigHideFieldsBottomSheet> {
  /**
   * Each field holds a provider rather than a value, so the dependency is fetched at injection
   * time; whether that gives a shared or a new object depends on the binding's scope, which this
   * class does not decide.
   */
  private final Provider<AirtableViewEventLogger> viewLoggerProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider;

  private final Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider;

  private final Provider<RequestStore> requestStoreProvider;

  /**
   * Supplies the stream of table view events as a single Observable reference; subscribing to it
   * is left to the sheet.
   */
  private final Provider<Observable<TableViewEvent>> tableEventsObservableProvider;

  /**
   * The MainThreadScheduler qualifier on injectMainThreadScheduler selects which Scheduler binding
   * feeds this provider.
   */
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  private final Provider<ViewRepository> viewRepositoryProvider;

  /**
   * No argument is checked for null here; a null provider fails only later, when injectMembers
   * calls get on it and a NullPointerException is thrown.
   */
  public ViewConfigHideFieldsBottomSheet_MembersInjector(
      Provider<AirtableViewEventLogger> viewLoggerProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider,
      Provider<RequestStore> requestStoreProvider,
      Provider<Observable<TableViewEvent>> tableEventsObservableProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<ViewRepository> viewRepositoryProvider) {
    this.viewLoggerProvider = viewLoggerProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.getApplicationColorDefinitionProvider = getApplicationColorDefinitionProvider;
    this.modelSyncApiWrapperProvider = modelSyncApiWrapperProvider;
    this.requestStoreProvider = requestStoreProvider;
    this.tableEventsObservableProvider = tableEventsObservableProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.mobileSessionManagerProvider = mobileSessionManagerProvider;
    this.viewRepositoryProvider = viewRepositoryProvider;
  }

  /**
   * Returns the same result as calling the constructor, but typed as the MembersInjector interface
   * so callers need not depend on this concrete class.
   */
  public static MembersInjector<ViewConfigHideFieldsBottomSheet> create(
      Provider<AirtableViewEventLogger> viewLoggerProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<GetApplicationColorDefinitionUseCase> getApplicationColorDefinitionProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiWrapperProvider,
      Provider<RequestStore> requestStoreProvider,
      Provider<Observable<TableViewEvent>> tableEventsObservableProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<ViewRepository> viewRepositoryProvider) {
    return new ViewConfigHideFieldsBottomSheet_MembersInjector(viewLoggerProvider, applicationRepositoryProvider, getApplicationColorDefinitionProvider, modelSyncApiWrapperProvider, requestStoreProvider, tableEventsObservableProvider, mainThreadSchedulerProvider, exceptionLoggerProvider, mobileSessionManagerProvider, viewRepositoryProvider);
  }

  /**
   * Calls get once on each of the ten providers per call, so injecting the same sheet twice
   * overwrites every field with newly obtained values.
   */
  @Override
  public void injectMembers(ViewConfigHideFieldsBottomSheet instance) {
    // Superclass fields are set first, through their own injectors' static setters, in Dagger's
    // supertype-before-subtype order; this class never writes those fields directly.
    AirtableBaseBottomSheetFragment_MembersInjector.injectViewLogger(instance, viewLoggerProvider.get());
    BaseBottomSheetFragment_MembersInjector.injectApplicationRepository(instance, applicationRepositoryProvider.get());
    BaseBottomSheetFragment_MembersInjector.injectGetApplicationColorDefinition(instance, getApplicationColorDefinitionProvider.get());
    // From here on the fields are declared on the hide-fields sheet itself and are written by the
    // static setters below.
    injectModelSyncApiWrapper(instance, modelSyncApiWrapperProvider.get());
    injectRequestStore(instance, requestStoreProvider.get());
    injectTableEventsObservable(instance, tableEventsObservableProvider.get());
    injectMainThreadScheduler(instance, mainThreadSchedulerProvider.get());
    injectExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMobileSessionManager(instance, mobileSessionManagerProvider.get());
    injectViewRepository(instance, viewRepositoryProvider.get());
  }

  /**
   * InjectedFieldSignature records the fully qualified field this setter writes. The setter is
   * public and static so another injector can reuse it, the same way this class reuses the base
   * injectors' setters.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigHideFieldsBottomSheet.modelSyncApiWrapper")
  public static void injectModelSyncApiWrapper(ViewConfigHideFieldsBottomSheet instance,
      ModelSyncApiWrapper modelSyncApiWrapper) {
    // A direct field assignment, which works only while the field stays non-private and visible
    // from this package.
    instance.modelSyncApiWrapper = modelSyncApiWrapper;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigHideFieldsBottomSheet.requestStore")
  public static void injectRequestStore(ViewConfigHideFieldsBottomSheet instance,
      RequestStore requestStore) {
    instance.requestStore = requestStore;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigHideFieldsBottomSheet.tableEventsObservable")
  public static void injectTableEventsObservable(ViewConfigHideFieldsBottomSheet instance,
      Observable<TableViewEvent> tableEventsObservable) {
    instance.tableEventsObservable = tableEventsObservable;
  }

  /**
   * Here the qualifier marks the parameter, so only the main-thread Scheduler binding matches.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigHideFieldsBottomSheet.mainThreadScheduler")
  @MainThreadScheduler
  public static void injectMainThreadScheduler(ViewConfigHideFieldsBottomSheet instance,
      Scheduler mainThreadScheduler) {
    instance.mainThreadScheduler = mainThreadScheduler;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigHideFieldsBottomSheet.exceptionLogger")
  public static void injectExceptionLogger(ViewConfigHideFieldsBottomSheet instance,
      ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigHideFieldsBottomSheet.mobileSessionManager")
  public static void injectMobileSessionManager(ViewConfigHideFieldsBottomSheet instance,
      MobileSessionManager mobileSessionManager) {
    instance.mobileSessionManager = mobileSessionManager;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigHideFieldsBottomSheet.viewRepository")
  public static void injectViewRepository(ViewConfigHideFieldsBottomSheet instance,
      ViewRepository viewRepository) {
    instance.viewRepository = viewRepository;
  }
}
