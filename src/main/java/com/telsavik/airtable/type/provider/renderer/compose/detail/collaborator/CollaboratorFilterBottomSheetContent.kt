/*
 * Shows a collaborator filter sheet by reusing SearchableCollaboratorBottomSheetContent in
 * editable, multi-select, filter mode with invites turned off. A local set of user ids starts from
 * selectedUserIds. After each select or unselect, the set is updated and the whole current
 * selection is reported through callbacks.onFilterApplied.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.collaborator

import com.telsavik.airtable.common.ui.compose.testdata.previewDummy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.columntypes.callbacks.BottomSheetFilterViewCallbacks
import com.telsavik.airtable.interfaces.context.InterfacePageContext
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource

import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun CollaboratorFilterBottomSheetContent(
	selectedUserIds: List<String>,
	cellValueWithUpdateSource: CellValueWithUpdateSource,
	columnName: String,
	columnId: ColumnId,
	modifier: Modifier = Modifier,
	callbacks: BottomSheetFilterViewCallbacks,
) {
	// Keying remember on selectedUserIds resets the set whenever the caller passes a different
	// list; otherwise edits persist across recompositions. The set is plain, not Compose state, so
	// changing it does not itself trigger recomposition.
	val selectedIds = remember(selectedUserIds) {
		selectedUserIds.toMutableSet()
	}
	SearchableCollaboratorBottomSheetContent(
		applicationId = InterfacePageContext.applicationId,
		columnId = columnId,
		isEditable = true,
		selectMultiple = true,
		titleText = columnName,
		cellValueWithUpdateSource = cellValueWithUpdateSource,
		collaboratorInviteEnabled = false,
		onCollaboratorSelected = { collaboratorInfo ->
			collaboratorInfo.id?.let {
				// Collaborators without an id are ignored. Because the set drops duplicates,
				// selecting an already-selected id leaves the selection unchanged.
				selectedIds.add(it)
				// The full selection is sent, not the change. For example, with {a} selected,
				// picking b reports [a, b], in insertion order because toMutableSet keeps order.
				callbacks.onFilterApplied(selectedIds.toList())
			}
		},
		onCollaboratorUnselected = { collaboratorInfo ->
			collaboratorInfo.id?.let {
				// Removing an id that is not in the set changes nothing, but the callback below
				// still fires with the unchanged list.
				selectedIds.remove(it)
				callbacks.onFilterApplied(selectedIds.toList())
			}
		},
		dismissBottomSheet = {},
		isFilterEnabled = true,
		modifier = Modifier
			.sentryTag("CollaboratorFilterBottomSheetContent")
			.then(modifier)
	)
}

@Composable
@Preview
private fun MultiCollaboratorFilterBottomSheetContentPreview() {
	// The preview uses an empty selection, a blank column id and dummy callbacks.
	CollaboratorFilterBottomSheetContent(
		selectedUserIds = emptyList(),
		cellValueWithUpdateSource = CellValueWithUpdateSource(),
		columnName = "Collabs",
		columnId = ColumnId(""),
		modifier = Modifier.sentryTag("MultiCollaboratorFilterBottomSheetContentPreview"),
		callbacks = previewDummy(),
	)
}
