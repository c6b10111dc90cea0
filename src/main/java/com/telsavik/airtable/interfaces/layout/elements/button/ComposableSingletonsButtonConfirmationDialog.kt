package com.telsavik.airtable.interfaces.layout.elements.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Holds one shared composable lambda, so the cancel content is created once rather than on every
 * recomposition.
 */
internal object ComposableSingletonsButtonConfirmationDialog {
  // Content of the dialog's cancel text button
  internal val lambda: @Composable RowScope.() -> Unit = {
    ButtonConfirmationDialogCancelText()
  }
}
