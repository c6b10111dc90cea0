/*
 * Builds HomescreenV2ViewModel instances for Dagger. The constructor stores eighteen providers,
 * and create only forwards to it. get() resolves every provider in constructor order and passes
 * the results to newInstance, which calls the view model's constructor. newInstance is public and
 * static, so a caller that already holds the dependencies can build the view model without any
 * providers. The factory keeps no view model, so each get() yields a new HomescreenV2ViewModel,
 * and retaining it is up to the caller.
 */
package com.telsavik.airtable.activity.homescreen;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.telsavik.airtable.activity.homescreen.services.CreateNewEmptyApplicationUseCase;
import com.telsavik.airtable.activity.homescreen.services.HomescreenDeleteApplicationUseCase;
import com.telsavik.airtable.activity.homescreen.services.bottomsheet.StreamApplicationBottomSheetActionsUseCase;
import com.telsavik.airtable.activity.homescreen.services.bottomsheet.StreamCreateApplicationBottomSheetActionsUseCase;
import com.telsavik.airtable.activity.homescreen.services.bottomsheet.StreamSelectWorkspaceForCloneApplicationActionUseCase;
import com.telsavik.airtable.activity.homescreen.services.bottomsheet.StreamSelectWorkspaceForNewApplicationActionsUseCase;
import com.telsavik.airtable.activity.homescreen.services.bottomsheet.StreamWorkspaceBottomSheetActionsUseCase;
import com.telsavik.airtable.activity.homescreen.services.bottomsheet.selectworkspace.StreamMoveWorkspaceBottomSheetActionsUseCase;
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.feat.homescreen.shared.contextactions.duplicateapp.CloneApplicationToWorkspaceUseCase;
import com.telsavik.airtable.feat.homescreen.shared.contextactions.moveapptoworkspace.MoveAppToWorkspaceUseCase;
import com.telsavik.airtable.feat.homescreen.shared.usecases.CreateEmptyWorkspaceUseCase;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.sessions.SessionRepository;
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

