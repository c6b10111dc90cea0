/*
 * Renders the filter bottom sheet for a multi-select column. It reads the column's ordered choices
 * from its type options and decodes the cell's current JSON into a set of selected choice ids with
 * the injected converter. It then hands both, along with the callbacks, to
 * SelectFilterBottomSheetContent. Both values are cached with remember, keyed on the type options
 * and the source, so recompositions reuse them until those inputs change.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.select

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.callbacks.BottomSheetFilterViewCallbacks
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.orderedChoices
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.http.models.query.ApiQueryFiltersSpec

import io.sentry.compose.SentryModifier.sentryTag

import kotlinx.serialization.json.JsonElement

import provider.base.DetailRendererConfiguration

/** Filter bottom sheet renderer for multi-select columns. */
class MultiSelectFilterBottomSheetRenderer(
    private val jsonElementToSelectIds: (JsonElement?) -> List<String>,
) : ComposableDetailViewRenderer.FilterBottomSheetRenderer {

    @Composable
    override fun BottomSheetFilterView(
        filters: PageElement.QueryContainer.QueryContainerPresetFilters,
        source: CellValueWithUpdateSource,
        callbacks: BottomSheetFilterViewCallbacks,
        modifier: Modifier,
        configuration: DetailRendererConfiguration,
        spec: ApiQueryFiltersSpec?,
    ) {
        val choices = remember(configuration.column.typeOptions) {
            configuration.column.typeOptions.orderedChoices
        }
        // Turning the list into a set drops repeated ids and gives the content quick lookups for
        // whether a choice is selected.
        val selectedIds = remember(source) {
            jsonElementToSelectIds(source.value).toSet()
        }
        // The Sentry tag comes first and the caller's modifier is chained after it, so the
        // caller's own modifiers are added on top of the tagged base.
        SelectFilterBottomSheetContent(
            selectChoices = choices,
            selectedIds = selectedIds,
            callbacks = callbacks,
            modifier = Modifier.sentryTag("BottomSheetFilterView").then(modifier)
        )
    }
}
