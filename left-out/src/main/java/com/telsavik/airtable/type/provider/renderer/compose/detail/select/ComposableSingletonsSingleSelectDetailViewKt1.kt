/*
 * Holds a composable that renders the single-select detail view in its empty case.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.select

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import io.sentry.compose.SentryModifier

@Suppress("TestOnly")
@JvmField
internal val ComposableSingletonsSingleSelectDetailViewKt1: @Composable () -> Unit =
  @Composable {
    // Passes a null selectId and an empty choice map, with wrapping turned off.
    SingleSelectDetailView(
      selectId = null,
      selectChoices = emptyMap(),
      allowWrapping = false,
      modifier = SentryModifier.sentryTag(Modifier, "<anonymous>"),
    )
  }
