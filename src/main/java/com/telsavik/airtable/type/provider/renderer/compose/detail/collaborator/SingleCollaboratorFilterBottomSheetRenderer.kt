/*
 * Shows the filter bottom sheet for a single-collaborator column. It reads the current cell value
 * as a list of collaborator ids and hands them, with the column id and name, to
 * CollaboratorFilterBottomSheetContent, which drives the filter through the supplied callbacks. As
 * a data class holding only columnId, two instances for the same column compare equal.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.collaborator

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.core.lib.columntypes.callbacks.BottomSheetFilterViewCallbacks
import com.telsavik.airtable.lib.kotlinxjson.asStringOrNull
import com.telsavik.airtable.lib.kotlinxjson.jsonArrayOrNull
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.http.models.query.ApiQueryFiltersSpec

import kotlinx.serialization.json.JsonNull

import provider.base.DetailRendererConfiguration

data class SingleCollaboratorFilterBottomSheetRenderer(
	val columnId: ColumnId,
): ComposableDetailViewRenderer.FilterBottomSheetRenderer {

	@Composable
	override fun BottomSheetFilterView(
		filters: PageElement.QueryContainer.QueryContainerPresetFilters,
		source: CellValueWithUpdateSource,
		callbacks: BottomSheetFilterViewCallbacks,
		modifier: Modifier,
		configuration: DetailRendererConfiguration,
		spec: ApiQueryFiltersSpec?
	) {
		// A null or JSON-null value gives no selection, and so does a value that is not a JSON
		// array; elements for which asStringOrNull returns null are dropped, so ["a","b"] yields
		// ["a","b"].
		val activeCollaboratorIds = when (val value = source.value) {
			null, is JsonNull -> emptyList()
			else -> value.jsonArrayOrNull()
				?.mapNotNull { collaboratorId -> collaboratorId.asStringOrNull() }
				?: emptyList()
		}

		// A preset filter with no name is given an empty column name rather than null.
		CollaboratorFilterBottomSheetContent(
			selectedUserIds = activeCollaboratorIds,
			cellValueWithUpdateSource = source,
			columnId = this.columnId,
			columnName = filters.name ?: "",
			modifier = Modifier,
			callbacks = callbacks,
		)
	}

}
