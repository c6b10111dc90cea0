/*
 * Draws a Material 3 top app bar for a query container, with a title, a list-icon navigation
 * button and an actions slot filled by EndUserControlAction. Clicks leave only through the two
 * callbacks, and onEndUserControlClick is handed to EndUserControlAction unchanged. The file-level
 * opt-in is needed because TopAppBar is experimental in Material 3.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers

import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.telsavik.airtable.common.ui.compose.component.appbar.AppBarTitleText
import com.telsavik.airtable.common.ui.compose.component.icon.ListIconButton
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlOptions
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlType

import io.sentry.compose.SentryModifier.sentryTag

/**
 * The caller supplies both colors, and contentColor is used for the title, the navigation icon and
 * the action icons alike, so these always match.
 */
@Composable
fun QueryContainerTopAppBar(
	containerColor: Color,
	contentColor: Color,
	title: String,
	endUserControls: EndUserControlOptions,
	onEndUserControlClick: (EndUserControlType) -> Unit,
	onNavigationClick: () -> Unit,
) {
	// scrolledContainerColor repeats containerColor, so the background stays the same when content
	// scrolls beneath the bar. The bar, title and navigation icon all carry the same Sentry tag.
	TopAppBar(
		title = {
			AppBarTitleText(
				titleText = title,
				modifier = Modifier.sentryTag("QueryContainerTopAppBar"),
				color = contentColor,
			)
		},
		modifier = Modifier.sentryTag("QueryContainerTopAppBar"),
		navigationIcon = {
			ListIconButton(
				onClick = onNavigationClick,
				modifier = Modifier.sentryTag("QueryContainerTopAppBar"),
			)
		},
		actions = {
			EndUserControlAction(
				endUserControls = endUserControls,
				onEndUserControlClick = onEndUserControlClick,
			)
		},
		colors = TopAppBarColors(
			containerColor = containerColor,
			scrolledContainerColor = containerColor,
			navigationIconContentColor = contentColor,
			titleContentColor = contentColor,
			actionIconContentColor = contentColor,
		)
	)
}

// region Previews

@Composable
private fun PreviewQueryContainerTopAppBarWithEndUserControls() {
	// Only isFilterEnabled is true, so exactly one enabled control option reaches the actions
	// slot.
	AirtableTheme {
		QueryContainerTopAppBar(
			containerColor = AirtableTheme.colors.background.default,
			contentColor = AirtableTheme.colors.foreground.default,
			title = "Some list",
			endUserControls = EndUserControlOptions(
				isFilterEnabled = true,
				isSortEnabled = false,
				isGroupLevelsEnabled = false,
				isViewSwitcherEnabled = false,
			),
			onEndUserControlClick = {},
			onNavigationClick = {},
		)
	}
}

@Composable
private fun PreviewQueryContainerTopAppBarWithoutEndUserControls() {
	// All four flags are false, so the actions slot gets no enabled control options.
	AirtableTheme {
		QueryContainerTopAppBar(
			containerColor = AirtableTheme.colors.background.default,
			contentColor = AirtableTheme.colors.foreground.default,
			title = "Some list",
			endUserControls = EndUserControlOptions(
				isFilterEnabled = false,
				isSortEnabled = false,
				isGroupLevelsEnabled = false,
				isViewSwitcherEnabled = false,
			),
			onEndUserControlClick = {},
			onNavigationClick = {},
		)
	}
}

// endregion Previews
