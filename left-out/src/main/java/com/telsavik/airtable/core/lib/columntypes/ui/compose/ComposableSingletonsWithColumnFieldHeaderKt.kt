/*
 * Holds composable lambdas as vals of a single object, so each lambda is created once and shared
 * wherever it is referenced. The unsupported-column tooltip builds a ColumnWithTooltip from the
 * app-version message resource and a full-width modifier, and passes tooltipContent as its
 * content.
 */
package com.telsavik.airtable.core.lib.columntypes.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.telsavik.airtable.common.ui.lib.androidcore.AndroidStringResource
import com.telsavik.airtable.core.lib.columntypes.R

import io.sentry.compose.SentryModifier.sentryTag

// Shared composable lambdas used with the column field header composables.
internal object ComposableSingletonsWithColumnFieldHeaderKt {
  /**
   * Draws the fixed text "Content" inside a ColumnScope, with an anonymous Sentry tag.
   */
  internal val headerContent: @Composable ColumnScope.() -> Unit = {
    Text("Content", Modifier.sentryTag("<anonymous>"))
  }

  /**
   * Has the same body as headerContent, and is the one that unsupportedColumnTooltip passes to
   * ColumnWithTooltip.
   */
  internal val tooltipContent: @Composable ColumnScope.() -> Unit = {
    Text("Content", Modifier.sentryTag("<anonymous>"))
  }

  /**
   * The Sentry tag comes before fillMaxWidth in the modifier chain.
   */
  internal val unsupportedColumnTooltip: @Composable () -> Unit = {
    ColumnWithTooltip(
      AndroidStringResource(R.string.column_not_Supported_in_app_version_message),
      Modifier.sentryTag("<anonymous>").then(Modifier.fillMaxWidth()),
      ComposableSingletonsWithColumnFieldHeaderKt.tooltipContent,
    )
  }
}
