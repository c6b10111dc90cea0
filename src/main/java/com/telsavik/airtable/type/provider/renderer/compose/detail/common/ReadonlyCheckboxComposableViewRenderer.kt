/*
 * Shows a checkbox column's value as a disabled checkbox in card, grid, levels-prefix and
 * record-detail views. Each view turns the cell value into a boolean, gets the icon and its color
 * from the shared checkbox callbacks, and passes a no-op change handler with enabled set to false,
 * so taps never change the value. The levels-prefix view reuses the card view. The detail view
 * reads the checked state through CheckboxColumnDataProvider rather than the callbacks, wraps the
 * checkbox in the column's field header, and shades the background when the field is locked.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.telsavik.airtable.common.ui.compose.component.checkbox.Checkbox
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
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.RenderCheckboxCallbacks
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.rememberCheckboxColor
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.rememberCheckboxIcon

import provider.base.CellEditorBottomSheetArguments

/**
 * The callbacks convert values to booleans in the card and grid views and supply the icon and
 * color in all three views.
 */
class ReadonlyCheckboxComposableViewRenderer(
    private val checkboxCallbacks: RenderCheckboxCallbacks,
) : ComposableDetailViewRenderer() {

    /**
     * Filtering uses the shared checkbox filter sheet object, not a sheet built here.
     */
    override val filterBottomSheetRenderer: FilterBottomSheetRenderer = CheckboxFilterBottomSheetRenderer

    override val cardElementRenderer: CardElementRenderer = object : CardElementRenderer {
        @Composable
        override fun CardElementView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            displayContext: CardElementRenderer.DisplayContext,
            modifier: Modifier
        ) {
            // Keyed on the cell value object, so the conversion runs again only when that key
            // changes. Otherwise the cached boolean is reused across recompositions.
            val checked = remember(cellValueWithUpdateSource) {
                checkboxCallbacks.convertCellValueToBoolean(cellValueWithUpdateSource.value)
            }

            // Icon and color come from the callbacks, not the cell value, so checked and unchecked
            // cells differ only in the checked flag passed below.
            val icon = rememberCheckboxIcon(checkboxCallbacks)
            val iconColor = rememberCheckboxColor(checkboxCallbacks)

            Checkbox(
                iconRes = icon.drawableRes,
                // Read-only: the checkbox is disabled and taps do nothing.
                onCheckedChanged = remember { { } },
                checked = checked,
                iconColor = colorResource(iconColor.colorRes),
                backgroundColor = AirtableTheme.colors.transparent,
                enabled = false,
                borderColor = AirtableTheme.colors.transparent,
            )
        }

        @Composable
        override fun GridElementView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            displayContext: CardElementRenderer.DisplayContext,
            modifier: Modifier
        ) {
            // Same conversion and caching as the card view, keyed on this cell's value.
            val checked = remember(cellValueWithUpdateSource) {
                checkboxCallbacks.convertCellValueToBoolean(cellValueWithUpdateSource.value)
            }

            val icon = rememberCheckboxIcon(checkboxCallbacks)
            val iconColor = rememberCheckboxColor(checkboxCallbacks)
            // The box fills the grid cell and centers the checkbox inside it.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // Transparent background and border leave only the icon visible, as in the card
                // view.
                Checkbox(
                    iconRes = icon.drawableRes,
                    checked = checked,
                    onCheckedChanged = remember { { } },
                    iconColor = colorResource(iconColor.colorRes),
                    backgroundColor = AirtableTheme.colors.transparent,
                    enabled = false,
                    borderColor = AirtableTheme.colors.transparent,
                )
            }
        }

        @Composable
        override fun LevelsPrefixView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            displayContext: CardElementRenderer.DisplayContext.LevelsPrefixContext,
            modifier: Modifier
        ) {
            // The levels-prefix context is passed where a general display context is expected, so
            // the prefix looks exactly like the card element.
            CardElementView(
                cellValueWithUpdateSource,
                options,
                displayContext,
                modifier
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
        // This view gets the checked state from the column data provider's isChecked, not from the
        // callbacks' conversion, so the two paths must agree for the same value.
        val checked = remember(cellValueWithUpdateSource) {
            CheckboxColumnDataProvider.isChecked(cellValueWithUpdateSource.value)
        }
        val icon = rememberCheckboxIcon(checkboxCallbacks)
        val iconColor = rememberCheckboxColor(checkboxCallbacks)
        // A locked field edit level gives the subtler background color. Any other level stays
        // transparent, matching the card and grid views.
        val backgroundColor =
            if (columnConfiguration.fieldEditLevel.isLocked) {
                AirtableTheme.colors.background.subtler
            } else {
                AirtableTheme.colors.transparent
            }
        // The checkbox is placed inside the column's field header, and the header's content scope
        // is what makes align available on the modifier.
        WithColumnFieldHeader(columnConfiguration, modifier, true) {
            // Only the detail view sets an explicit medium icon size. It is also the only one that
            // aligns the checkbox to the start edge.
            Checkbox(
                iconRes = icon.drawableRes,
                checked = checked,
                modifier = Modifier.align(Alignment.Start),
                onCheckedChanged = remember { { } },
                iconColor = colorResource(iconColor.colorRes),
                iconSize = IconSizes.medium,
                backgroundColor = backgroundColor,
                enabled = false,
                borderColor = AirtableTheme.colors.transparent,
            )
        }
    }
}
