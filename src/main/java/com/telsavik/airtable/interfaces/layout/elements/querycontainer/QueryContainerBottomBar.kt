/*
 * Draws a bottom navigation bar with a top border that holds an optional add-record button and a
 * search button. Neither item is ever shown as selected, and each one passes its tap straight to
 * the caller's lambda. The add button's accessibility label is a string chosen according to the
 * given row unit.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.utils.borderTop
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.airtable.rowunits.android.getRowUnitString

@Composable
fun QueryContainerBottomBar(
	onSearchClicked: () -> Unit,
	addRecordEnabled: Boolean,
	onAddRecordClicked: () -> Unit,
	addRecordRowUnit: RowUnit,
	modifier: Modifier = Modifier,
) {
	NavigationBar(
		modifier = modifier.borderTop(),
	) {
		// When addRecordEnabled is false, the add item is left out entirely rather than shown
		// disabled, so the search item is the bar's only item.
		if (addRecordEnabled) {
			NavigationBarItem(
				selected = false,
				onClick = onAddRecordClicked,
				icon = {
					Icon(
						painter = painterResource(id = R.drawable.ic_plus),
						contentDescription = getRowUnitString(
							stringResource = RowUnitStringsResource.CONTENT_DESCRIPTION_ADD_RECORD,
							rowUnit = addRecordRowUnit
						)
					)
				}
			)
		}
		NavigationBarItem(
			selected = false,
			onClick = onSearchClicked,
			icon = { Icon(Icons.Filled.Search, contentDescription = null) },
		)
	}
}

@Preview
@Composable
@Suppress("unused")
private fun QueryContainerBottomBarPreview() {
	// The preview wraps the bar in AirtableTheme and takes the first RowUnit entry only so that
	// the add button's label has a value.
	AirtableTheme {
		QueryContainerBottomBar(
			onSearchClicked = {},
			addRecordEnabled = true,
			onAddRecordClicked = {},
			addRecordRowUnit = RowUnit.entries.first()
		)
	}
}
