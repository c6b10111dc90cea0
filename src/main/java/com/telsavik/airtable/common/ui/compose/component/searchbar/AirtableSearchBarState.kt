/*
 * Holds a search bar's query text, focus flag and interaction source in one state object that
 * Compose observes. The remember function creates it through rememberSaveable, so only the query
 * string outlives recreation, and restoring builds a fresh object with the focus flag back at
 * false.
 */
package com.telsavik.airtable.common.ui.compose.component.searchbar

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager

class AirtableSearchBarState(
  val focusManager: FocusManager,
  initialValue: String = "",
) {
  var searchQuery by mutableStateOf(initialValue)
  var textFieldFocused by mutableStateOf(false)
  val interactionSource = MutableInteractionSource()

  /**
   * Empties the query and then drops focus from whatever holds it.
   */
  fun cancelSearch() {
    searchQuery = ""
    focusManager.clearFocus()
  }
}

@Composable
fun rememberAirtableSearchBarState(
  initialValue: String = "",
  focusManager: FocusManager = LocalFocusManager.current,
): AirtableSearchBarState = rememberSaveable(
  saver = AirtableSearchBarStateSaver,
) {
  // Runs only on first creation; after a restore the saved query replaces initialValue.
  AirtableSearchBarState(
    focusManager = focusManager,
    initialValue = initialValue,
  )
}

// Restored states always use the focus manager of the current composition.
private val AirtableSearchBarStateSaver: Saver<AirtableSearchBarState, String>
  /**
   * Composable so it can read the focus manager while composing.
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
