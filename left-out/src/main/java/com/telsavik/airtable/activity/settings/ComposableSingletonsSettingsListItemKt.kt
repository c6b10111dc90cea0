package com.telsavik.airtable.activity.settings

import androidx.compose.runtime.Composable

// Shared composable lambdas used by the settings list item previews.
public object ComposableSingletonsSettingsListItemKt {
  /**
   * Empty composable body, so invoking it emits nothing into the composition.
   */
  internal val lambda1491611429: @Composable () -> Unit = @Composable {
  }

  /**
   * Renders the single settings list item preview.
   */
  internal val lambda761973738: @Composable () -> Unit = @Composable {
    ComposableSingletonsSettingsListItemKt761973738()
  }
}
