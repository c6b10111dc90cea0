/*
 * Renders a drill-down page: a scaffold whose title and sort action come from the loaded state, a
 * fading loadable body, and a sort bottom sheet. DrillDownPageElementContent reads the loaded
 * state once and passes its sortState to both the toolbar button and the sheet. The sheet shows
 * only while a saved flag is set and sortState exists. LoadedDrillDownContent fills one LazyColumn
 * with an optional subtitle, then the drill-down element capped to the body's size, then the list
 * items added by drillDownListBuilder.
 */
package com.telsavik.airtable.interfaces.screens.drilldown

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.android.core.lib.ui.getLoadedStateOrNull
import com.telsavik.airtable.common.ui.compose.component.utils.LoadableContent
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.lib.androidcore.toStringValue
import com.telsavik.airtable.composescope.rememberViewModelScopeOwner
import com.telsavik.airtable.interfaces.layout.elements.dashboard.DrillDownPageElementLayoutNode
import com.telsavik.airtable.interfaces.layout.elements.dashboard.drillDownListBuilder
import com.telsavik.airtable.interfaces.layout.elements.querycontainer.endusercontrols.EndUserControlBottomSheet
import com.telsavik.airtable.interfaces.lib.compose.ui.InterfaceDefaultScaffold
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.EndUserControlSavedStateKeys
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlOptions
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlSortButton
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlSortState
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlType
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlUpdateDelegate

@Composable
fun DrillDownPageElementContent(
	keys: EndUserControlSavedStateKeys,
	uiState: BaseUiState<DrillDownPageElementUiState>,
	endUserControlUpdateCallbacks: EndUserControlUpdateDelegate,
	modifier: Modifier = Modifier,
) {
	// rememberSaveable keeps the sheet open across configuration changes and recreation, not just
	// recompositions.
	var showSortBottomSheet by rememberSaveable { mutableStateOf(false) }

	// Null until the state is loaded, so the title is null and no sort button appears while
	// loading or on error.
	val loadedState = uiState.getLoadedStateOrNull()
	val sortState: EndUserControlSortState? = loadedState?.sortState
	InterfaceDefaultScaffold(
		modifier = modifier,
		title = loadedState?.title?.toStringValue(),
		actions = {
			if (sortState != null) {
				// Only sets the flag; the sheet is shown by the check after the scaffold.
				EndUserControlSortButton(onClick = {
					showSortBottomSheet = true
				})
			}
		},
		content = {
			LoadableContent(
				modifier = Modifier.padding(it).fillMaxSize(),
				state = uiState,
				animate = true,
				transitionSpec = { fadeIn() togetherWith fadeOut() },
				loadedContent = { loadedDrillDownState ->
				BoxWithConstraints {
					// BoxWithConstraints supplies the body's bounds so the element can be capped
					// to them; items in a LazyColumn are otherwise measured with unbounded height.
					LoadedDrillDownContent(
						maxWidth = maxWidth,
						maxHeight = maxHeight,
						state = loadedDrillDownState,
						modifier = Modifier,
					)
				}
			},
			)
		},
	)
	// sortState is checked again because it can become null while the flag is still true; the
	// sheet then hides, but the flag stays true, so the sheet comes back once sortState returns.
	if (showSortBottomSheet && sortState != null) {
		EndUserControlBottomSheet(
			type = EndUserControlType.SORT,
			endUserControls = EndUserControlOptions.SortOnly,
			endUserControlKeys = keys,
			endUserControlSortState = sortState,
			endUserControlViewSwitcherState = null,
			updateCallbacks = endUserControlUpdateCallbacks,
			onDismissRequest = { showSortBottomSheet = false },
		)
	}
}

@Composable
private fun LoadedDrillDownContent(
	maxWidth: Dp,
	maxHeight: Dp,
	state: DrillDownPageElementUiState,
	modifier: Modifier,
) {
	// Remembered here and handed only to drillDownListBuilder for the list rows.
	val viewModelScopeOwner = rememberViewModelScopeOwner()
	LazyColumn(
		modifier = modifier,
		contentPadding = PaddingValues(all = Spacing.large)
	) {
		// The subtitle item exists only when subTitle is non-null; its extra bottom gap separates
		// it from the element.
		state.subTitle?.let { text ->
			item {
				DescriptionSubText(
					subTitle = text,
					modifier = Modifier
						.fillMaxWidth()
						.padding(bottom = Spacing.xlarge),
				)
			}
		}

		// sizeIn keeps the element no larger than the visible body, so it cannot grow past one
		// screen inside the scrolling list.
		item {
			DrillDownPageElementLayoutNode(
				modifier = Modifier
					.fillMaxWidth()
					.sizeIn(
						maxHeight = maxHeight,
						maxWidth = maxWidth,
					)
					.padding(bottom = Spacing.large),
				node = state.drillDownElement,
			)
		}

		// Runs in the LazyColumn's item scope, so its items follow the element; the order of these
		// calls sets the on-screen order.
		drillDownListBuilder(
			viewModelScopeOwner = viewModelScopeOwner,
			recordDetailPageId = state.recordDetailPageId,
			uiState = state.drillDownListState,
		)
	}
}

@Composable
private fun DescriptionSubText(
	subTitle: String,
	modifier: Modifier = Modifier,
) {
	// Uses the subtle foreground color so the subtitle reads as secondary to the page title.
	Text(
		modifier = modifier,
		text = subTitle,
		style = AirtableTheme.typography.text.defaultNormal,
		color = AirtableTheme.colors.foreground.subtle,
	)
}
