/*
 * Draws a checkbox column in Compose for cards, grid cells, levels prefixes and the record detail
 * view. Each view turns the cell value into a Boolean, remembered per cell value, and takes icon
 * and colour from helpers given the injected checkbox callbacks. A tap writes the opposite of the
 * shown state back through those callbacks. Cards and grid cells accept taps only when drawn as a
 * levels prefix, and the levels prefix view reuses the card view. The detail view puts the
 * checkbox under the column field header and enables it according to the field's edit level.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.singleline

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.telsavik.airtable.common.ui.compose.component.checkbox.Checkbox
import com.telsavik.airtable.common.ui.compose.component.checkbox.CircleCheckbox
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.DetailColumnDisplayConfiguration
import com.telsavik.airtable.core.lib.columntypes.callbacks.RecordDetailCellCallbacks
import com.telsavik.airtable.core.lib.columntypes.ui.compose.WithColumnFieldHeader
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.column.columndataproviders.CheckboxColumnDataProvider
import com.telsavik.airtable.type.provider.renderer.compose.detail.lookup.CheckboxFilterBottomSheetRenderer

import io.sentry.compose.SentryModifier.sentryTag

import provider.base.CellEditorBottomSheetArguments
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer.CardElementRenderer.DisplayContext

/**
 * All writes go through checkboxCallbacks, and so do the card and grid value conversions. The icon
 * and colour helpers receive it as well.
 */
internal class CheckboxComposeDetailViewRenderer(
  private val checkboxCallbacks: RenderCheckboxCallbacks
) : ComposableDetailViewRenderer() {

  /**
   * Filtering uses the shared checkbox filter sheet object, so this renderer holds no filter state
   * of its own.
   */
  override val filterBottomSheetRenderer: FilterBottomSheetRenderer =
    CheckboxFilterBottomSheetRenderer

  override val cardElementRenderer: CardElementRenderer = object : CardElementRenderer {
    @Composable
    override fun CardElementView(
      cellValueWithUpdateSource: CellValueWithUpdateSource,
      options: ColumnTypeOptions?,
      displayContext: DisplayContext,
      modifier: Modifier
    ) {
      // This is keyed on the cell value wrapper, so the conversion runs again only when a new
      // wrapper arrives, not on every recomposition.
      val isChecked = remember(cellValueWithUpdateSource) {
        checkboxCallbacks.convertCellValueToBoolean(cellValueWithUpdateSource.value)
      }
      val checkboxIcon = rememberCheckboxIcon(checkboxCallbacks)
      val checkboxColor = rememberCheckboxColor(checkboxCallbacks)
      // Only the levels prefix checkbox can be toggled from a card
      val onCheckboxValueSet = if (displayContext is DisplayContext.LevelsPrefixContext) {
        // Keying on isChecked rebuilds the lambda whenever the state changes, so it always sends
        // the negation of what is shown. For example, a checked box sends false. A lambda kept
        // from an earlier state would send the same value again instead of flipping it.
        remember(this@CheckboxComposeDetailViewRenderer, isChecked) {
          { checkboxCallbacks.onCheckboxValueSet(!isChecked) }
        }
      } else {
        null
      }
      // CircleCheckbox needs a non-null onClick. Without a handler it gets an empty lambda, and
      // clickable is set to false, so the tap does nothing.
      CircleCheckbox(
        iconRes = checkboxIcon.drawableRes,
        color = colorResource(checkboxColor.colorRes),
        checked = isChecked,
        clickable = onCheckboxValueSet != null,
        onClick = onCheckboxValueSet ?: {},
        modifier = Modifier.sentryTag("CardElementView").then(modifier),
      )
    }

    @Composable
    override fun GridElementView(
      cellValueWithUpdateSource: CellValueWithUpdateSource,
      options: ColumnTypeOptions?,
      displayContext: DisplayContext,
      modifier: Modifier
    ) {
      val isChecked = remember(cellValueWithUpdateSource) {
        checkboxCallbacks.convertCellValueToBoolean(cellValueWithUpdateSource.value)
      }
      val checkboxIcon = rememberCheckboxIcon(checkboxCallbacks)
      val checkboxColor = rememberCheckboxColor(checkboxCallbacks)
      // Only the levels prefix checkbox can be toggled from a grid cell
      val onCheckboxValueSet = if (displayContext is DisplayContext.LevelsPrefixContext) {
        remember(this@CheckboxComposeDetailViewRenderer, isChecked) {
          { checkboxCallbacks.onCheckboxValueSet(!isChecked) }
        }
      } else {
        null
      }
      // The Box fills the grid cell and centres the checkbox inside it.
      Box(
        modifier = Modifier.sentryTag("GridElementView").then(Modifier.fillMaxSize()),
        contentAlignment = Alignment.Center
      ) {
        CircleCheckbox(
          iconRes = checkboxIcon.drawableRes,
          color = colorResource(checkboxColor.colorRes),
          checked = isChecked,
          clickable = onCheckboxValueSet != null,
          onClick = onCheckboxValueSet ?: {},
          modifier = Modifier.sentryTag("GridElementView"),
        )
      }
    }

    // This delegates to the card view. Because the context here is always LevelsPrefixContext, the
    // card branch makes the checkbox clickable.
    @Composable
    override fun LevelsPrefixView(
      cellValueWithUpdateSource: CellValueWithUpdateSource,
      options: ColumnTypeOptions?,
      displayContext: DisplayContext.LevelsPrefixContext,
      modifier: Modifier
    ) {
      CardElementView(
        cellValueWithUpdateSource = cellValueWithUpdateSource,
        options = options,
        displayContext = displayContext,
        modifier = Modifier.sentryTag("LevelsPrefixView").then(modifier),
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
    // Unlike the card and grid views, the detail view reads the state through
    // CheckboxColumnDataProvider.isChecked and not through the callbacks.
    val isChecked = remember(cellValueWithUpdateSource) {
      CheckboxColumnDataProvider.isChecked(cellValueWithUpdateSource.value)
    }
    val checkboxIcon = rememberCheckboxIcon(checkboxCallbacks)
    val checkboxColor = rememberCheckboxColor(checkboxCallbacks)
    // Locked fields get the subtler background colour. All others stay transparent.
    val backgroundColor = if (columnConfiguration.fieldEditLevel.isLocked) {
      AirtableTheme.colors.background.subtler
    } else {
      AirtableTheme.colors.transparent
    }

    WithColumnFieldHeader(
      columnConfiguration,
      Modifier.sentryTag("DetailView").then(modifier),
      true
    ) {
      // Whether the checkbox takes input depends on isEditable, which is checked separately from
      // the isLocked flag that sets the background.
      Checkbox(
        iconRes = checkboxIcon.drawableRes,
        iconColor = colorResource(checkboxColor.colorRes),
        backgroundColor = backgroundColor,
        checked = isChecked,
        enabled = columnConfiguration.fieldEditLevel.isEditable,
        onCheckedChanged = remember(this@CheckboxComposeDetailViewRenderer, isChecked) {
          { checkboxCallbacks.onCheckboxValueSet(!isChecked) }
        },
        modifier = Modifier.sentryTag("DetailView").then(Modifier.align(Alignment.Start)),
        iconSize = IconSizes.medium
      )
    }
  }
}
