/*
 * Drives the date filter bottom sheet: two private state flows, the decoded selected mode and
 * whether the operator is "is within", are combined into a list of option rows exposed as uiState.
 * setFilter seeds both flows from a saved preset filter, and any later call recomputes the rows.
 * onFilterSelected works separately from that state: it looks up the tapped mode string in
 * allFilters, attaches the user's value, encodes the mode to JSON and hands it to the callbacks.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.date.dropdownfilter

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.core.lib.columntypes.callbacks.BottomSheetFilterViewCallbacks
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.http.models.ApiFilterOperator
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull

/**
 * The goal of this ViewModel is to manage the UI state of the date filter bottom sheet
 * It maintains two separate state flows - 1 for the selected date filter mode, and 1 for whether the "is within" operator is selected
 * The UI state adapts depending on if the "is within" operator is selected or not
 */
class DateFilterBottomSheetContentViewModel @Inject constructor(
  @ApplicationContext private val context: Context,
  val json: Json
) : ViewModel() {
  /**
   * Null when no preset is set, its value is JSON null, or it fails to decode; the matching row is
   * then not marked as selected.
   */
  private val selectedDateFilterFlow: MutableStateFlow<DateFilterMode?> = MutableStateFlow(null)
  /**
   * Picks which option list the rows come from: false gives dateModeFilterOptions and true gives
   * dateModeFilterWithinOptions.
   */
  private val isWithinOperatorFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

  /**
   * Both sources are MutableStateFlows that always hold a value, so combine emits as soon as it is
   * collected. At first that is the regular list with nothing selected, and it emits again
   * whenever either flow changes.
   */
  private val filterOptionsFlow: Flow<List<DateBottomSheetContentUiState.DateBottomSheetItemUiState?>> =
    combine(
      selectedDateFilterFlow,
      isWithinOperatorFlow,
    ) { selectedDateMode, isWithinOperator ->
      val dateMenuItems =
        when (isWithinOperator) {
          false -> dateModeFilterOptions
          true -> dateModeFilterWithinOptions
        }

      // Entries keep their list order, so dividers stay between the groups. Entries the private
      // Any.toUiState cannot map become null here and are removed in uiState.
      dateMenuItems.map { uiComponent ->
        uiComponent.toUiState(selectedDateFilter = selectedDateMode)
      }
    }

  /**
   * WhileSubscribed() with no timeout stops the combine as soon as the last collector leaves.
   * Collectors see the default-constructed state until the first combined list arrives.
   */
  val uiState: StateFlow<DateBottomSheetContentUiState> = filterOptionsFlow
    .map { filterOptions ->
      DateBottomSheetContentUiState(
        filterOptions = filterOptions.filterNotNull()
      )
    }
    .stateIn(
      scope = viewModelScope,
      started = SharingStarted.WhileSubscribed(),
      initialValue = DateBottomSheetContentUiState(),
    )

  // Menu entries are either date filter modes or ready-made UI items; anything else is dropped
  private fun Any.toUiState(
    selectedDateFilter: DateFilterMode?
  ): DateBottomSheetContentUiState.DateBottomSheetItemUiState? =
    when (this) {
      is DateFilterMode -> this.toUiState(context, selectedDateFilter)
      is DateBottomSheetContentUiState.DateBottomSheetItemUiState -> this
      else -> null
    }

  fun setFilter(filter: PageElement.QueryContainer.QueryContainerPresetFilters?) {
    // Malformed JSON throws a kotlinx.serialization exception, which is an
    // IllegalArgumentException, so it is caught and gives a null selection instead of a crash.
    val dateFilter = filter?.filterObj?.value?.takeIf { it !is JsonNull }?.let { filterValue  ->
      try {
        json.decodeFromJsonElement(DateFilterMode.serializer(), filterValue)
      } catch (_: IllegalArgumentException) {
        null
      }
    }

    // A null filter sets false here and null below, which resets the sheet to the regular list
    // with nothing selected.
    isWithinOperatorFlow.update {
      filter?.filterObj?.operator == ApiFilterOperator.IS_WITHIN
    }
    selectedDateFilterFlow.update { dateFilter }
  }

  fun onFilterSelected(
    mode: String,
    value: Any?,
    callbacks: BottomSheetFilterViewCallbacks
  ) {
    // Only DateFilterMode entries are searched, so a divider can never match.
    val allDateModes = allFilters.mapNotNull {
      it as? DateFilterMode
    }

    // find returns the first match in allFilters order, regular options before "is within" ones.
    // An unknown mode string never reaches the callbacks.
    when (val dateFilterMode = allDateModes.find { it.mode == mode }) {
      null -> { /* do nothing */ }
      is NumberFilterDateFilterMode -> callbacks.onFilterApplied(
        json.encodeToJsonElement(
          NumberFilterDateFilterMode.serializer(),
          dateFilterMode.copy(numberOfDays = (value as? Int))
        )
      )

      is EmptyFilterDateFilterMode -> callbacks.onFilterApplied(
        json.encodeToJsonElement(
          EmptyFilterDateFilterMode.serializer(),
          dateFilterMode
        )
      )

      is ExactDateFilterMode -> callbacks.onFilterApplied(
        json.encodeToJsonElement(
          ExactDateFilterMode.serializer(),
          dateFilterMode.copy(
            exactDate = (value as? Long)?.let { isoDateFormatterWithUTCTimezone.format(it) }
          )
        )
      )

      is RangeDateFilterMode -> {
        // The range arrives as an untyped Pair. Any other value, including null, falls to the
        // elvis branch and clears both ends.
        val nullableDateModeRange = value as? Pair<*, *>
        val dateModeRange = nullableDateModeRange?.let {
          // Infix to binds tighter than the elvis, so the fallback below is the pair (null, null).
          isoDateFormatterWithUTCTimezone.format(nullableDateModeRange.first) to isoDateFormatterWithUTCTimezone.format(nullableDateModeRange.second)
        } ?: null to null
        callbacks.onFilterApplied(
          json.encodeToJsonElement(
            RangeDateFilterMode.serializer(),
            dateFilterMode.copy(
              fromExactDate = dateModeRange.first,
              toExactDate = dateModeRange.second
            )
          )
        )
      }
    }
  }
}
