/*
 * Builds a workspace picker sheet: a create-workspace row first, then one row per select action.
 * Both row types get the same onItemClicked, which takes an action lambda, so the caller decides
 * how a chosen action runs.
 */
package com.telsavik.airtable.activity.homescreen.bottomsheet.selectworkspace.ui.compose

import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.SelectWorkspaceBottomSheetActions
import com.telsavik.airtable.activity.homescreen.bottomsheet.ui.compose.FullScreenHeaderBottomSheet

/**
 * Bottom sheet UI for selecting a workspace. Also offers creating a new workspace.
 *
 * @see [SelectWorkspaceBottomSheetActions]
 */
@Composable
fun HomescreenSelectWorkspaceBottomSheet(
	bottomSheetActions: SelectWorkspaceBottomSheetActions,
	onItemClicked: (action: () -> Unit) -> Unit,
	modifier: Modifier = Modifier,
) {
	FullScreenHeaderBottomSheet(
		headerTitle = bottomSheetActions.sheetTitle.toStringValue(),
		modifier = modifier
	) {
		// As its own item ahead of the list, the create row stays first.
		item {
			CreateWorkspaceBottomSheetListItem(
				action = bottomSheetActions.createNewWorkspaceAction,
				onItemClicked = onItemClicked,
			)
		}
		// One row per action, in list order; an empty list leaves only the create row.
		items(bottomSheetActions.selectWorkspaceActions) { workspaceAction ->
			SelectWorkspaceBottomSheetListItem(
				bottomSheetAction = workspaceAction,
				onItemClicked = onItemClicked,
			)
		}
	}
}
