/*
 * Shows every preset filter in a modal bottom sheet as one tappable row each, followed by a
 * divider and a reset button. QueryContainerPresetFilterAllBottomSheet lays out the sheet and
 * hands each filter to TextWithFilterCount, which passes a tap back through onFilterSelected and
 * adds a count badge when the filter object holds a non-empty list. Dismissal, selection and reset
 * all go to the caller's callbacks, and the sheet keeps no selection of its own.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.FilterId
import com.telsavik.airtable.model.lib.interfaces.PageElement.QueryContainer.QueryContainerPresetFilters

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QueryContainerPresetFilterAllBottomSheet(
	presetFilters: List<QueryContainerPresetFilters>,
	onSheetDismissed: () -> Unit,
	onFilterSelected: (QueryContainerPresetFilters) -> Unit,
	onResetAllFiltersClicked: () -> Unit,
) {
	// The state is remembered, so it survives recomposition while this composable stays in the
	// tree.
	val sheetState = rememberModalBottomSheetState()
	ModalBottomSheet(
		onDismissRequest = onSheetDismissed,
		modifier = Modifier,
		sheetState = sheetState,
	) {
		Column(
			modifier = Modifier.padding(horizontal = Spacing.large),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			Text(
				text = stringResource(id = R.string.preset_filter_all_filters),
				style = AirtableTheme.typography.header.default,
				modifier = Modifier.padding(bottom = Spacing.small),
			)

			// Rows follow list order; an empty list leaves only the header, divider and reset
			// button.
			presetFilters.forEach { filters ->
				TextWithFilterCount(
					filters = filters,
					onFilterSelected = onFilterSelected
				)
			}

			HorizontalDivider(Modifier.fillMaxWidth().padding(vertical = Spacing.xsmall))

			// This align comes from the Column scope and centres the button even though the column
			// aligns its children to the start.
			Box(
				contentAlignment = Alignment.TopStart,
				modifier = Modifier.align(Alignment.CenterHorizontally),
			) {
				// The reset button shows its icon and label and calls onResetAllFiltersClicked when
				// tapped.
				TextButton(
					modifier = Modifier,
					onClick = onResetAllFiltersClicked,
					content = resetAllFiltersButtonContent,
				)
			}

			//This spacer makes our bottom sheet bk color extend all the way to the bottom of screen despite system nav bar being shown
			Spacer(
				Modifier
					.fillMaxWidth()
					.background(AirtableTheme.colors.background.default)
					.windowInsetsBottomHeight(WindowInsets.navigationBars)
			)

		}
	}
}

@Composable
private fun TextWithFilterCount(
	filters: QueryContainerPresetFilters,
	onFilterSelected: (QueryContainerPresetFilters) -> Unit,
) {
	// clickable sits outside fillMaxWidth, so the tap target spans the full row width, not just
	// the text.
	val modifier = Modifier
		.clickable { onFilterSelected(filters) }
		.fillMaxWidth()

	val filterIndicatorBkColor = AirtableTheme.colors.blueExtended.light1

	Row(
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.Top,
		modifier = modifier,
	) {
		// A null name renders as blank text, but the row can still be tapped and selected.
		Text(
			text = filters.name ?: "",
			style = AirtableTheme.typography.text.largeNormal,
			modifier = Modifier.padding(vertical = Spacing.medium),
		)

		// The safe cast gives null for a null filterObj or a non-list value, so only a list can
		// produce a badge.
		val filterValues = filters.filterObj?.value as? List<*>
		val filterCount = filterValues?.size
		// An empty list gives a count of 0, so no badge is drawn; a three-item list shows "3".
		if (filterCount != null && filterCount > 0) {
			Text(
				text = filterCount.toString(),
				style = AirtableTheme.typography.text.smallStrong,
				modifier = Modifier
					.align(Alignment.CenterVertically)
					.padding(start = Spacing.normal)
					.drawBehind {
						// The size here includes the xxsmall padding but not the start padding.
						// The radius is 0.8 times the width, so the circle reaches past the box: a
						// 20px-wide box gets a 16px radius, or 32px across.
						drawCircle(
							center = Offset(this.size.width / 2, this.size.height / 2),
							radius = this.size.width * 0.8f,
							color = filterIndicatorBkColor,
						)
					}
					.padding(Spacing.xxsmall)
			)
		}
	}
}

@Preview
@Composable
private fun QueryContainerPresetFilterAllBottomSheetPreview() {
	// Both sample filters have a null filterObj, so the preview shows two rows with no count
	// badges.
	val queryContainerPresetFilters = listOf(
		QueryContainerPresetFilters(
			id = FilterId("1"),
			columnId = ColumnId("1"),
			name = "Filter 1",
			filterObj = null,
			operator = null,
			value = null,
			level = null,
		),
		QueryContainerPresetFilters(
			id = FilterId("2"),
			columnId = ColumnId("2"),
			name = "Filter 2",
			filterObj = null,
			operator = null,
			value = null,
			level = null,
		),
	)

	// The callbacks are empty, so taps, dismissal and reset do nothing in the preview.
	QueryContainerPresetFilterAllBottomSheet(
		presetFilters = queryContainerPresetFilters,
		onSheetDismissed = {
		},
		onFilterSelected = { },
		onResetAllFiltersClicked = { },
	)
}
