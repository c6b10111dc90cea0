/*
 * Runs a duplicate-application menu as a series of steps: the app id is set, then a choice is made
 * about copying records, then a target workspace is picked, and finally the app is cloned and its
 * new id is reported. Three mutable flows feed one combined state flow, which picks a single view
 * state from their current values. Clone progress outranks the other inputs. The composable
 * listener pushes the id in from composition.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions.duplicateapp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.feat.homescreen.shared.composables.TargetWorkspace
import com.telsavik.airtable.libcouroutine.combineFlatMapLatest
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

public class DuplicateAppMenuViewModel @Inject constructor(
  streamDuplicateApplicationTargetWorkspaceOptions: StreamDuplicateApplicationTargetWorkspaceOptionsUseCase,
  private val cloneApplicationToWorkspace: CloneApplicationToWorkspaceUseCase,
  private val cloneApplicationToNewWorkspace: CloneApplicationToNewWorkspaceUseCase,
) : ViewModel() {

  // Inputs
  private val applicationIdToDuplicate = MutableStateFlow<ApplicationId?>(null)
  /**
   * Null means no records choice has been made yet, which shows the ChooseCopyRecords step.
   */
  private val shouldCopyRecords = MutableStateFlow<Boolean?>(null)

  // This isn't an "input" but is basically an input
  private val cloneProgress = MutableStateFlow<CloneProgress?>(null)

  // State
  public val state: StateFlow<DuplicateAppMenuViewState?> =
    combineFlatMapLatest(
      applicationIdToDuplicate,
      shouldCopyRecords,
      cloneProgress,
    ) { applicationId, recordsOption, cloneProgress: CloneProgress? ->
      when {
        // The progress checks come before the id check, so a running or finished clone stays
        // visible even if the id is cleared to null.
        cloneProgress is CloneProgress.InProgress -> flowOf(DuplicateAppMenuViewState.Processing)
        cloneProgress is CloneProgress.Finished ->
          flowOf(
            DuplicateAppMenuViewState.Finished(
              newApplicationId = cloneProgress.newApplicationId,
            )
          )
        // With no app id there is no menu to show, so the state is null.
        applicationId == null -> flowOf(null)
        // Workspace options are streamed only once both the id and the records choice are set.
        recordsOption == null -> flowOf(DuplicateAppMenuViewState.ChooseCopyRecords)
        else ->
          streamDuplicateApplicationTargetWorkspaceOptions().map { targetWorkspaceOptions ->
            DuplicateAppMenuViewState.SelectWorkspace(
              copyAllRecords = recordsOption,
              applicationId = applicationId,
              targetWorkspaceOptions = targetWorkspaceOptions,
            )
          }
      }
    }.stateIn(viewModelScope, started = SharingStarted.WhileSubscribed(), initialValue = null)

  /**
   * When an app id is set, this moves the state from ChooseCopyRecords to SelectWorkspace.
   */
  public fun onCopyRecordsSelected(shouldCopyRecords: Boolean) {
    this.shouldCopyRecords.value = shouldCopyRecords
  }

  // Scenario: This app should either clone into an existing workspace or a new one
  public fun onWorkspaceSelected(
    applicationId: ApplicationId,
    targetWorkspace: TargetWorkspace,
    shouldCopyRecords: Boolean,
  ): Job =
    viewModelScope.launch {
      // This is set before the suspending clone call, so Processing shows while the call runs.
      cloneProgress.value = CloneProgress.InProgress
      // Both branches yield the new app id, either in a fresh workspace or in the chosen existing
      // one.
      val newApplicationId = when (targetWorkspace) {
        TargetWorkspace.NewWorkspace -> {
          cloneApplicationToNewWorkspace(
            applicationIdToClone = applicationId,
            copyAllRecords = shouldCopyRecords,
          )
        }

        is TargetWorkspace.ExistingWorkspace -> {
          cloneApplicationToWorkspace(
            applicationIdToClone = applicationId,
            workspaceId = targetWorkspace.workspaceId,
            copyAllRecords = shouldCopyRecords,
          )
        }
      }
      // This runs only when the clone call returns. If the call throws, the assignment is skipped.
      cloneProgress.value =
        CloneProgress.Finished(newApplicationId = newApplicationId)
    }

  /**
   * The app id is kept, so the state falls back to ChooseCopyRecords for the same app.
   */
  public fun consumeFinished() {
    cloneProgress.value = null
    shouldCopyRecords.value = null
  }

  public fun setApplicationId(newApplicationId: ApplicationId?) {
    applicationIdToDuplicate.value = newApplicationId
  }
}

/**
 * Keeps the view model's application id in sync with [applicationId].
 */
@Composable
public fun DuplicateAppMenuViewModel.ConfigurationListener(
  applicationId: ApplicationId,
) {
  // Keyed on applicationId, the effect runs again only when a different id arrives.
  LaunchedEffect(applicationId) {
    setApplicationId(applicationId)
  }
}
