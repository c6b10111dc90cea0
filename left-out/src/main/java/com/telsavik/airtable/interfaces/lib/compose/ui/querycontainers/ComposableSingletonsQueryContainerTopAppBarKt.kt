/*
 * Preview bodies for QueryContainerTopAppBar, each held as a composable lambda. Both use the same
 * theme colors, title and no-op callbacks. They differ only in the EndUserControlOptions passed:
 * one sets every display flag on, the other sets every flag off.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers

import androidx.compose.runtime.Composable
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlOptions

/**
 * Preview content for [QueryContainerTopAppBar], once with every end user control enabled and
 * once with none.
 */
object ComposableSingletonsQueryContainerTopAppBarKt {

	/**
	 * Every control flag is true, so this preview shows the bar with all end user controls
	 * allowed.
	 */
	internal val `lambda$-995136606`: @Composable () -> Unit = {
		val queryContainerColor = AirtableTheme.colors.redExtended.dusty
		val onQueryContainerColor = AirtableTheme.colors.neutrals.white
		QueryContainerTopAppBar(
			queryContainerColor = queryContainerColor,
			onQueryContainerColor = onQueryContainerColor,
			title = "Title",
			endUserControls = EndUserControlOptions(
				canDisplayMenu = true,
				canDisplaySort = true,
				canDisplayFilter = true,
				canDisplayColorSort = true
			),
			onEndUserControlClick = {},
			onBackPressed = {}
		)
	}

	/**
	 * Every control flag is false, so this preview shows the bar with no end user controls
	 * allowed.
	 */
	internal val `lambda$539907278`: @Composable () -> Unit = {
		val queryContainerColor = AirtableTheme.colors.redExtended.dusty
		val onQueryContainerColor = AirtableTheme.colors.neutrals.white
		QueryContainerTopAppBar(
			queryContainerColor = queryContainerColor,
			onQueryContainerColor = onQueryContainerColor,
			title = "Title",
			endUserControls = EndUserControlOptions(
				canDisplayMenu = false,
				canDisplaySort = false,
				canDisplayFilter = false,
				canDisplayColorSort = false
			),
			onEndUserControlClick = {},
			onBackPressed = {}
		)
	}

}
