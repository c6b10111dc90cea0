/*
 * Renders a bottom sheet for picking collaborators: a search bar above a lazily built, animated
 * list of selectable collaborator pills. The caller owns all state; it passes the search text and
 * a list of collaborator/selected pairs already in display order, and learns of search edits and
 * select or unselect clicks through callbacks. CollaboratorBottomSheetContent wraps the container
 * and search bar and hands the list to CollaboratorListView, which turns each pair into a pill. A
 * pill's click either unselects, or selects and then optionally dismisses the sheet. Two previews
 * drive it with generated fake collaborators or with an empty read-only list.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.collaborator

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.columns.collaborator.rememberCollaboratorPillImage
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.DetailBottomSheetContainer
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.DetailBottomSheetSearchbar
import com.telsavik.airtable.common.ui.compose.component.collaborator.SelectableCollaboratorPill
import com.telsavik.airtable.common.ui.compose.testdata.FakeNames
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo
import com.telsavik.airtable.model.lib.api.AppBlanketIndividualCollaboratorInfo

import io.sentry.compose.SentryModifier.sentryTag

import kotlin.random.Random

/**
 * No filtering happens here: searchText is only displayed and edits are only reported, so the
 * caller must rebuild orderedCollaboratorList to reflect a search.
 */
@Composable
internal fun CollaboratorBottomSheetContent(
	titleText: String,
	closeBottomSheetOnCollaboratorSelected: Boolean,
	searchText: String,
	orderedCollaboratorList: List<Pair<AppBlanketCollaboratorInfo, Boolean>>,
	onDismissBottomSheet: () -> Unit,
	onSearchTextChange: (String) -> Unit,
	onCollaboratorSelected: (AppBlanketCollaboratorInfo) -> Unit,
	onCollaboratorUnselected: (AppBlanketCollaboratorInfo) -> Unit,
	modifier: Modifier = Modifier,
	isReadOnly: Boolean = false,
	isLoading: Boolean = false,
) {
	DetailBottomSheetContainer(
		titleText = titleText,
		modifier = Modifier
			.sentryTag("CollaboratorBottomSheetContent")
			.then(modifier),
	) {
		DetailBottomSheetSearchbar(
			modifier = Modifier
				.sentryTag("CollaboratorBottomSheetContent")
				.fillMaxWidth()
				.padding(bottom = Spacing.medium),
			searchText = searchText,
			onValueChange = onSearchTextChange,
		)
		// Resolved once per composition and handed down as a plain string, so each pill's
		// getFullDisplayName call receives it.
		val unknownUserString = stringResource(R.string.collaborator_field_unknown_user)
		CollaboratorListView(
			list = orderedCollaboratorList,
			isReadOnly = isReadOnly,
			onCollaboratorUnselected = onCollaboratorUnselected,
			onCollaboratorSelected = onCollaboratorSelected,
			unknownCollaboratorString = unknownUserString,
			closeBottomSheetEditor= onDismissBottomSheet,
			closeBottomSheetOnCollaboratorSelected = closeBottomSheetOnCollaboratorSelected,
		)
	}
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun CollaboratorListView(
	list: List<Pair<AppBlanketCollaboratorInfo, Boolean>>,
	onCollaboratorUnselected: (AppBlanketCollaboratorInfo) -> Unit,
	onCollaboratorSelected: (AppBlanketCollaboratorInfo) -> Unit,
	closeBottomSheetOnCollaboratorSelected: Boolean,
	unknownCollaboratorString: String,
	modifier: Modifier = Modifier,
	isReadOnly: Boolean = false,
	closeBottomSheetEditor: () -> Unit,
) {
	// The caller's modifier gets fillMaxSize appended and is applied after the Sentry tag.
	LazyColumn(
		modifier = Modifier
			.sentryTag("CollaboratorListView")
			.then(modifier.fillMaxSize()),
		contentPadding = PaddingValues(bottom = Spacing.xlarge),
		verticalArrangement = Arrangement.spacedBy(Spacing.medium),
	) {
		// LazyColumn requires unique keys, so two pairs with the same id would fail; keys that
		// stay stable across reorders are what let animateItemPlacement animate moves.
		items(
			list,
			// Collaborators without an id fall back to the pair's hash code.
			key = { it.first.id ?: it.hashCode() }
		) { (collaboratorInfo, isSelected) ->
			val image = rememberCollaboratorPillImage(collaboratorInfo, false)
			// A null handler is what keeps read-only pills from changing selection.
			val onClick = if (isReadOnly) {
				null
			} else {
				// Keyed on every captured value, so the same lambda instance is reused until one
				// of them changes.
				remember(
					isSelected,
					onCollaboratorUnselected,
					collaboratorInfo,
					onCollaboratorSelected,
					closeBottomSheetOnCollaboratorSelected,
					closeBottomSheetEditor,
				) {
					{
						// Closing the sheet is tied only to selecting; unselecting never dismisses
						// it.
						if (isSelected) {
							onCollaboratorUnselected(collaboratorInfo)
						} else {
							onCollaboratorSelected(collaboratorInfo)
							// The selection is reported before dismissal, so the caller records
							// the choice before the sheet closes.
							if (closeBottomSheetOnCollaboratorSelected) {
								closeBottomSheetEditor()
							}
						}
					}
				}
			}

			SelectableCollaboratorPill(
				modifier = Modifier
					.sentryTag("<anonymous>")
					.animateItemPlacement(),
				image = image,
				mentionText = collaboratorInfo.getFullDisplayName(unknownCollaboratorString),
				isSelected = isSelected,
				isCollaboratorDeactivated = collaboratorInfo.isDeactivated,
				onClick = onClick,
			)
		}
	}
}

/**
 * The range is inclusive, producing PreviewCollaboratorCount + 1 entries; seeding Random with the
 * index yields the same names for each index on every render.
 */
private fun generateFakeCollaborators(): List<AppBlanketIndividualCollaboratorInfo> {
	return (0..PreviewCollaboratorCount).map { index ->
		val random = Random(index)
		val firstName = FakeNames.firstName(random)
		val lastName = FakeNames.lastName(random)
		AppBlanketIndividualCollaboratorInfo(
			id = AirtableElementUtils.generateUserId().stringValue,
			firstName = firstName,
			lastName = lastName,
			email = "$firstName.$lastName@workspace.example",
		)
	}
}

@Composable
@Preview
private fun PreviewCollaboratorBottomSheetContent() = AirtableTheme {
	// The two flags repeat by index modulo their size, so even-indexed collaborators start
	// unselected and odd ones selected; for example, index 5 gives 5 % 2 = 1, which is true.
	var selectedCollaborators = remember {
		listOf(false, true)
	}
	val collaborators = generateFakeCollaborators()
	// Each callback finds the collaborator's position and reduces it modulo 2, so it rewrites the
	// flag shared by every collaborator of that parity; for example, collaborator 3 maps to 3 % 2
	// = 1. A collaborator that is not found gives -1 % 2 = -1, which matches no index.
	CollaboratorBottomSheetContent(
			titleText = "Choose Teammates",
			closeBottomSheetOnCollaboratorSelected = false,
			searchText = "",
			orderedCollaboratorList = collaborators
				.mapIndexed { index, collaboratorInfo -> Pair(collaboratorInfo, selectedCollaborators[index % selectedCollaborators.size]) },
			onDismissBottomSheet = {},
			onSearchTextChange = {},
			onCollaboratorSelected = { collaborator ->
				val selectedIndex = collaborators.indexOfFirst { it == collaborator } % selectedCollaborators.size
				selectedCollaborators = selectedCollaborators.mapIndexed { index, isSelected ->
					if (index == selectedIndex) {
						true
					} else {
						isSelected
					}
				}
			},
			onCollaboratorUnselected = { collaborator ->
				val unselectedIndex = collaborators.indexOfFirst { it == collaborator } % selectedCollaborators.size
				selectedCollaborators = selectedCollaborators.mapIndexed { index, isSelected ->
					if (index == unselectedIndex) {
						false
					} else {
						isSelected
					}
				}
			},
			isReadOnly = false,
		)
}

@Composable
@Preview
private fun PreviewCollaboratorBottomSheetContentNoTitle() = AirtableTheme {
	// An empty, read-only list, so only the title and search bar are shown.
	CollaboratorBottomSheetContent(
		titleText = "Edit the collaborator cell",
		closeBottomSheetOnCollaboratorSelected = false,
		searchText = "",
		orderedCollaboratorList = emptyList(),
		onDismissBottomSheet = {},
		onSearchTextChange = {},
		onCollaboratorSelected = {},
		onCollaboratorUnselected = {},
		isReadOnly = true,
	)
}

/**
 * Upper bound of the inclusive preview range, so the preview shows one more collaborator than this
 * value.
 */
private const val PreviewCollaboratorCount = 20
