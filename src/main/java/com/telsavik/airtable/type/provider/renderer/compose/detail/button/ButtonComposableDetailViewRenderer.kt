/*
 * Renders a button-type column cell with Compose for grid, row-level and record-detail surfaces.
 * Each surface delegates to ButtonComponent, passing the constructor's callbacks and an
 * error-dialog lambda built from the current Android context. Card elements draw nothing. Grid and
 * row views share the private NonEmptyCardRender inside a full-size column and differ only in
 * alignment and padding. The detail view places the button under the column's field header on the
 * theme's default background.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.lib.androidcore.utils.ErrorDialogUtils
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailCellCallbacks
import com.telsavik.airtable.core.lib.columntypes.ui.compose.WithColumnFieldHeader
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions

import provider.base.CellEditorBottomSheetArguments
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer.CardElementRenderer.DisplayContext

class ButtonComposableDetailViewRenderer(
  private val callbacks: ButtonComposableDetailViewCallbacks,
) : ComposableDetailViewRenderer() {
  /**
   * Anonymous renderer whose members close over the outer callbacks, so every surface sends button
   * actions to the same handler.
   */
  override val cardElementRenderer = object : CardElementRenderer {
    @Composable
    private fun NonEmptyCardRender(
      cellValueWithUpdateSource: CellValueWithUpdateSource,
      modifier: Modifier = Modifier,
    ) {
      // The context is read during composition because ErrorDialogUtils needs it later, when the
      // lambda runs outside composition.
      val context = LocalContext.current
      ButtonComponent(
        source = cellValueWithUpdateSource,
        callbacks = callbacks,
        showErrorDialog = remember(context) {
          { message: String -> ErrorDialogUtils.showErrorDialog(context, message) }
        },
        modifier = modifier,
        style = AirtableTheme.typography.text.smallStrong,
      )
    }

    @Composable
    override fun CardElementView(
      cellValueWithUpdateSource: CellValueWithUpdateSource,
      options: ColumnTypeOptions?,
      displayContext: DisplayContext,
      modifier: Modifier,
    ) {
      // Buttons render nothing as a card element.
    }

    @Composable
    override fun GridElementView(
      cellValueWithUpdateSource: CellValueWithUpdateSource,
      options: ColumnTypeOptions?,
      displayContext: DisplayContext,
      modifier: Modifier,
    ) {
      // The column fills the cell, and the child's CenterHorizontally alignment overrides the
      // column's Start, so the button is centred with xsmall padding on every side.
      Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
          .fillMaxSize(),
      ) {
        NonEmptyCardRender(
          cellValueWithUpdateSource = cellValueWithUpdateSource,
          modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(Spacing.xsmall),
        )
      }
    }

    @Composable
    override fun LevelsV2RowView(
      cellValueWithUpdateSource: CellValueWithUpdateSource,
      options: ColumnTypeOptions?,
      modifier: Modifier,
    ) {
      Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
          .fillMaxSize(),
      ) {
        // Unlike the grid view, the button stays at the start edge and gets only vertical padding,
        // so it lines up with row text.
        NonEmptyCardRender(
          cellValueWithUpdateSource = cellValueWithUpdateSource,
          modifier = Modifier
            .align(Alignment.Start)
            .padding(vertical = Spacing.xsmall),
        )
      }
    }
  }

  @Composable
  override fun DetailView(
    columnConfiguration: DetailColumnDisplayConfiguration,
    cellValueWithUpdateSource: CellValueWithUpdateSource,
    recordDetailCellCallbacks: RecordDetailCellCallbacks,
    openBottomSheetEditor: (CellEditorBottomSheetArguments) -> Unit,
    modifier: Modifier,
  ) {
    // The caller's modifier gets the default background colour, and the header is built from
    // columnConfiguration.
    WithColumnFieldHeader(
      columnConfiguration = columnConfiguration,
      modifier = modifier.background(
        AirtableTheme.colors.background.default,
      ),
      content = {
        val context = LocalContext.current
        ButtonComponent(
          source = cellValueWithUpdateSource,
          callbacks = callbacks,
          showErrorDialog = remember(context) {
            { message: String -> ErrorDialogUtils.showErrorDialog(context, message) }
          },
        )
      },
    )
  }
}
