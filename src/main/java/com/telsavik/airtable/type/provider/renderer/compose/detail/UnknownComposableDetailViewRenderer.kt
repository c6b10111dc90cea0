/*
 * Supplies a detail-view renderer whose card element composable draws nothing, ignoring the cell
 * value, options, display context and modifier it receives.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions

class UnknownComposableDetailViewRenderer : ComposableDetailViewRenderer() {
    /**
     * Created once per renderer instance; because CardElementView emits no nodes, the passed
     * modifier is never applied.
     */
    override val cardElementRenderer = object : CardElementRenderer {
        @Composable
        override fun CardElementView(
            cellValueWithUpdateSource: CellValueWithUpdateSource,
            options: ColumnTypeOptions?,
            displayContext: CardElementRenderer.DisplayContext,
            modifier: Modifier,
        ) {
            // Unknown column types render nothing.
        }
    }
}
