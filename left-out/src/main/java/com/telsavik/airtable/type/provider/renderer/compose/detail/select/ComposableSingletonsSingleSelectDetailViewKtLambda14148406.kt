/*
 * Holds a composable that stacks single-select detail views in a column. The first pass renders
 * one view per preview choice with wrapping on, and the second pass repeats every choice with
 * wrapping off, so each choice appears twice.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.select

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

@Suppress("TestOnly", "ktlint:standard:property-naming")
@JvmField
internal val `lambda-14148406`: @Composable () -> Unit =
  @Composable {
    Column {
      PreviewSelectChoices.forEach { choice ->
        SingleSelectDetailView(
          selectId = choice.id,
          selectChoices = PreviewSelectChoices.associateBy { it.id },
          allowWrapping = true,
        )
      }
      PreviewSelectChoices.forEach { choice ->
        SingleSelectDetailView(
          selectId = choice.id,
          selectChoices = PreviewSelectChoices.associateBy { it.id },
          allowWrapping = false,
        )
      }
    }
  }
