@file:JvmName("AirtableSearchBarStateKt")

package com.telsavik.airtable.common.ui.compose.component.searchbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager

@Composable
fun rememberAirtableSearchBarState(
  initialValue: String = "",
  focusManager: FocusManager = LocalFocusManager.current,
): AirtableSearchBarState = rememberSaveable(
  saver = AirtableSearchBarStateSaver,
) {
  // initialValue is read only on first creation; later changes to the argument do not update the
  // remembered state.
  AirtableSearchBarState(
    focusManager = focusManager,
    initialValue = initialValue,
  )
}

// Restored states always use the focus manager of the current composition.
private val AirtableSearchBarStateSaver: Saver<AirtableSearchBarState, String>
  /**
   * The getter is composable so restore can capture the current focus manager rather than a saved
   * one.
   */
  @Composable get() {
    val focusManager = LocalFocusManager.current
    return Saver(
      save = { it.searchQuery },
      restore = {
        AirtableSearchBarState(
          focusManager = focusManager,
          initialValue = it,
        )
      },
    )
  }
