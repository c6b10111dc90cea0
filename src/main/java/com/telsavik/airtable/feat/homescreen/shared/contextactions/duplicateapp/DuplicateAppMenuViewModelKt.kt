@file:JvmName("DuplicateAppMenuViewModelKt")

package com.telsavik.airtable.feat.homescreen.shared.contextactions.duplicateapp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.telsavik.airtable.core.lib.basevalues.ApplicationId

/**
 * Keeps the view model's application id in sync with [applicationId].
 */
@Composable
public fun DuplicateAppMenuViewModel.ConfigurationListener(
  applicationId: ApplicationId,
) {
  // Keyed on the id, so the effect reruns and pushes the new value each time the id changes.
  LaunchedEffect(applicationId) {
    setApplicationId(applicationId)
  }
}
