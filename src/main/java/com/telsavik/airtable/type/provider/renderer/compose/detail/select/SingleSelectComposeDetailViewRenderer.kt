/*
 * Renders a single-select column's cell as a colored pill on cards and as a field in the record
 * detail view, and supplies the bottom-sheet editor and filter renderer for that column. The
 * constructor's converters are shared: the single-id converter feeds the editor, the card view and
 * the detail view, while the id-list converter goes only to the filter renderer. Both views turn
 * the cell's JSON into a choice id and look it up in the column's choices map, so a missing or
 * unknown id shows as empty.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.select

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.telsavik.airtable.common.ui.compose.component.select.SelectItemPill
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailCellCallbacks
import com.telsavik.airtable.core.lib.columntypes.ui.compose.EmptyCardElement
import com.telsavik.airtable.core.lib.columntypes.ui.compose.WithColumnFieldHeader
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.AsyncCellMetaData
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.SelectItemColor

import com.telsavik.airtable.type.provider.renderer.compose.detail.common.ClickableFocusableFieldContainer

import kotlinx.serialization.json.JsonElement

import provider.base.CellEditorBottomSheetArguments
import provider.base.DetailRendererConfiguration

/**
 * Only the single-id converter is kept as a property, because the card and detail views call it
 * after construction; the other parameters are used only to build the two renderer fields during
 * initialization.
 */
class SingleSelectComposeDetailViewRenderer(
  selectFieldCallbacks: SelectFieldCallbacks,
  private val jsonElementToSelectedId: (JsonElement?) -> String?,
  jsonElementToSelectIds: (JsonElement?) -> List<String>,
  detailRendererConfig: DetailRendererConfiguration,
  asyncCellMetaData: AsyncCellMetaData?
): ComposableDetailViewRenderer() {

  /**
   * Built once per renderer instance, so the editor and both views decode the selected id with the
   * same converter.
   */
  override val bottomSheetEditor: BottomSheetEditor = SelectBottomSheetEditor(
    selectFieldCallbacks = selectFieldCallbacks,
    jsonElementToSelectedId = jsonElementToSelectedId,
    detailRendererConfig = detailRendererConfig,
    asyncCellMetaData = asyncCellMetaData,
  )
  /**
   * The filter receives the list-of-ids converter rather than the single-id one.
   */
  override val filterBottomSheetRenderer = MultiSelectFilterBottomSheetRenderer(jsonElementToSelectIds)

  override val cardElementRenderer: CardElementRenderer = object: CardElementRenderer {
    @Composable
    override fun CardElementView(
      cellValueWithUpdateSource: CellValueWithUpdateSource,
      options: ColumnTypeOptions?,
      displayContext: CardElementRenderer.DisplayContext,
      modifier: Modifier
    ) {
      // Keyed on options and cell value, so the lookup reruns only when either changes. A null id
      // skips the map entirely, and null options act as an empty map; for example, an id absent
      // from the choices map yields null and falls through to the empty branches below.
      val selectedChoice = remember(options, cellValueWithUpdateSource) {
        val selectedId = jsonElementToSelectedId(cellValueWithUpdateSource.value)
        selectedId?.let { (options?.choices ?: emptyMap()).get(selectedId) }
      }
      // Missing options mean colors are shown.
      val disableColors = options?.disableColors ?: false

      if (selectedChoice != null) {

        // With colors disabled every pill gets UNKNOWN instead of the choice's own color string.
        val selectItemColor = remember(selectedChoice, disableColors) {
          when(disableColors) {
            true -> SelectItemColor.UNKNOWN
            else -> SelectItemColor.fromString(selectedChoice.color)
          }
        }

        SelectItemPill(
          text = selectedChoice.name,
          selectItemColor = selectItemColor,
          modifier = modifier,
          values = PaddingValues(horizontal = Spacing.normal)
        )
      } else if (displayContext in listOf(
          CardElementRenderer.DisplayContext.LevelsViewRowContext,
          CardElementRenderer.DisplayContext.GalleryViewNonTitleColumnContext)
      ) {
        // The placeholder appears only in level rows and non-title gallery columns; in any other
        // context an empty value draws nothing.
        EmptyCardElement(modifier = modifier)
      }
    }

    @Composable
    override fun LevelsPrefixView(
      cellValueWithUpdateSource: CellValueWithUpdateSource,
      options: ColumnTypeOptions?,
      displayContext: CardElementRenderer.DisplayContext.LevelsPrefixContext,
      modifier: Modifier
    ) {
      // The prefix renders exactly like a card element, passing its prefix context through the
      // same empty-value check.
      CardElementView(
        cellValueWithUpdateSource,
        options,
        displayContext,
        modifier,
      )
    }

  }

  @Composable
  override fun DetailView(
    columnConfiguration: DetailColumnDisplayConfiguration,
    cellValueWithUpdateSource: CellValueWithUpdateSource,
    recordDetailCellCallbacks: RecordDetailCellCallbacks,
    openBottomSheetEditor: (CellEditorBottomSheetArguments) -> Unit,
    modifier: Modifier
  ) {
    // Recomputed only when the cell value changes.
    val selectedId = remember(cellValueWithUpdateSource) { jsonElementToSelectedId(cellValueWithUpdateSource.value) }
    WithColumnFieldHeader(
      columnConfiguration = columnConfiguration,
      modifier = modifier,
    ) {
      // The click lambda is remembered so that it keeps its identity across recompositions while
      // openBottomSheetEditor is unchanged; it always opens the editor with None arguments.
      ClickableFocusableFieldContainer(
        fieldEditLevel = columnConfiguration.fieldEditLevel,
        onClick = remember(openBottomSheetEditor) {
          { openBottomSheetEditor(CellEditorBottomSheetArguments.None) }
        },
      ) {
        // Cached per column configuration, whereas disableColors on the next line is reread on
        // every composition.
        val choices = remember(columnConfiguration) {
          columnConfiguration.column.typeOptions?.choices ?: mapOf()
        }
        val disableColors = columnConfiguration.column.typeOptions?.disableColors ?: false
        // Unlike the card view, this passes the raw id and the whole map, leaving the lookup to
        // SingleSelectDetailView.
        SingleSelectDetailView(
          selectedChoiceId = selectedId,
          selectChoicesById = choices,
          useUnknownColor = disableColors,
        )
      }
    }
  }

}