/**
 * These suppressions cover raw or unchecked generics, Kotlin-internal access, casts, deprecated
 * types and a nullness checker's field-initialization rule; none of them changes behaviour.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class HomescreenV2ViewModel_Factory implements Factory<HomescreenV2ViewModel> {
  // Supplies android.app.Application, the Android app object. This is not the model Application
  // type used by the activity's injector, despite the shared simple name.
  private final Provider<Application> applicationProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  // The six Stream...UseCase providers are resolved in declaration order and passed to the
  // constructor at matching positions.
  private final Provider<StreamApplicationBottomSheetActionsUseCase> streamApplicationBottomSheetActionsProvider;

  private final Provider<StreamWorkspaceBottomSheetActionsUseCase> streamWorkspaceBottomSheetActionsProvider;

  private final Provider<StreamMoveWorkspaceBottomSheetActionsUseCase> streamMoveWorkspaceBottomSheetActionsProvider;

  private final Provider<StreamCreateApplicationBottomSheetActionsUseCase> streamCreateApplicationBottomSheetActionsProvider;

  // The field name says ForNewBase while the type says ForNewApplication; values are matched to
  // the constructor by position, not by name.
  private final Provider<StreamSelectWorkspaceForNewApplicationActionsUseCase> streamSelectWorkspaceForNewBaseProvider;

  // As with the field above, the name says CloneBase while the type is
  // StreamSelectWorkspaceForCloneApplicationActionUseCase.
  private final Provider<StreamSelectWorkspaceForCloneApplicationActionUseCase> streamSelectWorkspaceForCloneBaseProvider;

  private final Provider<CloneApplicationToWorkspaceUseCase> cloneApplicationToWorkspaceProvider;

  private final Provider<CreateEmptyWorkspaceUseCase> createEmptyWorkspaceProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  // Holds a HomescreenDeleteApplicationUseCase despite the shorter name, and
  // moveApplicationProvider below likewise supplies a MoveAppToWorkspaceUseCase.
  private final Provider<HomescreenDeleteApplicationUseCase> deleteApplicationProvider;

  private final Provider<MoveAppToWorkspaceUseCase> moveApplicationProvider;

  private final Provider<CreateNewEmptyApplicationUseCase> createNewEmptyApplicationProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  // Supplies the kotlinx.serialization Json instance, which is passed straight through to the view
  // model unchanged.
  private final Provider<Json> jsonProvider;

  // Read on every get(), so each new view model receives whatever handle this provider returns at
  // that moment; Hilt binds SavedStateHandle per view-model component.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Stores the providers without resolving any of them. Nothing is built until get() runs, so a
  // provider whose binding fails only throws at that point.
  public HomescreenV2ViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<StreamApplicationBottomSheetActionsUseCase> streamApplicationBottomSheetActionsProvider,
      Provider<StreamWorkspaceBottomSheetActionsUseCase> streamWorkspaceBottomSheetActionsProvider,
      Provider<StreamMoveWorkspaceBottomSheetActionsUseCase> streamMoveWorkspaceBottomSheetActionsProvider,
      Provider<StreamCreateApplicationBottomSheetActionsUseCase> streamCreateApplicationBottomSheetActionsProvider,
      Provider<StreamSelectWorkspaceForNewApplicationActionsUseCase> streamSelectWorkspaceForNewBaseProvider,
      Provider<StreamSelectWorkspaceForCloneApplicationActionUseCase> streamSelectWorkspaceForCloneBaseProvider,
      Provider<CloneApplicationToWorkspaceUseCase> cloneApplicationToWorkspaceProvider,
      Provider<CreateEmptyWorkspaceUseCase> createEmptyWorkspaceProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<HomescreenDeleteApplicationUseCase> deleteApplicationProvider,
      Provider<MoveAppToWorkspaceUseCase> moveApplicationProvider,
      Provider<CreateNewEmptyApplicationUseCase> createNewEmptyApplicationProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.streamApplicationBottomSheetActionsProvider = streamApplicationBottomSheetActionsProvider;
    this.streamWorkspaceBottomSheetActionsProvider = streamWorkspaceBottomSheetActionsProvider;
    this.streamMoveWorkspaceBottomSheetActionsProvider = streamMoveWorkspaceBottomSheetActionsProvider;
    this.streamCreateApplicationBottomSheetActionsProvider = streamCreateApplicationBottomSheetActionsProvider;
    this.streamSelectWorkspaceForNewBaseProvider = streamSelectWorkspaceForNewBaseProvider;
    this.streamSelectWorkspaceForCloneBaseProvider = streamSelectWorkspaceForCloneBaseProvider;
    this.cloneApplicationToWorkspaceProvider = cloneApplicationToWorkspaceProvider;
    this.createEmptyWorkspaceProvider = createEmptyWorkspaceProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.deleteApplicationProvider = deleteApplicationProvider;
    this.moveApplicationProvider = moveApplicationProvider;
    this.createNewEmptyApplicationProvider = createNewEmptyApplicationProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.jsonProvider = jsonProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  // The eighteen providers are resolved left to right, following Java's argument evaluation order.
  // If one throws, no view model is built and the values already resolved are dropped. A new
  // object is returned on every call because nothing is cached.
  @Override
  public HomescreenV2ViewModel get() {
    return newInstance(applicationProvider.get(), sessionRepositoryProvider.get(), streamApplicationBottomSheetActionsProvider.get(), streamWorkspaceBottomSheetActionsProvider.get(), streamMoveWorkspaceBottomSheetActionsProvider.get(), streamCreateApplicationBottomSheetActionsProvider.get(), streamSelectWorkspaceForNewBaseProvider.get(), streamSelectWorkspaceForCloneBaseProvider.get(), cloneApplicationToWorkspaceProvider.get(), createEmptyWorkspaceProvider.get(), applicationRepositoryProvider.get(), deleteApplicationProvider.get(), moveApplicationProvider.get(), createNewEmptyApplicationProvider.get(), workspaceRepositoryProvider.get(), exceptionLoggerProvider.get(), jsonProvider.get(), savedStateHandleProvider.get());
  }

  // Forwards to the constructor unchanged and returns the concrete factory type. It keeps the same
  // eighteen-parameter order, and because the generic types are distinct, a swapped argument fails
  // to compile.
  public static HomescreenV2ViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<StreamApplicationBottomSheetActionsUseCase> streamApplicationBottomSheetActionsProvider,
      Provider<StreamWorkspaceBottomSheetActionsUseCase> streamWorkspaceBottomSheetActionsProvider,
      Provider<StreamMoveWorkspaceBottomSheetActionsUseCase> streamMoveWorkspaceBottomSheetActionsProvider,
      Provider<StreamCreateApplicationBottomSheetActionsUseCase> streamCreateApplicationBottomSheetActionsProvider,
      Provider<StreamSelectWorkspaceForNewApplicationActionsUseCase> streamSelectWorkspaceForNewBaseProvider,
      Provider<StreamSelectWorkspaceForCloneApplicationActionUseCase> streamSelectWorkspaceForCloneBaseProvider,
      Provider<CloneApplicationToWorkspaceUseCase> cloneApplicationToWorkspaceProvider,
      Provider<CreateEmptyWorkspaceUseCase> createEmptyWorkspaceProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<HomescreenDeleteApplicationUseCase> deleteApplicationProvider,
      Provider<MoveAppToWorkspaceUseCase> moveApplicationProvider,
      Provider<CreateNewEmptyApplicationUseCase> createNewEmptyApplicationProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Json> jsonProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new HomescreenV2ViewModel_Factory(applicationProvider, sessionRepositoryProvider, streamApplicationBottomSheetActionsProvider, streamWorkspaceBottomSheetActionsProvider, streamMoveWorkspaceBottomSheetActionsProvider, streamCreateApplicationBottomSheetActionsProvider, streamSelectWorkspaceForNewBaseProvider, streamSelectWorkspaceForCloneBaseProvider, cloneApplicationToWorkspaceProvider, createEmptyWorkspaceProvider, applicationRepositoryProvider, deleteApplicationProvider, moveApplicationProvider, createNewEmptyApplicationProvider, workspaceRepositoryProvider, exceptionLoggerProvider, jsonProvider, savedStateHandleProvider);
  }

  // Builds the view model directly from ready values, bypassing the providers. No argument is
  // checked here, so a null reaches the HomescreenV2ViewModel constructor as given.
  public static HomescreenV2ViewModel newInstance(Application application,
      SessionRepository sessionRepository,
      StreamApplicationBottomSheetActionsUseCase streamApplicationBottomSheetActionsUseCase,
      StreamWorkspaceBottomSheetActionsUseCase streamWorkspaceBottomSheetActionsUseCase,
      StreamMoveWorkspaceBottomSheetActionsUseCase streamMoveWorkspaceBottomSheetActionsUseCase,
      StreamCreateApplicationBottomSheetActionsUseCase streamCreateApplicationBottomSheetActionsUseCase,
      StreamSelectWorkspaceForNewApplicationActionsUseCase streamSelectWorkspaceForNewApplicationActionsUseCase,
      StreamSelectWorkspaceForCloneApplicationActionUseCase streamSelectWorkspaceForCloneApplicationActionUseCase,
      CloneApplicationToWorkspaceUseCase cloneApplicationToWorkspaceUseCase,
      CreateEmptyWorkspaceUseCase createEmptyWorkspaceUseCase,
      ApplicationRepository applicationRepository,
      HomescreenDeleteApplicationUseCase deleteApplicationUseCase,
      MoveAppToWorkspaceUseCase moveApplicationUseCase,
      CreateNewEmptyApplicationUseCase createNewEmptyApplicationUseCase,
      WorkspaceRepository workspaceRepository, ExceptionLogger exceptionLogger, Json json,
      SavedStateHandle savedStateHandle) {
    return new HomescreenV2ViewModel(application, sessionRepository, streamApplicationBottomSheetActionsUseCase, streamWorkspaceBottomSheetActionsUseCase, streamMoveWorkspaceBottomSheetActionsUseCase, streamCreateApplicationBottomSheetActionsUseCase, streamSelectWorkspaceForNewApplicationActionsUseCase, streamSelectWorkspaceForCloneApplicationActionUseCase, cloneApplicationToWorkspaceUseCase, createEmptyWorkspaceUseCase, applicationRepository, deleteApplicationUseCase, moveApplicationUseCase, createNewEmptyApplicationUseCase, workspaceRepository, exceptionLogger, json, savedStateHandle);
  }
}
