package com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.http.models.query.ApiQuerySortSpec

/**
 * Represents the sort state for an end-user control.
 *
 * @property allVisibleSortColumns All columns in the query result set that are visible.
 * @property validPresetSortSpecs The sort specifications configured for the query
 * @property userSelectedSortSpec The sort specification selected by the end user, if any
 */
data class EndUserControlSortState(
    private val allVisibleSortColumns: List<Column>,
    private val validPresetSortSpecs: List<ApiQuerySortSpec>,
    private val userSelectedSortSpec: ApiQuerySortSpec?,
) {

  private val visibleSortColumnIds: List<ColumnId> = allVisibleSortColumns.map { it.typedId }

  /**
   * A user choice survives only if its column is still visible or is one of the presets; otherwise
   * it is dropped and the presets apply.
   */
  private val validUserSelectedSortSpec = userSelectedSortSpec?.takeIf {
    visibleSortColumnIds.contains(it.columnId) ||
        validPresetSortSpecs.any { preset -> preset.columnId == it.columnId }
  }

  /**
   * A valid user choice replaces all presets with that one spec; with no valid choice, this is the
   * preset list, which may be empty.
   */
  val currentSortSpecs = validUserSelectedSortSpec?.let { listOf(it) } ?: validPresetSortSpecs

  // for columns, it should include the defaults because this is the result that appears when you click
  // on a column
  val currentSelectedSortColumnId = currentSortSpecs.singleOrNull()?.columnId

  private val presetSortSpecHasInvisibleColumnId =
      validPresetSortSpecs.any { !visibleSortColumnIds.contains(it.columnId) }

  private val isDefaultChecked = currentSortSpecs == validPresetSortSpecs

  /**
   * Example: one preset on a visible column gives false, since that column's row already stands
   * for the default; zero presets or two presets give true.
   */
  private val showDefaultOption = !(validPresetSortSpecs.size == 1 && !presetSortSpecHasInvisibleColumnId)

  // The sort spec to display the icon details for, either ascending or descending. If the default is applied,
  // then no icon should be shown.
  private val currentSelectedSortSpec = if (isDefaultChecked && showDefaultOption) {
    null
  } else {
    currentSortSpecs.singleOrNull()
  }

  private val selectedSortColumnId = currentSelectedSortSpec?.columnId

  // "Default" is offered unless there is exactly one preset sort and its column is visible
  val uiSortColumns: List<UiSortOption> by lazy {
    buildList {
      // Only a single preset marks a column row as selectable; with zero or several presets no row
      // is.
      val selectableDefaultColumnId = validPresetSortSpecs.singleOrNull()?.columnId
      val defaultCheckBoxSelected = isDefaultChecked
      if (showDefaultOption) {
        add(UiSortOption.Default(validPresetSortSpecs.isEmpty(), defaultCheckBoxSelected))
      }
      allVisibleSortColumns.mapTo(this) {
        UiSortOption.Column(
          id = it.typedId,
          name = it.name ?: "",
          isDefault = selectableDefaultColumnId == it.typedId,
          isChecked = selectedSortColumnId == it.typedId
        )
      }
    }
  }

  /**
   * Null when nothing is selected or the selected column is not among the visible ones.
   */
  val sortTypeForSelectedSortSpec = allVisibleSortColumns.find {
    it.typedId == selectedSortColumnId
  }?.let {
    it.type.getSortOrderType(typeOptions = it.typeOptions)
  }

  /**
   * Falls back to ascending when no single spec is selected.
   */
  val currentSelectedSortSpecIsAscending = currentSelectedSortSpec?.ascending ?: true
}
