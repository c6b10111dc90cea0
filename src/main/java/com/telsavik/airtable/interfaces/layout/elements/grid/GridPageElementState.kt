/*
 * Models the UI states of a grid page element as a sealed hierarchy: Loading, Error with a string
 * resource, Empty with a row-unit message, and Content carrying everything needed to draw the
 * grid. Content holds a flat list of cell states that mixes header cells and value cells, along
 * with row and column counts and a private color map read through getRowColor. Value cells look up
 * their JSON value in the row by column id and draw through the column type provider's composable
 * renderer. When a cell color is set, that rendering is wrapped in the light theme.
 */
package com.telsavik.airtable.interfaces.layout.elements.grid

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.DisplayType
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.interfaces.PageElementExpandedRow
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequence
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceKey
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.http.models.interfaces.ApiPagesContext
import kotlinx.serialization.json.JsonElement
import provider.base.DetailRendererConfiguration

sealed interface GridPageElementState {
  data object Loading : GridPageElementState

  /**
   * Holds a string resource id rather than text, so the message is resolved where the state is
   * shown.
   */
  data class Error(@field:StringRes val messageRes: Int) : GridPageElementState

  data class Empty(
    val message: RowUnitStringsResource,
    val rowUnit: RowUnit,
    val messageArgs: List<Any> = emptyList(),
  ) : GridPageElementState

  data class Content(
    val entryIdentifier: String,
    val rowCount: Int,
    val columnCount: Int,
    val expandedRow: PageElementExpandedRow?,
    val cellStates: List<GridCellState>,
    val rowSequence: RowSequence,
    val appBlanket: AppBlanket?,
    val rowUnit: RowUnit,
    val canExpandRecordDetail: Boolean,
    val applicationId: ApplicationId,
    val config: GridPageElementConfig,
    val pagesContext: ApiPagesContext,
    val gridModalSheetState: GridModalSheetState,
    private val rowColors: Map<RowId, Int>
  ) : GridPageElementState {

    /**
     * Returns null for any row without an entry in the color map. The map is private, so this is
     * the only way to read it.
     */
    fun getRowColor(rowId: RowId): Int? {
      return rowColors[rowId]
    }

    /**
     * Common supertype for the header and value cells stored together in cellStates.
     */
    @Stable
    sealed interface GridCellState {
      val isPrimaryColumn: Boolean
    }

    data class GridCellValueState(
      val row: Row,
      val columnId: ColumnId,
      val columnTypeOptions: ColumnTypeOptions?,
      override val isPrimaryColumn: Boolean,
      val columnTypeProvider: BaseColumnTypeProvider,
      private val detailRendererConfiguration: DetailRendererConfiguration,
      val rowSequenceKey: RowSequenceKey,
      val detailColumnDisplayConfiguration: DetailColumnDisplayConfiguration,
      val cellColorRes: Int?,
    ) : GridCellState {
      /**
       * Recomputed on every read from the row's map, keyed by the column id's string value. It is
       * null when the row holds no value for that column.
       */
      val cellValue: JsonElement? get() = row.cellValuesByColumnId.get(columnId.stringValue)

      @Composable
      fun composableDetailViewRenderer(): ComposableDetailViewRenderer {
        // Builds the renderer from the private detailRendererConfiguration, so callers get a
        // renderer without access to that configuration.
        return columnTypeProvider.getComposableDetailViewRenderer(detailRendererConfiguration)
      }

      @Composable
      fun GridCellView() {
        // If the renderer has no cardElementRenderer, the safe call draws nothing and the cell
        // stays blank. The value is passed with source UNSET.
        val content: @Composable () -> Unit = {
          columnTypeProvider.getComposableDetailViewRenderer(detailRendererConfiguration).cardElementRenderer?.GridElementView(
            cellValueWithUpdateSource = CellValueWithUpdateSource(cellValue, CellValueWithUpdateSource.Source.UNSET),
            options = columnTypeOptions,
            displayContext = ComposableDetailViewRenderer.CardElementRenderer.DisplayContext.GridViewCellContext,
            modifier = Modifier.padding(horizontal = Spacing.xsmall),
          )
        }

        // Colored cells are always rendered in the light theme.
        if (cellColorRes != null) {
          // Only colored cells are wrapped, so uncolored cells keep whatever theme surrounds the
          // grid.
          AirtableTheme(
            darkTheme = false
          ) {
            content()
          }
        } else {
          content()
        }
      }

    }

    /**
     * Header cell for one column, with its name and an optional display type.
     */
    data class GridCellHeaderState(
      val name: String,
      val displayType: DisplayType?,
      val columnId: ColumnId,
      val index: Int,
      override val isPrimaryColumn: Boolean,
    ) : GridCellState
  }
}
