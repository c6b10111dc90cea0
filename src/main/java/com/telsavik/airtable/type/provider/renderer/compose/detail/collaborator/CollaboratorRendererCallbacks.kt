/*
 * Defines lookups of collaborator info for a cell value, either one collaborator or a list. The
 * composable extensions wrap each lookup in remember keyed on the callbacks object and the source,
 * so the lookup reruns only when either key changes.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.collaborator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo

interface CollaboratorRendererCallbacks {

	fun getSingleCollaboratorInfo(cellValueWithUpdateSource: CellValueWithUpdateSource?): AppBlanketCollaboratorInfo?

	fun getMultiCollaboratorInfos(cellValueWithUpdateSource: CellValueWithUpdateSource?): List<AppBlanketCollaboratorInfo>
}

@Composable
internal fun CollaboratorRendererCallbacks.rememberSingleCollaboratorInfo(
	source: CellValueWithUpdateSource,
): AppBlanketCollaboratorInfo? = remember(this, source) {
	// The lookup runs during composition on first use and after a key change. For equal keys the
	// earlier result is reused, even if the data behind it has changed since.
	getSingleCollaboratorInfo(source)
}

@Composable
internal fun CollaboratorRendererCallbacks.rememberMultiCollaboratorInfo(
	source: CellValueWithUpdateSource,
): List<AppBlanketCollaboratorInfo> = remember(this, source) {
	// This caches the same way as the single-collaborator version above.
	getMultiCollaboratorInfos(source)
}
