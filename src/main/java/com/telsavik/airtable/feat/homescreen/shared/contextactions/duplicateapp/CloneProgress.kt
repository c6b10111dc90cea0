/*
 * Models clone state: running, or finished with the new application ID, which may be null.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions.duplicateapp

import com.telsavik.airtable.core.lib.basevalues.ApplicationId

sealed interface CloneProgress {
  data object InProgress: CloneProgress
  data class Finished(val newApplicationId: ApplicationId?): CloneProgress
}
