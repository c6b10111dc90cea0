/*
 * Sealed set of view states for the duplicate-app menu, so a `when` over it must handle all four
 * cases.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions.duplicateapp

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.feat.homescreen.shared.composables.TargetWorkspace

sealed interface DuplicateAppMenuViewState {

  data object ChooseCopyRecords : DuplicateAppMenuViewState

  data class SelectWorkspace(
    val copyAllRecords: Boolean,
    val applicationId: ApplicationId,
    val targetWorkspaceOptions: List<TargetWorkspace>
  ) : DuplicateAppMenuViewState

  data object Processing : DuplicateAppMenuViewState

  /**
   * `newApplicationId` is nullable, so a Finished state may carry no new id.
   */
  data class Finished(val newApplicationId: ApplicationId?) : DuplicateAppMenuViewState
}
