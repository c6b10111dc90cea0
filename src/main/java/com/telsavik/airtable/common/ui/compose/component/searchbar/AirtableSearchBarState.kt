package com.telsavik.airtable.common.ui.compose.component.searchbar

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusManager

/**
 * Only the query text survives saving; focus state and the interaction source start fresh after
 * restoration.
 */
class AirtableSearchBarState(
  val focusManager: FocusManager,
  initialValue: String = "",
) {
  var searchQuery by mutableStateOf(initialValue)
  var textFieldFocused by mutableStateOf(false)
  val interactionSource = MutableInteractionSource()

  fun cancelSearch() {
    searchQuery = ""
    // Clearing focus also hides the keyboard and lets textFieldFocused be reset by focus
    // callbacks.
    focusManager.clearFocus()
  }
}
