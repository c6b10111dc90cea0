/*
 * Models what can cover the homescreen: nothing, a plain spinner, a spinner with a string-resource
 * message, or an alert dialog.
 */
package com.telsavik.airtable.activity.homescreen.dialog

import androidx.annotation.StringRes

sealed interface HomescreenOverlayState {
  data object Empty : HomescreenOverlayState
  data object LoadingSpinner : HomescreenOverlayState
  data class LoadingWithMessage(
    @StringRes @get:StringRes val messageResId: Int,
  ) : HomescreenOverlayState

  data class AlertDialog(
    val dialog: HomescreenDialogContent,
  ) : HomescreenOverlayState
}
