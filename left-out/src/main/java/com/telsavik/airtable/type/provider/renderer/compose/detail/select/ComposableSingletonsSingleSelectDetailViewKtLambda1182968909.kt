/*
 * Holds a composable that renders the single-select detail view with id "1" selected from a
 * two-entry choice map and wrapping off.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.select

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.telsavik.airtable.model.lib.api.SelectChoice

import io.sentry.compose.SentryModifier

@Suppress("TestOnly")
@JvmField
internal val ComposableSingletonsSingleSelectDetailViewKtLambda1182968909 =
  @Composable {
    SingleSelectDetailView(
      selectId = "1",
      selectChoices = mapOf("1" to SelectChoice("1", "Choice 1", "notAColor"), "2" to SelectChoice("1", "Choice 2", null)),
      allowWrapping = false,
      modifier = SentryModifier.sentryTag(Modifier, "<anonymous>"),
    )
  }
